/*
 * Holds the state of a phone-based payment form and turns it into a payment choice. On request it
 * loads phone codes once and, when a payer field is empty and a user is logged in, fills fields
 * from the user profile. Both loads run in viewModelScope and raise uiState.isLoading around their
 * work. A prefix is preset from the constructor value or the profile only while none is chosen.
 * buildPaymentChoice throws IllegalStateException if prefix, phone, name or surnames is null, so
 * getHasRequiredState should be true first.
 */
package com.quanorex.android.presentation.screens.payment.form.bizum

import android.text.Spanned
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BizumViewModel(
    val terms: Spanned?,
    val currency: Currency,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    name: String?,
    surname: String?,
    private val phonePrefix: String?,
    validationUtils: ValidationUtils,
    var aviosDiscount: AppliedDiscount?,
    localizationUtils: LocalizationUtils
) : ViewModel() {

    val uiState =
        BizumUIState(name, surname, validationUtils, localizationUtils)

    /**
     * True only when terms are accepted and each of the four fields passes its own validation.
     */
    fun getHasRequiredState(): Boolean {
        return uiState.areTermsAccepted &&
                uiState.name.isValid() &&
                uiState.surnames.isValid() &&
                uiState.prefix.isValid() &&
                uiState.phone.isValid()
    }

    /**
     * Phone codes are fetched only while the list is empty, so later calls do not refetch them
     * once loaded.
     */
    fun fetchRequiredInfo() {
        if (uiState.phoneCodes.isEmpty()) {
            fetchPhoneCodes()
        }
        if (
            uiState.name.value.isNullOrBlank() ||
            uiState.surnames.value.isNullOrBlank() ||
            uiState.prefix.value == null ||
            uiState.phone.value.isNullOrBlank()
        ) {
            tryFillFieldWithLoggedUserInfo()
        }
    }

    /**
     * Only the caught domain error is stored in uiState.error; finally clears isLoading whether
     * the load succeeds or fails. The prefix is filled after the codes arrive because
     * tryFillPrefix searches that list.
     */
    private fun fetchPhoneCodes(): Job {
        uiState.isLoading = true
        return viewModelScope.launch {
            try {
                uiState.phoneCodes = getPhoneCodesUseCase.invoke().getOrThrow()
                tryFillPrefix(phonePrefix)
            } catch (error: IberiaError) {
                uiState.error = error
            } finally {
                uiState.isLoading = false
            }
        }
    }

    private fun tryFillPrefix(code: String?) {
        // An existing prefix is never replaced, and with no codes loaded the search finds nothing,
        // so the call does nothing.
        if (code != null && uiState.prefix.value == null) {
            uiState.phoneCodes.find { it.code == code }
                ?.let { prefix -> uiState.prefix = uiState.prefix.copy(value = prefix) }
        }
    }

    private fun tryFillFieldWithLoggedUserInfo() {
        // When no user is logged in, nothing runs and isLoading is left untouched.
        if (checkUserIsLoggedUseCase.invoke()) {
            uiState.isLoading = true
            viewModelScope.launch {
                // A failed profile load leaves the fields as they were; a successful one
                // overwrites name, surnames and phone, even if they were already typed.
                getUserInfoUseCase.invoke()
                    .getOrNull()
                    ?.let { user ->
                        uiState.name = uiState.name.copy(value = user.name)
                        // With firstSurname "Ruiz" and no second surname, "Ruiz " is trimmed to
                        // "Ruiz".
                        uiState.surnames =
                            uiState.surnames.copy(
                                value = "${user.firstSurname} ${user.secondSurname ?: ""}".trim()
                            )
                        uiState.phone = uiState.phone.copy(value = user.phoneNum)
                        tryFillPrefix(user.phonePrefix)
                    }
                uiState.isLoading = false
            }
        }
    }

    fun buildPaymentChoice(
        paymentFlow: PaymentFlow,
        orderItemIds: List<String>,
        paymentId: String,
        email: String,
        paymentMethod: AvailablePaymentMethods.PaymentMethod.Bizum
    ): PaymentChoice {
        // Only the first discount of the payment method is kept, plus aviosDiscount; null entries
        // are dropped.
        val appliedDiscounts = listOfNotNull(paymentMethod.appliedDiscounts?.firstOrNull(), aviosDiscount)

        val phonePrefix = uiState.prefix.value ?: throw IllegalStateException()
        // The phone is passed through cleanPrefixFromString with the prefix code, and the code is
        // then prepended when PayerInfo is built.
        val phone = uiState.phone.value
            ?.let { StringUtils.cleanPrefixFromString(it, phonePrefix.code) }
            ?: throw IllegalStateException()
        val name = uiState.name.value
            ?.let { StringUtils.cleanFinalSpaces(it) }
            ?: throw IllegalStateException()
        val surnames = uiState.surnames.value
            ?.let { StringUtils.cleanFinalSpaces(it) }
            ?: throw IllegalStateException()

        val info = PayerInfo(
            name,
            surnames,
            StringUtils.cleanFinalSpaces(email),
            phonePrefix.code + StringUtils.cleanFinalSpaces(phone)
        )

        // Avios redemption discounts are removed, and an empty result becomes null. For example,
        // one non-redemption method discount plus a redemption aviosDiscount gives a list of one.
        val discounts = appliedDiscounts.filter { it.type != AppliedDiscount.DiscountType.AVIOS_REDEMPTION }
            .takeIf(List<AppliedDiscount>::isNotEmpty)

        return PaymentChoice.Bizum(
            paymentFlow, orderItemIds, paymentId, paymentMethod, info, discounts
        )
    }
}
