/*
 * Creates the initial DiscountPresenterState for the discount screen from the payment-methods
 * response. It selects AVIOS when the response lists an available AVIOS discount and VOUCHER
 * otherwise, and it always starts with no code and no Avios offer.
 */
package com.quanorex.common.payment.discounts.logic.state;

import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType;
import com.quanorex.core.services.ppm.responses.AvailableDiscount;
import com.quanorex.core.utils.Lists;

import javax.inject.Inject;

public class DiscountPresenterStateBuilder {

    @Inject
    public DiscountPresenterStateBuilder() {
    }

    public DiscountPresenterState build(SuitableForPaymentState suitableForPaymentState) {
        DiscountType selectedDiscountType = getDefaultSelectedDiscountType(suitableForPaymentState);
        return new DiscountPresenterState(selectedDiscountType, null, null);
    }

    /**
     * equals is called on each discount's type, so each discount must report a non-null type. For
     * example, discounts typed [VOUCHER, AVIOS] give AVIOS, while an empty list or [VOUCHER] gives
     * VOUCHER.
     */
    private DiscountType getDefaultSelectedDiscountType(SuitableForPaymentState suitableForPaymentState) {
        AvailableDiscount aviosDiscount = Lists.find(suitableForPaymentState.getPaymentMethodsResponse().getAvailableDiscounts(),
                discount -> discount.getType().equals(DiscountType.AVIOS));
        return aviosDiscount != null ? DiscountType.AVIOS : DiscountType.VOUCHER;
    }
}
