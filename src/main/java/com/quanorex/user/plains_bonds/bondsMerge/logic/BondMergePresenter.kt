/*
 * Shows the summary of a pending voucher merge and confirms it. On attach it builds a model from
 * the merge response in UserState, listing each voucher to merge with its amount, the resulting
 * voucher, its total and a contact e-mail. Submitting is gated by a conditions flag the view sets
 * through conditionsAccepted; once accepted, it sends the stored merge request for confirmation
 * and replaces the response in UserState with the reply before navigating on.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic

import com.quanorex.android.R
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondDetailViewModelBuilder
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondMergeInfoViewModel
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeViewController
import com.quanorex.user.plains_bonds.bondsMerge.ui.views.BondListItemViewModel

import javax.inject.Inject

class BondMergePresenter @Inject constructor(
    private val bookingManager: BookingManager,
    private val bondDetailViewModelBuilder: BondDetailViewModelBuilder,
    private val currencyUtils: CurrencyUtils,
    private val userState: UserState,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val userStorageService: UserStorageService,
) : BasePresenter<BondMergeViewController>() {

    private var conditionsAccepted = false

    override fun afterAttach() {
        (view as BondMergeViewController).update(build())
        IBAnalyticsManager.sendViewEvent("confirmar mezcla bonos")
    }

    private fun build(): BondMergeInfoViewModel {
        // Needs mergeVoucherResponse to have been set by the form step; each !! here throws
        // otherwise.
        val voucher = bondDetailViewModelBuilder.build(userState.mergeVoucherResponse!!.newVoucherId)
        // Each merged voucher's amount is formatted in the new voucher's currency, not its own.
        val list = userState.mergeVoucherResponse!!.voucherIdsToMerge.map {
            BondListItemViewModel(
                it.voucherId, currencyUtils.getAsString(
                    it.amount,
                    userState.mergeVoucherResponse!!.newVoucherId.currency
                )
            )
        }
        val amount =
            currencyUtils.getAsString(
                userState.mergeVoucherResponse!!.newVoucherId.amount,
                userState.mergeVoucherResponse!!.newVoucherId.currency
            )
        // Stored user e-mail first, then contact details, then the e-mail entered in the form
        val email =
            (userStorageService.getUserInfo()?.email ?: userState.contactDetails?.email ?: userState.email.orEmpty())
        return BondMergeInfoViewModel(list, amount, voucher, email)
    }

    fun onSubmit() {
        // The flag starts false, so a submit before conditionsAccepted(true) only shows the
        // accept-conditions alert.
        if (conditionsAccepted) {
            showLoading()
            bookingManager.mergeVouchersConfirm(
                userState.mergeRequest!!, {
                    userState.mergeVoucherResponse = it
                    (view as BondMergeViewController).navigateToMergeConfirm()
                    hideLoading()
                }, {
                    hideLoading()
                    (view as BondMergeViewController).showError(it)
                })
        } else {
            (view as BondMergeViewController).showError(R.string.alert_message_accept_conditions)
        }
    }

    fun conditionsAccepted(accepted: Boolean) {
        conditionsAccepted = accepted
    }


    override fun hasRequiredState() = true
}
