/*
 * Shows the price breakdown for a voluntary refund and submits the refund. Both inputs are read
 * lazily from ParameterService by navigation keys, so they must be stored there before they are
 * first accessed. init fills UiState with the sections, a penalty text and a refund text.
 * confirmRefund runs GetVoluntaryRefundUseCase in viewModelScope and sets isLoading around the
 * call. On success it saves the formatted refund amount back to ParameterService and then emits
 * Continue; on failure the error stays in UiState until cleanError resets it.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundUseCase
import com.quanorex.android.features.mmb.navigation.MMBNavArgsKeys
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RefundBreakdownViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val refundUseCase: GetVoluntaryRefundUseCase,
    private val refundableBreakdownDetailUiBuilder: RefundBreakdownDetailUiBuilder,
    private val analyticsManager: IBAnalyticsManagerInterface,
) : ViewModel() {

    /**
     * Read once, on first access. If nothing is stored under the key it stays null, and init then
     * changes no state and only sends the analytics view event.
     */
    private val voluntaryRefundInfoModel: VoluntaryRefundInfoModel? by lazy {
        parameterService.getValue(MMBNavArgsKeys.RefundInfoModel.key)
    }

    /**
     * Supplies flowId and isPartialRefund to the use case. When it is null, flowId falls back to
     * an empty string and isPartialRefund to false.
     */
    private val importOrder: ImportOrderModel? by lazy {
        parameterService.getValue(NavArgsKeys.ImportOrderModel.key)
    }

    /**
     * The text fields default to empty UiText and error defaults to IberiaCoreError.None, the
     * value cleanError restores.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val error: IberiaError = IberiaCoreError.None,
        val sections: List<PriceBreakdownSection> = emptyList(),
        val penalty: UiText = "".asUiText(),
        val refund: UiText = "".asUiText(),
    )

    // region : STATE OBSERVABLE

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // endregion

    // region : EVENT OBSERVABLE

    private val _event = MutableSharedFlow<Event>()
    /**
     * Built with no replay, so an Event emitted while nothing collects is not delivered later.
     */
    val event: SharedFlow<Event> = _event.asSharedFlow()

    // endregion

    // region : EVENT HANDLERS

    fun init() {
        /**
         * The analytics view event at the end of init is sent whether or not the model is present.
         */
        voluntaryRefundInfoModel?.let { model ->
            val penalty =
                if (model.less24Hours || voluntaryRefundInfoModel?.less24Hours == true) {
                    0.0
                } else {
                    if (model.reshopDifferential.penalty.fare < 0.0) {
                        abs(model.reshopDifferential.penalty.fare)
                    } else {
                        abs(model.reshopDifferential.penalty.fare)
                    }
                }

            _uiState.update {
                it.copy(
                    sections = refundableBreakdownDetailUiBuilder.buildUiModel(model),
                    penalty = UiText.DynamicString(
                        "${if (penalty == 0.0) "" else "- "}" + CurrencyUtils.getAsString(
                            penalty,
                            model.contextMetadata.getCurrencyForCodeOrFirst(model.reshopDifferential.saleFareDifference.currency)
                        )
                    ),
                    refund = UiText.DynamicString(
                        CurrencyUtils.getAsString(
                            abs(model.reshopDifferential.refundPrice.fare),
                            model.contextMetadata.getCurrencyForCodeOrFirst(model.reshopDifferential.saleFareDifference.currency)
                        )
                    )
                )
            }

        }
        analyticsManager.sendViewEvent("desgloseRembolso")
    }

    fun confirmRefund() {
        viewModelScope.launch {
            analyticsManager.sendLinkEvent("aceptarReembolso")
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // The arguments are positional, with flowId first and isPartialRefund second.
            val input = GetVoluntaryRefundUseCase.Input(
                importOrder?.flowId.orEmpty(),
                importOrder?.isPartialRefund ?: false
            )
            when (val result = refundUseCase.execute(input)) {

                is Either.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    // The block runs only when every step of the chain down to fare is non-null,
                    // so the !! inside it holds. Unlike init, the currency lookup here uses
                    // refundPrice's own currency code.
                    voluntaryRefundInfoModel?.reshopDifferential?.refundPrice?.fare?.apply {
                        parameterService.saveValue(
                            MMBNavArgsKeys.RefundAmount.key,
                            CurrencyUtils.getAsString(
                                abs(voluntaryRefundInfoModel!!.reshopDifferential.refundPrice.fare),
                                voluntaryRefundInfoModel?.contextMetadata?.getCurrencyForCodeOrFirst(
                                    voluntaryRefundInfoModel?.reshopDifferential?.refundPrice?.currency.orEmpty()
                                )
                            )
                        )
                    }
                    // Emitted after the amount is saved, so a collector reacting to Continue can
                    // already read RefundAmount from ParameterService.
                    _event.emit(Event.Continue)
                }

                is Either.Failure -> {
                    // Clears isLoading and keeps the error until cleanError is called.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = result.error
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets only the error; the sections and amounts stay as they are.
     */
    fun cleanError() {
        _uiState.update {
            it.copy(error = IberiaCoreError.None)
        }
    }

    // endregion

    // region : SIDE EFFECTS

    sealed class Event {
        data object Continue : Event()
    }
}
