/*
 * Declares what the upgrading screen must provide: showing per-segment offers, the computed price,
 * the main button label for free or paid upgrades, and navigation to boarding passes or
 * ancillaries.
 */
package com.quanorex.checkin.ui.viewControllers;

import com.quanorex.checkin.models.upgrading.UpgradingOfferCalculator;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingSegmentOffersViewModel;

import java.util.List;

public interface UpgradingViewController extends CheckinBaseViewController {

    void updateOffers(List<UpgradingSegmentOffersViewModel> offers);

    void updatePrice(UpgradingOfferCalculator.Result result);

    void setMainButtonText(boolean isFree);

    void navigateToBoardingPasses();

    void navigateToAncillariesView();
}
