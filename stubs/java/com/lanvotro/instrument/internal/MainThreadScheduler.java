package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal MainThreadScheduler (not in the tree): only what the package's own files call. */
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class MainThreadScheduler {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    public static final class ScheduledRunnable implements Runnable {
        private final Runnable runnable;

        public ScheduledRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void runAsync(Runnable runnable) {
        background.execute(new ScheduledRunnable(runnable));
    }

    public static void runDelayed(Runnable runnable, int delayMs) {
        handler.postDelayed(new ScheduledRunnable(runnable), delayMs);
    }

    public static void runNow(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new ScheduledRunnable(runnable).run();
        } else {
            handler.post(new ScheduledRunnable(runnable));
        }
    }

    public static void runAfter(Runnable runnable, int delayMs) {
        runDelayed(runnable, delayMs);
    }
}
