/*
 * Carries what AirShuttleResultsTripsActivity renders: a ready-made header label that the activity
 * uses as its title, and the flat segment list it binds into its collection view.
 */
package com.quanorex.airShuttle.results.logic.viewModels;

import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;

import java.util.List;

public class ShuttleResultsTripsViewModel {

    /**
     * Already localized and formatted, for example "<label>: ABC12", and shown verbatim without
     * further processing.
     */
    private final String manageYourReservationLabel;
    private final List<SegmentViewModel> segmentViewModels;

    public ShuttleResultsTripsViewModel(String manageYourReservationLabel, List<SegmentViewModel> segmentViewModels) {
        this.manageYourReservationLabel = manageYourReservationLabel;
        this.segmentViewModels = segmentViewModels;
    }

    public String getManageYourReservationLabel() {
        return manageYourReservationLabel;
    }

    public List<SegmentViewModel> getSegmentViewModels() {
        return segmentViewModels;
    }
}
