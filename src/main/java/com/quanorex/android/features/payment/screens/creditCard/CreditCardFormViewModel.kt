/*
 * Runs a card payment form from first input to confirmation. It reads the payment context that the
 * navigation route points to, loads the user's saved cards when they are logged in, and checks
 * each field once the form has been submitted. After six digits it looks up the card number to
 * learn the CVV length, card type and currency-conversion (DCC) options. It then sends the payment
 * and relays any Adyen 3DS fingerprint or challenge step to the UI through events, then finalizes
 * that step on return. State is split between the _state flow and plain vars (profileCards,
 * currentCreditCardInfo, selectedProfileCardId, paymentId), which the coroutines launched here
 * read and write.
 */
package com.quanorex.android.features.payment.screens.creditCard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.core.model.getStringOrNull
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputSwitchModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.getCardIconResourceForType
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.common.Phone
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.payment.entities.DeviceFingerprint
import com.quanorex.android.domain.payment.entities.card.CreditCardInfo
import com.quanorex.android.domain.payment.entities.card.ProfileCards
import com.quanorex.android.domain.payment.entities.dopayment.AdyenComponentResult
import com.quanorex.android.domain.payment.entities.dopayment.AdyenInfo
import com.quanorex.android.domain.payment.entities.dopayment.CardInfoType
import com.quanorex.android.domain.payment.entities.dopayment.CardType
import com.quanorex.android.domain.payment.entities.dopayment.ComponentResult
import com.quanorex.android.domain.payment.entities.dopayment.Contact
import com.quanorex.android.domain.payment.entities.dopayment.CreditCard
import com.quanorex.android.domain.payment.entities.dopayment.Payer
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudComponent
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentInfo
import com.quanorex.android.domain.payment.entities.dopayment.PciComponent
import com.quanorex.android.domain.payment.entities.dopayment.ThreeDSActionType
import com.quanorex.android.domain.payment.usecase.DoPaymentWithCardUseCase
import com.quanorex.android.domain.payment.usecase.FinalizePaymentUseCase
import com.quanorex.android.domain.payment.usecase.GetCreditCardInfoUseCase
import com.quanorex.android.domain.payment.usecase.GetProfileCardsUseCase
import com.quanorex.android.domain.user.paymentmethods.entities.CreateCardRequest
import com.quanorex.android.domain.user.paymentmethods.usecase.CreatePaymentMethodUseCase
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys
import com.quanorex.android.features.payment.navigation.PaymentNavDestination
import com.quanorex.android.features.payment.screens.confirmation.newpayment.PaymentConfirmationInfo
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormAction.DccOptionSelected
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormAction.OnFormChange
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormAction.OnProfileCardSelected
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormAction.OnProfileCardValueChange
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormAction.Pay
import com.quanorex.android.features.payment.screens.creditCard.model.CreditCardPaymentInfo
import com.quanorex.android.features.payment.screens.creditCard.model.ProfileCardUiState
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * ViewModel that owns the form state and the payment flow; every dependency comes through the
 * injected constructor, and results reach the UI only through state and event.
 */
