/*
 * Builds the price breakdown screen's view model from the trip state. The cash refund flow goes to
 * its own builder, and every other flow goes through buildOnHold. buildOnHold first picks a
 * currency, then adds groups in a fixed order: passengers, pre-booking deposit discount, voucher
 * discount, then special discount. It then works out the total still to pay and attaches fare
 * conditions. Most reads use `!!` on retrieveOrderResponse, so that response must already be
 * loaded in the state.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownFareConditionViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.PriceBreakdownViewModel
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

class PriceBreakdownViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils,
    private val helper: PriceBreakdownViewModelBuilderHelper,
    private val cashRefundPriceBreakdownViewModelBuilder: CashRefundPriceBreakdownViewModelBuilder,
    private val fareConditionViewModelBuilder: FareConditionViewModelBuilder
) {

    /**
     * Cash refund is handed to its own builder; on-hold, and any other flow of the trip, is built
     * here.
     */
    fun build(state: TripsState): PriceBreakdownViewModel {
        return when (state.priceBreakdownFlow) {
            PriceBreakdownFlow.CASH_REFUND -> {
                cashRefundPriceBreakdownViewModelBuilder.build(state)
            }

            else -> {
                buildOnHold(state)
            }
        }
    }

    private fun buildTotalText(): String {
        return localizationUtils.get(R.string.label_total)
    }

    /**
     * Makes one entry per fare family condition, titled with the cabin fare label followed by the
     * condition's commercial name, with its details built by fareConditionViewModelBuilder.
     */
    private fun getFares(tripsState: TripsState): List<BreakdownFareConditionViewModel> {
        return tripsState.retrieveOrderResponse!!.fareFamilyConditions.map {
            BreakdownFareConditionViewModel(
                "${localizationUtils.get(R.string.label_cabin_fare)} ${it.commercialName}",
                fareConditionViewModelBuilder.build(it)
            )
        }
    }

    internal fun buildOnHold(tripsState: TripsState): PriceBreakdownViewModel {

        // Without payment methods, the currency is taken from the order's context metadata
        val currency: Currency? =
            if (tripsState.paymentMethodsResponse == null) {
                // The currency whose code equals the order price currency is chosen; if none
                // matches, or the order has no price currency, this yields null and null is passed
                // on to every amount formatting below.
                tripsState.retrieveOrderResponse!!.contextMetadata!!.currencies!!.firstOrNull {
                    it?.code == tripsState.retrieveOrderResponse!!.order.price?.currency
                }
            } else {
                tripsState.paymentMethodsResponse!!.currency
            }
        // Safe-call chain, so a missing order or voucher just skips the voucher group below.
        val voucherDiscount = tripsState.retrieveOrderResponse?.order?.voucherDiscount

        val priceBreakdownGroups = mutableListOf<BreakdownGroupViewModel>()

        // The passenger group is always first, whatever discounts follow.
        priceBreakdownGroups.add(
            helper.buildPassengerGroups(tripsState.retrieveOrderResponse!!, currency)
        )

        // The deposit group is added only for a paid deposit fare above zero; if onHoldInformation
        // is present, its paidDeposit and fare must be non-null or this check throws.
        if (tripsState.retrieveOrderResponse!!.onHoldInformation != null &&
            tripsState.retrieveOrderResponse!!.onHoldInformation?.paidDeposit?.fare!! > 0
        ) {
            priceBreakdownGroups.add(
                BreakdownGroupViewModel(
                    "",
                    localizationUtils.get(R.string.label_discounts),
                    listOf(helper.getPreBookingDiscount(tripsState))
                )
            )
        }

        // A voucher of amount 0 or less adds nothing. The line label uses the description for type
        // "PARTNER" and the voucher id otherwise, and the amount is shown with a leading "- ".
        if (voucherDiscount != null && voucherDiscount.amount > 0) {
            priceBreakdownGroups.add(
                BreakdownGroupViewModel(
                    "",
                    localizationUtils.get(R.string.label_discount),
                    listOf(
                        BreakdownElementViewModel(
                            "",
                            "",
                            listOfNotNull(
                                BreakdownDetailViewModel(
                                    "",
                                    "${localizationUtils.get(R.string.label_voucher_discount)} ${
                                        if (voucherDiscount.type == "PARTNER") voucherDiscount.description
                                        else voucherDiscount.voucherId
                                    }",
                                    "- ${currencyUtils.getAsString(voucherDiscount.amount, currency)}",
                                    isDiscount = true,
                                    showFreeText = false
                                )
                            )
                        )
                    )
                )
            )
        }

        // A null or empty special discount adds no group.
        if (!tripsState.retrieveOrderResponse?.order?.specialDiscount.isNullOrEmpty()) {
            priceBreakdownGroups.add(
                helper.getDiscountGroupOld(tripsState)
            )
        }

        // The total shown is the order total minus the deposit already paid, for example 250.0 -
        // 50.0 gives 200.0, formatted in the chosen currency. A null total counts as 0.0. This
        // always needs onHoldInformation, paidDeposit and fare to be non-null, even when no
        // deposit group was added. Avios info is never set by this path.
        return PriceBreakdownViewModel(
            priceTotal = currencyUtils.getAsString(
                (tripsState.retrieveOrderResponse?.order?.price!!.total ?: 0.0) - tripsState.retrieveOrderResponse?.onHoldInformation!!.paidDeposit!!.fare!!,
                currency
            ),
            totalText = buildTotalText(),
            priceBreakdownGroups = priceBreakdownGroups,
            fareConditions = getFares(tripsState),
            aviosInfo = null
        )
    }

    inner class Slice(val id: String, val departure: CheckinSegmentEvent, val arrival: CheckinSegmentEvent)

}
