/*
 * Shows the detail of a voucher that was already looked up: on attach, it builds a view model from
 * the voucher info held in the booking state and passes it to the view.
 */
package com.quanorex.user.plains_bonds.bondsCheck.logic

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.plains_bonds.bondsCheck.ui.BondCheckDetailViewController
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondDetailViewModelBuilder

import javax.inject.Inject

class BondCheckDetailPresenter @Inject constructor(
    val bookingState: BookingState,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val detailViewModelBuilder: BondDetailViewModelBuilder
) : BasePresenter<BondCheckDetailViewController>() {

    override fun afterAttach() {
        // Requires an attached view. The voucher info is read as it is;
        // BondCheckPresenter.checkStatus writes this field before it navigates to the detail.
        getView()!!.update(
            detailViewModelBuilder.build(bookingState.voucherInfoDetail)
        )
    }

    override fun hasRequiredState() = true
}
