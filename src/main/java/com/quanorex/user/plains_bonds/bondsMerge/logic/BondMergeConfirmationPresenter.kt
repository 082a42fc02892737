/*
 * Shows the result of a voucher merge: on attach it reads the merge response kept in UserState and
 * passes the new voucher's hashed e-mail and a detail view model to the view.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondDetailViewModelBuilder
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeConfirmationViewController

import javax.inject.Inject

class BondMergeConfirmationPresenter @Inject constructor(
    private val vocherDetailViewModelBuilder: BondDetailViewModelBuilder,
    private val userState: UserState,
    private val IBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<BondMergeConfirmationViewController>() {

    override fun afterAttach() {
        val controller = view as BondMergeConfirmationViewController
        // Needs a merge response with a new voucher in UserState before attach: the e-mail falls
        // back to empty, but the detail build uses !! and throws without one.
        controller.update(
            userState.mergeVoucherResponse?.newVoucherId?.hashedEmail.orEmpty(),
            vocherDetailViewModelBuilder.build(userState.mergeVoucherResponse?.newVoucherId!!)
        )
    }

    override fun hasRequiredState() = true
}
