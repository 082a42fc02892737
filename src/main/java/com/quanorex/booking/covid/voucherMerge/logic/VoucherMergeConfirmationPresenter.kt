/*
 * Shows the last screen of the voucher merge flow: on attach it sends the view the email saved by
 * the form step and a detail view model built from the merged voucher in BookingState.
 */
package com.quanorex.booking.covid.voucherMerge.logic

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherDetailViewModelBuilder
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeConfirmationViewController
import com.quanorex.core.presenters.BasePresenter

import javax.inject.Inject

class VoucherMergeConfirmationPresenter @Inject constructor(
    private val vocherDetailViewModelBuilder: VoucherDetailViewModelBuilder,
    private val bookingState: BookingState
) : BasePresenter<VoucherMergeConfirmationViewController>() {

    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        // The merged voucher comes from mergeVoucherResponse, which the merge info step replaces
        // when the confirm call succeeds.
        view!!.update(
            bookingState.voucherEmail,
            vocherDetailViewModelBuilder.build(bookingState.mergeVoucherResponse.newVoucherId)
        )
    }
}
