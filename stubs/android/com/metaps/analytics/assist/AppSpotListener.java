// Stand-in for the Metaps SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package com.metaps.analytics.assist;

/** Ad spot callbacks; the reason types are named by the app's overrides, no value of them is used. */
public interface AppSpotListener {
    enum DismissReason {}

    enum NotLoadReason {}

    enum NotShowReason {}

    void onShow(AppSpot appSpot);

    void onDismiss(AppSpot appSpot, DismissReason reason);

    void onLoad(AppSpot appSpot);

    void onNotLoad(AppSpot appSpot, NotLoadReason reason);

    void onNotShow(AppSpot appSpot, NotShowReason reason);

    void onClick(AppSpot appSpot, String url);
}
