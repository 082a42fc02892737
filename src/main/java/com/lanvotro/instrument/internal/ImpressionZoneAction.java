/*
 * Zone action naming the zone id to record and the visibility threshold to apply. An empty id is
 * how the resolver signals that no zone applies.
 */
package com.lanvotro.instrument.internal;

public final class ImpressionZoneAction implements ZoneAction {
    private final String zoneId;
    private final double threshold;

    public ImpressionZoneAction(String str, double d) {
        this.zoneId = str;
        this.threshold = d;
    }

    public final String getZoneId() {
        return this.zoneId;
    }

    public final double getThreshold() {
        return this.threshold;
    }

    @Override
    public final String toString() {
        return "ImpressionZoneAction( " + this.zoneId + " )";
    }
}
