// Stand-in for the Metaps SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package com.metaps.analytics.assist;

public enum AppSpotType { INTERSTITIAL }
