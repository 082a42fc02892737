/*
 * Reduces a node's set of zone actions to one result.
 */
package com.lanvotro.instrument.internal;

import java.util.Set;

public final class ZoneActionResolver {
    public static ZoneActionResult resolveAction(Set<ZoneAction> actions) {
        String zone = "";
        double threshold = 0;
        for (ZoneAction action : actions) {
            // Only the first impression action in the set's iteration order is used. With none,
            // the result carries an empty zone id and threshold 0, which the tracker reads as no
            // zone.
            if ((action instanceof EmptyZoneAction)) {
                // ignoring this action
            }
            else if (zone.isEmpty() && (action instanceof ImpressionZoneAction)) {
                ImpressionZoneAction zoneAction = (ImpressionZoneAction)action;
                zone = zoneAction.getZoneId();
                threshold = zoneAction.getThreshold();
            }
        }

        return new ZoneActionResult(new ImpressionZoneAction(zone, threshold));
    }
}
