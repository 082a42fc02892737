/*
 * Holds a cabin shown as unavailable on the seat map, together with whether a wing overlaps it and
 * the wing's start and end values as passed in.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels;

import com.quanorex.checkin.models.seatMap.Cabin;

public class SeatMapUnavailableCabinViewModel implements SeatMapItemViewModel {


    private final Cabin cabin;
    /**
     * No link between the flag and the bounds is checked here: when containsWing is false,
     * wingStart and wingEnd are still stored and returned as given.
     */
    private final boolean containsWing;
    private final int wingStart;
    private final int wingEnd;

    public SeatMapUnavailableCabinViewModel(Cabin cabin, boolean containsWing, int wingStart,
                                            int wingEnd) {
        this.cabin = cabin;
        this.containsWing = containsWing;
        this.wingStart = wingStart;
        this.wingEnd = wingEnd;
    }

    public Cabin getCabin() {
        return cabin;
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
}
