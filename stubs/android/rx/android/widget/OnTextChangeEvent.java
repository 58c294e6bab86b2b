// Stand-in for RxAndroid 0.x (the served 0.24 rejects androidx Fragments): only the members this app calls.
package rx.android.widget;

/** One change of a TextView's text. */
public final class OnTextChangeEvent {
    private final CharSequence text;

    OnTextChangeEvent(CharSequence text) {
        this.text = text;
    }

    /** The text after the change. */
    public CharSequence text() {
        return text;
    }
}
