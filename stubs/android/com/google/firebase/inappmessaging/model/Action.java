// Stand-in for Firebase In-App Messaging (not served on Maven Central): a click-listener registry, only the members this app calls.
package com.google.firebase.inappmessaging.model;

/** A message button's action: the URL it opens (may be null). */
public class Action {
    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
