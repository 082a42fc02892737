/*
 * Drives the voucher check form, which holds an email and a voucher code. Every edit rebuilds both
 * field view models and pushes them to the view. Fields are flagged invalid only after the first
 * submit attempt. A valid submit asks BookingManager for voucher info, stores the response in
 * BookingState, and then maps the voucher status to an error dialog, a generic error, or
 * navigation to the detail screen.
 */
package com.quanorex.booking.covid.voucherCheck.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormViewController
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse
import com.quanorex.flightStatus.common.net.service.VoucherConditionRequest
import javax.inject.Inject

class VoucherCheckPresenter @Inject constructor(
    private val identityFormValidatorUtils: IdentityFormValidatorUtils,
    private val bookingManager: BookingManager,
    private val bookingState: BookingState,
    private val localizationUtils: LocalizationUtils
) : BasePresenter<VoucherCheckFormViewController>() {

    /**
     * Raw user input; both fields start empty.
     */
    var email: String = ""
    var voucher: String = ""

    override fun afterAttach() {
        updateView()
    }

    private fun updateView() {
        view!!.update(
            email = buildEmailViewModel(),
            voucherCodeViewModel = buildVoucherCodeViewModel()
        )
    }

    /**
     * Stays false until the first submit, so an untouched form shows no errors; it is never reset
     * to false.
     */
    var dirty = false

    /**
     * The displayed value is cleaned by cleanVoucherString, but the validity check uses the raw
     * text. For example, an empty voucher with dirty=true is invalid, while the same voucher
     * before any submit is valid.
     */
    private fun buildVoucherCodeViewModel(): TextFieldViewModel {
        return TextFieldViewModelBuilder("voucher")
            .setValue(identityFormValidatorUtils.cleanVoucherString(voucher))
            .setValid(voucher.isNotEmpty() || !dirty)
            .setVisible(true)
            .setEraseIcon(true)
            .build()
    }

    /**
     * Valid when validateEmail accepts the text, or when no submit has happened yet.
     */
    private fun buildEmailViewModel(): TextFieldViewModel {
        return TextFieldViewModelBuilder("email")
            .setValue(email)
            .setValid(identityFormValidatorUtils.validateEmail(email) || !dirty)
            .setVisible(true)
            .setEraseIcon(true)
            .build()
    }

    /**
     * Each edit rebuilds both fields, so validity is re-evaluated as the user types once dirty is
     * set.
     */
    fun updateEmail(value: String) {
        email = value
        updateView()
    }

    fun updateVoucher(value: String) {
        voucher = value
        updateView()
    }


    /**
     * Marks the form dirty before validating, so a rejected submit shows its errors. For example,
     * an email of "a@" with a voucher of "X1" re-renders with the email field invalid and sends no
     * request.
     */
    fun submit() {
        dirty = true

        if (!identityFormValidatorUtils.validateEmail(email) || voucher.isEmpty()) {
            updateView()
            return
        }

        // Loading is shown only after validation passes, and both callbacks hide it before doing
        // anything else.
        showLoading()

        bookingManager.getVoucherInfo(
            VoucherConditionRequest(
                email,
                voucher
            ),
            {
                hideLoading()
                checkStatus(it)
            }, {
                hideLoading()
                // Uses a safe call because the view may have detached while the request was in
                // flight.
                view?.showError(it)
            }
        )

    }


    /**
     * The response is stored before branching, so VoucherCheckDetailPresenter can read it, and it
     * is stored even for statuses that end in an error.
     */
    private fun checkStatus(response: GetVoucherInfoResponse) {
        bookingState.voucherInfoDetail = response

        // Stops without showing anything if no view is attached when the response arrives.
        with(view ?: return) {

            // Each listed status shows the shared title with its own message, and DUPLICATE and
            // VOUCHER_DUPLICATED share a message. A null status shows a generic error. Any other
            // status opens the detail screen.
            when (response.status) {
                GetVoucherInfoResponse.VoucherStatus.CHANGE -> {
                    voucherError(
                        title = localizationUtils.get(R.string.title_error_check_voucher),
                        message = localizationUtils.get(R.string.label_error_check_voucher_change)
                    )
                }
                GetVoucherInfoResponse.VoucherStatus.FRAUD -> {
                    voucherError(
                        title = localizationUtils.get(R.string.title_error_check_voucher),
                        message = localizationUtils.get(R.string.label_error_check_voucher_fraud)
                    )
                }
                GetVoucherInfoResponse.VoucherStatus.REFUND -> {
                    voucherError(
                        title = localizationUtils.get(R.string.title_error_check_voucher),
                        message = localizationUtils.get(R.string.label_error_check_voucher_refund)
                    )
                }
                GetVoucherInfoResponse.VoucherStatus.DUPLICATE -> {
                    voucherError(
                        title = localizationUtils.get(R.string.title_error_check_voucher),
                        message = localizationUtils.get(R.string.label_error_check_voucher_duplicate)
                    )
                }
                GetVoucherInfoResponse.VoucherStatus.VOUCHER_DUPLICATED -> {
                    voucherError(
                        title = localizationUtils.get(R.string.title_error_check_voucher),
                        message = localizationUtils.get(R.string.label_error_check_voucher_duplicate)
                    )
                }
                GetVoucherInfoResponse.VoucherStatus.MERGE -> {
                    voucherError(
                        title = localizationUtils.get(R.string.title_error_check_voucher),
                        message = localizationUtils.get(R.string.label_error_check_voucher_merge)
                    )
                }
                GetVoucherInfoResponse.VoucherStatus.EMD -> {
                    voucherError(
                        title = localizationUtils.get(R.string.title_error_check_voucher),
                        message = localizationUtils.get(R.string.label_error_check_voucher_emd)
                    )
                }
                GetVoucherInfoResponse.VoucherStatus.REVENUE_ACCOUNTING -> {
                    voucherError(
                        title = localizationUtils.get(R.string.title_error_check_voucher),
                        message = localizationUtils.get(R.string.label_error_check_voucher_revenue)
                    )
                }
                null -> {
                    showError()
                }
                else -> {
                    navigateToDetail()
                }
            }

        }
    }

    /**
     * Only called from inside checkStatus, after the view has already been checked for null.
     */
    private fun voucherError(title: String, message: String) {
        view!!.showError(title, message)
    }


    override fun hasRequiredState(): Boolean = true
}
