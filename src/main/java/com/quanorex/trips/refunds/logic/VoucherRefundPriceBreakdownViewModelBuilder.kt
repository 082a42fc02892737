/*
 * Builds the voucher refund price breakdown view model from the trips state. It picks the currency
 * whose code matches the refund total's currency. An enabled "VOUCHER_REFUND_ON_DEMAND" order flag
 * switches the title and voucher label to partial wording. It formats both totals and passes the
 * order, refund items and passengers to the shared breakdown helper. The refund calculation and
 * the retrieved order in the state must both be non-null, or the assertions throw.
 */
package com.quanorex.trips.refunds.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilderHelper
import com.quanorex.core.services.orm.responses.OrderFlag
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.refunds.logic.viewModels.VoucherRefundPriceBreakdownViewModel
import javax.inject.Inject

class VoucherRefundPriceBreakdownViewModelBuilder @Inject constructor(
        private val localizationUtils: LocalizationUtils,
        private val currencyUtils: CurrencyUtils,
        private val priceBreakdownViewModelBuilderHelper: PriceBreakdownViewModelBuilderHelper
) {
    fun build(tripsState: TripsState): VoucherRefundPriceBreakdownViewModel {
        // If no listed currency has the total's code, currency is null and the later currency!!
        // throws.
        val currency = tripsState.calculateVoucherRefundResponse!!.currencies.firstOrNull {
            it.code == tripsState.calculateVoucherRefundResponse!!.totalPrice.currency
        }

        val flags: List<OrderFlag>? = tripsState.retrieveOrderResponse!!.orderFlags
        // A null flag list, an empty one or one with only disabled flags gives the full-voucher
        // texts.
        val partialFlag = flags?.firstOrNull { orderFlag ->
            orderFlag.enabled && orderFlag.type == "VOUCHER_REFUND_ON_DEMAND"
        }

        val isTotalPartial = partialFlag != null

        val title = if (isTotalPartial) {
            localizationUtils.get(R.string.title_partial_refund)
        } else {
            localizationUtils.get(R.string.tittle_voucher_refund)
        }

        // The order total and the refund amount below are formatted with the same matched
        // currency.
        val priceTotal = currencyUtils.getAsString(tripsState.calculateVoucherRefundResponse!!.totalPrice.total, currency)

        val voucherTotalPrice = currencyUtils.getAsString(tripsState.calculateVoucherRefundResponse!!.price.totalRefund, currency)
        val voucherTotalText = if (isTotalPartial) {
            localizationUtils.get(R.string.label_total_voucher)
                    .replace("{{percentage}}", "${tripsState.calculateVoucherRefundResponse!!.price.refundPercent}%")
        } else {
            localizationUtils.get(R.string.label_total_voucher_neutral)
        }

        val order = tripsState.retrieveOrderResponse!!.order
        val orderItems = tripsState.calculateVoucherRefundResponse!!.orderItems
        val passengers = tripsState.retrieveOrderResponse!!.passengers

        val items = priceBreakdownViewModelBuilderHelper.getBreakdownSectionsFromOrder(order, orderItems, passengers, currency!!)

        return VoucherRefundPriceBreakdownViewModel(title, priceTotal, voucherTotalPrice, voucherTotalText, items)
    }
}
