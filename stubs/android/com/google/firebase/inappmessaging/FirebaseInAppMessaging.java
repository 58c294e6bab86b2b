// Stand-in for Firebase In-App Messaging (not served on Maven Central): a click-listener registry, only the members this app calls.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the click listeners. No message is fetched or shown here; messageClicked hands a click to
 * every listener, as the display would when a person taps a message's button.
 */
public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }

    public void messageClicked(InAppMessage message, Action action) {
        for (FirebaseInAppMessagingClickListener listener : clickListeners) listener.messageClicked(message, action);
    }
}
