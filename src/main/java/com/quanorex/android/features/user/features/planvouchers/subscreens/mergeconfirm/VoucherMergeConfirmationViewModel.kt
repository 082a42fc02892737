/*
 * Drives the voucher-merge confirmation screen. It reads the screen model from the navigation
 * route, turns it into display state when the UI first collects the state, and gates the merge on
 * the terms switch. A confirmed merge calls the use case off the main path. On success it sets a
 * refresh flag and sends a success event carrying the commercial code. On failure it maps the
 * error to an alert event. State goes out as a StateFlow and one-off events as a SharedFlow.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.model.user.vouchers.VoucherMergeConfirmationScreenModel
import com.android.core.utils.CurrencyMap
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.voucher.entities.VoucherMergeRequest
import com.quanorex.android.domain.user.voucher.usecase.MergeVouchersConfirmUseCase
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

@HiltViewModel
class VoucherMergeConfirmationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val parameterService: ParameterService,
    private val analytics: VoucherMergeConfirmationAnalytics,
    private val mergeVouchersConfirmUseCase: MergeVouchersConfirmUseCase
) : ViewModel() {

    /**
     * Parsed once from the saved-state arguments, so the screen model is fixed for the life of
     * this ViewModel.
     */
    private val route: CommonDestination.UserAreaRoutes.VoucherMergeConfirmationRoute =
        CommonDestination.UserAreaRoutes.VoucherMergeConfirmationRoute.from(savedStateHandle)

    private val _uiState = MutableStateFlow(State())

    /**
     * With SharingStarted.Lazily the upstream starts on the first collector and is never stopped,
     * so onStart runs loadData once even if the UI stops and restarts collecting.
     */
    val uiState: StateFlow<State> = _uiState
        .onStart {
            loadData(route.screenModel)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            State()
        )

    /**
     * Default shared flow with no replay, so an event emitted while nobody collects is lost rather
     * than queued.
     */
    private val _event = MutableSharedFlow<Event>()

    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: VoucherMergeConfirmationAction) {
        when (action) {
            is VoucherMergeConfirmationAction.OnSwitchClicked -> {
                _uiState.update {
                    it.copy(switchTAndC = action.value)
                }
            }

            VoucherMergeConfirmationAction.OnContinueClicked -> {
                // Reads the public state, which mirrors _uiState only while it is being shared. It
                // is already collecting by the time the UI can send this action.
                if (uiState.value.switchTAndC) {
                    mergeVouchers()
                } else {
                    // Without the accepted switch no request is made. Only the error flag is
                    // raised.
                    _uiState.update {
                        it.copy(showSwitchError = true)
                    }
                }
            }

            is VoucherMergeConfirmationAction.SendAnalytics -> analytics.emitAnalyticEvent(action.analytic)
        }
    }

    /**
     * Builds every display field from the route's screen model in one atomic state update. Amounts
     * become percentages or currency prices depending on the voucher's percentage flag.
     */
    private fun loadData(screenModel: VoucherMergeConfirmationScreenModel) {
        _uiState.update {
            val voucherInfo = screenModel.mergeVoucherModel.voucherInfo
            val currency = CurrencyMap.mapCurrencyToUi(voucherInfo.currency)
            val ids = screenModel.mergeVoucherModel.voucherIdsToMerge.map {
                VoucherMergeUiModel.VouchersToMerge(
                    code = it.voucherId.asUiText(),
                    amount = if (voucherInfo.percentage) UiPrice.PercentagePrice(it.amount) else UiPrice.SimplePrice(
                        it.amount,
                        currency
                    )
                )
            }
            val totalAmount =
                if (voucherInfo.percentage) UiPrice.PercentagePrice(voucherInfo.amount) else UiPrice.SimplePrice(
                    voucherInfo.amount,
                    currency
                )

            val amountLeft =
                if (voucherInfo.percentage) UiPrice.PercentagePrice(voucherInfo.remaining) else UiPrice.SimplePrice(
                    voucherInfo.remaining,
                    currency
                )

            // Checked in order, so a gift card shows unlimited whatever its maxUsages. A value of
            // 3 fills the {{maxUsage}} placeholder with "3". A value of 0 or below falls to the
            // used label.
            val limits = when {
                voucherInfo.isGiftCard -> UiText.StringResource(R.string.label_voucher_unlimited)

                voucherInfo.maxUsages == 1 -> UiText.StringResource(R.string.label_voucher_one_use)

                voucherInfo.maxUsages > 1 -> UiText.StringReplaceResource(
                    R.string.label_voucher_num_uses,
                    listOf(
                        UiText.StringReplaceResource.ItemToReplace("{{maxUsage}}", voucherInfo.maxUsages.toString())
                    )
                )

                else -> UiText.StringResource(R.string.label_voucher_used)
            }
            // Only the expiry date's `to` value is shown.
            val date = voucherInfo.expiryDate.to
            val companies = voucherInfo.journey.companies.map {
                it.description
            }
            it.copy(
                email = screenModel.email,
                mergeVoucherModel = VoucherMergeUiModel(
                    vouchersToMerge = ids,
                    totalAmount = totalAmount,
                    remaining = amountLeft,
                    remainingUsage = limits,
                    expirationDate = date,
                    companies = companies
                )
            )
        }
    }

    /**
     * Loading is set before the coroutine starts, so the UI reflects it right away.
     */
    private fun mergeVouchers() {
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            // The request is built from the route's screen model, not from UI state, so it always
            // carries the navigation-time email and voucher ids.
            val params = VoucherMergeRequest(
                email = route.screenModel.email,
                voucherIds = route.screenModel.mergeVoucherModel.voucherIdsToMerge.map { it.voucherId }
            )
            val result = mergeVouchersConfirmUseCase.execute(params)
            if (result is Either.Success) {
                val data = result.data
                // Stores a true value under the shared refresh key before announcing success.
                parameterService.saveValue(NavArgsKeys.Refresh.key, true)
                _uiState.update { it.copy(loading = false) }
                // Loading is cleared before the event is emitted, so the screen is no longer busy
                // when it reacts to the success.
                emitEvent(Event.MergeSuccessful(data.voucherInfo.commercialCode))
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    /**
     * Always clears loading first. Session expiry gets a dedicated expired-session alert. A null
     * error gets the alert's default model. A server error message shows its reason. Any other
     * error shows its message, or the generic error text when that is null.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        _uiState.update { it.copy(loading = false) }
        when (error) {
            is IberiaCommonError.CommonError.SessionExpired -> {
                val model = UiAlertModel(
                    type = UiAlertType.EXPIRED_SESSION,
                    title = UiText.StringResource(R.string.alert_title_info),
                    message = UiText.StringResource(R.string.alert_message_expired_session)
                )
                emitEvent(Event.ShowUiAlert(model))
            }

            else -> {
                when {
                    error == null -> {
                        emitEvent(Event.ShowUiAlert())
                    }

                    else -> {
                        val model = UiAlertModel(
                            type = UiAlertType.ERROR,
                            message = when (error) {
                                is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason.asUiText()
                                else -> error.message?.asUiText()
                                    ?: UiText.StringResource(R.string.alert_message_generic_error)
                            }
                        )
                        emitEvent(Event.ShowUiAlert(model))
                    }
                }
            }
        }
    }

    /**
     * Emitting in a new coroutine lets non-suspending callers send events without waiting for
     * collectors.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    sealed class Event {
        /**
         * The default model is used when there is no error to describe.
         */
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()

        data class MergeSuccessful(val code: String) : Event()
    }

    /**
     * Email defaults to empty and the merge model to null until loadData fills them.
     */
    data class State(
        val loading: Boolean = false,
        val email: String = "",
        val mergeVoucherModel: VoucherMergeUiModel? = null,
        val switchTAndC: Boolean = false,
        val showSwitchError: Boolean = false
    )
}
