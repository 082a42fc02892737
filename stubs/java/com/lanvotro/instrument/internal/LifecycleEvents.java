package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal LifecycleEvents (not in the tree): only what the package's own files call. */
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleEvents {
    public enum Event {
        SDK_PAUSE,
        SDK_STOP,
        SDK_STOP_INTERNAL,
        APP_SUSPEND
    }

    public interface Listener {
        void onEvent(Event event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(Listener listener) { listeners.add(listener); }

    public final void post(Event event) {
        for (Listener l : listeners) {
            l.onEvent(event);
        }
    }
}
