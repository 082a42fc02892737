/*
 * Builds the credit card form state. It first publishes an initial state from paymentData and the
 * login flag, then fetches saved profile cards for logged-in users only. On success the cards are
 * kept in profileCards and merged into the state. On failure only loadingProfileCards is cleared.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.payment.usecase.GetProfileCardsUseCase
import kotlinx.coroutines.flow.update

internal suspend fun CreditCardFormViewModel.loadCreditCardFormState() {
    val isUserLogged = userIsLoggedUseCase()
    _state.update {
        creditCardFormUiStateBuilder.buildInitialState(
            creditCardPaymentInfo = paymentData,
            isLogged = isUserLogged
        )
    }

    // Guests keep the initial state, and no card lookup runs.
    if (!isUserLogged) return

    val result = profileCardUseCase.execute(
        GetProfileCardsUseCase.Input(
            contextId = paymentData.contextId,
            paymentId = paymentData.paymentMethodDetail.id
        )
    )
    if (result is Either.Success) {
        val cards = result.data
        profileCards = cards.cardList
        _state.update {
            creditCardFormUiStateBuilder.updateWithProfileCards(
                uiState = it,
                cards = cards.cardList,
                paymentData = paymentData
            )
        }
    }
    if (result is Either.Failure) {
        val error = result.error
        _state.update {
            it.copy(loadingProfileCards = false)
        }
    }
}
