/*
 * Shows the details of the voucher that VoucherCheckPresenter stored in BookingState, by building
 * a view model from it once the view attaches.
 */
package com.quanorex.booking.covid.voucherCheck.logic

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckDetailViewController
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherDetailViewModelBuilder
import com.quanorex.core.presenters.BasePresenter
import javax.inject.Inject

class VoucherCheckDetailPresenter @Inject constructor(
    val bookingState: BookingState,
    private val detailViewModelBuilder: VoucherDetailViewModelBuilder
) : BasePresenter<VoucherCheckDetailViewController>() {

    override fun afterAttach() {
        // The view is unwrapped with !!, which relies on afterAttach running only while a view is
        // attached.
        getView()!!.update(
            detailViewModelBuilder.build(bookingState.voucherInfoDetail)
        )
    }

    override fun hasRequiredState(): Boolean = true
}
