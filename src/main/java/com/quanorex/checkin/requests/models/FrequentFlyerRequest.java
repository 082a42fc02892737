/*
 * Request body carrying a frequent-flyer programme's IATA company code and a member number.
 */
package com.quanorex.checkin.requests.models;

import com.quanorex.checkin.frequentFlyer.logic.FrequentFlyerSelectionViewModel;

public class FrequentFlyerRequest {
    String iataCompanyCode;
    String number;

    public FrequentFlyerRequest(String iataCompanyCode, String number) {
        this.iataCompanyCode = iataCompanyCode;
        this.number = number;
    }

    /**
     * When the selection has no frequent-flyer type, neither field is assigned, so the number is
     * dropped too and both fields stay null.
     */
    public FrequentFlyerRequest(FrequentFlyerSelectionViewModel frequentFlyerViewModel) {
        if (frequentFlyerViewModel.getFrequentFlyerType() != null) {
            this.iataCompanyCode = frequentFlyerViewModel.getFrequentFlyerType().getIataCompanyCode();
            this.number = frequentFlyerViewModel.getNumber();
        }
    }
}
