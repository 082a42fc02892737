/*
 * Pairs the segment list with the passenger list for the screen that ResultsCKIActivity renders.
 * Both lists are stored as given, with no copy or null check, so a caller that later mutates a
 * list changes what the getters return.
 */
package com.quanorex.airShuttle.results.logic.viewModels;

import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;

import java.util.List;

public class ResultCKIViewModel {
    /**
     * Holds the whole segment list despite the singular name; getSegmentViewModels returns it.
     */
    private final List<SegmentViewModel> segmentViewModel;
    private final List<PassengerInfoViewModel> passengerInfoViewModel;


    public ResultCKIViewModel(List<SegmentViewModel> segmentViewModel, List<PassengerInfoViewModel> passengerInfoViewModel) {
        this.segmentViewModel = segmentViewModel;
        this.passengerInfoViewModel = passengerInfoViewModel;
    }

    public List<SegmentViewModel> getSegmentViewModels() {
        return segmentViewModel;
    }

    public List<PassengerInfoViewModel> getPassengerInfoViewModels() {
        return passengerInfoViewModel;
    }
}
