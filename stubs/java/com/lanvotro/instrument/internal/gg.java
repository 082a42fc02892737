package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class gg, not in the tree: only what the package's own files call. */
abstract class gg implements k.Listener {
    private final j activityTracker;
    private final ds settings;
    private Object state;

    gg(j activityTracker, ds settings) {
        this.activityTracker = activityTracker;
        this.settings = settings;
    }

    abstract boolean b();

    abstract boolean c();

    abstract int a(Object scrollableLayout);

    abstract void a() throws NoSuchFieldException;

    final gg d() {
        return this;
    }

    final Object f() {
        return state;
    }

    @Override
    public void onChanged(Object value) {
        state = value;
    }
}
