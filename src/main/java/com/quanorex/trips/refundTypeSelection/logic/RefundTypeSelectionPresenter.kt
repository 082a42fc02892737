/*
 * Builds the refund-method choice screen from refund calculations held in the shared TripsState,
 * and handles the user's pick. Once the view is attached, it always assembles a cash card, adds a
 * voucher card when a voucher calculation exists, and pushes the combined model to the view.
 * Whether the retrieved order offers a cash refund decides the cash card's form: either a priced,
 * selectable card or a call-center card. A pick writes refundCashFlow into TripsState and then
 * asks the view to navigate.
 */
package com.quanorex.trips.refundTypeSelection.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.refundTypeSelection.logic.viewModels.RefundTypeItemViewModel
import com.quanorex.trips.refundTypeSelection.logic.viewModels.RefundTypeSelectionViewModel
import com.quanorex.trips.refundTypeSelection.ui.RefundTypeSelectionViewController
import javax.inject.Inject

class RefundTypeSelectionPresenter @Inject constructor(
        val tripsState: TripsState,
        val localizationUtils: LocalizationUtils,
        val dateUtils: DateUtils,
        val currencyUtils: CurrencyUtils
) : BasePresenter<RefundTypeSelectionViewController>() {

    /**
     * Returns true unconditionally; the responses the builders need are asserted with !! instead,
     * and those reads throw if a response is missing.
     */
    override fun hasRequiredState(): Boolean = true

    override fun afterAttach() {
        // Builds the whole screen model on each attach and pushes it in one update; the view must
        // be non-null here or !! throws.
        view!!.update(build())
    }

    private fun build(): RefundTypeSelectionViewModel {
        return RefundTypeSelectionViewModel(
                cashRefundViewModel = buildCash(),
                voucherRefundViewModel = if (tripsState.calculateVoucherRefundResponse != null) buildVoucher() else null,
                showCallCenterInfo = tripsState.calculateVoucherRefundResponse != null && tripsState.calculateCashRefundResponse != null
        )
    }

    private fun buildVoucher(): RefundTypeItemViewModel {

        // A partial voucher refund gets the partial-refund title instead of the voucher-refund
        // title.
        val title = if (tripsState.calculateVoucherRefundResponse!!.partialRefund)
            localizationUtils.get(R.string.title_partial_refund) else localizationUtils.get(R.string.tittle_voucher_refund)

        val price = currencyUtils.getAsString(
                tripsState.calculateVoucherRefundResponse!!.price.totalRefund,
                tripsState.calculateVoucherRefundResponse!!.currencies.firstOrNull {
                    it.code == tripsState.calculateVoucherRefundResponse!!.price.currency
                }
        )

        val description = localizationUtils.get(R.string.label_desc_voucher_refund_module1)

        return RefundTypeItemViewModel(
                title = title,
                price = price,
                selectable = true,
                description = description,
                typeImage = R.drawable.ic_voucher_red,
                callCenterIcon = null
        )
    }

    private fun buildCash(): RefundTypeItemViewModel {

        // With a cash option, the card shows the first refund total amount and its matching
        // currency and is selectable; first() throws if refundTotalAmountInfos is empty.
        if (tripsState.retrieveOrderResponse!!.hasCashRefundOption()) {
            val title =  localizationUtils.get(R.string.title_refund_cash)
            val price = currencyUtils.getAsString(
                    tripsState.calculateCashRefundResponse!!.refundTotalAmountInfos.first().amount,
                    tripsState.calculateCashRefundResponse!!.currencies.firstOrNull {
                        it.code == tripsState.calculateCashRefundResponse!!.refundTotalAmountInfos.first().currency
                    }
            )
            val description =  localizationUtils.get(R.string.label_refunds_desc_refund_cash)

            return RefundTypeItemViewModel(
                    title = title,
                    price = price,
                    selectable = true,
                    description = description,
                    typeImage = R.drawable.ic_coin,
                    callCenterIcon = null
            )
        } else {

            val title = localizationUtils.get(R.string.title_refund_cash)
            // Without a cash option, the price slot holds the call-center number, and the card is
            // non-selectable with a phone icon.
            val price = localizationUtils.get(R.string.label_callcenter_number)
            val description = localizationUtils.get(R.string.label_refund_cash_cc)

            return RefundTypeItemViewModel(
                    title = title,
                    price = price,
                    selectable = false,
                    description = description,
                    typeImage = R.drawable.ic_euro_coin,
                    callCenterIcon = R.drawable.ic_phone
            )
        }

    }

    fun onRefundTypeSelected(isCash: Boolean) {
        // A cash pick is ignored when the order has no cash option, matching the non-selectable
        // card, while a voucher pick (isCash false) always proceeds; the choice is stored in
        // TripsState before navigation.
        if (tripsState.retrieveOrderResponse!!.hasCashRefundOption() || !isCash) {
            tripsState.refundCashFlow = isCash
            view?.navigateToRefundActivity()
        }
    }


}
