// Stand-in for RxAndroid 0.x (the served 0.24 rejects androidx Fragments): only the members this app calls.
package rx.android.widget;

/** One change of a TextView's text. */
public final class OnTextChangeEvent {
    private final CharSequence text;

    OnTextChangeEvent(CharSequence text) {
        this.text = text;
    }

    /** text under its shrunk name: the text after the change. */
    public CharSequence c() {
        return text;
    }
}
