/*
 * Pairs the availability slice a user picked with the offer that applies to it, so both travel
 * together as one selection; neither field can be reassigned after construction.
 */
package com.quanorex.airShuttle.flightChange.logic.entities;

import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;

public class ChangeFlightUserSelection {

    private final Slice slice;
    private final Offer offer;

    public ChangeFlightUserSelection(Slice slice, Offer offer) {
        this.slice = slice;
        this.offer = offer;
    }

    public Slice getSlice() {
        return slice;
    }

    public Offer getOffer() {
        return offer;
    }
}
