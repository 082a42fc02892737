/*
 * Shows which vouchers will be merged and what the merged voucher is worth, using the merge
 * response saved in BookingState by the form step. The user must accept the conditions before
 * onSubmit sends the saved request to mergeVouchersConfirm. On success it replaces the stored
 * response and moves to the confirmation screen; on failure it shows the error. So
 * conditionsAccepted must be called before onSubmit for the request to go out.
 */
package com.quanorex.booking.covid.voucherMerge.logic

import com.quanorex.android.R
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherDetailViewModelBuilder
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherMergeInfoViewModel
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeViewController
import com.quanorex.booking.covid.voucherMerge.ui.views.VoucherListItemViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.flightStatus.common.net.service.MergeVoucherResponse
import com.quanorex.flightStatus.common.net.service.VoucherToMerge

import javax.inject.Inject

class VoucherMergePresenter @Inject constructor(
    private val bookingManager: BookingManager,
    private val voucherDetailViewModelBuilder: VoucherDetailViewModelBuilder,
    private val currencyUtils: CurrencyUtils,
    private val bookingState: BookingState
) : BasePresenter<VoucherMergeViewController>() {

    override fun hasRequiredState(): Boolean {
        return true
    }

    /**
     * Starts false on each new presenter and is changed only through conditionsAccepted.
     */
    private var conditionsAccepted = false

    override fun afterAttach() {
        view!!.update(build())
    }

    private fun build(): VoucherMergeInfoViewModel {
        // Each row shows one voucher from the merge. Its amount is formatted with the merged
        // voucher's currency, not a currency of its own.
        return VoucherMergeInfoViewModel(
            bookingState.mergeVoucherResponse.voucherIdsToMerge.map { voucherToMerge: VoucherToMerge ->
                VoucherListItemViewModel(
                    voucherToMerge.voucherId,
                    currencyUtils.getAsString(
                        voucherToMerge.amount,
                        bookingState.mergeVoucherResponse.newVoucherId.currency
                    )
                )
            },
            currencyUtils.getAsString(
                bookingState.mergeVoucherResponse.newVoucherId.amount,
                bookingState.mergeVoucherResponse.newVoucherId.currency
            ),
            voucherDetailViewModelBuilder.build(bookingState.mergeVoucherResponse.newVoucherId)
        )
    }

    fun onSubmit() {
        if (conditionsAccepted) {
            showLoading()
            // Resends the request saved by the form step. A successful response replaces
            // bookingState.mergeVoucherResponse, which the confirmation screen reads; a failure
            // shows the error and stays here.
            bookingManager.mergeVouchersConfirm(
                bookingState.mergeRequest,
                { mergeVoucherResponse: MergeVoucherResponse ->
                    bookingState.mergeVoucherResponse = mergeVoucherResponse
                    // On success the screen navigates before the loading indicator is hidden; on
                    // failure it is hidden first.
                    view!!.navigateToMergeConfirm()
                    hideLoading()
                },
                { httpClientError: HttpClientError ->
                    hideLoading()
                    view!!.showError(httpClientError)
                }
            )
        } else {
            // Without acceptance no request is sent; the user only sees the accept conditions
            // alert.
            view!!.showError(R.string.alert_message_accept_conditions)
        }
    }

    fun conditionsAccepted(accepted: Boolean) {
        // Each call overwrites the flag, so unticking after ticking blocks submit again.
        conditionsAccepted = accepted
    }
}
