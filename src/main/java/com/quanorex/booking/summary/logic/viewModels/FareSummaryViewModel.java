/*
 * Holds a fare's display name and its list of condition view models for the summary screen; both
 * are set once in the constructor and only read afterwards.
 */
package com.quanorex.booking.summary.logic.viewModels;

import com.quanorex.common.fare.FareConditionViewModel;

import java.util.List;

public class FareSummaryViewModel {

    private String fareName;
    private List<FareConditionViewModel> fareConditions;

    public FareSummaryViewModel(String fareName, List<FareConditionViewModel> fareConditions) {
        this.fareName = fareName;
        this.fareConditions = fareConditions;
    }

    public String getFareName() {
        return fareName;
    }


    public List<FareConditionViewModel> getFareConditions() {
        return fareConditions;
    }
}
