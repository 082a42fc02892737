package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ImpressionEntryFactory (not in the tree): only what the package's own files call. */
import java.util.concurrent.atomic.AtomicInteger;

public final class ImpressionEntryFactory {
    private final AtomicInteger counter = new AtomicInteger(0);

    /** A key naming the target by its class, empty for none. */
    public static String keyFor(Object target) {
        return target == null ? "" : target.getClass().getName();
    }

    /** A zone id ending in "#" gets a running number. */
    public final String expandId(String zoneId) {
        return zoneId + counter.incrementAndGet();
    }

    public final ImpressionEntry create(Object target, String zoneId, double threshold) {
        boolean isTransient = zoneId.endsWith("#");
        String id = isTransient ? expandId(zoneId) : zoneId;
        ViewRef ref = new ViewRef(target);
        ref.setKey(keyFor(target));
        return new ImpressionEntry(id, ref, threshold, isTransient);
    }

    public final void reset() {
        counter.set(0);
    }
}
