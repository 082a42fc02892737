/*
 * Holds one flight segment together with its list of upgrade offers and the offer currently
 * chosen. All three values are set once through the constructor and read back only through
 * getters.
 */
package com.quanorex.checkin.ui.viewModels.upgrading;

import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel;

import java.util.List;

public class UpgradingSegmentOffersViewModel {
    private CheckinSegmentViewModel offerFlightInfo;
    private List<UpgradingOfferSelectionViewModel> offerOptions;
    private UpgradingOfferSelectionViewModel selectedOffer;

    public UpgradingSegmentOffersViewModel(CheckinSegmentViewModel offerFlightInfo, List<UpgradingOfferSelectionViewModel> offerOptions, UpgradingOfferSelectionViewModel selectedOffer) {
        this.offerFlightInfo = offerFlightInfo;
        // The list reference is stored as passed, with no copy, so later changes to the caller's
        // list show through getOfferOptions.
        this.offerOptions = offerOptions;
        this.selectedOffer = selectedOffer;
    }

    public CheckinSegmentViewModel getOfferFlightInfo() {
        return offerFlightInfo;
    }

    public List<UpgradingOfferSelectionViewModel> getOfferOptions() {
        return offerOptions;
    }

    public UpgradingOfferSelectionViewModel getSelectedOffer() {
        return selectedOffer;
    }
}
