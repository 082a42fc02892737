/*
 * Declares the Dagger subcomponent for the booking flow, with twenty-nine members-injection
 * methods for search, availability, passenger, voucher, ancillary, seat and payment screens. These
 * are resolved against BookingModule and the parent AppComponent graph. An instance comes from
 * AppComponent's plus(BookingModule), so BookingScope objects are shared across these screens only
 * while callers keep using that one component instance.
 */
package com.quanorex.core.di.components

import com.quanorex.booking.availability.ui.AvailabilityResultsActivity
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckDetailActivity
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormActivity
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeActivity
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeConfirmationActivity
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormActivity
import com.quanorex.booking.passengers.ui.PassengersInfoActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.booking.search.ui.views.IATAGameActivity
import com.quanorex.booking.summary.ui.BookingSummaryActivity
import com.quanorex.booking.summary.ui.FareSummaryActivity
import com.quanorex.booking.upselling.ui.UpsellingActivity
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity
import com.quanorex.common.filter.ui.FilterActivity
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity
import com.quanorex.common.payment.discounts.ui.DiscountsActivity
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.core.di.modules.BookingModule
import com.quanorex.core.di.scopes.BookingScope

import dagger.Subcomponent

/**
 * BookingScope marks bindings that live for one BookingComponent, and a fresh plus(BookingModule)
 * call starts over with new instances.
 */
@BookingScope
@Subcomponent(modules = [BookingModule::class])
interface BookingComponent {
    fun inject(availabilityResultsActivity: AvailabilityResultsActivity)
    fun inject(voucherCheckDetailActivity: VoucherCheckDetailActivity)
    fun inject(voucherCheckFormActivity: VoucherCheckFormActivity)
    fun inject(voucherMergeActivity: VoucherMergeActivity)
    fun inject(voucherMergeConfirmationActivity: VoucherMergeConfirmationActivity)
    fun inject(voucherMergeFormActivity: VoucherMergeFormActivity)
    fun inject(passengersInfoActivity: PassengersInfoActivity)
    fun inject(bookingSearchActivity: BookingSearchActivity)
    fun inject(iataGameActivity: IATAGameActivity)
    fun inject(bookingSummaryActivity: BookingSummaryActivity)
    /**
     * FareSummaryActivity is also injected by AirShuttleComponent, so its fields resolve from
     * whichever module the chosen component includes, and any field it adds must be bindable in
     * both graphs.
     */
    fun inject(fareSummaryActivity: FareSummaryActivity)
    fun inject(upsellingActivity: UpsellingActivity)
    /**
     * SeatMapActivity and SeatSelectorActivity are shared with CheckinComponent, and
     * SeatMapActivity with AirShuttleComponent too, so an injected field added to either must be
     * bindable in every one of those graphs or the build fails.
     */
    fun inject(seatMapActivity: SeatMapActivity)
    fun inject(seatSelectorActivity: SeatSelectorActivity)
    /**
     * The eight ancillary activities from here through SpecialMealsPickerActivity are listed
     * identically in CheckinComponent, so the same screen classes run in both flows, with bindings
     * drawn from BookingModule here.
     */
    fun inject(ancillaryListActivity: AncillaryListActivity)
    fun inject(baggageActivity: BaggageActivity)
    fun inject(flexibilitySelectionActivity: FlexibilitySelectionActivity)
    fun inject(insuranceActivity: InsuranceActivity)
    fun inject(insuranceHolderInfoActivity: InsuranceHolderInfoActivity)
    fun inject(priorityBoardingActivity: PriorityBoardingActivity)
    fun inject(specialMealsActivity: SpecialMealsActivity)
    fun inject(specialMealsPickerActivity: SpecialMealsPickerActivity)
    fun inject(filterActivity: FilterActivity)
    /**
     * These payment activities and PriceBreakdownActivity are all also injected by
     * OnHoldComponent. CheckinComponent repeats all of them except the two confirmation screens.
     */
    fun inject(paymentConfirmationActivity: PaymentConfirmationActivity)
    fun inject(paymentConfirmationPendingActivity: PaymentConfirmationPendingActivity)
    fun inject(discountsActivity: DiscountsActivity)
    fun inject(paymentFormActivity: PaymentFormActivity)
    fun inject(paymentWithProfileCardsActivity: PaymentWithProfileCardsActivity)
    fun inject(priceBreakdownActivity: PriceBreakdownActivity)
}
