/*
 * Keeps the state of a payer form (name, surname, email, phone prefix and phone number) and turns
 * UI events into state changes and one-shot events. setUiEvent is the single entry point. Field
 * edits update the StateFlow and keep PhoneValidator's raw phone in step, FillUserData prefills
 * the form from the event, the stored profile and the phone code list, and Pay marks the form
 * dirty and emits MakePayment only if isFormValid passes. A phone that PhoneValidator rejects but
 * the field accepts raises NemuruPhoneError until confirmPhoneValidation is called.
 * buildPaymentChoice wraps the resulting PayerInfo into a PaymentChoice.
 */
package com.quanorex.android.presentation.screens.payment.form.nemuru

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.validation.PhoneValidator
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormField
import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Name, surname and email get their validation blocks only from FillUserData. Until then they keep
 * whatever FormField sets by default.
 */
@HiltViewModel
class NemuruFormViewModel @Inject constructor(
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val validationUtils: ValidationUtils,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val phoneValidator: PhoneValidator
) : ViewModel() {
    /**
     * All form state lives here and changes only through update, which builds a new copy of
     * UiState each time.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing collects is not kept for later collectors.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Once set to true it stays true for the life of this view model, because nothing here resets
     * it.
     */
    private var phoneValidationConfirm = false

    /**
     * Every branch but FillUserData runs synchronously. FillUserData launches a coroutine and
     * writes its result later.
     */
    fun setUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UpdateFormField -> {
                when (event.formFieldId) {
                    NemuruFormField.NAME -> _uiState.update {
                        it.copy(
                            name = it.name.copy(value = event.value)
                        )
                    }
                    NemuruFormField.SURNAME -> _uiState.update {
                        it.copy(
                            surname = it.surname.copy(value = event.value)
                        )
                    }
                    NemuruFormField.EMAIL -> _uiState.update {
                        it.copy(
                            email = it.email.copy(value = event.value)
                        )
                    }
                    // Looks up the prefix by its description, not by its code. If nothing matches,
                    // the field is set to null and the validator keeps its previous country code.
                    // phonePrefixes is empty until FillUserData runs, so any earlier choice
                    // resolves to null.
                    NemuruFormField.PHONE_PREFIX -> _uiState.update { state ->
                        val prefix = state.phonePrefixes.find { it.description == event.value }
                        prefix?.let { phoneValidator.updateCountryCodeRawPhone(it.code.toInt()) }
                        state.copy(
                            phonePrefix = state.phonePrefix.copy(value = prefix)
                        )
                    }
                    // Text such as "612345678" becomes 612345678L for the validator, so leading
                    // zeros do not reach it. Empty text clears the validator's number instead.
                    NemuruFormField.PHONE_NUMBER -> _uiState.update { state ->
                        if (event.value.isNotEmpty()) {
                            phoneValidator.updateNumberRawPhone(event.value.toLong())
                        } else {
                            phoneValidator.cleanRawPhoneNumber()
                        }
                        // The new block validates the text captured at this edit and ignores its
                        // own argument.
                        state.copy(phoneNumber = state.phoneNumber.copy(
                            value = event.value,
                            validationBlock = { validationUtils.validatePhone(event.value) }
                        ))
                    }
                }
            }
            UiEvent.Pay -> {
                // The form is marked dirty before validation, so it is dirty even when the payment
                // is not sent.
                _uiState.update {
                    it.copy(isDirty = true)
                }
                if (isFormValid()) {
                    val formState = _uiState.value
                    // The phone joins code and number with no separator, so code "34" and number
                    // "612345678" give "34612345678". Null name or surname becomes "", while email
                    // passes through as it is.
                    emitEvent(
                        Event.MakePayment(
                            payerInfo = PayerInfo(
                                name = formState.name.value ?: "",
                                surname = formState.surname.value ?: "",
                                email = formState.email.value,
                                phone = "${formState.phonePrefix.value?.code}${formState.phoneNumber.value}"
                            )
                        )
                    )
                }
            }
            is UiEvent.AcceptTerms -> _uiState.update { it.copy(areTermsAccepted = event.value) }
            is UiEvent.FillUserData -> viewModelScope.launch {
                // If either use case fails, the form falls back to no phone codes and no profile.
                val phoneCodes = getPhoneCodesUseCase().getOrNull() ?: emptyList()
                val userInfo = getUserInfoUseCase().getOrNull()
                // Values from the event take precedence over the stored user profile
                val selectedPrefix = phoneCodes
                    .find { it.code == (event.phonePrefix ?: userInfo?.phonePrefix) }
                _uiState.update {
                    it.copy(
                        name = it.name.copy(
                            value = event.name,
                            validationBlock = { validationUtils.validateName(it) }
                        ),
                        surname = it.surname.copy(
                            value = event.surname,
                            validationBlock = { validationUtils.validateSurname(it) }
                        ),
                        email = it.email.copy(
                            value = event.email,
                            validationBlock = { validationUtils.validateEmail(it) }
                        ),
                        phonePrefix = it.phonePrefix.copy(value = selectedPrefix),
                        phoneNumber = it.phoneNumber.copy(
                            value = (event.phoneNum ?: userInfo?.phoneNum)?.let {
                                // Passes the matched code, which is null when there is no match,
                                // so cleanPrefixFromString can strip it from the number.
                                StringUtils.cleanPrefixFromString(it, selectedPrefix?.code)
                            },
                            validationBlock = { validationUtils.validatePhone(it) }
                        ),
                        phonePrefixes = phoneCodes
                    )
                }
                // The validator's raw phone follows the prefilled prefix and number as well.
                selectedPrefix?.code?.toIntOrNull()?.let { phoneValidator.updateCountryCodeRawPhone(it) }
                // Reads the number just written to state. Unlike the edit path, text that is not
                // numeric is skipped through toLongOrNull.
                _uiState.value.phoneNumber.value?.toLongOrNull()?.let { phoneValidator.updateNumberRawPhone(it) }
            }
        }
    }

    /**
     * Does not read or change state. The discounts always come from the method's appliedDiscounts.
     */
    fun buildPaymentChoice(
        paymentFlow: PaymentFlow,
        orderItemIds: List<String>,
        paymentId: String,
        paymentMethod: AvailablePaymentMethods.PaymentMethod.Nemuru,
        payerInfo: PayerInfo,
    ): PaymentChoice {
        return PaymentChoice.Nemuru(
            flow = paymentFlow,
            orderItemIds = orderItemIds,
            paymentId = paymentId,
            method = paymentMethod,
            payerInfo = payerInfo,
            associatedDiscounts = paymentMethod.appliedDiscounts
        )
    }

    private fun emitEvent(event: Event) {
        // Each emission runs in its own coroutine, so the caller does not wait for collectors.
        viewModelScope.launch { _event.emit(event) }
    }

    fun confirmPhoneValidation() {
        phoneValidationConfirm = true
    }

    /**
     * Has side effects as well as a result. It calls the validator every time, and it may log and
     * emit NemuruPhoneError.
     */
    private fun isFormValid(): Boolean {
        val formState = _uiState.value
        var isPhoneNumberValid = phoneValidator.validatePhoneNumber()
        // A phone rejected by the validator is accepted only after the user confirms it
        if (!isPhoneNumberValid && formState.phoneNumber.isValid()) {
            // If the validator fails, the field passes and the user has not confirmed, the result
            // is false and NemuruPhoneError is emitted. A field that fails its own check gives no
            // error event.
            if (phoneValidationConfirm) {
                isPhoneNumberValid = true
            } else {
                ibAnalyticsManager.sendNonFatalCrashlytics(
                    "Prefix = ${formState.phonePrefix.value} | Phone = ${formState.phoneNumber.value}"
                )
                emitEvent(Event.NemuruPhoneError)
            }
        }
        // All six checks must hold. isPhoneNumberValid is false here only while the user has not
        // confirmed a validator rejection or when the field itself is invalid.
        return formState.areTermsAccepted
            && formState.name.isValid()
            && formState.surname.isValid()
            && formState.email.isValid()
            && formState.phonePrefix.isValid()
            && formState.phoneNumber.isValid()
            && isPhoneNumberValid

    }

    /**
     * phonePrefixes is filled only by FillUserData, and PHONE_PREFIX edits are looked up in it.
     */
    data class UiState(
        val name: FormField<String> = FormField(
            requiredFieldId = NemuruFormField.NAME
        ),
        val surname: FormField<String> = FormField(
            requiredFieldId = NemuruFormField.SURNAME
        ),
        val email: FormField<String> = FormField(
            requiredFieldId = NemuruFormField.EMAIL
        ),
        val phonePrefix: FormField<PhoneCode> = FormField(
            requiredFieldId = NemuruFormField.PHONE_PREFIX
        ),
        val phoneNumber: FormField<String> = FormField(
            requiredFieldId = NemuruFormField.PHONE_NUMBER
        ),
        val isDirty: Boolean = false,
        val areTermsAccepted: Boolean = false,
        val phonePrefixes: List<PhoneCode> = emptyList()
    )

    sealed class UiEvent {
        /**
         * value is raw text. For PHONE_PREFIX it is the prefix's description, and for PHONE_NUMBER
         * it must be digits to pass toLong.
         */
        data class UpdateFormField(
            val formFieldId: RequiredFieldId,
            val value: String
        ) : UiEvent()

        data object Pay : UiEvent()

        data class AcceptTerms(val value: Boolean) : UiEvent()

        /**
         * A null phonePrefix or phoneNum falls back to the stored profile's value.
         */
        data class FillUserData(
            val name: String,
            val surname: String,
            val email: String,
            val phonePrefix: String?,
            val phoneNum: String?
        ) : UiEvent()
    }

    /**
     * One-shot events for the screen to collect from event.
     */
    sealed class Event {
        data class MakePayment(val payerInfo: PayerInfo) : Event()
        data object NemuruPhoneError : Event()
    }

    /**
     * Exposes priority and id through RequiredFieldId, so forms can order and identify fields.
     */
    enum class NemuruFormField(
        val priority: Int,
        val id: String
    ) : RequiredFieldId {
        NAME(priority = 1, id = "name"),
        SURNAME(priority = 2, id = "surname"),
        EMAIL(priority = 3, id = "email"),
        PHONE_PREFIX(priority = 4, id = "phonePrefix"),
        PHONE_NUMBER(priority = 5, id = "phoneNumber");

        override fun priority(): Int = priority

        override fun id(): String = id
    }

    @VisibleForTesting
    internal fun setUiStateTesting(uiState: UiState) {
        _uiState.update { uiState }
    }
}
