/*
 * Screen-width scaling and a short click lock for views, the latter using an RxJava timer to
 * re-enable the view on the main thread.
 */
package com.evnenix.util;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ViewUtil {

    public static int getScaledWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Default display width times 1.32, truncated. For example, 1080 gives 1425.6, which
        // becomes 1425.
        return (int) (size.x * 1.32f);
    }

    public static void disableTemporarily(View clickedView) {
        // 連打防止
        clickedView.setEnabled(false);
        // After 300 ms the view is re-enabled on the main thread, since views may only be changed
        // there. Timer errors are swallowed, leaving the view disabled.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> enableView(clickedView, aLong)
                        , ViewUtil::ignoreError);
    }

    private static void ignoreError(Throwable throwable) {
        // NOP
    }

    private static void enableView(View clickedView, Long aLong) {
        clickedView.setEnabled(true);
    }
}
