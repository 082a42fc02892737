/*
 * Holds the state and rules of a card payment form and turns that state into a payment request.
 * The constructor creates one shared CreditCardUIState. The validation helpers read its fields,
 * and the fetch methods write its loading, error, card-list and DCC fields from viewModelScope
 * coroutines. Saved profile cards are loaded, filtered by the accepted card types and priced by
 * bin. Entering a new card goes through updateCreditCardFee, which may request a DCC offer and
 * re-checks installment eligibility; that eligibility lives in a separate installment StateFlow.
 * getHasRequiredState gates submission, and buildPaymentChoice then reads the same state to build
 * a new-card or saved-card PaymentChoice, throwing IllegalStateException when a needed value is
 * null.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import android.text.Spanned
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.common.entities.payment.DocumentInfo
import com.quanorex.android.domain.common.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.common.entities.payment.RequiredPaymentField
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.android.domain.common.entities.user.ProfileCreditCard
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserProfileCardsUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.DeviceFingerprint
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.card.CardInfo
import com.quanorex.android.domain.payment.entities.card.CardType
import com.quanorex.android.domain.payment.entities.card.CreditCardDCC
import com.quanorex.android.domain.payment.entities.card.CreditCardFeeInfo
import com.quanorex.android.domain.payment.entities.card.CreditCardFeeInfo.CardTypeFee
import com.quanorex.android.domain.payment.entities.card.CreditCardPrice
import com.quanorex.android.domain.payment.entities.card.CreditCardsFee
import com.quanorex.android.domain.payment.entities.card.ProfileCreditCardFee
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.domain.payment.usecase.GetCardTypeUseCase
import com.quanorex.android.domain.payment.usecase.GetCreditCardDCCUseCase
import com.quanorex.android.domain.payment.usecase.GetCreditCardsFeeUseCase
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState.DCCState
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState.DCCState.DCCInfo
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState.DCCState.DCCInfo.RateInfo
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState.InstallmentState
import com.quanorex.android.presentation.screens.payment.form.card.component.DCCOption
import com.quanorex.android.presentation.screens.payment.form.card.utils.InstallmentCalculations
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Many constructor values are mutable vars such as cardTypes, requiredFields and total, and the
 * validators and request builders read them at call time, so a reassignment affects later calls.
 * The uiState built below received total once at construction. validationUtils, localizationUtils
 * and paymentFlow are used only while the state is being built and are not kept as properties.
 */
