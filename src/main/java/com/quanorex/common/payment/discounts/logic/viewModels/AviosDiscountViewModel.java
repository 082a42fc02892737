/*
 * View data for the Avios section: the list of offer rows and an already localized balance label.
 * AviosDiscountViewModelBuilder sets both once, and the list is stored as passed in.
 */
package com.quanorex.common.payment.discounts.logic.viewModels;

import java.util.List;

public class AviosDiscountViewModel {
    private final List<AviosOfferItemViewModel> aviosOffers;
    private final String aviosBalance;

    public AviosDiscountViewModel(List<AviosOfferItemViewModel> aviosOffers, String aviosBalance) {

        this.aviosOffers = aviosOffers;
        this.aviosBalance = aviosBalance;
    }

    public List<AviosOfferItemViewModel> getAviosOffers() {
        return aviosOffers;
    }

    public String getAviosBalance() {
        return aviosBalance;
    }

}
