/*
 * Builds the refund confirmation once the presenter is attached, reading everything from the
 * shared TripsState. The refundCashFlow flag picks either a cash summary with only a total, or a
 * voucher summary that adds one row per voucher. Both paths format amounts with the response
 * currency matched by code.
 */
package com.quanorex.trips.refundConfirmation.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.refundConfirmation.logic.viewModels.RefundConfirmationViewModel
import com.quanorex.trips.refundConfirmation.ui.RefundConfirmationViewController
import com.quanorex.trips.refundConfirmation.ui.views.VoucherRefundItemViewModel
import javax.inject.Inject

class RefundConfirmationPresenter @Inject constructor(
    val tripsState: TripsState,
    val currencyUtils: CurrencyUtils,
    val localizationUtils: LocalizationUtils
): BasePresenter<RefundConfirmationViewController>() {
    override fun afterAttach() {

        // view!! assumes afterAttach runs with a view set, and the chosen path's calculate
        // response must already be in TripsState or its !! throws.
        view!!.update(
            if (tripsState.refundCashFlow)
                buildCash()
            else
                build()
        )
    }

    private fun buildCash(): RefundConfirmationViewModel {
        // firstOrNull gives null when no listed currency code matches, and that null is still
        // passed to getAsString.
        val currency = tripsState.calculateCashRefundResponse!!
            .currencies.firstOrNull { cu ->
                cu.code == tripsState.confirmCashRefundResponse.currency
            }

        return RefundConfirmationViewModel(
            null,
            currencyUtils.getAsString(tripsState.confirmCashRefundResponse.total, currency),
            true,
            localizationUtils.get(R.string.label_title_cash_refund_confirmation),
            localizationUtils.get(R.string.label_refund_cash_confirmation_desc)
        )
    }

    private fun build(): RefundConfirmationViewModel {
        val currency = tripsState.calculateVoucherRefundResponse!!
            .currencies.firstOrNull { cu ->
                cu.code == tripsState.calculateVoucherRefundResponse!!.totalPrice.currency
            }

        val rows = tripsState.calculateVoucherRefundResponse!!.vouchers.map {
            VoucherRefundItemViewModel(
                it.passenger.firstName + " " + it.passenger.firstSurname,
                it.voucherCode,
                currencyUtils.getAsString(it.price.totalRefund, currency)
            )
        }

        return RefundConfirmationViewModel(
            rows,
            currencyUtils.getAsString(tripsState.calculateVoucherRefundResponse!!.price.totalRefund, currency),
            false,
            localizationUtils.get(R.string.label_title_voucher_refund_confirmation),
            localizationUtils.get(R.string.label_voucher_refund_confirmation)
        )
    }

    override fun hasRequiredState(): Boolean {
        // Always true, so no state check holds back attaching.
        return true
    }
}
