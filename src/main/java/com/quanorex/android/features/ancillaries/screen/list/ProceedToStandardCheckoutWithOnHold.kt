/*
 * Extension on `BookingAncillariesViewModel` that prepares the price breakdown for checkout and
 * emits the `Continue` event. With an on-hold option it builds a fresh basic provider whose
 * partial total is the on-hold price and whose total is the order total minus that price. Without
 * one it fills the view model's own provider with the booking's order, fare and points, and uses
 * that. Both paths then build the payment data bridge and flag the free two-hour hold.
 */
package com.quanorex.android.features.ancillaries.screen.list

import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.BasicPriceBreakdownProvider
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel

internal suspend fun BookingAncillariesViewModel.proceedToStandardCheckoutWithOnHold(
    ancillariesData: AncillariesData,
    onHold: OnHoldOptionModel?
) {
    // The cast accepts only booking data; any other `AncillariesData` variant throws
    // `ClassCastException`.
    val fromBooking = ancillariesData as AncillariesData.FromBooking
    // Set before branching so the view model's provider holds the current data on both paths.
    this.priceBreakdownProvider.ancillariesData = ancillariesData
    val priceBreakdownProvider: PriceBreakdownProvider
    if (onHold != null) {
        // With an on-hold option the breakdown splits the amount paid now from the rest of the order
        val basicPriceBreakdownProvider = BasicPriceBreakdownProvider()
        with(fromBooking.fareModel) {
            // Matches the option by id in the fare's on-hold list, falling back to 0.0. With an
            // order total of 500.0 and an on-hold price of 20.0, the partial total is 20.0 and the
            // total is 480.0.
            val onHoldAmount = onHoldOption?.firstOrNull { it.onHoldOptionId == onHold.onHoldOptionId }?.price?.total ?: 0.0
            basicPriceBreakdownProvider.priceBreakDownUiModel = PriceBreakDownUiModel(
                partialTotal = CurrencyUtils.getAsString(onHoldAmount, currency).asUiText(),
                total = CurrencyUtils.getAsString(fromBooking.orderModel.order.price.total - onHoldAmount, currency).asUiText(),
                sections = listOf(
                    priceBreakdownHelper.getPassengerPriceBreakdownSection(
                        fare = this,
                        redemptionOption = null
                    )
                ),
                faresConditions = priceBreakdownHelper.getFareConditions(this.familyCondition.orEmpty()),
                taxesItems = priceBreakdownHelper.getTaxes(this),
            )
        }
        priceBreakdownProvider = basicPriceBreakdownProvider
    } else {
        // This overwrites the assignment above with a copy that carries the view model's `points`
        // as `flightPointsSummary`.
        this.priceBreakdownProvider.ancillariesData = fromBooking.copy(flightPointsSummary = points)
        this.priceBreakdownProvider.orderModel = fromBooking.orderModel
        this.priceBreakdownProvider.fareModel = fromBooking.fareModel
        priceBreakdownProvider = this.priceBreakdownProvider
    }

    // The third argument is true only when the chosen option id equals `FREE_2_HOURS_ON_HOLD`; a
    // null `onHold` gives false.
    emitEvent(
        Event.Continue(
            priceBreakdownProvider,
            paymentDataBridge = bookingPaymentDataBridgeBuilder.build(
                onHoldOptionId = onHold?.onHoldOptionId,
                ancillariesData = fromBooking,
                userAviosMount = getUserAviosMount(),
                redemptionAvios = fromBooking.redemptionOption?.totalPoints?.fare?.toInt()
            ),
            onHold?.onHoldOptionId == Constants.Payment.FREE_2_HOURS_ON_HOLD
        )
    )
}
