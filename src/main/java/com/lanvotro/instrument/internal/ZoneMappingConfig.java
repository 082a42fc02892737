/*
 * Immutable pair of tracking interval in milliseconds and visibility threshold read from the
 * zone_mapping config; range checks happen in the tracker, not here.
 */
package com.lanvotro.instrument.internal;

public final class ZoneMappingConfig {
    private final int interval;
    private final double threshold;

    public ZoneMappingConfig(final int interval, final double threshold) {
        this.interval = interval;
        this.threshold = threshold;
    }

    public final int getInterval() {
        return interval;
    }

    public final double getThreshold() {
        return threshold;
    }
}
