/*
 * Wraps a cabin shown as unavailable, together with whether a wing overlaps it and the wing's
 * start and end values.
 */
package com.quanorex.airShuttle.seatMap.viewModels;

import com.quanorex.checkin.models.seatMap.Cabin;

public class SeatMapUnavailableCabinViewModel implements SeatMapItemViewModel {

    private final Cabin cabin;
    /**
     * wingStart and wingEnd are stored whatever containsWing says, so check containsWing before
     * relying on them.
     */
    private final boolean containsWing;
    private final int wingStart;
    private final int wingEnd;

    public SeatMapUnavailableCabinViewModel(Cabin cabin, boolean containsWing, int wingStart, int wingEnd) {
        this.cabin = cabin;
        this.containsWing = containsWing;
        this.wingStart = wingStart;
        this.wingEnd = wingEnd;
    }

    public boolean containsWing() {
        return containsWing;
    }

    public int getWingStart() {
        return wingStart;
    }

    public int getWingEnd() {
        return wingEnd;
    }

    public Cabin getCabin() {
        return cabin;
    }
}
