/*
 * Shows the user's bonds as a checklist, tracks which ones are ticked, and sends the ticked codes
 * as a merge request. afterAttach fills listBondsViewModel from userState.listBonds. It must
 * therefore run before updateBondNumber or onSubmit, which index into or filter that list.
 * onSubmit stores both the request and the response on the shared userState before navigating, so
 * the next screen reads them from there. A failure only shows the error.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondForCheckViewModel
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondMergeSelectViewModelBuilder
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeSelectViewController
import javax.inject.Inject

class BondMergeSelectPresenter @Inject constructor(
    private val bookingManager: BookingManager,
    private val userState: UserState,
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val bondMergeSelectViewModelBuilder: BondMergeSelectViewModelBuilder
): BasePresenter<BondMergeSelectViewController>() {

    var email: String = ""
    private var listBondsViewModel = emptyList<BondForCheckViewModel>()

    /**
     * Returns true unconditionally; no state is checked here.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        // The builder marks every row unchecked, so each attach resets earlier selections.
        listBondsViewModel = bondMergeSelectViewModelBuilder.build(userState.listBonds)
        updateView()

        IBAnalyticsManager.sendViewEvent("seleccionar bonos")
    }

    private fun updateView() {
        view!!.update(listBondsViewModel)
    }

    fun onSubmit() {
        showLoading()

        // The email comes from stored user info, then from userState.email, then falls back to an
        // empty string. The codes keep list order.
        userState.mergeRequest = (VoucherMergeRequest(
            userStorageService.getUserInfo()?.email ?: userState.email ?: "",
            listBondsViewModel.filter { bond -> bond.isCheck }.map { it.code }
        ))

        bookingManager.mergeVouchers(userState.mergeRequest!!, {
            hideLoading()
            userState.mergeVoucherResponse = it
            view!!.navigateToMergeInfo()
        }, {
            hideLoading()
            view!!.showError(it)
        })
    }

    fun updateBondNumber(position: Int, isChecked: Boolean) {
        // At most 9 bonds can be selected for a merge
        if(isChecked &&listBondsViewModel.filter { bond -> bond.isCheck }.size >= 9)
            view?.showToast(localizationUtils.get(R.string.label_we_sorry),
                    localizationUtils.get(R.string.label_voucher_merge), true)
        else
            listBondsViewModel[position].isCheck = isChecked
    }

    fun onBackPressed() {
        if(view != null) {
            // Confirm closes the dialog and finishes the screen; cancel only closes it.
            view!!.showError(IberiaDialogViewModel(
                localizationUtils.get(R.string.label_title_voucher_merge_error),
                localizationUtils.get(R.string.label_voucher_merge_error),
                localizationUtils.get(R.string.button_ok),
                localizationUtils.get(R.string.button_cancel), {
                    it.dismiss()
                    view!!.finish()
                }, {
                    it.dismiss()
                }, true))
        }
    }
}
