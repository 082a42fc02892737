/*
 * Backs a screen that lists the user's payment cards. The first card list comes from the
 * navigation route's screen model and is mapped into display models inside a state flow, while
 * navigation and snackbar requests go out as one-off events through a shared flow. When the user
 * returns from the card detail screen, a stored create/update/delete result read from the
 * parameter service triggers a fresh fetch through the payment-method use case. For a create or
 * update result, a success snackbar follows the fetch.
 */
package com.quanorex.android.features.user.features.paymentcards

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.paymentmethods.entities.CardModel
import com.quanorex.android.domain.user.paymentmethods.usecase.GetUserPaymentMethodListUseCase
import com.quanorex.android.features.user.features.paymentcards.components.UiCardModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
import kotlin.text.take
import kotlin.text.takeLast

@HiltViewModel
class UserCardListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val parameterService: ParameterService,
    private val analytics: UserCardListAnalytics,
    private val getUserPaymentMethodListUseCase: GetUserPaymentMethodListUseCase
) : ViewModel() {

    /**
     * Carries the vault id, the allowed card types and the initial card list, all of which are
     * read again on each navigation event.
     */
    private val route = CommonDestination.UserAreaRoutes.UserCardListRoute.from(savedStateHandle)

    private val _uiState = MutableStateFlow(UserCardListViewModel.State())
    /**
     * With SharingStarted.Lazily the upstream starts once, on the first collector, so onStart
     * fills the list from the route only then. Until the UI collects, the value is the empty
     * default State.
     */
    val uiState: StateFlow<UserCardListViewModel.State> = _uiState
        .onStart { loadData(route.screenModel.cardList) }
        .stateIn(viewModelScope, SharingStarted.Lazily, UserCardListViewModel.State())

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is not delivered to
     * later collectors.
     */
    private val _event = MutableSharedFlow<UserCardListViewModel.Event>()
    val event: SharedFlow<UserCardListViewModel.Event> = _event.asSharedFlow()

    fun onAction(action: UserCardListAction) {
        when (action) {
            is UserCardListAction.OnCardClicked -> {
                // Looks up the raw CardModel by profileCardId in the current state. If the id is
                // missing, or the state has not loaded yet, no navigation event is sent.
                uiState.value.cards.find { it.profileCardId == action.cardId }
                    ?.also { emitEvent(UserCardListViewModel.Event.GoToCardInfo(route.screenModel.vaultId, it, route.screenModel.cardTypes)) }
            }

            UserCardListAction.OnAddCardClicked -> {
                emitEvent(UserCardListViewModel.Event.GoToAddCard(route.screenModel.vaultId, route.screenModel.cardTypes))
            }

            is UserCardListAction.SendAnalytics -> analytics.emitAnalyticEvent(action.analyticsEvent)

            // Runs when the detail screen returns, so the list is only refetched when that screen
            // stored a result.
            UserCardListAction.OnBackFromCardInfo -> checkOnCardResult()
        }
    }

    private fun loadData(cardList: List<CardModel>) {
        _uiState.update {
            // Replaces both lists in one update, so display models stay in the same order as the
            // raw cards. The expiry keeps the first and last two characters, for example "1227"
            // becomes "12/27" and "12/2027" also becomes "12/27". The full name is the first name
            // and surname joined by a space.
            it.copy(
                cardList = cardList.map { card ->
                    UiCardModel(
                        id = card.profileCardId,
                        alias = card.description.asUiText(),
                        cardImgCode = card.cardType.code,
                        number = card.cardInfo.cardNumber.asUiText(),
                        completeName = UiText.DynamicString("${card.nameOnCard} ${card.surnameOnCard}"),
                        expiration = UiText.DynamicString("${card.expiryDate.take(2)}/${card.expiryDate.takeLast(2)}"),
                        isDefault = card.defaultCard
                    )
                },
                cards = cardList
            )
        }
    }

    private fun checkOnCardResult() {
        // A missing value yields null, in which case nothing reloads and the loading flag stays
        // unchanged.
        val result = parameterService.getValue(NavArgsKeys.UserCardCrudResult.key) as UserCardCrudResult?
        if (result != null) {
            // Loading is switched on before the coroutine starts, so the indicator is visible for
            // the whole request.
            showLoading(true)
            reloadCards(result)
        }
    }

    private fun reloadCards(result: UserCardCrudResult) {
        viewModelScope.launch {
            val either = getUserPaymentMethodListUseCase.execute(Unit)
            // On success the fetched cards replace the route's original list, and loading is
            // cleared before any snackbar is requested.
            if (either is Either.Success) {
                loadData(either.data.cards)
                showLoading(false)
                when (result) {
                    // Covers each result value, so adding a new one to UserCardCrudResult requires
                    // a branch here.
                    UserCardCrudResult.DELETE -> {
                        // No message is shown after a deletion
                    }

                    UserCardCrudResult.CREATE -> {
                        emitEvent(
                            UserCardListViewModel.Event.ShowUiSnackBar(
                                CustomSnackBarModel(
                                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                                    duration = CustomSnackBarDuration.MIDDLE,
                                    messagesToShow = listOf(UiText.StringResource(com.quanorex.android.common.common.R.string.alert_message_add_card_success))
                                )
                            )
                        )
                    }

                    UserCardCrudResult.UPDATE -> {
                        emitEvent(
                            UserCardListViewModel.Event.ShowUiSnackBar(
                                CustomSnackBarModel(
                                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                                    duration = CustomSnackBarDuration.MIDDLE,
                                    messagesToShow = listOf(UiText.StringResource(com.quanorex.android.common.common.R.string.alert_message_edit_card_success))
                                )
                            )
                        )
                    }
                }
            }
            // On failure only the indicator is cleared; the previously shown cards remain and no
            // message is emitted.
            if (either is Either.Failure) {
                showLoading(false)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        _uiState.update { it.copy(loading = show) }
    }

    private fun emitEvent(event: UserCardListViewModel.Event) {
        // Launching keeps onAction and the reload coroutine from suspending while the event is
        // delivered.
        viewModelScope.launch { _event.emit(event) }
    }

    sealed class Event {
        data class GoToCardInfo(val vaultId: String, val card: CardModel, val cardTypes: List<CreditCardType>) :
            UserCardListViewModel.Event()

        data class GoToAddCard(val vaultId: String, val cardTypes: List<CreditCardType>) :
            UserCardListViewModel.Event()

        data class ShowUiSnackBar(val model: CustomSnackBarModel) : UserCardListViewModel.Event()
    }

    /**
     * cards holds the raw models needed for lookups and the card-info navigation payload, while
     * cardList holds their display form. loadData keeps the two lists aligned.
     */
    data class State(
        val loading: Boolean = false,
        val cardList: List<UiCardModel> = emptyList(),
        val cards: List<CardModel> = emptyList()
    )
}
