/*
 * Holds the segment summary and the tab titles shared by the flight selection screens; subclasses
 * add their own flight lists and read these protected fields directly.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels;

import com.quanorex.common.viewModels.SegmentInfoViewModel;

import java.util.List;

public class BaseFlightSelectionViewModel {

    protected final SegmentInfoViewModel segmentViewModel;
    protected final List<String> tabs;

    public BaseFlightSelectionViewModel(SegmentInfoViewModel segmentViewModel, List<String> tabs) {
        this.segmentViewModel = segmentViewModel;
        this.tabs = tabs;
    }

    public SegmentInfoViewModel getSegmentViewModel() {
        return segmentViewModel;
    }

    public List<String> getTabs() {
        return tabs;
    }
}
