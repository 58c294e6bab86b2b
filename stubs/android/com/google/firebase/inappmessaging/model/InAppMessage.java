// Stand-in for Firebase In-App Messaging (not served on Maven Central): a click-listener registry, only the members this app calls.
package com.google.firebase.inappmessaging.model;

/** A shown message; the app reads nothing from it. */
public class InAppMessage {
}
