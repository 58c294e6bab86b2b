// Stand-in for the KARTE SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package io.karte.android.tracking;

/** An event object, as the tree's Tracker takes it; nothing builds one. */
public class Event {
}
