// Stand-in for RxAndroid 0.x (the served 0.24 rejects androidx Fragments): only the members this app calls.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/** The main-thread Scheduler: every action is posted to the main Looper, delayed ones with their delay. */
public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = new Scheduler() {
        @Override
        public Worker createWorker() {
            return new LooperWorker(new Handler(Looper.getMainLooper()));
        }
    };

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    private static final class LooperWorker extends Scheduler.Worker {
        private final Handler handler;
        private volatile boolean unsubscribed;

        LooperWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Subscription schedule(Action0 action) {
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            if (unsubscribed) return Subscriptions.unsubscribed();
            Runnable run = () -> {
                if (!unsubscribed) action.call();
            };
            Message message = Message.obtain(handler, run);
            message.obj = this;
            handler.sendMessageDelayed(message, Math.max(0, unit.toMillis(delayTime)));
            if (unsubscribed) {
                handler.removeCallbacks(run);
                return Subscriptions.unsubscribed();
            }
            return Subscriptions.create(() -> handler.removeCallbacks(run));
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }
    }
}
