/*
 * Runs the voucher merge form, holding the email and voucher numbers as they are typed and
 * redrawing the view from that state. Validation errors stay hidden until the first submit sets
 * dirty; from then on, every redraw marks empty or invalid fields. A valid submit stores the
 * request and email in BookingState, calls mergeVouchers, and on success stores the response and
 * moves to the merge info step. The next step reads both stored values from BookingState.
 */
package com.quanorex.booking.covid.voucherMerge.logic

import com.google.gson.Gson
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormViewController
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.flightStatus.common.net.service.MergeVoucherResponse
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest

import javax.inject.Inject

class VoucherMergeFormPresenter @Inject constructor(
    private val identityFormValidatorUtils: IdentityFormValidatorUtils,
    private val bookingManager: BookingManager,
    private val bookingState: BookingState,
    private val localizationUtils: LocalizationUtils,
    private val gson: Gson
) : BasePresenter<VoucherMergeFormViewController>() {

    override fun hasRequiredState(): Boolean {
        return true
    }

    /**
     * Starts with two empty slots, one for each mandatory voucher field; addVoucherField appends
     * optional ones.
     */
    var email: String = ""
    var voucherList = mutableListOf("", "")
    /**
     * Set by the first onSubmit and never cleared, so errors only show after a submit attempt.
     */
    var dirty: Boolean = false

    override fun afterAttach() {
        updateView()
    }

    private fun updateView() {
        view!!.update(
            buildEmailViewModel(),
            buildTextFieldsViewModel()
        )
    }

    private fun buildEmailViewModel(): TextFieldViewModel {
        return TextFieldViewModelBuilder("")
            .setValue(email)
            .setValid(identityFormValidatorUtils.validateEmail(email) || !dirty)
            .setVisible(true)
            .build()
    }

    private fun buildTextFieldsViewModel(): List<TextFieldViewModel> {
        // Only the first two voucher fields are mandatory
        return voucherList.mapIndexed { index: Int, value: String ->
            TextFieldViewModelBuilder(index.toString())
                .setValue(identityFormValidatorUtils.cleanVoucherString(value))
                .setVisible(true)
                .setValid(!dirty || index > 1 || value.isNotEmpty())
                .setEraseIcon(true)
                .build()
        }
    }

    fun onSubmit() {
        dirty = true
        // The request is sent only when the email is valid and both mandatory slots are filled;
        // otherwise the redraw shows the errors, since dirty is now true.
        if (identityFormValidatorUtils.validateEmail(email) && voucherList[0].isNotEmpty() && voucherList[1].isNotEmpty()) {
            showLoading()
            // Stored so the merge info step can resend it to mergeVouchersConfirm. Empty optional
            // slots are dropped, so ["A", "B", ""] sends ["A", "B"].
            bookingState.mergeRequest = VoucherMergeRequest(
                email,
                voucherList.filter { it.isNotEmpty() }
            )
            bookingState.voucherEmail = email
            bookingManager.mergeVouchers(
                bookingState.mergeRequest,
                { mergeVoucherResponse: MergeVoucherResponse ->
                    hideLoading()
                    // The merge info step builds its list and totals from this response.
                    bookingState.mergeVoucherResponse = mergeVoucherResponse
                    view!!.navigateToMergeInfo()
                },
                { httpClientError: HttpClientError ->
                    hideLoading()
                    view!!.showError(httpClientError)
                }
            )
        } else {
            updateView()
        }
    }

    fun updateVoucherNumber(id: String, value: String) {
        // Unlike updateEmail, this does not redraw, so the view keeps showing what was typed until
        // the next redraw.
        voucherList[id.toInt()] = value
    }

    fun updateEmail(value: String) {
        email = value
        updateView()
    }

    fun addVoucherField() {
        // A new field is added only when every existing slot is filled. The return leaves
        // addVoucherField as soon as it finds an empty one.
        voucherList.forEach {
            if (it.isEmpty()) {
                view!!.showError(localizationUtils.get(R.string.alert_voucher_merge_min))
                return
            }
        }
        voucherList.add("")
        updateView()
    }

    fun onBackPressed() {
        // The OK action closes the dialog and finishes the view; the cancel action only closes the
        // dialog.
        view?.showError(
            IberiaDialogViewModel(
                localizationUtils.get(R.string.label_title_voucher_merge_error),
                localizationUtils.get(R.string.label_voucher_merge_error),
                localizationUtils.get(R.string.button_ok),
                localizationUtils.get(R.string.button_cancel),
                { it.dismiss(); view!!.finish() },
                { it.dismiss() },
                true
            )
        )
    }
}
