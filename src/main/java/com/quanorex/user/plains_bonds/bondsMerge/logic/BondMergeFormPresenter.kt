/*
 * Drives the voucher-merge form, keeping an e-mail and a list of voucher codes and rebuilding the
 * view's field models from them after each change that affects validity. On submit it stores a
 * VoucherMergeRequest and the e-mail in UserState, sends the request through BookingManager, and
 * saves a successful reply in UserState before moving to the merge info screen. The dirty flag
 * stays false until the first submit, so every field shows as valid until the user has tried to
 * send.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeFormViewController

import javax.inject.Inject

class BondMergeFormPresenter @Inject constructor(
    private val identityFormValidatorUtils: IdentityFormValidatorUtils,
    private val bookingManager: BookingManager,
    private val userState: UserState,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils
) : BasePresenter<BondMergeFormViewController>() {

    var email: String = ""
    var dirty: Boolean = false
    /**
     * Starts with two slots because the first two codes are required; slot 0 can be prefilled by
     * setInitialList.
     */
    var bondList: MutableList<String> = mutableListOf("", "")

    override fun afterAttach() {
        updateView()
        IBAnalyticsManager.sendViewEvent("agregar para mezclar bonos")
    }

    private fun updateView() {
        (view as BondMergeFormViewController).update(buildEmailViewModel(), buildTextFieldsViewModel())
    }

    private fun buildEmailViewModel(): TextFieldViewModel {
        return TextFieldViewModelBuilder("")
                .setValue(email)
                .setValid(identityFormValidatorUtils.validateEmail(email) || !dirty)
                .setVisible(true)
                .build()
    }

    private fun buildTextFieldsViewModel(): List<TextFieldViewModel> {
        // Each field id is its list index as text, which updateBondNumber parses back with toInt,
        // e.g. field "2" writes bondList[2].
        return bondList.mapIndexed { index, bond ->
            TextFieldViewModelBuilder(index.toString())
                .setValue(
                    identityFormValidatorUtils.cleanVoucherString(bond)
                )
                .setVisible(true)
                // Only the first two bond fields are mandatory
                .setValid(!dirty || index > 1 || bond.isNotEmpty())
                .setEraseIcon(true)
                .build()

        }
    }

    fun onSubmit() {
        dirty = true
        // Only slots 0 and 1 must be filled; empty extra slots are dropped from the request by the
        // filter below.
        if (identityFormValidatorUtils.validateEmail(email) && bondList[0].isNotEmpty() && bondList[1].isNotEmpty()) {
            showLoading()
            userState.mergeRequest = VoucherMergeRequest(email, bondList.filter { it.isNotEmpty() })
            userState.email = email
            bookingManager.mergeVouchers(
                userState.mergeRequest!!, {
                    hideLoading()
                    userState.mergeVoucherResponse = it
                    (view as BondMergeFormViewController).navigateToMergeInfo()
                }, {
                    hideLoading()
                    (view as BondMergeFormViewController).showError(it)
                })
        } else {
            // Re-rendering with dirty now true marks the empty required fields and a bad e-mail as
            // invalid.
            updateView()
        }
    }

    fun setInitialList(initial: String?) {
        // Takes the stored user's e-mail first, then the one kept in UserState, else empty.
        email = userStorageService.getUserInfo()?.email ?: userState.email.orEmpty()
        bondList[0] = initial.orEmpty()
        updateView()
    }

    fun updateBondNumber(id: String, value: String) {
        // Does not re-render, so the new value only reaches the view on the next updateView; id
        // must be a valid index or toInt or the list write throws.
        bondList[id.toInt()] = value
    }

    fun updateEmail(value: String) {
        email = value
        updateView()
    }

    fun addBondField() {
        // No new slot is added while any slot is still empty, so the user must fill the current
        // fields first.
        if (bondList.any { it.isEmpty() }) {
            (view as BondMergeFormViewController).showError(
                localizationUtils.get(R.string.alert_voucher_merge_min)
            )
        } else {
            bondList.add("")
            updateView()
        }

    }

    fun onBackPressed() {
        // Asks for confirmation before leaving: OK dismisses the dialog and finishes the screen,
        // cancel only dismisses it.
        view?.let {
            it.showError(
                IberiaDialogViewModel(
                    localizationUtils.get(R.string.label_title_voucher_merge_error),
                    localizationUtils.get(R.string.label_voucher_merge_error),
                    localizationUtils.get(R.string.button_ok),
                    localizationUtils.get(R.string.button_cancel),
                    {
                        it.dismiss()
                        (view as BondMergeFormViewController).finish()
                    },
                    {
                        it.dismiss()
                    },
                    true
                )
            )
        }
    }


    override fun hasRequiredState() = true
}
