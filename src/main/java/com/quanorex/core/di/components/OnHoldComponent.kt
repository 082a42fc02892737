/*
 * Declares the Dagger subcomponent for on-hold trips, created by AppComponent's
 * plus(OnHoldModule). It injects four on-hold screens plus six payment and price breakdown
 * activities, using bindings from OnHoldModule over the root graph. The payment activities are the
 * same classes injected by BookingComponent, so OnHoldModule or the root graph must provide every
 * type they request. Which flow those screens serve depends on the component that injects them.
 */
package com.quanorex.core.di.components

import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity
import com.quanorex.common.payment.discounts.ui.DiscountsActivity
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.core.di.modules.OnHoldModule
import com.quanorex.core.di.scopes.OnHoldScope
import com.quanorex.trips.onhold.ui.OnHoldActivity
import com.quanorex.trips.onholdcontactinfo.ui.OnHoldContactInfoActivity
import com.quanorex.trips.onholdpassengerinfo.ui.OnHoldPassengerInfoActivity
import com.quanorex.trips.onholdsliceinfo.ui.OnHoldSliceInfoActivity

import dagger.Subcomponent

@OnHoldScope
@Subcomponent(modules = [OnHoldModule::class])
interface OnHoldComponent {
    /**
     * Unlike CheckinComponent, this graph covers both payment confirmation screens, so its payment
     * set matches BookingComponent's exactly.
     */
    fun inject(paymentConfirmationActivity: PaymentConfirmationActivity)
    fun inject(paymentConfirmationPendingActivity: PaymentConfirmationPendingActivity)
    fun inject(discountsActivity: DiscountsActivity)
    fun inject(paymentFormActivity: PaymentFormActivity)
    fun inject(paymentWithProfileCardsActivity: PaymentWithProfileCardsActivity)
    fun inject(priceBreakdownActivity: PriceBreakdownActivity)
    fun inject(onHoldActivity: OnHoldActivity)
    fun inject(onHoldContactInfoActivity: OnHoldContactInfoActivity)
    fun inject(onHoldPassengerInfoActivity: OnHoldPassengerInfoActivity)
    fun inject(onHoldSliceInfoActivity: OnHoldSliceInfoActivity)
}
