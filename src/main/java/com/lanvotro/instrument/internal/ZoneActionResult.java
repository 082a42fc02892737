/*
 * Wraps the single impression action chosen for a view node; ZoneActionResolver always builds it
 * with a non-null action.
 */
package com.lanvotro.instrument.internal;

public final class ZoneActionResult {
    private final ImpressionZoneAction action;

    public ZoneActionResult(ImpressionZoneAction impressionZoneAction) {
        this.action = impressionZoneAction;
    }

    public final ImpressionZoneAction getAction() {
        return this.action;
    }
}
