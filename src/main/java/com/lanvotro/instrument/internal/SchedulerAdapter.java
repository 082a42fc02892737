/*
 * Instance wrapper over MainThreadScheduler's static methods, so callers can take it as a
 * MainThreadRunner dependency. Each method forwards its arguments unchanged.
 */
package com.lanvotro.instrument.internal;

public final class SchedulerAdapter implements MainThreadRunner {
    @Override
    public final void runAsync(Runnable runnable) {
        MainThreadScheduler.runAsync(runnable);
    }

    @Override
    public final void runDelayed(Runnable runnable, int delayMs) {
        MainThreadScheduler.runDelayed(runnable, delayMs);
    }

    @Override
    public final void runNow(Runnable runnable) {
        MainThreadScheduler.runNow(runnable);
    }

    @Override
    public final void runAfter(Runnable runnable, int delayMs) {
        MainThreadScheduler.runAfter(runnable, delayMs);
    }
}
