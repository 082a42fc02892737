/*
 * Runs the screen that adds a new payment card or shows a saved one so it can be set as default or
 * deleted. Navigation arguments read from the saved state fill a form kept in one State flow. UI
 * actions arrive through onAction, which edits or validates the form and calls the create, update
 * or delete use cases in viewModelScope. Typing a card number starts a card type lookup, and each
 * new lookup cancels the previous one; the type found feeds the create request. Results return as
 * State changes and as one-off Events for alerts, the OTP screen and the final result, and a
 * delete may loop through the OTP screen before it finishes.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.usercards.UpsertCardScreenModel
import com.example.common.features.generic_otp.GenericOtpNavigation
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getValueNotEmptyOf
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.components.forms.isValid
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.card.CardType
import com.quanorex.android.domain.payment.usecase.GetCardTypeUseCase
import com.quanorex.android.domain.user.error.UserSecurityIberiaError
import com.quanorex.android.domain.user.paymentmethods.entities.CreateCardRequest
import com.quanorex.android.domain.user.paymentmethods.entities.DeleteUserPaymentMethodRequest
import com.quanorex.android.domain.user.paymentmethods.entities.UpdateCardRequest
import com.quanorex.android.domain.user.paymentmethods.usecase.CreatePaymentMethodUseCase
import com.quanorex.android.domain.user.paymentmethods.usecase.DeletePaymentMethodUseCase
import com.quanorex.android.domain.user.paymentmethods.usecase.UpdatePaymentMethodUseCase
import com.quanorex.android.features.user.features.paymentcards.UserCardCrudResult
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpsertCardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: UpsertCardAnalytics,
    private val validationUtils: ValidationUtils,
    internal val getCardTypeUseCase: GetCardTypeUseCase,
    private val createPaymentMethodUseCase: CreatePaymentMethodUseCase,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
) : ViewModel() {


//region ~~||---------------------------------------- PROPIERTIES ----------------------------------------||~~
    private var hasLoadedInitialData = false
    /**
     * Holds the running card type lookup so that a newer card number can cancel it, and only the
     * latest number's result is written to state.
     */
    private var cardTypeJob: Job? = null
    /**
     * Navigation arguments for this screen. The screen model supplies the card being edited (null
     * for a new card), the vault id and the list of card types used to resolve card_type_id.
     */
    private val route = CommonDestination.UserAreaRoutes.UpsertCardRoute.from(savedStateHandle)

    /**
     * Every change goes through this flow. The public uiState only mirrors it, and starts from a
     * fresh State until collection begins.
     */
    internal val _uiState = MutableStateFlow(State())
    // Initial data is loaded once, on the first subscription.
    val uiState: StateFlow<State> = _uiState
        .onStart {
            // onStart runs each time collection restarts, including after the 5 second
            // WhileSubscribed timeout, so this flag stops loadData from overwriting a form the
            // user has already edited.
            if (!hasLoadedInitialData) {
                loadData(route.screenModel)
                hasLoadedInitialData = true
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = State()
        )

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
//endregion


//region ~~||---------------------------------------- ACTIONS ----------------------------------------||~~
    fun onAction(action: UpsertCardAction) {
        when (action) {
            // A delete click only asks for confirmation; the delete request is sent only after
            // OnConfirmDeleteClicked.
            UpsertCardAction.OnDeleteClicked -> emitEvent(
                Event.ShowUiAlert(
                    UiAlertModel(
                        type = UiAlertType.CONFIRMATION,
                        title = UiText.StringResource(R.string.title_confirmation),
                        message = UiText.StringResource(R.string.alert_profile_card_delete),
                    )
                )
            )

            UpsertCardAction.OnConfirmDeleteClicked -> {
                showLoading(true)
                deleteCard()
            }

            // Only saving runs form validation; loading is shown and the create is sent only when
            // every validated field passes.
            UpsertCardAction.OnSaveClicked -> validateInfo {
                showLoading(true)
                saveCard()
            }

            // Updating sends only the default-card flag, so the form is not validated first.
            UpsertCardAction.OnUpdateClicked -> {
                showLoading(true)
                updateCard()
            }

            is UpsertCardAction.OnUpdateInputModel -> _uiState.update {
                it.copy(
                    cardForm = onUpdateForm(
                        currentCardForm = it.cardForm,
                        updatedModel = action.model
                    )
                )
            }

            is UpsertCardAction.OnOtpResponse -> when (action.otpResponse) {
                // A null model tells the screen to close the OTP screen without deleting the card.
                GenericOtpNavigation.NavigateBack -> emitEvent(Event.OnGenericOtp(null))
                // Repeats the delete without token or code, which makes the backend ask for a new
                // OTP. reSendOtp is passed on to the OTP screen model.
                GenericOtpNavigation.ResendCode -> deleteCard(reSendOtp = true)
                is GenericOtpNavigation.SendOtpValue -> deleteCard(
                    token = action.otpResponse.token,
                    code = action.otpResponse.code
                )
                // A null error clears the error shown on the OTP screen.
                GenericOtpNavigation.CleanError -> emitEvent(Event.OnOtpError(null))
            }

            is UpsertCardAction.SendAnalytics -> analytics.emitAnalyticEvent(action.analyticsEvent)
        }
    }
//endregion


//region ~~||-------------------------------------------- DATA ---------------------------------------||~~
    private fun loadData(screenModel: UpsertCardScreenModel) {
        // A null cardInfo means a new card. The title then falls back to the add-card string, and
        // no card type is preset.
        val isNewCard = screenModel.isNewCard
        val title = screenModel.cardInfo?.description?.let { it.asUiText() }
            ?: UiText.StringResource(R.string.label_add_new_card)
        val cardForm = UpsertCardUiMapper.buildCardForm(screenModel.cardInfo)
        // For an existing card, only creditCardType is filled from the saved code and the subtype
        // is null. findCardTypeId then picks the first entry with a null subtype, or else the
        // first entry with that code.
        val cardType =
            screenModel.cardInfo?.cardType?.code?.let { code -> CardType(issueCountry = null, issueBank = null, cardType = null, creditCardType = code, creditCardSubtype = null, cvvLength = 0) }

        _uiState.update {
            it.copy(isNewCard = isNewCard, title = title, cardForm = cardForm, cardType = cardType)
        }
    }

    private fun onUpdateForm(
        currentCardForm: List<FormInputModel>,
        updatedModel: FormInputModel
    ): List<FormInputModel> {
        // Replaces only the element whose id matches and keeps the order of the list, so the form
        // layout stays the same.
        return currentCardForm.map {
            if (it.id == updatedModel.id) {
                when (it.id) {
                    "cardNumberId" -> {
                        // Starts the type lookup as a side effect and keeps the typed value
                        // unchanged.
                        getCardTypeFromUseCase(value = updatedModel.value)
                        updatedModel
                    }

                    "cardExpirationId" -> (updatedModel as FormInputModel.InputTextModel).copy(
                        validation = validationUtils.validateAndFormatExpirationDateEntry(
                            value = updatedModel.value
                        )
                    )

                    else -> updatedModel
                }
            } else {
                it
            }
        }
    }

    /**
     * Writes the validation result into state first, so failing fields show their errors, then
     * reads the updated value to decide whether to continue.
     */
    private fun validateInfo(onContinue: () -> Unit) {
        _uiState.update { it.copy(cardForm = it.cardForm.validateCardForm()) }
        if (_uiState.value.cardForm.isValid()) {
            onContinue()
        }
    }

    private fun List<FormInputModel>.validateCardForm(): List<FormInputModel> {
        // Each known field gets its own validator. The card number is only checked for emptiness.
        // Fields with other ids, such as the default-card switch, pass through unchanged. These
        // branches assume every listed id is an InputTextModel.
        return this.map {
            when (it.id) {
                "cardNumberId" -> (it as FormInputModel.InputTextModel).copy(
                    validation = validationUtils.validateEmpty(
                        value = it.value
                    )
                )

                "cardExpirationId" -> (it as FormInputModel.InputTextModel).copy(
                    validation = validationUtils.validateAndFormatExpirationDateEntry(
                        value = it.value
                    )
                )

                "cardAliasId" -> (it as FormInputModel.InputTextModel).copy(
                    validation = validationUtils.validateAlias(
                        value = it.value
                    )
                )

                "cardNameId" -> (it as FormInputModel.InputTextModel).copy(
                    validation = validationUtils.validateName(
                        value = it.value
                    )
                )

                "cardLastNameId" -> (it as FormInputModel.InputTextModel).copy(
                    validation = validationUtils.validateSurname(
                        value = it.value
                    )
                )

                else -> it
            }
        }
    }

    private fun saveCard() {
        viewModelScope.launch {
            // Empty or missing fields are sent as "". default_card is true only when the switch
            // value reads as the text true, ignoring case. is_corporate is false when no card type
            // was found.
            val result = createPaymentMethodUseCase.execute(
                input = CreatePaymentMethodUseCase.Input(
                    number = uiState.value.cardForm.getValueNotEmptyOf("cardNumberId") ?: "",
                    request = CreateCardRequest(
                        vault_id = route.screenModel.vaultId,
                        card_type = CARD_TYPE_USER,
                        is_corporate = uiState.value.cardType?.isBusinessCreditCard == true,
                        card_type_id = findCardTypeId(uiState.value.cardType),
                        description = uiState.value.cardForm.getValueNotEmptyOf("cardAliasId") ?: "",
                        name_on_card = uiState.value.cardForm.getValueNotEmptyOf("cardNameId") ?: "",
                        surname_on_card = uiState.value.cardForm.getValueNotEmptyOf("cardLastNameId") ?: "",
                        expiry_date = uiState.value.cardForm.getValueNotEmptyOf("cardExpirationId") ?: "",
                        default_card = uiState.value.cardForm.getValueOf("cardDefaultId").toBoolean(),
                    )
                )
            )

            // A failed create clears loading and shows an error alert, like update and delete.
            when (result) {
                is Either.Success -> {
                    showLoading(false)
                    emitEvent(Event.CardSuccessfulResult(UserCardCrudResult.CREATE))
                }

                is Either.Failure -> {
                    showLoading(false)
                    onErrorResult(result.error)
                }
            }
        }
    }

    // Prefers the card type matching code and subtype, falling back to the first one matching the code.
    private fun findCardTypeId(cardType: CardType?): String {
        // Example: cardTypes (VI, CR, id1) and (VI, DB, id2), and a card with code VI and subtype
        // DB, give id2. Subtype XX gives id1, code MC gives "", and a null cardType also gives "".
        // The inner return exits findCardTypeId itself.
        return cardType?.let {
            route.screenModel.cardTypes
                .filter { item -> item.cardTypeCode == it.creditCardType }
                .let { cardTypeBycode ->
                    return cardTypeBycode
                        .firstOrNull { item -> item.cardSubtype == it.creditCardSubtype }
                        ?.cardTypeId
                        ?: cardTypeBycode.firstOrNull()?.cardTypeId ?: ""
                }
        }.orEmpty()
    }

    /**
     * Without cardInfo the request is sent with an empty paymentMethodId.
     */
    private fun updateCard() {
        viewModelScope.launch {
            val result = updatePaymentMethodUseCase.execute(
                input = UpdatePaymentMethodUseCase.Input(
                    paymentMethodId = route.screenModel.cardInfo?.profileCardId ?: "",
                    request = UpdateCardRequest(uiState.value.cardForm.getValueOf("cardDefaultId").toBoolean())
                )
            )
            // Success clears loading here. Failure clears it inside onErrorResult.
            when (result) {
                is Either.Success -> {
                    showLoading(false)
                    emitEvent(Event.CardSuccessfulResult(UserCardCrudResult.UPDATE))
                }

                is Either.Failure -> onErrorResult(result.error)
            }
        }
    }

    private fun deleteCard(
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null
    ) {
        viewModelScope.launch {
            // Nothing is sent when the screen has no saved card to delete.
            val cardProfileId = route.screenModel.cardInfo?.profileCardId ?: return@launch
            // The first call has no token or code. A backend that wants an OTP answers with
            // OtpRequestedError, and a later call repeats the delete with the user's token and
            // code.
            val result = deletePaymentMethodUseCase.execute(
                input = DeleteUserPaymentMethodRequest(
                    paymentMethodId = cardProfileId,
                    token = token,
                    code = code
                )
            )

            when (result) {
                is Either.Success -> {
                    // Closes any open OTP screen before reporting the deletion.
                    emitEvent(Event.OnGenericOtp(null))
                    emitEvent(Event.CardSuccessfulResult(UserCardCrudResult.DELETE))
                }

                is Either.Failure -> onErrorResultWithOtp(
                    error = result.error,
                    reSendOtp = reSendOtp,
                    token = token,
                    code = code
                )
            }
        }
    }

    /**
     * Example: "4111222" (7 characters) clears cardType at once, while "41112222" starts a lookup
     * with loadingCardType set. A failed lookup only clears the loading flag and keeps the
     * previous cardType.
     */
    fun getCardTypeFromUseCase(value: String) {
        cardTypeJob?.cancel()
        cardTypeJob = viewModelScope.launch {
            if (value.length < MIN_NUMBER_CARD_LENGTH) {
                _uiState.update { it.copy(cardType = null, loadingCardType = false) }

            } else {
                _uiState.update { it.copy(loadingCardType = true) }
                val result = getCardTypeUseCase.execute(input = value)

                when (result) {
                    is Either.Success -> {
                        _uiState.update { it.copy(loadingCardType = false, cardType = result.data) }
                    }

                    is Either.Failure -> {
                        _uiState.update { it.copy(loadingCardType = false) }
                    }
                }
            }
        }
    }

    /**
     * Handles delete failures with the OTP flow in mind. An OTP request opens the OTP screen with
     * the session data. A rejected code is shown as a validation error on that screen.
     */
    private fun onErrorResultWithOtp(
        error: IberiaError? = null,
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null
    ) {
        when (error) {
            is UserSecurityIberiaError.OtpRequestedError -> {
                showLoading(false)
                emitEvent(Event.OnGenericOtp(GenericOtpScreenModel(error.otpSessionData, reSendOtp)))
            }

            is UserSecurityIberiaError.OtpValidationError ->
                emitEvent(Event.OnOtpError(OtpErrorType.VALIDATION))

            else -> {
                // Other errors during a code submission stay on the OTP screen as a generic error.
                // Without a token and code, they become a normal alert.
                if (token != null && code != null) {
                    emitEvent(Event.OnOtpError(OtpErrorType.GENERIC))
                } else {
                    onErrorResult(error)
                }
            }
        }
    }

    /**
     * Always clears loading first. Message order for other errors: the ServerErrorMessage reason,
     * then the error's message, then the generic error string.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)

        when (error) {
            is IberiaCommonError.CommonError.SessionExpired -> emitEvent(
                Event.ShowUiAlert(
                    UiAlertModel(
                        type = UiAlertType.EXPIRED_SESSION,
                        title = UiText.StringResource(R.string.alert_title_info),
                        message = UiText.StringResource(R.string.alert_message_expired_session),
                    )
                )
            )

            // A null error shows an alert built from the default UiAlertModel.
            null -> emitEvent(Event.ShowUiAlert())

            else -> emitEvent(
                Event.ShowUiAlert(
                    UiAlertModel(
                        type = UiAlertType.ERROR,
                        message = (error as? IberiaCommonError.CommonError.ServerErrorMessage)
                            ?.reason?.asUiText()
                            ?: error.message?.asUiText()
                            ?: UiText.StringResource(R.string.alert_message_generic_error)
                    ),
                )
            )
        }
    }
//endregion


//region ~~||--------------------------------------- AUXILIAR METHODS --------------------------------||~~
    private fun showLoading(value: Boolean) {
        _uiState.update { it.copy(loading = value) }
    }

    private fun emitEvent(event: Event) {
        // Each event is emitted from its own coroutine, so callers never suspend while a collector
        // handles the event.
        viewModelScope.launch { _event.emit(event) }
    }
//endregion


//region ~~||-------------------------------------- UI STATE & EVENT ---------------------------------||~~
    sealed class Event {
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()

        data class ShowUiSnackBar(val model: CustomSnackBarModel) : Event()

        data class OnGenericOtp(val model: GenericOtpScreenModel?) : Event()

        data class OnOtpError(val error: OtpErrorType?) : Event()

        data class CardSuccessfulResult(val result: UserCardCrudResult) : Event()
    }

    /**
     * loading covers create, update and delete, while loadingCardType covers only the card type
     * lookup. cardType is null until a lookup succeeds or loadData presets it.
     */
    data class State(
        val loading: Boolean = false,
        val loadingCardType: Boolean = false,
        val isNewCard: Boolean = true,
        val title: UiText = UiText.Empty,
        val cardForm: List<FormInputModel> = emptyList(),
        val cardType: CardType? = null
    )
//endregion


//region ~~||--------------------------------------- STATIC VALUES -----------------------------------||~~
    companion object {
        /**
         * A card number shorter than this clears the card type instead of starting a lookup.
         */
        private const val MIN_NUMBER_CARD_LENGTH = 8
        /**
         * Sent as card_type on every create request from this screen.
         */
        private const val CARD_TYPE_USER = "IBPLUS"
    }
//endregion

}
