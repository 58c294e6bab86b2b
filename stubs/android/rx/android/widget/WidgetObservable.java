// Stand-in for RxAndroid 0.x (the served 0.24 rejects androidx Fragments): only the members this app calls.
package rx.android.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/** Text changes of a view as an Observable. */
public final class WidgetObservable {
    private WidgetObservable() {
    }

    /**
     * Emits an event after each change of the view's text, from the moment of subscription (the
     * current text is not emitted); unsubscribing removes the listener.
     */
    public static Observable<OnTextChangeEvent> text(TextView view) {
        return Observable.unsafeCreate(subscriber -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(new OnTextChangeEvent(s.toString()));
                }
            };
            view.addTextChangedListener(watcher);
            subscriber.add(Subscriptions.create(() -> view.removeTextChangedListener(watcher)));
        });
    }
}