class CreditCardViewModel(
    var isBidsPayment: Boolean = false,
    var isLoggedIn: Boolean,
    var requiresEmail: Boolean,
    var cardTypes: List<CreditCardType>,
    var requiredFields: List<RequiredPaymentField>,
    var additionalFields: PaymentAdditionalFields?,
    var total: Double,
    var countryCode: String,
    val countries: List<Country>,
    val terms: Spanned?,
    val currency: Currency,
    private val getStatesOfCountryUseCase: GetStatesOfCountryUseCase,
    private val getProfileCardsUseCase: GetUserProfileCardsUseCase,
    private val getCreditCardsFeeUseCase: GetCreditCardsFeeUseCase,
    private val getCardTypeUseCase: GetCardTypeUseCase,
    private val getCreditCardDCCUseCase: GetCreditCardDCCUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    validationUtils: ValidationUtils,
    var aviosDiscount: AppliedDiscount?,
    val name: String,
    val surname: String,
    val email: String,
    val isDccAvailable: Boolean,
    val vaultDetails: VaultDetails,
    localizationUtils: LocalizationUtils,
    paymentFlow: PaymentFlow,
    private val installmentCalculations: InstallmentCalculations = InstallmentCalculations()
) : ViewModel() {

    /**
     * Last fee info built by updateCreditCardFee. A null argument there keeps this previous value,
     * so it survives until a non-null card type fee replaces it.
     */
    var creditCardFeeInfo: CreditCardFeeInfo? = null

    /**
     * Single state object shared by every validator and builder below. The default country is the
     * entry of countries whose code equals countryCode, or null when none matches.
     */
    val uiState =
        CreditCardUIState(
            getDefaultCountry(),
            DocumentInfo("", ""),
            validationUtils,
            name,
            surname,
            email,
            total,
            currency,
            countryCode,
            localizationUtils
        )

    /**
     * _state wraps this same uiState instance and is never reassigned here. Collectors of state
     * therefore see one object whose inner Compose state values change, rather than new emissions.
     */
    private val _state = MutableStateFlow<CreditCardUIState>(uiState)
    val state = _state.asStateFlow()

    /**
     * True while the user is entering a new card. fetchProfileCardsIfRequired sets it to false
     * once at least one accepted saved card is loaded, and both validation and buildPaymentChoice
     * branch on it.
     */
    var isNewCard by mutableStateOf(true)

    /**
     * Cache of states per country code, filled by fetchStatesIfRequired. A country that is already
     * a key is not fetched again.
     */
    private val statesMap = mutableStateOf<Map<String, List<State>>>(mapOf())
    /**
     * Recomputed when the map or the card's issue country changes, and an unknown or null country
     * yields an empty list. For example, with the map {"AA" -> [a, b]} and issue country "AA", the
     * result is [a, b].
     */
    val states = derivedStateOf {
        statesMap.value[uiState.creditCardInfo.value.value?.issueCountry]
            ?: listOf()
    }

    /**
     * Formats the fee of the selected saved card in the screen currency. The amount is 0.0 when no
     * saved card is loaded or no fee entry matches it.
     */
    val cardFeeFormatted = derivedStateOf {
        CurrencyUtils.getAsString(
            amount = getProfileCardFeeSelected(),
            currency = currency
        )
    }

    private val _installmentState = MutableStateFlow(InstallmentState())
    val installmentState = _installmentState.asStateFlow()

    /**
     * Installments are offered only when InstallmentCalculations accepts the market, flow,
     * remotely configured markets list and total, and additionalFields is not null. The
     * installmentAvailable flag is set only here; later checks change the other installment fields
     * but never this one.
     */
    init {
        _installmentState.update {
            it.copy(
                installmentAvailable = installmentCalculations.shouldShowInstallment(
                    countryCode,
                    paymentFlow,
                    installmentCountriesAvailable(),
                    total
                ) && additionalFields != null
            )
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure. Only the card, alias and
     * additional-fields failures publish an error, so unaccepted terms, an invalid email or
     * invalid required address fields return false without setting one. Reordering the checks
     * would change which error the user sees when several of them fail.
     */
    fun getHasRequiredState(): Boolean {
        uiState.apply {
            if (!areTermsAccepted.value) {
                return false
            }
            if (!isValidCard()) {
                error.value = PaymentError.CardNoSupported
                return false
            }
            if (!isValidAlias()) {
                error.value = PaymentError.CardNoSupported
                return false
            }
            if (!isAdditionalFieldsValid()) {
                error.value = PaymentError.AdditionalFieldsInvalid
                return false
            }
            if (!email.value.isValid) {
                return false
            }
            if (!areRequiredFieldsValid()) {
                return false
            }
            return true
        }
    }

    /**
     * For a new card, the detected card type code must be among the accepted cardTypes and every
     * card field must be valid; the CVV counts only when getProfileRequireCvvSelected returns
     * true. For a saved card, only the CVV, email and expiration are checked.
     */
    private fun CreditCardUIState.isValidCard(): Boolean {
        if (isNewCard) {
            val isCardTypeAvailable = cardTypes
                .any { it.cardTypeCode == creditCardInfo.value.value?.cardType?.creditCardType }
            val hasValidValues =
                creditCardInfo.value.isValid &&
                        cardNum.value.isValid && name.value.isValid &&
                        surnames.value.isValid && expiration.value.isValid &&
                        (!getProfileRequireCvvSelected() || cvv.value.isValid)
            return isCardTypeAvailable && hasValidValues
        } else {
            return cvv.value.isValid && email.value.isValid && expiration.value.isValid
        }
    }

    /**
     * The alias is checked only when the user has asked to save the card.
     */
    private fun CreditCardUIState.isValidAlias() = !saveCard.value || saveCardAlias.value.isValid

    /**
     * Passes when additionalFields is null or does not require a document. Otherwise both the
     * document number and the document type must be valid.
     */
    private fun CreditCardUIState.isAdditionalFieldsValid(): Boolean =
        (documentNumber.value.isValid && documentType.value.isValid &&
                additionalFields?.requiresDocument() == true) || additionalFields?.requiresDocument() != true

    /**
     * Each address field is checked only when its RequiredPaymentField is listed. With
     * requiredFields = [PostalCode, City], an invalid street still passes but an invalid zip code
     * fails.
     */
    private fun CreditCardUIState.areRequiredFieldsValid() =
        (!requiredFields.contains(RequiredPaymentField.PostalCode) || this.zipCode.value.isValid) &&
                (!requiredFields.contains(RequiredPaymentField.Street) || this.address.value.isValid) &&
                (!requiredFields.contains(RequiredPaymentField.State) || this.state.value.isValid) &&
                (!requiredFields.contains(RequiredPaymentField.City) || this.city.value.isValid)

    /**
     * Returns null rather than throwing when the selected index lies outside the loaded list.
     */
    fun getProfileCreditCardSelected(): ProfileCreditCard? =
        uiState.profileCards.value.getOrNull(uiState.selectedProfileCardIndex.value)

    /**
     * Matches the selected saved card to its fee entry by profileCardId, and returns null when no
     * cards are loaded or no entry matches. Unlike getProfileCreditCardSelected it indexes the
     * list directly, so the selected index must be within the list.
     */
    private fun getProfileCreditCardFee() =
        if (uiState.profileCards.value.isNotEmpty()) {
            val cardSelected =
                uiState.profileCards.value[uiState.selectedProfileCardIndex.value]
            uiState.profileCardsFee.value.firstOrNull { it.profileCardId == cardSelected.profileCardId }
        } else {
            null
        }

    /**
     * Takes the first non-null answer from the new card's info, then the selected saved card's fee
     * entry. When both are null the CVV is treated as mandatory.
     */
    fun getProfileRequireCvvSelected() =
        uiState.creditCardInfo.value.value?.isCvvMandatory
            ?: getProfileCreditCardFee()?.isCvvMandatory
            ?: true

    fun getProfileCardFeeSelected(): Double = getProfileCreditCardFee()?.fee ?: 0.0

    private fun getDefaultCountry(): Country? = countries.find { it.code == countryCode }

    /**
     * Only publishes the InstallmentNoCreditCard error and leaves the installment state unchanged.
     */
    fun creditCardNotCompletedInstallmentDisable() {
        uiState.error.value = PaymentError.InstallmentNoCreditCard
    }

    /**
     * Runs only for a logged-in user with no cards loaded yet, so repeated calls after a
     * successful load do nothing. The callback runs on every path that ends the load: a failed
     * fetch, no accepted card, or after the fees are set. Each of those paths also clears the
     * loading flag.
     */
    fun fetchProfileCardsIfRequired(onUpdateProfileCardsInfo: () -> Unit) {
        if (isLoggedIn) {
            val showLoading = uiState.isLoading
            val profileCards = uiState.profileCards
            val profileCardsFee = uiState.profileCardsFee
            val profileCardsCVV = uiState.profileCardsCVV
            if (profileCards.value.isEmpty()) {
                showLoading.value = true
                viewModelScope.launch {
                    // getOrNull turns a failed use case into null, and that null falls through to
                    // the final run block.
                    getProfileCardsUseCase().getOrNull()?.apply {
                        // Keeps only cards whose cardTypeId appears among the accepted cardTypes.
                        // Inside the lambda, the parameter named cardTypes shadows the list and
                        // stands for a single entry.
                        profileCards.value =
                            filter {
                                cardTypes.any { cardTypes ->
                                    cardTypes.cardTypeId == it.cardTypeId
                                }
                            }
                        // With no accepted saved card, isNewCard stays true and no fees are
                        // requested.
                        if (profileCards.value.isEmpty()) {
                            onUpdateProfileCardsInfo()
                            showLoading.value = false
                            return@launch
                        }
                        // Creates one empty CVV slot per saved card, aligned by index with
                        // profileCards.
                        profileCardsCVV.value = profileCards.value.map { "" }
                        // The issuer country starts as the country of the card at the selected
                        // index, and that index must be within the filtered list.
                        uiState.issuerCountry.value = uiState.issuerCountry.value.copy(
                            profileCards.value[uiState.selectedProfileCardIndex.value].cardAddressInfo.country
                        )
                        isNewCard = false
                        val cardNumbers =
                            profileCards.value.map { CreditCardNumber(number = it.cardInfo.bin) }
                        // A single fee request carries every saved card's bin together with the
                        // full total, the screen currency code (empty when null) and the market.
                        val prices =
                            CreditCardsFee(
                                bins = cardNumbers,
                                paymentPrice = PaymentPrice(
                                    total,
                                    currencyCode = currency.code.orEmpty()
                                ),
                                market = countryCode
                            )
                        val allProfileCards = profileCards.value
                        // Each returned price is matched back to a saved card by bin, and that
                        // card's type is then fetched one call at a time. Prices with no matching
                        // card or no type become null and are dropped, and a failed fee call
                        // leaves an empty fee list. Installment checks run for every typed card,
                        // so the installment state ends up reflecting the last card processed.
                        getCreditCardsFeeUseCase.execute(prices).getDataOrNull()?.creditCardPrices?.map { creditCardPrice ->
                            val profileCard =
                                allProfileCards.find { it.cardInfo.bin == creditCardPrice.creditCardNumber.number }
                            profileCard?.run {
                                val cardType =
                                    getCardTypeUseCase.execute(creditCardPrice.creditCardNumber.number)
                                        .getDataOrNull()
                                cardType?.let {
                                    if (installmentState.value.installmentAvailable) {
                                        checkInstallmentValidations(cardType)
                                    }
                                    ProfileCreditCardFee(
                                        profileCardId = profileCard.profileCardId,
                                        cardInfo =
                                        CardInfo(
                                            type = cardType,
                                            paymentPrice = creditCardPrice.paymentPrice
                                        )
                                    )
                                }
                            }
                        }?.filterNotNull()
                            ?.apply {
                                profileCardsFee.value = this
                            } ?: run {
                            profileCardsFee.value = listOf()
                        }
                        onUpdateProfileCardsInfo()
                        showLoading.value = false
                    } ?: kotlin.run {
                        onUpdateProfileCardsInfo()
                        showLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * States are fetched only when State is a required field and the issue country is not yet a
     * key in the cache. A null issue country is never a key, so it passes this check and then
     * makes the coroutine throw the Unknown error object before any fetch.
     */
    fun fetchStatesIfRequired() {
        if (requiredFields.contains(RequiredPaymentField.State) &&
            uiState.creditCardInfo.value.value?.issueCountry !in statesMap.value
        ) {

            val showLoading = uiState.isLoading
            val showError = uiState.error
            showLoading.value = true
            viewModelScope.launch {
                try {
                    val country =
                        uiState.creditCardInfo.value.value?.issueCountry?.let {
                            Country(it)
                        } ?: throw IberiaCommonError.CommonError.Unknown
                    // A new map is assigned instead of changing the old one in place, so the
                    // mutableStateOf holder sees the change and states is recomputed. An
                    // IberiaError thrown here, including by getOrThrow, is published as the screen
                    // error, and the finally block clears loading on every outcome.
                    statesMap.value.toMutableMap().apply {
                        put(key = country.code, value = getStatesOfCountryUseCase(country).getOrThrow())
                    }.also {
                        statesMap.value = it
                    }
                } catch (e: IberiaError) {
                    showError.value = e
                } finally {
                    showLoading.value = false
                }
            }
        }
    }

    /**
     * Meant to run after validation passes. Names, expiration, card number and card type are
     * required, and a missing one throws IllegalStateException.
     */
    fun buildPaymentChoice(
        paymentFlow: PaymentFlow,
        orderItemIds: List<String>,
        paymentId: String,
        email: String,
        phone: String?,
        phoneType: String?,
        paymentMethod: AvailablePaymentMethods.PaymentMethod.IberiaPay,
        fingerprint: DeviceFingerprint,
        documentNumber: String,
        documentType: String
    ): PaymentChoice {
        val selectedProfileCard =
            uiState.profileCards.value.getOrNull(uiState.selectedProfileCardIndex.value)
        // Names for a new card come from the form and pass through StringUtils.cleanFinalSpaces;
        // names for a saved card come from the stored card.
        val name =
            if (isNewCard) uiState.let { it.name.value.value?.let { value -> StringUtils.cleanFinalSpaces(value) } }
                ?: throw IllegalStateException()
            else selectedProfileCard?.name ?: throw IllegalStateException()
        val surname =
            if (isNewCard) uiState.let { it.surnames.value.value?.let { value -> StringUtils.cleanFinalSpaces(value) } }
                ?: throw IllegalStateException()
            else selectedProfileCard?.surname ?: throw IllegalStateException()
        // The address is sent whenever it has been entered. Zip code, state, city and both country
        // fields are null unless their RequiredPaymentField is listed, and the issuer country
        // value fills country and issuerCountry independently according to BillToCountry and
        // IssueCountry.
        val payerInfo =
            PayerInfo(
                name = name,
                surname = surname,
                email = StringUtils.cleanFinalSpaces(email),
                phone = phone?.let { StringUtils.cleanFinalSpaces(it) },
                zipCode = if (!requiredFields.contains(RequiredPaymentField.PostalCode)) null else uiState.zipCode.value.value,
                address = uiState.address.value.value?.let { StringUtils.cleanFinalSpaces(it) },
                state = if (!requiredFields.contains(RequiredPaymentField.State)) null else uiState.state.value.value,
                city = if (!requiredFields.contains(RequiredPaymentField.City)) null else uiState.city.value.value,
                country = if (!requiredFields.contains(RequiredPaymentField.BillToCountry)) null else uiState.issuerCountry.value.value,
                issuerCountry = if (!requiredFields.contains(RequiredPaymentField.IssueCountry)) null else uiState.issuerCountry.value.value,
                documentNumber = documentNumber,
                documentType = documentType,
                phoneType = phoneType
            )

        // Installment details are added only when installments are switched on and a number has
        // been chosen. Otherwise only the document data is combined with the constructor's
        // additionalFields.
        val additionalFields = if (
            installmentState.value.installmentActivated &&
            installmentState.value.installmentNumberRequested.isNotEmpty()
        ) {
            installmentCalculations.buildAdditionalFieldRequest(
                this.additionalFields,
                documentType,
                documentNumber,
                installmentState.value.installmentNumberRequested,
                installmentState.value.cardType,
                installmentState.value.issueBankRequested
            )
        } else {
            installmentCalculations.buildAdditionalFieldRequest(
                this.additionalFields,
                documentType,
                documentNumber
            )
        }

        // Holds at most two discounts: the first one attached to the payment method and the
        // constructor's discount. Redemption-type discounts are removed below, and an empty result
        // is sent as null.
        val appliedDiscounts = listOfNotNull(
            paymentMethod.appliedDiscounts?.firstOrNull(),
            aviosDiscount
        )

        if (isNewCard) {
            // The card type id comes from matching the detected card type code against the
            // accepted types, the same rule that isValidCard applies.
            val cardType =
                cardTypes.find { it.cardTypeCode == uiState.creditCardInfo.value.value?.cardType?.creditCardType }?.cardTypeId
                    ?: throw IllegalStateException("Not card type id found")
            val expiration = uiState.expiration.value.value ?: throw IllegalStateException()
            val dccOption = getOfferSelectionFromDCC()

            val dccOfferId = getOfferIdSelectionFromDCC()
            val cardNumber = uiState.cardNum.value.value ?: throw IllegalStateException()
            val cvv = uiState.cvv.value.value
            val alias = uiState.saveCardAlias.value.value

            return PaymentChoice.Card(
                flow = paymentFlow,
                orderItemIds = orderItemIds,
                paymentId = paymentId,
                method = paymentMethod,
                fingerprint = fingerprint,
                typeId = cardType,
                expiration = expiration,
                offerSelection = dccOption,
                dccOfferId = dccOfferId,
                number = cardNumber,
                cvv = cvv,
                payerInfo = payerInfo,
                cardAlias = alias,
                associatedDiscounts = appliedDiscounts.filterNot { it.type == AppliedDiscount.DiscountType.AVIOS_REDEMPTION }
                    .takeIf { it.isNotEmpty() },
                paymentAdditionalFieldRequest = additionalFields
            )
        } else {
            // Saved-card payments send the stored card's id and type but take the CVV and
            // expiration from the form. The CVV may be null, while a missing expiration throws.
            val id = selectedProfileCard?.profileCardId ?: throw IllegalStateException()
            val cvv = uiState.cvv.value.value
            val expiration = uiState.expiration.value.value ?: throw IllegalStateException()
            val cardTypeId = selectedProfileCard.cardTypeId

            return PaymentChoice.SavedCard(
                flow = paymentFlow,
                orderItemIds = orderItemIds,
                paymentId = paymentId,
                method = paymentMethod,
                fingerprint = fingerprint,
                profileCardId = id,
                payerInfo = payerInfo,
                cvv = cvv,
                expiration = expiration,
                typeId = cardTypeId,
                associatedDiscounts = appliedDiscounts.filterNot { it.type == AppliedDiscount.DiscountType.AVIOS_REDEMPTION }
                    .takeIf { it.isNotEmpty() },
                paymentAdditionalFieldRequest = additionalFields
            )
        }
    }

    /**
     * Returns true when the card-currency option is selected or when neither option is selected.
     * It returns false only when my-currency alone is chosen or when there is no DCC offer. For
     * example, creditCard=false and myCurrency=false gives true.
     */
    private fun getOfferSelectionFromDCC() =
        if (uiState.dccState is DCCState.DCCInfo) {
            (uiState.dccState as DCCState.DCCInfo).let {
                when (it.creditCardCurrency.optionSelected) {
                    true -> true // creditCard
                    false -> if (it.myCurrency.optionSelected) false /*myCurrency*/ else true
                }
            }
        } else false

    /**
     * Follows the same branches as getOfferSelectionFromDCC. The offer id is sent whenever that
     * method would return true for an offer, and null is sent when my-currency is chosen or no
     * offer exists.
     */
    private fun getOfferIdSelectionFromDCC() = if (uiState.dccState is DCCState.DCCInfo) {
        (uiState.dccState as DCCState.DCCInfo).let {
            when (it.creditCardCurrency.optionSelected) {
                true -> it.id
                false -> if (it.myCurrency.optionSelected) null else it.id
            }
        }
    } else null

    /**
     * A null cardTypeFee keeps the previous fee info but still copies it into the card info again
     * and re-evaluates DCC. It also passes null to checkInstallmentValidations, which clears the
     * card-dependent installment fields.
     */
    fun updateCreditCardFee(cardTypeFee: CardTypeFee?) {
        this.creditCardFeeInfo = cardTypeFee?.let {
            CreditCardFeeInfo(
                CardTypeFee(it.cardType, it.feeAmount),
                currency = currency
            )
        } ?: creditCardFeeInfo
        uiState.creditCardInfo.value =
            uiState.creditCardInfo.value.copy(creditCardFeeInfo)

        // A non-empty issue country from the fee info replaces the issuer country; an empty or
        // null one leaves it unchanged.
        creditCardFeeInfo?.issueCountry?.takeIf { it.isNotEmpty() }?.let {
            uiState.issuerCountry.run {
                value = value.copy(Country(it))
            }
        }

        // DCC is requested only when the remote toggle is on, the user is not logged in, DCC is
        // available for this payment and the currency passes isValidForDCC. Otherwise dccState
        // keeps whatever value it had.
        if (isDccToggleAvailable() && !isLoggedIn && isDccAvailable && currency.isValidForDCC()) {
            getCreditCardDCC(creditCardFeeInfo)
        }

        checkInstallmentValidations(cardTypeFee?.cardType)
    }

    /**
     * Sets dccState to Loading inside the coroutine, then to the offer on success or WithoutDCC on
     * failure. Card types matching neither flag get WithoutDCC straight away.
     */
    private fun getCreditCardDCC(creditCardFeeInfo: CreditCardFeeInfo?) {
        val cardType = creditCardFeeInfo?.cardType
        // DCC is only offered for Mastercard and Visa cards
        if (cardType?.isMasterCard == true || cardType?.isVisa == true) {
            viewModelScope.launch {
                uiState.dccState = DCCState.Loading

                // The request carries the plain total, while the price passed on for the
                // my-currency option adds the card fee. With a total of 100.0 and a fee of 2.5,
                // 100.0 is sent and 102.5 is passed on.
                val adjustedTotalWithFee =
                    total + (creditCardFeeInfo?.feeAmount ?: 0.0)
                val currencyCode = currency.code ?: "EUR"
                val paymentPrice = PaymentPrice(total, currencyCode)
                val input = GetCreditCardDCCUseCase.Input(
                    creditCardPrice = CreditCardPrice(
                        CreditCardNumber(uiState.cardNum.value.value.orEmpty()),
                        paymentPrice
                    ),
                    vault = vaultDetails,
                    marketCode = countryCode
                )
                val result = getCreditCardDCCUseCase.execute(input)
                if (result is Either.Success) {
                    onSuccessCreditCardDCC(
                        result.data,
                        paymentPrice.copy(adjustedTotalWithFee),
                        creditCardFeeInfo
                    )
                }
                if (result is Either.Failure) {
                    uiState.dccState = DCCState.WithoutDCC
                }
            }
        } else {
            uiState.dccState = DCCState.WithoutDCC
        }
    }

    /**
     * The card-currency option uses a copy of the screen currency with the code, symbol and
     * decimals of the DCC price.
     */
    private fun onSuccessCreditCardDCC(
        creditCardDCC: CreditCardDCC,
        paymentPrice: PaymentPrice,
        creditCardFeeInfo: CreditCardFeeInfo?
    ) {
        uiState.dccState = createDccState(
            creditCardDCC = creditCardDCC,
            paymentPrice = paymentPrice,
            creditCardCurrency = currency.copy(
                code = creditCardDCC.dccPrice.currencyCode,
                symbol = CurrencyUtils.getCurrencySymbol(creditCardDCC.dccPrice.currencyCode),
                decimals = creditCardDCC.dccPrice.numDecimals
            ),
            creditCardFeeInfo = creditCardFeeInfo
        )
    }

    /**
     * The card-currency option starts selected only when the card type's isMasterCard flag is
     * true, and the my-currency option always starts unselected. The rate text has the form "1
     * <payment currency> = <rate> <card currency>", and the commission is the margin percentage
     * followed by a percent sign.
     */
    private fun createDccState(
        creditCardDCC: CreditCardDCC,
        paymentPrice: PaymentPrice,
        creditCardCurrency: Currency,
        creditCardFeeInfo: CreditCardFeeInfo?
    ) = DCCInfo(
        id = creditCardDCC.id,
        creditCardCurrency = DCCOption.CreditCardCurrency(
            dccPrice = creditCardDCC.dccPrice,
            myCurrencyPrice = paymentPrice,
            currency = creditCardCurrency,
            selected = creditCardFeeInfo?.cardType?.isMasterCard == true
        ),
        myCurrency = DCCOption.MyCurrency(
            price = paymentPrice,
            currency = currency,
            selected = false
        ),
        rateInfo = RateInfo(
            dateRate = creditCardDCC.sourceTimestamp.toSelectedFormat(DateExtension.DateFormat.DAY_SHORT_MONTH_YEAR_SLASH_SEPARATED),
            rate = "1 ${paymentPrice.currencyCode} = ${creditCardDCC.rate} ${creditCardDCC.dccPrice.currencyCode}",
            commissionPercentage = "${creditCardDCC.marginPercentage}%"
        )
    )

    /**
     * Resets the screen error to the None value rather than to null.
     */
    fun clearError() {
        uiState.error.value = IberiaCoreError.None
    }

    /**
     * Rebuilds both options so that the one whose type matches the argument is selected and the
     * other is not. Prices, currencies, id and rate info stay the same, and nothing happens unless
     * an offer is being shown.
     */
    fun updateOption(option: DCCOption) {
        if (uiState.dccState is DCCState.DCCInfo) {
            (uiState.dccState as DCCInfo).let { dccInfo ->
                val creditCardOption = (dccInfo.creditCardCurrency as DCCOption.CreditCardCurrency).run {
                    DCCOption.CreditCardCurrency(
                        dccPrice = dccPrice.copy(),
                        myCurrencyPrice = myCurrencyPrice.copy(),
                        currency = currency.copy(),
                        selected = option is DCCOption.CreditCardCurrency
                    )
                }
                val myCurrencyOption = (dccInfo.myCurrency as DCCOption.MyCurrency).run {
                    DCCOption.MyCurrency(
                        price = price.copy(),
                        currency = currency.copy(),
                        selected = option is DCCOption.MyCurrency
                    )
                }
                uiState.dccState = DCCState.DCCInfo(
                    id = dccInfo.id,
                    creditCardCurrency = creditCardOption,
                    myCurrency = myCurrencyOption,
                    rateInfo = dccInfo.rateInfo.copy()
                )
            }
        }
    }


    /**
     * Both remote configuration reads happen at call time. The markets list, however, is read only
     * in init.
     */
    private fun isDccToggleAvailable() = remoteConfiguration.bool(RemoteConfigurationsKeys.DCC.key)

    private fun installmentCountriesAvailable() =
        remoteConfiguration.stringList(RemoteConfigurationsKeys.INSTALLMENT_MARKETS.key)

    /**
     * Each installment setter only copies one field into the StateFlow. Eligibility is recomputed
     * separately by checkInstallmentValidations.
     */
    fun onInstallmentSwitched(value: Boolean) {
        _installmentState.update {
            it.copy(installmentActivated = value)
        }
    }

    fun onInstallmentRequestChanged(value: String) {
        _installmentState.update {
            it.copy(installmentNumberRequested = value)
        }
    }

    fun onIssueBankRequestChanged(value: String) {
        _installmentState.update {
            it.copy(issueBankRequested = value)
        }
    }

    /**
     * Does nothing unless installments were enabled at construction. A null card type marks the
     * card as not filled and clears the switch, the chosen number and the issuing bank, so a
     * removed card cannot keep installment choices. A non-null card type keeps the user's choices
     * and refreshes the country permission and the matched card type against the current total to
     * pay.
     */
    private fun checkInstallmentValidations(cardType: CardType?) {
        if (installmentState.value.installmentAvailable) {
            _installmentState.update {
                val installmentAllowedByCountry =
                    installmentCalculations.checkCountryValidationToAllowInstallment(
                        countryCode,
                        cardType,
                        uiState.totalToPay.value
                    )
                val cardTypeMatch = installmentCalculations.getCardTypeMatch(cardType, cardTypes)

                it.copy(
                    creditCardAllowed = installmentAllowedByCountry,
                    isCreditCardFilled = cardType != null,
                    cardType = cardTypeMatch,
                    installmentActivated = if (cardType == null) false else it.installmentActivated,
                    installmentNumberRequested = if (cardType == null) "" else it.installmentNumberRequested,
                    issueBankRequested = if (cardType == null) null else it.issueBankRequested
                )
            }
        }
    }
}
