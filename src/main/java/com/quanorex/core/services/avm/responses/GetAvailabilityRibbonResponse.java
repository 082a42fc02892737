/*
 * Read-only response holding the context metadata, the outbound and inbound origin/destination
 * pairs, an availability flag and a calendar ribbon of per-date cells. Nothing in the class
 * assigns these fields, so each getter returns whatever was set from outside, or null (false for
 * the flag).
 */
package com.quanorex.core.services.avm.responses;

import com.quanorex.core.services.avm.responses.entities.availability.CalendarRibbon;
import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata;
import com.quanorex.core.services.avm.responses.entities.availability.Destination;

public class GetAvailabilityRibbonResponse {

    private ContextMetadata contextMetadata;

    private Destination outbound;

    private Destination inbound;

    private boolean availability;

    private CalendarRibbon calendarRibbon;

    public ContextMetadata getContextMetadata() {
        return contextMetadata;
    }

    public Destination getInbound() {
        return inbound;
    }

    public Destination getOutbound() {
        return outbound;
    }

    public boolean isAvailability() {
        return availability;
    }

    public CalendarRibbon getCalendarRibbon() {
        return calendarRibbon;
    }
}