internal class CreditCardFormViewModel @Inject constructor(
    private val doPaymentUseCase: DoPaymentWithCardUseCase,
    private val getCreditCardInfoUseCase: GetCreditCardInfoUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val parameterService: ParameterService,
    private val validationUtils: ValidationUtils,
    internal val creditCardFormUiStateBuilder: CreditCardFormUiStateBuilder,
    private val finalizePaymentUseCase: FinalizePaymentUseCase,
    internal val profileCardUseCase: GetProfileCardsUseCase,
    internal val userIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val createPaymentMethodUseCase: CreatePaymentMethodUseCase
) : ViewModel() {

    /**
     * Resolved on first access: the typed route held in savedStateHandle gives infoKey, and that
     * key is used to fetch the CreditCardPaymentInfo stored earlier in parameterService. If
     * nothing is stored under the key, error() throws IllegalStateException at the first read,
     * which may come from the state collector, an action or a payment call.
     */
    internal val paymentData: CreditCardPaymentInfo by lazy {
        savedStateHandle.toRoute<PaymentNavDestination.PaymentRoutes.CreditCardRoute>().let {
            parameterService.getValue<CreditCardPaymentInfo>(it.infoKey.value)
                ?: error("Payment data is required to display credit card form")
        }
    }

    /**
     * Profile cards
     */
    var profileCards: List<ProfileCards.ProfileCard>? = null
    /**
     * Card lookup result used for CVV length checks, the DCC offer id, the card type in doPayment
     * and the saved-card request. Both a BIN lookup for a typed number and the selection of a
     * profile card write it, so whichever ran last wins.
     */
    var currentCreditCardInfo: CreditCardInfo? = null

    /**
     * When non-null, pay() takes the saved-card path with this id; it is set only when the
     * selected profile card exists and carries creditCardInfo.
     */
    var selectedProfileCardId: String? = null

    /**
     * Source of truth for the UI state; every change here goes through update so concurrent
     * coroutines do not lose writes.
     */
    internal val _state = MutableStateFlow(CreditCardFormUiState())

    /**
     * Holds one-shot UI events with the default settings (no replay, no buffer): emit suspends
     * until current collectors receive the event, and an event emitted while nobody collects is
     * dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Id of the payment that is waiting on a 3DS step. checkResultAndEmit sets it from the first
     * ACTION_RQ result and retryPay reads it, so it stays empty until a payment has asked for an
     * action.
     */
    private var paymentId = ""
    /**
     * Public state mirrors _state. Because of SharingStarted.Lazily the onStart block runs once,
     * at the first collection, and is never restarted, so saved cards load at most once per
     * ViewModel. The work is launched in its own coroutine, so the collector does not wait for the
     * network call.
     */
    val state = _state.onStart {
        viewModelScope.launch {
            // Guests skip the saved-card request entirely, so profileCreditCards keeps its default
            // value.
            if (!userIsLoggedUseCase()) return@launch
            // On Failure nothing is done: no error state is set and profileCards stays null.
            profileCardUseCase.execute(
                GetProfileCardsUseCase.Input(
                    paymentData.contextId,
                    paymentData.paymentMethodDetail.id
                )
            ).also { either ->
                if (either is Either.Success) {
                    // Keeps the raw cards for later lookups by id in card selection and in the
                    // profile-card payment path.
                    profileCards = either.data.cardList
                    // Each saved card becomes a row with its icon, holder name and masked number,
                    // and the fee shown as zero in the payment currency.
                    _state.update { state ->
                        state.copy(
                            profileCreditCards = either.data.cardList.map { card ->

                                ProfileCardUiState(
                                    cardIconRes = getCardIconResourceForType(card.detail.cardType),
                                    name = (card.holder.name + " " + card.holder.surname).asUiText(),
                                    number = card.detail.maskedCard.asUiText(),
                                    fee = CurrencyUtils.getAsString(0.0, paymentData.currency).asUiText(),
                                    description = card.description.asUiText(),
                                    expiration = InputTextModel(
                                        id = "EXPIRATION",
                                        value = card.detail.expiration.run {
                                            // Builds MM/YY. For example, year 2027 and month 3
                                            // give "27" and "03", which makes "03/27". The
                                            // prefilled expiry and the empty CVV both start as
                                            // valid, so no error shows until the form is marked
                                            // dirty.
                                            val year = this.year.toString().takeLast(2)
                                            val month = "%02d".format(this.month)
                                            "$month/$year"
                                        },
                                        validation = Validation.SuccessFullValidation
                                    ),
                                    cvv = InputTextModel(
                                        id = "CVV",
                                        value = "",
                                        validation = Validation.SuccessFullValidation
                                    ),
                                    id = card.id
                                )
                            }
                        )
                    }
                }
            }
        }
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            CreditCardFormUiState()
        )

    /**
     * Single entry point for UI actions; each branch either updates _state at once or launches a
     * coroutine for suspending work.
     */
    fun onAction(action: CreditCardFormAction) {
        when (action) {

            is OnFormChange -> onFormChange(action.value)
            is OnProfileCardValueChange -> onProfileCardChange(action.value, action.id)
            is CreditCardFormAction.Finish3DSInteraction -> action.actionComponentData?.let {
                // Runs only when the 3DS component returned data; a null actionComponentData makes
                // this action do nothing.
                retryPay(
                    it, action.actionType
                )
            }
            Pay -> pay()
            is CreditCardFormAction.GoToTerms -> {
                // emit suspends, so it needs a coroutine even for this simple navigation event.
                viewModelScope.launch {
                    _event.emit(Event.GoToTerms(action.url))
                }

            }
            is OnProfileCardSelected -> {
                // cardId becomes action.id only when the card is in profileCards and has
                // creditCardInfo. In that case DCC options are rebuilt for that card and its info
                // becomes current. In every other case cardId is null.
                val cardId = profileCards?.find { it.id == action.id }?.let {
                    it.creditCardInfo?.let { cardInfo ->
                        _state.update { state ->
                            state.copy(
                                dccOptions = creditCardFormUiStateBuilder.buildDCCOptions(
                                    cardInfo,
                                    paymentData.currency,
                                    paymentData.total
                                )
                            )
                        }

                        currentCreditCardInfo = cardInfo
                        action.id
                    }
                }
                // A null id here makes pay() fall back to the new-card path.
                selectedProfileCardId = cardId
                // Clears the card info and DCC options so that a deselected or incomplete card
                // leaves no stale offer or CVV rule behind.
                if (cardId == null) {
                    currentCreditCardInfo = null
                    _state.update { state ->
                        state.copy(
                            dccOptions = null
                        )
                    }
                }
            }
            is DccOptionSelected -> _state.update {
                // Marks exactly one of the two DCC options as selected, based on the action id;
                // when dccOptions is null the copy yields null and nothing changes. Inside the
                // ?.copy block, it.dccOptions is smart-cast to non-null.
                it.copy(dccOptions = it.dccOptions?.copy(
                    cardCurrencyOption = it.dccOptions.cardCurrencyOption.copy(
                        selected = action.id == DCCOptions.DCCOptionType.CARD_CURRENCY
                    ), marketCurrencyOption = it.dccOptions.marketCurrencyOption.copy(
                        selected = action.id == DCCOptions.DCCOptionType.CURRENT_MARKET_CURRENCY
                    )
                )
                )
            }
        }

    }

    /**
     * Routes saved-card field edits by input id; any other id is ignored. The casts throw
     * ClassCastException if the model is not an InputTextModel.
     */
    private fun onProfileCardChange(inputModel: FormInputModel, cardId: String) {
        when (inputModel.id) {
            "EXPIRATION" -> updateExpirationProfileCreditCard(cardId,inputModel as InputTextModel)
            "CVV" -> updateCvvProfileCreditCard(cardId, inputModel as InputTextModel)
        }
    }

    /**
     * Updates only the matching card's CVV. Once the form is dirty, the CVV is valid only if its
     * length equals the numDigitsCVV of the current card info; with no card info it is always
     * invalid. For example, with 3 digits required, "12" gives InvalidPattern and "123" gives
     * SuccessFullValidation.
     */
    private fun updateCvvProfileCreditCard(cardId: String, inputModel: InputTextModel) = _state.update { uiState->
        uiState.copy(
            profileCreditCards = uiState.profileCreditCards?.map {
                if (cardId == it.id) it.copy(
                    cvv = inputModel.copy(
                        validation = if (uiState.formDirty) {
                            if (currentCreditCardInfo?.bin?.numDigitsCVV?.let {
                                    inputModel.value.length == it
                                } == true) {
                                Validation.SuccessFullValidation
                            } else {
                                Validation.InvalidPattern
                            }
                        } else Validation.SuccessFullValidation
                    )
                )
                else it
            }
        )
    }

    /**
     * Same pattern for the expiry of one saved card; validationUtils decides validity only after
     * the first submit.
     */
    private fun updateExpirationProfileCreditCard(cardId: String,inputModel: InputTextModel) = _state.update { uiState ->
        uiState.copy(
            profileCreditCards = uiState.profileCreditCards?.map {
                if (cardId == it.id) it.copy(
                    expiration = inputModel.copy(
                        validation = if (uiState.formDirty) {
                            validationUtils.validateAndFormatExpirationDateEntry(inputModel.value)
                        } else Validation.SuccessFullValidation
                    )
                )
                else it
            }
        )
    }


    /**
     * Handles new-card field edits: each id replaces its field in inputFields. Before the first
     * submit (formDirty false) every field is stored as valid, so errors appear only after Pay has
     * been pressed once.
     */
    private fun onFormChange(inputModel: FormInputModel) {
        when (inputModel.id) {
            "CREDIT_CARD_NUMBER" -> {
                // Casts assume the UI sends the matching model type for each id; a mismatch throws
                // ClassCastException.
                inputModel as InputTextModel
                // Starts or cancels a BIN lookup on every change of the number, before the field
                // itself is stored.
                checkBin(inputModel.value)
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            creditCardNumber = inputModel.copy(
                                validation = if (it.formDirty) {
                                    // Only checks that the number is not empty
                                    validationUtils.validateEmpty(inputModel.value)
                                } else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }
            "EXPIRATION" -> {
                inputModel as InputTextModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            expirationDate = inputModel.copy(
                                validation = if (it.formDirty) {
                                    validationUtils.validateAndFormatExpirationDateEntry(inputModel.value)
                                } else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }
            "CVV" -> {
                inputModel as InputTextModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            cvv =inputModel.copy(
                                validation = if (it.formDirty) {
                                    // Same CVV length rule as for saved cards, based on the BIN
                                    // data held in currentCreditCardInfo.
                                    if (currentCreditCardInfo?.bin?.numDigitsCVV?.let {
                                            inputModel.value.length == it
                                        } == true) {
                                        Validation.SuccessFullValidation
                                    } else {
                                        Validation.InvalidPattern
                                    }
                                } else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }
            "NAME" -> {
                inputModel as InputTextModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            name = inputModel.copy(
                                validation = if (it.formDirty) {
                                    validationUtils.validateName(inputModel.value)
                                } else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }
            "SURNAME" -> {
                inputModel as InputTextModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            surname = inputModel.copy(
                                validation = if (it.formDirty) {
                                    validationUtils.validateSurname(inputModel.value)
                                } else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }
            "SAVE_CARD" -> {
                // The save-card description is never validated; it is always marked as valid.
                inputModel as InputTextModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            saveCardDescription = inputModel.copy(
                                validation = Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }
            "ENABLE_SAVE_CARD" -> {
                // The switch model is stored as-is; its enabled flag later decides whether a
                // successful payment also saves the card.
                inputModel as InputSwitchModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            enableSaveCard = inputModel
                        )
                    )
                }
            }

            "TERMS" -> {
                inputModel as InputSwitchModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            terms = inputModel.copy(
                                validation = if (!it.formDirty || inputModel.enabled) {
                                    Validation.SuccessFullValidation
                                } else {
                                    Validation.InvalidPattern
                                }
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * A selected profile card takes priority; otherwise the typed card is used.
     */
    private fun pay() =
        selectedProfileCardId?.let { doPaymentWithProfileCreditCard(it) } ?: doPaymentWithNewCreditCard()

    /**
     * formIsValid runs first and may mark the form dirty, which revalidates every field; the
     * payment is launched only if all fields pass.
     */
    private fun doPaymentWithNewCreditCard() {
        if (formIsValid()) {
            viewModelScope.launch {
                // Loading is switched on here and switched off in doPayment for both Success and
                // Failure.
                _state.update { it.copy(loading = true) }
                // Takes the entered values from the public state snapshot and wraps the number as
                // a new card.
                state.value.inputFields.run {
                    val card = DoPaymentData.CardData.NewCard(
                        cardNumber = creditCardNumber.value
                    )
                    DoPaymentData(
                        expiration = expirationDate.value,
                        cvv = cvv.value,
                        name = name.value,
                        surname = surname.value,
                        cardData = card
                    )
                }.also {
                    doPayment(it)
                }
            }
        }
    }

    /**
     * Needs three things: a UI row with this id, valid CVV, expiry and terms, and the raw profile
     * card with the same id for the holder's name. If any of these is missing, the call returns
     * without effect.
     */
    private fun doPaymentWithProfileCreditCard(id: String) {
        state.value.profileCreditCards?.firstOrNull { it.id == id }?.let {
            if (profileCreditCardFormIsValid(it)) {
                profileCards?.firstOrNull{ item-> item.id == id }?.let { item->
                    viewModelScope.launch {
                        _state.update { state -> state.copy(loading = true) }
                        DoPaymentData(
                            expiration = it.expiration.value,
                            cvv = it.cvv.value,
                            name = item.holder.name,
                            surname = item.holder.surname,
                            cardData = DoPaymentData.CardData.ProfileCard(
                                item.id
                            )
                        ).also {doPaymentData->
                            doPayment(doPaymentData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request from paymentData, the current card info and the chosen DCC option. The
     * local paymentId here is the payment method id and is not the paymentId field.
     */
    private suspend fun doPayment(doPaymentData: DoPaymentData) {
        val contextId = paymentData.contextId
        val paymentId = paymentData.paymentMethodDetail.id
        val deviceFingerprint = DeviceFingerprint(flowId = paymentData.flowId)
        val payer = Payer(
            name = doPaymentData.name,
            surname = doPaymentData.surname,
            contact = Contact(
                phone = Phone(paymentData.contactInfo.phone, ""),
                email = paymentData.contactInfo.email
            )
        )
        // A DCC offer id is sent only when the card-currency option is selected and the current
        // card info has a dcc entry; otherwise null.
        val dccSelectedId =
            if (state.value.dccOptions?.cardCurrencyOption?.selected == true) currentCreditCardInfo?.dcc?.id else null

        // Falls back to an empty id when the method has no PCI component; the same fallback is
        // used for every vault value in this class.
        val pciId = paymentData.paymentMethodDetail.cardComponent.pciComponent?.id ?: ""
        val pciComponent = PciComponent(pciId)
        val cardType = currentCreditCardInfo?.bin?.creditCardType
        // Matches the BIN card type against the method's cardTypeList codes. For example, if the
        // BIN type equals the code of a list entry with id 5, typeId is 5; if nothing matches or
        // no BIN is known, typeId is 0.
        val typeId = paymentData.paymentMethodDetail.cardComponent.cardTypeList
            .find { it.code == cardType }?.id
            ?: 0
        val card = CreditCard(
            dccOfferId = dccSelectedId,
            pciComponent = pciComponent,
            cardType = CardType(typeId),
            expiration = doPaymentData.expiration_2
        )
        val paymentInfo = PaymentInfo(
            contextId = contextId,
            selectedPaymentMethodId = paymentId,
            deviceFingerprint = deviceFingerprint,
            payer = payer,
            creditCard = card
        )
        // Saved cards are referenced by id, new cards by their full number; both carry the entered
        // CVV and the vault id.
        val cardDataInfo = when (val cardData = doPaymentData.cardData) {
            is DoPaymentData.CardData.ProfileCard -> CardInfoType.ProfileCard(
                id = cardData.id,
                cvv = doPaymentData.cvv,
                vault = paymentData.paymentMethodDetail.cardComponent.pciComponent?.id ?: ""
            )
            is DoPaymentData.CardData.NewCard -> CardInfoType.NewCard(
                number = cardData.cardNumber,
                cvv = doPaymentData.cvv,
                vault = paymentData.paymentMethodDetail.cardComponent.pciComponent?.id ?: ""
            )
        }

        // Loading is cleared on both outcomes; only a Success status can move the flow forward.
        doPaymentUseCase.execute(
            DoPaymentWithCardUseCase.Input(
                paymentInfo = paymentInfo,
                cardInfoType = cardDataInfo
            )
        ).also { either ->
            if (either is Either.Success) {
                _state.update { it.copy(loading = false) }
                when (either.data.status) {
                    // A finished payment goes to confirmation at once.
                    PaymentCloudResult.ResultStatus.COMPLETE, PaymentCloudResult.ResultStatus.PAID -> handleCompletePaid()
                    // The backend asks for a 3DS step; the result id is stored and the UI is told
                    // which Adyen action to run.
                    PaymentCloudResult.ResultStatus.ACTION_RQ -> checkResultAndEmit(either.data)
                    // These statuses end the attempt with no event and no error state, leaving the
                    // form open for another try.
                    PaymentCloudResult.ResultStatus.FAILED, PaymentCloudResult.ResultStatus.PENDING, PaymentCloudResult.ResultStatus.REJECTED, PaymentCloudResult.ResultStatus.NOT_RECOGNIZED -> Unit
                }
            }
            // A failed call only clears loading; the error is not shown in the state.
            if (either is Either.Failure) {
                either.error
                _state.update { it.copy(loading = false) }
            }
        }

    }

    /**
     * Starts saveCard when the switch is on; saveCard runs in its own coroutine and is not
     * awaited. It then stores the confirmation data under CONFIRM_DATA and emits navigation using
     * that same key.
     */
    private suspend fun handleCompletePaid() {
        if (state.value.inputFields.enableSaveCard.enabled) {
            saveCard()
        }

        parameterService.saveValue(
            PaymentNavArgKeys.CONFIRM_DATA.value, PaymentConfirmationInfo(
                email = paymentData.contactInfo.email,
                locator = paymentData.locator,
                surname = paymentData.personalInfo.surname,
                surveyFlow = paymentData.surveyFlow,
                aviosInfo = paymentData.aviosInfo,
            )
        )
        _event.emit(Event.GoToConfirmation(PaymentNavArgKeys.CONFIRM_DATA))
    }

    /**
     * Stores result.id in the paymentId field so that retryPay can finalize the same payment, then
     * emits the event matching the component type. Any other component is ignored.
     */
    private suspend fun checkResultAndEmit(result: PaymentCloudResult) {
        when (val component = result.component) {
            is PaymentCloudComponent.AdyenChallenge -> {
                paymentId = result.id
                _event.emit(Event.DoChallenge(component.adyenInfo))
            }
            is PaymentCloudComponent.AdyenFingerprint -> {
                paymentId = result.id
                _event.emit(Event.CheckFingerprint(component.adyenInfo))

            }
            else -> Unit
        }
    }

    /**
     * Sends the typed card's details to create a saved payment method. The call is
     * fire-and-forget, so its result does not affect navigation. The card is marked corporate only
     * when the BIN subtype is exactly "BUSINESS".
     */
    private fun saveCard() {
        viewModelScope.launch {
            state.value.inputFields.run {
                createPaymentMethodUseCase.execute(
                    CreatePaymentMethodUseCase.Input(
                        number = state.value.inputFields.creditCardNumber.value,
                        request = CreateCardRequest(
                            vault_id = paymentData.paymentMethodDetail.cardComponent.pciComponent?.id ?: "",
                            default_card = false,
                            card_type_id = currentCreditCardInfo?.bin?.creditCardType
                                ?: "",
                            description = saveCardDescription.value,
                            name_on_card = name.value,
                            surname_on_card = surname.value,
                            expiry_date = expirationDate.value,
                            card_type = CreateCardRequest.SAVE_CARD_IBPLUS,
                            is_corporate = currentCreditCardInfo?.bin?.creditCardSubtype == "BUSINESS"
                        )
                    )
                )
            }
        }
    }

    /**
     * On the first submit this marks the form dirty and re-runs validation on this card's CVV and
     * expiry and on the terms box; on later submits the change handlers have already kept
     * validation up to date. It returns false if the card is no longer in the UI list.
     */
    private fun profileCreditCardFormIsValid(cardState: ProfileCardUiState): Boolean{
        if (!state.value.formDirty) {
            _state.update {
                it.copy(
                    formDirty = true
                )
            }
            onProfileCardChange(cardState.cvv, cardState.id)
            onProfileCardChange(cardState.expiration, cardState.id)
            onFormChange(state.value.inputFields.terms)
        }
        val selectedCardState = _state.value.profileCreditCards?.firstOrNull{ it.id == cardState.id }
            ?: return false
        return selectedCardState.cvv.isValid && selectedCardState.expiration.isValid &&
                _state.value.inputFields.terms.isValid
    }

    /**
     * Same first-submit logic for the new-card form: it marks the form dirty, replays every input
     * through onFormChange so each one is validated, then asks inputFields whether all fields
     * pass.
     */
    private fun formIsValid(): Boolean {
        if (!state.value.formDirty) {
            _state.update {
                it.copy(
                    formDirty = true
                )
            }
            _state.value.inputFields.inputList.forEach { input ->
                onFormChange(input)
            }
        }
        return _state.value.inputFields.allValid()
    }

    /**
     * Called after the UI finishes an Adyen 3DS action. It converts the component data, sends
     * either the fingerprint or the challenge result depending on actionType, and finalizes the
     * payment stored in paymentId.
     */
    private fun retryPay(
        actionData: ActionComponentData, actionType: String,
    ) {
        viewModelScope.launch {
            _state.update { it.copy(loading = true) }
            // For example, actionType "threeDS2Fingerprint" produces FINGERPRINT with the
            // fingerprint value; any type other than the two handled throws inside this coroutine.
            val adyenResult = actionData.toAdyenResult(actionType)
            finalizePaymentUseCase.execute(
                FinalizePaymentUseCase.Input(
                    paymentData.contextId,
                    paymentId,
                    componentResult = ComponentResult.Adyen(
                        AdyenComponentResult(
                            (if (actionType == "threeDS2Fingerprint") adyenResult.fingerprint else adyenResult.challengeResult)
                                ?: ""
                        ),
                        if (actionType == "threeDS2Fingerprint") ThreeDSActionType.FINGERPRINT else ThreeDSActionType.CHALLENGE
                    )
                )


            ).also { either ->
                if (either is Either.Success) {
                    // Loading is cleared before the status is handled; as in doPayment, a Failure
                    // also clears it.
                    _state.update { it.copy(loading = false) }
                    when (either.data.status) {
                        // Same completion steps as handleCompletePaid, but the confirmation data
                        // is stored and sent under the PAYMENT_DATA key.
                        PaymentCloudResult.ResultStatus.COMPLETE,PaymentCloudResult.ResultStatus.PAID ->
                            either.data.run {
                                if (state.value.inputFields.enableSaveCard.enabled) {
                                    saveCard()
                                }
                                parameterService.saveValue(
                                    PaymentNavArgKeys.PAYMENT_DATA.value,
                                    PaymentConfirmationInfo(
                                        email = paymentData.contactInfo.email,
                                        locator = paymentData.locator,
                                        surname = paymentData.personalInfo.surname,
                                        surveyFlow = paymentData.surveyFlow,
                                        aviosInfo = paymentData.aviosInfo
                                    )
                                )
                                _event.emit(Event.GoToConfirmation(PaymentNavArgKeys.PAYMENT_DATA))
                            }
                        PaymentCloudResult.ResultStatus.FAILED, PaymentCloudResult.ResultStatus.PENDING, PaymentCloudResult.ResultStatus.REJECTED, PaymentCloudResult.ResultStatus.NOT_RECOGNIZED -> Unit
                        // A further 3DS step emits the next event without updating paymentId, so
                        // the next finalize call again uses the id from the first ACTION_RQ.
                        PaymentCloudResult.ResultStatus.ACTION_RQ -> either.data.run {
                            when (val component = either.data.component) {
                                is PaymentCloudComponent.AdyenChallenge -> _event.emit(
                                    Event.DoChallenge(
                                        component.adyenInfo
                                    )
                                )
                                is PaymentCloudComponent.AdyenFingerprint -> _event.emit(
                                    Event.CheckFingerprint(
                                        component.adyenInfo
                                    )
                                )
                                else -> Unit
                            }
                        }
                    }
                }
                // A failed finalize only clears loading; no event is emitted.
                if (either is Either.Failure) {
                    either.error
                    _state.update { it.copy(loading = false) }
                }
            }
        }

    }

    /**
     * The lookup in flight for the latest card number; it is replaced on each change so that
     * results for older input do not overwrite newer ones.
     */
    private var binLookupJob: Job? = null

    /**
     * Cancels any earlier lookup first. With fewer than MIN_BIN_LENGTH_TO_CHECK characters, it
     * resets the type, CVV requirement, loading flag and DCC options and returns. For example,
     * "41111" (5 characters) only resets the form, while "411111" (6 characters) starts a lookup.
     */
    private fun checkBin(number: String) {
        binLookupJob?.cancel()
        if (number.length < MIN_BIN_LENGTH_TO_CHECK) {
            return _state.update {
                it.copy(
                    inputFields = it.inputFields.copy(
                        requiresCvv = true,
                        creditCardType = null,
                        creditCardBinLoading = false
                    ),
                    dccOptions = null
                )
            }
        }
        binLookupJob = viewModelScope.launch {
            // Avoids a redundant state update when a previous lookup already set the loading flag.
            if (state.value.inputFields.creditCardBinLoading.not()) {
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            creditCardBinLoading = true
                        )
                    )
                }
            }
            getCreditCardInfoUseCase.execute(
                input = GetCreditCardInfoUseCase.Input(
                    paymentMethodId = paymentData.paymentMethodDetail.id,
                    creditCarNumber = number,
                    vault = paymentData.paymentMethodDetail.cardComponent.pciComponent?.id ?: "",
                    paymentContextId = paymentData.contextId
                )
            ).also { either ->
                if (either is Either.Success) {
                    // Success makes this card info current; the CVV becomes required when the BIN
                    // gives a positive digit count, and DCC options are rebuilt for the payment
                    // total and currency.
                    currentCreditCardInfo = either.data
                    either.data.apply {
                        _state.update { state ->
                            state.copy(
                                inputFields = state.inputFields.copy(
                                    requiresCvv = bin.numDigitsCVV > 0,
                                    creditCardBinLoading = false,
                                    creditCardType = bin.creditCardType
                                ),
                                dccOptions = creditCardFormUiStateBuilder.buildDCCOptions(
                                    this,
                                    paymentData.currency,
                                    paymentData.total
                                )
                            )
                        }
                    }
                }
                // On failure only the loading flag is cleared; the earlier card type, DCC options
                // and currentCreditCardInfo stay as they were.
                if (either is Either.Failure) {
                    _state.update {
                        it.copy(
                            inputFields = it.inputFields.copy(
                                creditCardBinLoading = false
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Maps the two known 3DS action types to an AdyenResult. When the data is present, the value
     * is read from the matching key in details; when the receiver is null, a fixed fallback string
     * is used instead. Any other actionType throws IllegalStateException.
     */
    private fun ActionComponentData?.toAdyenResult(
        actionType: String,
    ): AdyenResult {
        return when (actionType) {
            "threeDS2Fingerprint" -> AdyenResult(
                type = "FINGERPRINT",
                fingerprint = if (this != null) details?.getStringOrNull("threeds2.fingerprint")
                else "eyJ0aHJlZURTQ29tcEluZCI6Ik4ifQ=="
            )
            "threeDS2Challenge" -> AdyenResult(
                type = "CHALLENGE",
                challengeResult = if (this != null) details?.getStringOrNull("threeds2.challengeResult")
                else "eyJ0cmFuc1N0YXR1cyI6Ik4ifQ=="
            )
            else -> throw IllegalStateException()
        }
    }


    companion object {
        /**
         * Number of characters of the card number needed before a BIN lookup is made.
         */
        const val MIN_BIN_LENGTH_TO_CHECK = 6
    }

    /**
     * One-shot events sent through _event for the UI to run an Adyen action, open the terms URL or
     * navigate.
     */
    internal sealed class Event {
        data class DoChallenge(val adyenInfo: AdyenInfo) : Event()
        data class CheckFingerprint(val adyenInfo: AdyenInfo) : Event()
        data class GoToConfirmation(val infoKey: PaymentNavArgKeys) : Event()
        data class GoToTerms(val url: String) : Event()
        data object GoBack : Event()
    }

}
