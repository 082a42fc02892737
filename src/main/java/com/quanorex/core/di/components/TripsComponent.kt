/*
 * Declares a Dagger subcomponent that fills the @Inject members of trip management, refund, seat,
 * search, form, payment and ancillary activities. It draws on one graph made of TripsModule plus
 * the bindings its parent component exposes. Each activity passes itself to the matching inject
 * overload, and Dagger's generated code then assigns its fields. Those fields cannot be used until
 * that call has run. Bindings marked @TripsScope are built once per TripsComponent instance, so
 * every activity injected through the same instance shares them.
 */
package com.quanorex.core.di.components

import com.quanorex.booking.summary.ui.FareSummaryActivity
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity
import com.quanorex.common.forms.apisForm.ui.ApisFormActivity
import com.quanorex.common.forms.disruptionContact.ui.DisruptionContactActivity
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactActivity
import com.quanorex.common.forms.fflyerForm.ui.FrequentFlyerFormActivity
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity
import com.quanorex.common.payment.discounts.ui.DiscountsActivity
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.common.search.ui.SearchActivity
import com.quanorex.core.di.modules.TripsModule
import com.quanorex.core.di.scopes.TripsScope
import com.quanorex.trips.flightChanges.ui.FlightChangesActivity
import com.quanorex.trips.flightChanges.ui.FlightChangesConfirmationActivity
import com.quanorex.trips.mmb.ui.MMBActivity
import com.quanorex.trips.mmbSliceDetail.ui.MMBSliceDetailsActivity
import com.quanorex.trips.mmbpassenger.ui.MMBPassengerActivity
import com.quanorex.trips.mmbspecialneeds.ui.MMBSpecialNeedsActivity
import com.quanorex.trips.refundConfirmation.ui.RefundConfirmationActivity
import com.quanorex.trips.refundTypeSelection.ui.RefundTypeSelectionActivity
import com.quanorex.trips.refunds.ui.RefundActivity
import com.quanorex.trips.refunds.ui.RefundMailConfirmationActivity
import com.quanorex.trips.refunds.ui.VoucherRefundPriceBreakdownActivity

import dagger.Subcomponent

@TripsScope
@Subcomponent(modules = [TripsModule::class])
interface TripsComponent {
    //-- ANCILLARIES -----------------------------------------------------------------------------
    fun inject(activity: BaggageActivity)
    fun inject(activity: FlexibilitySelectionActivity)
    fun inject(activity: InsuranceActivity)
    fun inject(activity: InsuranceHolderInfoActivity)
    fun inject(activity: PriorityBoardingActivity)
    fun inject(activity: SpecialMealsActivity)
    fun inject(activity: SpecialMealsPickerActivity)
    fun inject(activity: FareSummaryActivity)
    //-----------------------------------------------------------------------------

    //-- FORMS -----------------------------------------------------------------------------
    fun inject(apisFormActivity: ApisFormActivity)
    fun inject(disruptionContactActivity: DisruptionContactActivity)
    fun inject(emergencyContactActivity: EmergencyContactActivity)
    fun inject(ffFormActivity: FrequentFlyerFormActivity)
    //-----------------------------------------------------------------------------

    //-- PAYMENT -----------------------------------------------------------------------------
    fun inject(paymentConfirmationActivity: PaymentConfirmationActivity)
    /**
     * An activity class with no overload here cannot be injected by this component. Its injected
     * properties keep their defaults, and a lateinit one throws on first read.
     */
    fun inject(paymentConfirmationPendingActivity: PaymentConfirmationPendingActivity)
    fun inject(discountsActivity: DiscountsActivity)
    fun inject(paymentFormActivity: PaymentFormActivity)
    fun inject(paymentWithProfileCardActivity: PaymentWithProfileCardsActivity)
    fun inject(priceBreakdownActivity: PriceBreakdownActivity)
    //-----------------------------------------------------------------------------

    //-- SEARCH -----------------------------------------------------------------------------
    fun inject(activity: SearchActivity)
    //-----------------------------------------------------------------------------

    //-- TRIPS --------------------------------------------------------------------------
    fun inject(activity: FlightChangesActivity)
    /**
     * A dependency requested by any listed activity must be resolvable from TripsModule or the
     * parent graph. One unresolvable request fails compilation of the whole component, not just
     * that screen.
     */
    fun inject(flightChangesConfirmationActivity: FlightChangesConfirmationActivity)
    fun inject(activity: MMBActivity)
    fun inject(activity: MMBSliceDetailsActivity)
    fun inject(activity: MMBPassengerActivity)
    fun inject(activity: MMBSpecialNeedsActivity)
    //---------------------------------------------------------------------------------------

    //-- SEAT --------------------------------------------------------------------------
    fun inject(seatMapActivity: SeatMapActivity)
    fun inject(seatSelectorActivity: SeatSelectorActivity)
    //---------------------------------------------------------------------------------------

    //-- REFUND --------------------------------------------------------------------------
    fun inject(activity: RefundConfirmationActivity)
    fun inject(activity: RefundTypeSelectionActivity)
    fun inject(activity: RefundActivity)
    fun inject(activity: RefundMailConfirmationActivity)
    /**
     * This activity gets its own overload instead of reusing the PriceBreakdownActivity one,
     * because injection follows the exact declared type. Kotlin also rejects two overloads with
     * the same parameter type, so each class can appear only once.
     */
    fun inject(priceBreakdownActivity: VoucherRefundPriceBreakdownActivity)
    //---------------------------------------------------------------------------------------
}
