/*
 * Display data for one slice in an availability row: airport codes, departure and arrival times,
 * duration, stop count, two info texts, view sizes and an optional note on the arrival date. All
 * values are set once in the constructor and only read through getters.
 */
package com.quanorex.booking.availability.logic.viewModels;

import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;

import javax.annotation.Nullable;

public class SliceInfoViewModel {

    private final String departureAirportCode;
    private final String arrivalAirportCode;
    private String sliceId;
    private String departureTime;
    private String arrivalTime;
    /**
     * Null when the caller supplies no extra arrival date note, so readers of
     * getExtraArrivalDateInfo must check for null before use.
     */
    @Nullable
    private final String extraArrivalDateInfo;
    private String duration;
    private String bottomInfoText;
    private String topInfoText;
    /**
     * Stored as given, with no range check on the count.
     */
    private final int stopsNumber;
    private final AvailabilityLayoutHelper.ViewSizes viewSizes;

    /**
     * Parameters interleave codes and times as departure code, departure time, arrival code,
     * arrival time. With nine String parameters in a row, a swapped pair still compiles, so
     * callers must keep this order exactly.
     */
    public SliceInfoViewModel(String sliceId, String departureAirportCode, String departureTime, String arrivalAirportCode,
                              String arrivalTime, @Nullable String extraArrivalDateInfo,
                              String duration, String bottomInfoText, String topInfoText, int stopsNumber,
                              AvailabilityLayoutHelper.ViewSizes viewSizes) {
        this.sliceId = sliceId;
        this.departureAirportCode = departureAirportCode;
        this.departureTime = departureTime;
        this.arrivalAirportCode = arrivalAirportCode;
        this.arrivalTime = arrivalTime;
        this.extraArrivalDateInfo = extraArrivalDateInfo;
        this.duration = duration;
        this.bottomInfoText = bottomInfoText;
        this.topInfoText = topInfoText;
        this.stopsNumber = stopsNumber;
        this.viewSizes = viewSizes;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public int getStopsNumber() {
        return stopsNumber;
    }

    @Nullable
    public String getExtraArrivalDateInfo() {
        return extraArrivalDateInfo;
    }

    public String getSliceId() {
        return sliceId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDuration() {
        return duration;
    }
    public String getBottomInfoText() {
        return bottomInfoText;
    }

    public String getTopInfoText() {
        return topInfoText;
    }

    public AvailabilityLayoutHelper.ViewSizes getViewSizes() {
        return viewSizes;
    }
}
