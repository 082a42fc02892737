/*
 * Mirrors the text of a card number field and looks up the card type from its first eight
 * characters, publishing both through uiState. setEvent hands new text to updateCardType, which
 * always stores the text. When at least eight characters are present and that prefix differs from
 * the last one looked up, it cancels any running lookup and starts a new one in viewModelScope.
 * Shorter input clears the remembered prefix, cancels the lookup and resets the card state.
 */
package com.quanorex.android.presentation.components.creditcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.payment.entities.card.CardType
import com.quanorex.android.domain.payment.usecase.GetCardTypeUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardNumberFieldViewModel @Inject constructor(
    private val getCardTypeUseCase: GetCardTypeUseCase
) : ViewModel() {

    data class UiState(
        val value: String = "",
        val cardState: CardState = CardState.NoInfo
    ) {
        sealed class CardState {
            data class CardInfo(val cardType: CardType) : CardState()
            object LoadingInfo : CardState()
            object NoInfo : CardState()
        }
    }

    sealed class UiEvent {
        data class UpdateCardNumber(val bin: String) : UiEvent()
    }

    companion object {
        private const val MIN_NUMBER_CARD_LENGTH = 8
    }

    private var getCardInfoJob: Job? = null

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Prefix of the last lookup started, so further typing past eight characters with the same
     * prefix does not repeat the lookup.
     */
    private var lastBinIntroduced: String = ""

    fun setEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UpdateCardNumber -> updateCardType(event.bin)
        }
    }

    private fun updateCardType(creditCardNumber: String) {
        _uiState.update {
            it.copy(value = creditCardNumber)
        }
        // For "4111111111" this gives "41111111"; for shorter input it is the whole string.
        val currentBin = creditCardNumber.take(MIN_NUMBER_CARD_LENGTH)
        if (creditCardNumber.length >= MIN_NUMBER_CARD_LENGTH && lastBinIntroduced != currentBin) {
            // Cancelling first keeps a slower reply for an older prefix from overwriting the state
            // for the newer one.
            getCardInfoJob?.cancel()
            getCardInfoJob = viewModelScope.launch {
                _uiState.update { it.copy(cardState = UiState.CardState.LoadingInfo) }
                lastBinIntroduced = currentBin
                getCardTypeUseCase.execute(currentBin).apply {
                    if (this is Either.Success) {
                        data.let { cardType ->
                            _uiState.update { it.copy(cardState = UiState.CardState.CardInfo(cardType)) }
                        }
                    }
                    if (this is Either.Failure) {
                        // TODO: handle this
                        error
                        // Clearing the prefix lets the same prefix be looked up again on the next
                        // input.
                        lastBinIntroduced = ""
                        _uiState.update { it.copy(cardState = UiState.CardState.NoInfo) }
                    }
                }
            }
        } else if (creditCardNumber.length < MIN_NUMBER_CARD_LENGTH) {
            // Input of eight or more characters with an unchanged prefix reaches neither branch
            // and leaves the card state as it was.
            lastBinIntroduced = ""
            getCardInfoJob?.cancel()
            _uiState.update {
                it.copy(cardState = UiState.CardState.NoInfo)
            }
        }
    }
}
