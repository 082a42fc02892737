/*
 * Holds the voucher payment form's state and turns it into a voucher payment choice. The view
 * model owns one FullVoucherUIState, built from the validation and localization helpers.
 * hasRequiredState reads that state's terms flag plus the name and surnames validity.
 * buildPaymentChoice reads the name and surname values and throws IllegalStateException when
 * either is null.
 */
package com.quanorex.android.presentation.screens.payment.form.fullVoucher

import android.text.Spanned

import androidx.lifecycle.ViewModel

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.payment.entities.DeviceFingerprint
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow

class FullVoucherViewModel(
    val terms: Spanned?,
    val currency: Currency,
    validationUtils: ValidationUtils,
    localizationUtils: LocalizationUtils,
) : ViewModel() {

    /**
     * Created once per view model, so the entered form values live as long as the view model does.
     */
    val uiState = FullVoucherUIState(validationUtils, localizationUtils)

    /**
     * True only when the terms are accepted and both name and surnames report valid; the email is
     * not checked here.
     */
    val hasRequiredState: Boolean
        get() = uiState.areTermsAccepted.value
                && uiState.name.value.isValid
                && uiState.surnames.value.isValid

    /**
     * Name, surname and email each pass through cleanFinalSpaces. The fourth PayerInfo argument is
     * passed positionally as null. A null or empty countryCode gives no country, so "" yields null
     * and "ES" yields Country("ES").
     */
    fun buildPaymentChoice(
        paymentFlow: PaymentFlow,
        orderItemIds: List<String>,
        paymentId: String,
        email: String,
        paymentMethod: AvailablePaymentMethods.PaymentMethod.Voucher,
        fingerprint: DeviceFingerprint,
        countryCode: String?,
    ): PaymentChoice = PaymentChoice.Voucher(
        flow = paymentFlow,
        orderItemIds = orderItemIds,
        paymentId = paymentId,
        method = paymentMethod,
        payerInfo = PayerInfo(
            name = uiState.name.value.value?.let { StringUtils.cleanFinalSpaces(it) }
                ?: throw IllegalStateException(),
            surname = uiState.surnames.value.value?.let { StringUtils.cleanFinalSpaces(it) }
                ?: throw IllegalStateException(),
            email = StringUtils.cleanFinalSpaces(email),
            null,
            country = countryCode?.takeIf { it.isNotEmpty() }?.let { Country(it) },
        ),
        fingerprint = fingerprint,
    )
}
