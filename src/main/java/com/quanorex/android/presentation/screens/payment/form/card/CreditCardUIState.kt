/*
 * Holds the Compose-observable state of a card payment form. Each input is a MutableState wrapping
 * an immutable CardFormField, which is replaced through copy and whose validity and error text are
 * worked out on every read by the field's own lambdas. Some validators read other state: cvv reads
 * creditCardInfo, profileCardsFee and selectedProfileCardIndex, and documentNumber reads
 * documentType. Their validity therefore changes when that state changes, even if the field itself
 * is not edited. resetValues clears the form and can refill address data from the selected saved
 * card.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.payment.DocumentInfo
import com.quanorex.android.domain.common.entities.user.ProfileCreditCard
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.card.CreditCardFeeInfo
import com.quanorex.android.domain.payment.entities.card.ProfileCreditCardFee
import com.quanorex.android.presentation.components.creditcard.CardNumberWithFeeFieldViewModel
import com.quanorex.android.presentation.screens.payment.form.card.component.DCCOption

import java.time.LocalDate

class CreditCardUIState(
    val defaultCountry: Country?,
    val documentOption: DocumentInfo,
    private val validationUtils: ValidationUtils,
    private val passengerName: String,
    private val passengerSurname: String,
    private val passengerEmail: String,
    var total: Double,
    val currency: Currency,
    val marketCode: String,
    private val localizationUtils: LocalizationUtils,
) {
    val isDirty = mutableStateOf(false)

    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<IberiaError>(IberiaCoreError.None)

    val cardState = mutableStateOf<CardNumberWithFeeFieldViewModel.UiState.CardState?>(null)
    /**
     * Valid only when the card type's creditCardType is non-null and non-empty, so the field
     * starts out invalid.
     */
    val creditCardInfo = mutableStateOf(CardFormField<CreditCardFeeInfo?>(
        null,
        validationBlock = { it?.cardType?.creditCardType.isNullOrEmpty().not() },
    ))
    val cardNum = mutableStateOf(CardFormField<String?>(validationBlock = {
        ValidationUtils.validateNonBlank(it)
    }))

    /**
     * Validity allows 2 to 20 characters of the standard charset plus hyphen, while the error text
     * comes from validateName with a limit of 20.
     */
    val name = mutableStateOf(CardFormField<String?>(
        passengerName,
        validationBlock = {
            ValidationUtils.validateNonBlank(
                it,
                lengthRange = 2..20,
            ) && ValidationUtils.validateStandardCharset(it.orEmpty(), setOf('-'))
        },
        invalidReasonBlock = {
                validationUtils.validateName(it, 20).getErrorString(localizationUtils)
        },
    ))

    val surnames = mutableStateOf(CardFormField<String?>(
        passengerSurname,
        validationBlock = {
            ValidationUtils.validateNonBlank(
                it,
                lengthRange = 2..52,
            ) && ValidationUtils.validateStandardCharset(it.orEmpty(), setOf('-'))
        },
        invalidReasonBlock = {
            validationUtils.validateSurname(it).getErrorString(localizationUtils)
        },
    ))

    /**
     * Compares whole dates, so an expiration equal to today still counts as valid.
     */
    val expiration = mutableStateOf(CardFormField<LocalDate?>(
        validationBlock = { it != null && LocalDate.now() <= it },
    ))
    // The CVV length comes from the typed card if any, otherwise from the selected profile card
    val cvv = mutableStateOf(CardFormField<String?>(
        validationBlock = {
            creditCardInfo.value.value?.let { cardInfo ->
                val cvvLength = cardInfo.cvvLength
                // The value is trimmed first: with a cvvLength of 3, " 123 " passes. If no card is
                // typed and profileCardsFee has no entry at the selected index, getOrNull yields
                // null and the field counts as valid.
                it.orEmpty().trim().length == cvvLength
            } ?: profileCardsFee.value.getOrNull(selectedProfileCardIndex.value)?.let { cardFee ->
                !cardFee.isCvvMandatory || it.orEmpty().trim().length == cardFee.cardInfo.type.cvvLength
            } ?: true
        },
    ))

    /**
     * address, state, city and zipCode use the default rule: non-blank for strings, non-null
     * otherwise.
     */
    val address = mutableStateOf(CardFormField<String?>())
    val state = mutableStateOf(CardFormField<State?>())
    val city = mutableStateOf(CardFormField<String?>())
    val issuerCountry = mutableStateOf(CardFormField<Country?>(
        value = defaultCountry,
    ))

    /**
     * Valid only when the document's type is non-empty; the field starts with documentOption.
     */
    val documentType = mutableStateOf(CardFormField<DocumentInfo?>(
        value = documentOption,
        validationBlock = { !it?.type.isNullOrEmpty() },
    ))

    // The number is only required when the selected document type asks for it
    val documentNumber = mutableStateOf(CardFormField<String?>("",
        validationBlock = {
            val document = documentType.value.value
            if (document != null && !document.isNecessaryToInform) {
                true
            } else {
                // A null document also lands here, so the number is required until a document type
                // that waives it is selected.
                it.isNullOrEmpty().not()
            }
        },
    ))
    val zipCode = mutableStateOf(CardFormField<String?>())
    /**
     * Validity and error text come from the same validateEmail call.
     */
    val email = mutableStateOf(CardFormField<String?>(
        passengerEmail,
        validationBlock = {
            validationUtils.validateEmail(it).isValid()
        },
        invalidReasonBlock = {
            validationUtils.validateEmail(it).getErrorString(localizationUtils)
        },
    ))

    /**
     * Uses the default non-blank rule whatever saveCard holds.
     */
    val saveCardAlias = mutableStateOf(CardFormField<String?>())

    val saveCard = mutableStateOf(false)
    val areTermsAccepted = mutableStateOf(false)

    val profileCards = mutableStateOf(listOf<ProfileCreditCard>())
    val profileCardsFee = mutableStateOf(listOf<ProfileCreditCardFee>())
    val profileCardsCVV = mutableStateOf(listOf<String>())

    /**
     * Indexes both profileCards in resetValues and profileCardsFee in the cvv validator.
     */
    var selectedProfileCardIndex = mutableStateOf(0)

    /**
     * Copied from total at construction, so later assignments to total do not update it.
     */
    var totalToPay = mutableStateOf(total)
    var dccState by mutableStateOf<DCCState>(DCCState.WithoutDCC)

    fun resetValues(withProfileCard: Boolean) {
        // Null when withProfileCard is false; otherwise the index must lie inside profileCards, or
        // the list lookup throws.
        val profileCardSelected = withProfileCard.takeIf { it }?.let {
            profileCards.value[selectedProfileCardIndex.value]
        }

        creditCardInfo.value = creditCardInfo.value.copy(
            value = null,
        )
        cardNum.value = cardNum.value.copy(
            value = null,
        )
        cardState.value = null
        expiration.value = expiration.value.copy(
            value = null,
        )
        cvv.value = cvv.value.copy(
            value = null,
        )
        // Only zipCode, state and issuerCountry are refilled from the saved card's address; all
        // other fields are cleared.
        zipCode.value = zipCode.value.copy(
            value = profileCardSelected?.cardAddressInfo?.zipCode.takeIf { withProfileCard },
        )
        address.value = address.value.copy(
            value = null,
        )
        state.value = state.value.copy(
            value = profileCardSelected?.cardAddressInfo?.state.takeIf { withProfileCard },
        )
        city.value = city.value.copy(
            value = null,
        )
        // Clearing the document type to null, instead of back to documentOption, makes
        // documentNumber required after every reset.
        documentType.value = documentType.value.copy(
            value = null,
        )
        documentNumber.value = documentNumber.value.copy(
            value = null,
        )
        // Falls back to defaultCountry when no saved card is used, and to the saved card's
        // country, which may be null, otherwise.
        issuerCountry.value = if(withProfileCard) issuerCountry.value.copy(
            value = profileCardSelected?.cardAddressInfo?.country,
        ) else issuerCountry.value.copy(value = defaultCountry)
        areTermsAccepted.value = false
        // Reset only after profileCardSelected has been read above, so the refill uses the card
        // that was selected before.
        selectedProfileCardIndex.value = 0
    }


    /**
     * copy keeps the validation and reason lambdas, so replacing a field's value never drops its
     * rules.
     */
    data class CardFormField<T>(
        val value: T? = null,
        // By default strings must be non-blank and other values non-null
        private val validationBlock: (T?) -> Boolean = {
            if(it is String){
                ValidationUtils.validateNonBlank(it)
            }else{
                it != null
            }
        },
        private val invalidReasonBlock: (T?) -> String? = { null },
    ) {
        // Recomputed on every read, so it follows any outside state the lambda reads.
        val isValid: Boolean
            get() = validationBlock(value)

        // The JvmName keeps this function's JVM signature apart from the isValid property's
        // getter.
        @JvmName("isValidFunction")
        fun isValid(): Boolean = isValid

        // Null unless a reason lambda was supplied, which only name, surnames and email do here.
        val invalidReason: String?
            get() = invalidReasonBlock(value)
    }

    /**
     * Plain defaults describe a form with installments unavailable and nothing requested.
     */
    data class InstallmentState(
        val installmentAvailable: Boolean = false,
        val creditCardAllowed: Boolean = false,
        val isCreditCardFilled: Boolean = false,
        val installmentActivated: Boolean = false,
        val installmentNumberRequested: String = "",
        val issueBankRequested: String? = null,
        val cardType: String = ""
    )

    /**
     * A charge is either absent, a numeric fee, or a DCC option.
     */
    sealed class FeeState {
        object WithoutFee : FeeState()
        data class WithFee(val fee: Double) : FeeState()
        data class WithDCC(val dccOption: DCCOption) : FeeState()
    }

    /**
     * dccState starts as WithoutDCC; DCCInfo carries both currency options together with the rate
     * details as strings.
     */
    sealed class DCCState {
        data class DCCInfo(
            val id: String,
            val creditCardCurrency: DCCOption,
            val myCurrency: DCCOption,
            val rateInfo: RateInfo,
        ) : DCCState() {

            data class RateInfo(
                val dateRate: String,
                val rate: String,
                val commissionPercentage: String
            )
        }
        data object Loading : DCCState()
        data object WithoutDCC : DCCState()
    }

}
