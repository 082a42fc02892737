/*
 * Drives a screen that adds a new payment card to the user profile, or edits and deletes one
 * passed in through navigation parameters. On start it loads the market code and that market's
 * card types, then fills the form from the passed card if there is one. The screen sends UiEvent
 * values to setUiEvent: field edits rewrite the matching CardFormField in the single UiState flow,
 * while save, update and delete build requests and send them through use cases. Each request turns
 * loading on, then either emits a NavigateToCreditCardList event on success or stores a
 * MessageEvent in the state, which AcceptError clears.
 */
package com.quanorex.android.presentation.screens.user.creditcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.common.entities.user.CardId
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.common.useCases.user.DeleteUserProfileCardUseCase
import com.quanorex.android.domain.common.useCases.user.UpdateUserProfileCardUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.dataOrNull
import com.quanorex.android.domain.payment.entities.card.TokenizedCard
import com.quanorex.android.domain.payment.usecase.CreateIberiaPayCardDetailUseCase
import com.quanorex.android.domain.payment.usecase.GetCreditCardTypesUseCase
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState.CardFormField
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddCreditCardViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val createIberiaPayCardDetailUseCase: CreateIberiaPayCardDetailUseCase,
    private val getCreditCardTypesUseCase: GetCreditCardTypesUseCase,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val deleteUserProfileCardUseCase: DeleteUserProfileCardUseCase,
    private val updateUserProfileCardUseCase: UpdateUserProfileCardUseCase,
    private val localizationUtils: LocalizationUtils,
    private val iBAnalyticsManager : IBAnalyticsManagerInterface
) : ViewModel() {
    /**
     * Set by the init coroutine and read by createCreditCardInfo to turn the form's card type code
     * into a card type id. It is an empty list when the lookup gives no data, and then every later
     * build returns null.
     */
    private lateinit var creditCardTypes: List<CreditCardType>
    /**
     * Market code from the booking preference, or "ES" when none can be read. It is used both to
     * fetch the card types and as the issuer country of every built card.
     */
    private lateinit var marketPreference: String

    /**
     * Single source of screen state. Every change goes through update with copy, so concurrent
     * writers don't overwrite each other's fields.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until the current collectors take the
     * event, and an event emitted while nothing collects is not kept.
     */
    private val _event: MutableSharedFlow<NavigationEvent> = MutableSharedFlow()
    val event: SharedFlow<NavigationEvent> = _event.asSharedFlow()

    /**
     * Card passed in when editing an existing card, read from the parameter service on first
     * access. Null means the screen adds a new card. Its creditCardDetails are reused in every
     * request built here.
     */
    private val creditCardInfo: CreditCardInfo? by lazy {
        parameterService.getValue(NavArgsKeys.CreditCardInfo.key) as CreditCardInfo?
    }

    init {
        viewModelScope.launch {
            // The market must be known before the card types are fetched, because the type lookup
            // is keyed by it.
            marketPreference = getBookingMarketPreferenceUseCase().getOrNull()?.marketCode ?: "ES"
            creditCardTypes = getCreditCardTypesUseCase.execute(marketPreference).dataOrNull ?: emptyList()
            // Edit mode: the form starts from the passed card, and only its first credit card
            // detail supplies the token and the masked number.
            creditCardInfo?.let { creditCardInfo ->
                _uiState.update { uiState ->
                    val creditCardDetail = creditCardInfo.creditCardDetails?.firstOrNull()

                    // The expiry is read as month plus two-digit year, with day 01 put in front to
                    // fit the ddMMyy pattern, so "0327" becomes 1 March 2027.
                    uiState.copy(
                        init = true,
                        profileCardId = creditCardInfo.profileCardId,
                        card = uiState.card.copy(
                            value = TokenizedCard(
                                bin = creditCardInfo.bin ?: "",
                                tokenizedCreditCard = creditCardDetail?.tokenizedCreditCard ?: "",
                                maskedCreditCard = creditCardDetail?.maskedCreditCard ?: "",
                                cardTypeCode = creditCardInfo.creditCardType ?: ""
                            )
                        ),
                        name = uiState.name.copy(value = creditCardInfo.nameOnCard),
                        surnames = uiState.surnames.copy(value = creditCardInfo.surnameOnCard),
                        expirationDate = uiState.expirationDate.copy(value = LocalDate.parse("01${creditCardInfo.expiryDate}", DateTimeFormatter.ofPattern("ddMMyy"))),
                        alias = uiState.alias.copy(value = creditCardInfo.description),
                        default = uiState.default.copy(value = creditCardInfo.defaultCard),
                    )
                }
            } ?: run{
                // Add mode: only the analytics view event is sent, and the form keeps its empty
                // defaults.
                iBAnalyticsManager.sendViewEvent("detalle invitacion")
                // init becomes true in both branches, and only after the market and card types
                // have been set.
                _uiState.update { uiState -> uiState.copy(init = true) }
            }
        }
    }

    /**
     * Edits the screen can make to one form field. Each one maps to a single branch of
     * updateField.
     */
    sealed class Field {
        data class CardNumber(val value: String) : Field()
        /**
         * Only the type's creditCardType is kept, as the card's type code. A null type clears the
         * code to an empty string.
         */
        data class CardType(val value: com.quanorex.android.domain.payment.entities.card.CardType?) : Field()
        data class Name(val value: String) : Field()
        data class Surnames(val value: String) : Field()
        data class ExpirationDate(val value: LocalDate) : Field()
        data class Default(val value: Boolean) : Field()
        data class Alias(val value: String) : Field()
    }

    /**
     * Every user action the screen reports. setUiEvent sends each one to a single handler.
     */
    sealed class UiEvent {
        data class UpdateField(val field: Field) : UiEvent()
        data object SaveCard : UiEvent()
        data object DeleteCard : UiEvent()
        data object UpdateCard : UiEvent()
        data object ShowWarningDeleteCard : UiEvent()
        data object AcceptError : UiEvent()
    }

    sealed class NavigationEvent {
        data class NavigateToCreditCardList(val actionBack: ActionBack) : NavigationEvent()
    }

    sealed class ActionBack {
        data object Nothing : ActionBack()
        data class Reload(val toastText: String?) : ActionBack()
    }

    /**
     * Message held in UiState until the screen answers it with AcceptError. ErrorMessage may carry
     * null when a failure has no server reason.
     */
    sealed class MessageEvent {
        data object NoMessageEvent : MessageEvent()
        data object ValidationFail : MessageEvent()
        data object WarningDelete : MessageEvent()
        data class ErrorMessage(val message: String?) : MessageEvent()
    }

    /**
     * Form state. The rules held by the fields: the card needs a non-blank type code; name and
     * surnames need at least two characters that pass StringUtils.isValidString; alias needs 3 to
     * 30 characters, with a null alias counting as length 0. Expiration date and default are given
     * no rule here.
     */
    data class UiState(
        val init: Boolean = false,
        val profileCardId: String? = null,
        val isDirty: Boolean = false,
        val card: CardFormField<TokenizedCard> = CardFormField(
            TokenizedCard(
                bin = "",
                tokenizedCreditCard = "",
                maskedCreditCard = "",
                cardTypeCode = ""
            ),
            validationBlock = { it?.cardTypeCode?.isNotBlank() == true }),
        val name: CardFormField<String> = CardFormField(
            value = "",
            validationBlock = { it != null && it.length >= 2 && StringUtils.isValidString(it) }
        ),
        val surnames: CardFormField<String> = CardFormField(
            value = "",
            validationBlock = { it != null && it.length >= 2 && StringUtils.isValidString(it) }
        ),
        val expirationDate: CardFormField<LocalDate> = CardFormField(
            value = null
        ),
        val alias: CardFormField<String> = CardFormField(
            value = "",
            validationBlock = { (it?.length ?: 0) in 3..30 }
        ),
        val default: CardFormField<Boolean> = CardFormField(false),
        val loading: Boolean = false,
        val messageEvent: MessageEvent = MessageEvent.NoMessageEvent
    )

    /**
     * The emit runs in its own coroutine because it may suspend until the collectors receive the
     * event.
     */
    fun emitEvent(event: NavigationEvent) {
        viewModelScope.launch { _event.emit(event) }
    }

    fun setUiEvent(event: UiEvent) {
        when (event) {
            // Dismissing a message resets only messageEvent; loading and the field values stay as
            // they are.
            UiEvent.AcceptError -> _uiState.update { it.copy(messageEvent = MessageEvent.NoMessageEvent) }
            UiEvent.SaveCard -> save()
            UiEvent.DeleteCard -> delete()
            UiEvent.UpdateCard -> update()
            UiEvent.ShowWarningDeleteCard -> showWarningDelete()
            is UiEvent.UpdateField -> updateField(event.field)
        }
    }

    /**
     * The typed card number is stored as the bin of the TokenizedCard, and createCreditCardInfo
     * later sends that bin as the card number.
     */
    private fun updateField(field: Field) {
        _uiState.update { uiState ->
            when (field) {
                is Field.Alias -> uiState.copy(alias = uiState.alias.copy(value = field.value))
                is Field.Default -> uiState.copy(default = uiState.default.copy(value = field.value))
                is Field.ExpirationDate -> uiState.copy(expirationDate = uiState.expirationDate.copy(value = field.value))
                is Field.Name -> uiState.copy(name = uiState.name.copy(value = field.value))
                is Field.Surnames -> uiState.copy(surnames = uiState.surnames.copy(value = field.value))
                is Field.CardNumber -> uiState.copy(card = uiState.card.copy(value = uiState.card.value?.copy(bin = field.value)))
                is Field.CardType -> uiState.copy(card = uiState.card.copy(value = uiState.card.value?.copy(cardTypeCode = field.value?.creditCardType ?: "")))
            }
        }
    }

    private fun save() {
        // isDirty is set before validating, so it is already true when a ValidationFail message
        // reaches the state.
        _uiState.update { uiState -> uiState.copy(isDirty = true) }

        // All five checks read the state as it stands after that update; default is not checked.
        val card = _uiState.value.card.isValid()
        val name = _uiState.value.name.isValid()
        val surnames = _uiState.value.surnames.isValid()
        val expirationDate = _uiState.value.expirationDate.isValid()
        val alias = _uiState.value.alias.isValid()

        // Only a fully valid form starts a request. Otherwise the state gets ValidationFail and no
        // use case is called.
        if (card and name and surnames and expirationDate and alias) {
            viewModelScope.launch {
                // createCreditCardInfo returns null when the chosen type code matches none of the
                // market's card types. In that case a localized invalid-type message is shown
                // instead of calling the create use case.
                showLoading()

                createCreditCardInfo()
                    ?.let { creditCardInfo ->
                        val response = createIberiaPayCardDetailUseCase.execute(creditCardInfo)
                        when (response) {
                            is Either.Success -> {
                                // Loading is cleared before navigating, and the localized success
                                // text travels in Reload to the list screen.
                                showLoading(false)
                                emitEvent(
                                    NavigationEvent.NavigateToCreditCardList(
                                        ActionBack.Reload(
                                            localizationUtils.get(R.string.alert_message_add_card_success)
                                        )
                                    )
                                )
                            }

                            is Either.Failure -> {
                                // Only a ServerErrorMessage supplies a reason. Any other error
                                // gives a null message, and showError also clears loading.
                                val error =
                                    (response.error as? IberiaCommonError.CommonError.ServerErrorMessage)?.reason
                                showError(MessageEvent.ErrorMessage(error))
                            }
                        }
                    }
                    ?: run {
                        val message = localizationUtils.get(R.string.alert_credit_card_type_invalid)
                        showError(MessageEvent.ErrorMessage(message))
                    }
            }
        } else {
            showError(MessageEvent.ValidationFail)
        }
    }

    /**
     * Shown through the same messageEvent slot as errors, which also turns loading off.
     */
    private fun showWarningDelete() {
        showError(MessageEvent.WarningDelete)
    }

    private fun delete() {
        viewModelScope.launch {
            // With no profile id, as in add mode, this ends here without setting loading or any
            // message.
            val profileCardId = _uiState.value.profileCardId ?: return@launch
            showLoading()

            // The id stored at init from the passed card selects which saved card is removed. On
            // success, Reload carries no toast text.
            val response = deleteUserProfileCardUseCase.execute(CardId(profileCardId))
            when (response) {
                is Either.Success -> {
                    showLoading(false)
                    emitEvent(NavigationEvent.NavigateToCreditCardList(ActionBack.Reload(null)))
                }

                is Either.Failure -> {
                    val error = (response.error as? IberiaCommonError.CommonError.ServerErrorMessage)?.reason
                    showError(MessageEvent.ErrorMessage(error))
                }
            }
        }
    }

    /**
     * Sends the current form as an edit of the card named by profileCardId, reusing the passed
     * card's details.
     */
    private fun update() {
        viewModelScope.launch {
            showLoading()

            createCreditCardInfo()
                ?.let { creditCardInfo ->
                    val response = updateUserProfileCardUseCase.execute(creditCardInfo)
                    when (response) {
                        is Either.Success -> {
                            showLoading(false)
                            emitEvent(
                                NavigationEvent.NavigateToCreditCardList(
                                    ActionBack.Reload(
                                        localizationUtils.get(R.string.alert_message_edit_card_success)
                                    )
                                )
                            )
                        }

                        is Either.Failure -> {
                            val error =
                                (response.error as? IberiaCommonError.CommonError.ServerErrorMessage)?.reason
                            showError(MessageEvent.ErrorMessage(error))
                        }
                    }
                }
                ?: run {
                    // When the type code matches no known type, the message here carries no text,
                    // unlike the localized invalid-type message in save.
                    showError(MessageEvent.ErrorMessage(null))
                }
        }
    }

    /**
     * Each failure path in this class ends here, so clearing loading and setting the message
     * happen in one state change.
     */
    private fun showError(messageEvent: MessageEvent) {
        _uiState.update { uiState -> uiState.copy(loading = false, messageEvent = messageEvent) }
    }

    private fun showLoading(show: Boolean = true) {
        _uiState.update { uiState -> uiState.copy(loading = show) }
    }

    /**
     * Builds the request from one snapshot of the state, so no later field change is mixed in. The
     * card type id comes from creditCardTypes. Null fields fall back to empty strings or false,
     * and the expiry is formatted with MONTH_YEAR_NOT_SEPARATED.
     */
    private fun createCreditCardInfo(): CreditCardInfo? {
        val creditCardInfo = _uiState.value

        return CreditCardInfo(
            profileCardId = creditCardInfo.profileCardId,
            cardNumber = CreditCardNumber(creditCardInfo.card.value?.bin ?: ""),
            // No card info can be built for an unknown card type
            cardTypeId = creditCardTypes
                .firstOrNull { it.cardTypeCode == creditCardInfo.card.value?.cardTypeCode }?.cardTypeId
                ?: return null,
            description = creditCardInfo.alias.value ?: "",
            creditCardDetails = this@AddCreditCardViewModel.creditCardInfo?.creditCardDetails,
            expiryDate = creditCardInfo.expirationDate.value?.toSelectedFormat(DateExtension.DateFormat.MONTH_YEAR_NOT_SEPARATED) ?: "",
            nameOnCard = creditCardInfo.name.value ?: "",
            surnameOnCard = creditCardInfo.surnames.value ?: "",
            issuerCountry = marketPreference,
            defaultCard = creditCardInfo.default.value ?: false
        )
    }
}
