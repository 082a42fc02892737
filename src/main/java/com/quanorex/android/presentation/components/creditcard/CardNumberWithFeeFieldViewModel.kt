/*
 * Tracks a card number field and looks up the card type and fee for its first eight characters,
 * exposing the outcome through uiState. Callers send UpdateFee through setEvent with the typed
 * number and price context. updateFee stores the text, then either clears the card state when
 * input is too short, or cancels any running lookup and starts a new one when the eight-character
 * prefix changed. lastBinIntroduced and getCardInfoJob carry state across calls.
 */
package com.quanorex.android.presentation.components.creditcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.payment.entities.card.CardFee
import com.quanorex.android.domain.payment.entities.card.CardInfo
import com.quanorex.android.domain.payment.entities.card.CardType
import com.quanorex.android.domain.payment.usecase.GetCardInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardNumberWithFeeFieldViewModel @Inject constructor(
    private val getCardInfoUseCase: GetCardInfoUseCase
) : ViewModel() {

    companion object {
        /**
         * Serves both as the BIN length sent to the lookup and as the minimum input length that
         * triggers one.
         */
        private const val MIN_NUMBER_CARD_LENGTH = 8
    }

    /**
     * Prefix of the latest lookup; cleared on short input so retyping the same prefix requests
     * again.
     */
    private var lastBinIntroduced: String = ""
    private var getCardInfoJob: Job? = null

    data class UiState(
        val value: String = "",
        val cardState: CardState = CardState.NoInfo
    ) {
        sealed class CardState {
            data object NoInfo : CardState()
            data object LoadingInfo : CardState()
            data class CardFeeInfo(
                val cardType: CardType,
                val feeAmount: Double,
                val currency: Currency
            ) : CardState() {
                /**
                 * Starts with " + " so it reads as an addition when shown after the card number.
                 */
                val valueWithCurrency: String
                    get() = " + ${CurrencyUtils.getAsString(feeAmount, currency)}"
            }
        }
    }

    data class InfoPrice(
        val total: Double,
        val currency: Currency,
        val marketCode: String
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    fun setEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UpdateFee -> updateFee(event.bin, event.infoPrice)
        }
    }

    sealed class UiEvent {
        data class UpdateFee(
            val bin: String,
            val infoPrice: InfoPrice
        ) : UiEvent()
    }

    /**
     * With "411111112" the bin is "41111111"; typing a tenth character keeps that bin, so no new
     * request is made.
     */
    private fun updateFee(creditCardNumber: String, infoPrice: InfoPrice) {
        _uiState.update {
            it.copy(value = creditCardNumber)
        }
        val bin = creditCardNumber.take(n = MIN_NUMBER_CARD_LENGTH)
        if (creditCardNumber.length < MIN_NUMBER_CARD_LENGTH) {
            lastBinIntroduced = ""
            // Cancelled so a late result for an older prefix cannot replace NoInfo.
            getCardInfoJob?.cancel()
            _uiState.update {
                it.copy(cardState = CardNumberWithFeeFieldViewModel.UiState.CardState.NoInfo)
            }
        } else if (lastBinIntroduced != bin) {
            // Card info is only requested again when the BIN changes
            getCardInfoJob?.cancel()
            getCardInfoJob = viewModelScope.launch {
                _uiState.update {
                    it.copy(cardState = CardNumberWithFeeFieldViewModel.UiState.CardState.LoadingInfo)
                }
                // Recorded before the request, so later keystrokes with the same prefix skip the
                // lookup while it runs.
                lastBinIntroduced = bin
                val result =
                    getCardInfoUseCase.execute(
                        CardFee(
                            bin,
                            infoPrice.marketCode,
                            PaymentPrice(infoPrice.total, infoPrice.currency.code.orEmpty())
                        )
                    )
                if (result is Either.Success) {
                    val cardInfo: CardInfo = result.data
                    _uiState.update {
                        it.copy(
                            cardState = CardNumberWithFeeFieldViewModel.UiState.CardState
                                .CardFeeInfo(
                                    cardInfo.type,
                                    cardInfo.paymentPrice.value,
                                    infoPrice.currency
                                )
                        )
                    }
                }
                // On failure lastBinIntroduced keeps this bin, so the same prefix is not retried
                // until it changes or input drops below eight characters.
                if (result is Either.Failure) {
                    _uiState.update {
                        it.copy(cardState = CardNumberWithFeeFieldViewModel.UiState.CardState.NoInfo)
                    }
                }
            }
        }
    }
}
