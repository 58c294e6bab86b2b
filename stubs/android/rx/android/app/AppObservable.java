// Stand-in for RxAndroid 0.x (the served 0.24 rejects androidx Fragments): only the members this app calls.
package rx.android.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;

/**
 * Binds a source to a screen: items, errors and completion arrive on the main thread, and only while
 * the activity is not finishing (bindActivity) or the fragment is added to a non-finishing activity
 * (bindFragment). The first event that finds the screen gone unsubscribes from the source and is
 * dropped, with all later ones.
 */
public final class AppObservable {
    private AppObservable() {
    }

    public static <T> Observable<T> bindActivity(Activity activity, Observable<T> source) {
        return bind(source, () -> !activity.isFinishing());
    }

    public static <T> Observable<T> bindFragment(Fragment fragment, Observable<T> source) {
        return bind(source, () -> {
            Activity activity = fragment.getActivity();
            return fragment.isAdded() && !fragment.isDetached() && activity != null && !activity.isFinishing();
        });
    }

    private static <T> Observable<T> bind(Observable<T> source, Func0<Boolean> alive) {
        return source.observeOn(AndroidSchedulers.mainThread()).<T>lift(child -> new Subscriber<T>(child) {
            private boolean gone() {
                if (alive.call()) return false;
                unsubscribe();
                return true;
            }

            @Override
            public void onNext(T item) {
                if (!gone()) child.onNext(item);
            }

            @Override
            public void onError(Throwable error) {
                if (!gone()) child.onError(error);
            }

            @Override
            public void onCompleted() {
                if (!gone()) child.onCompleted();
            }
        });
    }
}
