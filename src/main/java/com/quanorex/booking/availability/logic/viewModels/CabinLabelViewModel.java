/*
 * Display data for one cabin's header label: its name, colour, two fare strings and view sizes,
 * all fixed at construction.
 */
package com.quanorex.booking.availability.logic.viewModels;

import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;

public class CabinLabelViewModel {

    private final String firstFare;
    private final String secondFare;
    private final String cabinName;
    private final int labelColor;
    private final AvailabilityLayoutHelper.ViewSizes viewSizes;

    /**
     * Argument order differs from field order: name, colour and sizes come before the two fares,
     * so positional callers must pass firstFare and then secondFare after the sizes.
     */
    public CabinLabelViewModel(String cabinName, int labelColor, AvailabilityLayoutHelper.ViewSizes viewSizes, String firstFare,
                               String secondFare) {
        this.cabinName = cabinName;
        this.labelColor = labelColor;
        this.firstFare = firstFare;
        this.secondFare = secondFare;
        this.viewSizes = viewSizes;
    }

    public String getFirstFare() {
        return firstFare;
    }

    public String getSecondFare() {
        return secondFare;
    }

    public String getCabinName() {
        return cabinName;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public AvailabilityLayoutHelper.ViewSizes getViewSizes() {
        return viewSizes;
    }

}
