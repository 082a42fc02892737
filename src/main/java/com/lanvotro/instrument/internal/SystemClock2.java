/*
 * Clock backed by System.currentTimeMillis, giving wall-clock time in milliseconds.
 */
package com.lanvotro.instrument.internal;

public final class SystemClock2 implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
