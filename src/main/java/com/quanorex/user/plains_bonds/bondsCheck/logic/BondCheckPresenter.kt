/*
 * Runs a voucher lookup form with an email field and a voucher code field. Each edit stores the
 * raw value and re-renders both fields, and validation errors show only once a submit has set
 * dirty. submit checks both inputs and then asks the booking manager for the voucher info.
 * checkStatus stores the response in the booking state and maps its status to an error dialog, or
 * else opens the detail with a Bond built by the bind extension.
 */
package com.quanorex.user.plains_bonds.bondsCheck.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse.VoucherStatus
import com.quanorex.flightStatus.common.net.service.VoucherConditionRequest
import com.quanorex.user.bonds.domain.Bond
import com.quanorex.user.plains_bonds.bondsCheck.ui.BondCheckFormViewController

import java.text.DecimalFormat

import javax.inject.Inject

class BondCheckPresenter @Inject constructor(
    private val identityFormValidatorUtils: IdentityFormValidatorUtils,
    private val bookingManager: BookingManager,
    private val bookingState: BookingState,
    private val dateUtils: DateUtils,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val localizationUtils: LocalizationUtils
) : BasePresenter<BondCheckFormViewController>() {

    /**
     * Set by the first submit and never cleared here. Until then both fields report valid, so a
     * fresh form shows no errors.
     */
    var dirty: Boolean = false
    var email: String = ""
    var bond: String = ""

    override fun afterAttach() {
        updateView()
        IBAnalyticsManager.sendViewEvent("consultar bonos")
    }

    private fun updateView() {
        getView()!!.update(
            buildEmailViewModel(),
            buildBondCodeViewModel()
        )
    }

    /**
     * Only the displayed value passes through cleanVoucherString; bond keeps the raw input, and
     * that raw input is what submit checks and sends. The field is valid when it is non-empty.
     */
    private fun buildBondCodeViewModel(): TextFieldViewModel {
        return TextFieldViewModelBuilder("bond")
            .setValue(identityFormValidatorUtils.cleanVoucherString(bond))
            .setValid(bond.isNotEmpty() || !dirty)
            .setVisible(true)
            .setEraseIcon(true)
            .build()
    }

    private fun buildEmailViewModel(): TextFieldViewModel {
        return TextFieldViewModelBuilder("email")
            .setValue(email)
            .setValid(identityFormValidatorUtils.validateEmail(email) || !dirty)
            .setVisible(true)
            .setEraseIcon(true)
            .build()
    }

    /**
     * Called on each edit. Both fields re-render, so once dirty is set their error states update
     * as the user types.
     */
    fun updateEmail(value: String) {
        email = value
        updateView()
    }

    fun updateBond(value: String) {
        bond = value
        updateView()
    }

    /**
     * dirty is set first so that a failed check re-renders with error states. Only a valid email
     * together with a non-empty code reaches the network.
     */
    fun submit() {
        dirty = true

        if (!identityFormValidatorUtils.validateEmail(email) || bond.isEmpty()) {
            updateView()
            return
        }

        showLoading()
        // Loading is hidden on both paths. A success is handled only while a view is attached, and
        // a failure is dropped when no view is attached.
        bookingManager.getVoucherInfo(VoucherConditionRequest(email, bond), {
            hideLoading()
            if (getView() != null) checkStatus(it)
        }, {
            hideLoading()
            getView()?.showError(it)
        })

    }

    private fun checkStatus(response: GetVoucherInfoResponse) {
        // The response is stored before its status is examined, so it is kept even for error
        // statuses.
        bookingState.voucherInfoDetail = response

        // Each listed status uses the same title with its own message; DUPLICATE and
        // VOUCHER_DUPLICATED share one message.
        when (response.status) {
            VoucherStatus.CHANGE -> bondError(
                localizationUtils.get(R.string.title_error_check_voucher),
                localizationUtils.get(R.string.label_error_check_voucher_change)
            )
            VoucherStatus.FRAUD -> bondError(
                localizationUtils.get(R.string.title_error_check_voucher),
                localizationUtils.get(R.string.label_error_check_voucher_fraud)
            )
            VoucherStatus.REFUND -> bondError(
                localizationUtils.get(R.string.title_error_check_voucher),
                localizationUtils.get(R.string.label_error_check_voucher_refund)
            )
            VoucherStatus.DUPLICATE -> bondError(
                localizationUtils.get(R.string.title_error_check_voucher),
                localizationUtils.get(R.string.label_error_check_voucher_duplicate)
            )
            VoucherStatus.VOUCHER_DUPLICATED -> bondError(
                localizationUtils.get(R.string.title_error_check_voucher),
                localizationUtils.get(R.string.label_error_check_voucher_duplicate)
            )
            VoucherStatus.MERGE -> bondError(
                localizationUtils.get(R.string.title_error_check_voucher),
                localizationUtils.get(R.string.label_error_check_voucher_merge)
            )
            VoucherStatus.EMD -> bondError(
                localizationUtils.get(R.string.title_error_check_voucher),
                localizationUtils.get(R.string.label_error_check_voucher_emd)
            )
            VoucherStatus.REVENUE_ACCOUNTING -> bondError(
                localizationUtils.get(R.string.title_error_check_voucher),
                localizationUtils.get(R.string.label_error_check_voucher_revenue)
            )

            // A missing status shows a generic error instead of the detail.
            null -> {
                getView()!!.showError()
            }

            else -> {
                // Any other status, including ones not listed above, opens the detail.
                getView()!!.navigateToDetail(
                    response.bind()
                )
            }
        }

    }

    private fun bondError(title: String, message: String) {
        getView()!!.showError(title, message)
    }

    override fun hasRequiredState() = true

    /**
     * Turns the response into display strings. For example, remaining 3.456 with symbol € gives
     * "3.46 €", and 10.0 gives "10 €". With no symbol, a trailing space remains.
     */
    fun GetVoucherInfoResponse.bind(): Bond {
        val code = commercialCode ?: ""

        val remaining = "${DecimalFormat("#.##").format(remaining)} ${currency.symbol ?: ""}"

        val companies = getCompanies()

        // When getFullDate yields null or blank, the unlimited label is shown in place of the
        // start date.
        val dateFrom = dateUtils.getFullDate(expiryDate?.from).let {
            if (it.isNullOrBlank())
                localizationUtils.get(R.string.label_voucher_unlimited_v2)
            else
                it
        }

        // Gift cards and very large usage limits are shown as unlimited
        val maxUsages = if (type == "giftCard" || maxUsages >= 1000000)
            // For example, 999999 shows "999999", while 1000000 or a gift card shows this label.
            localizationUtils.get(R.string.label_voucher_unlimited_v2)
        else
            maxUsages.toString()

        // Each booking becomes "reference, date, amount", one per line. The amount is not
        // decimal-formatted the way remaining is, and a null list stays null.
        val bookingReferences = bookingReferences?.map {
            val reference = it.reference

            val date = dateUtils.getFullDate(it.date)

            val amount = "${it.amount} ${currency.symbol ?: ""}"

            return@map listOf(reference, date, amount).joinToString(", ")
        }?.joinToString("\n")

        return Bond(code, remaining, companies, dateFrom, maxUsages, bookingReferences)
    }

    /**
     * Drops companies whose description is null, empty or the literal "null", joins the rest with
     * commas ending in ".\n", and always appends the allowed-connection label. For example, A and
     * B give "A, B.\n" followed by the label, and no valid companies give the label alone.
     */
    fun GetVoucherInfoResponse.getCompanies(): String {
        return "${
            journey.companies?.filter {
                !(it.description.isNullOrEmpty() || it.description == "null")
            }?.map { it.description!! }?.run {
                if (isNotEmpty()) {
                    joinToString(
                        separator = ", ",
                        postfix = ".\n"
                    )
                } else {
                    ""
                }
            } ?: ""
        }${
            localizationUtils.get(R.string.label_voucher_allowed_connection)
        }"
    }


}
