/*
 * Backs the voluntary refund dashboard screen by reading the order and the refund info from the
 * parameter service and turning them into one immutable UiState, plus one-shot navigation events.
 * init must run first. It fills the slice rows, the main money concepts and the refundable and
 * non-refundable bullet lists, then starts the analytics flow and sends the view event. onContinue
 * writes the same two objects back into the parameter service before emitting Continue, so the
 * next screen can read them. showMoreInfo only emits an event.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel
import com.quanorex.android.features.mmb.navigation.MMBNavArgsKeys

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RefundDashboardViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val analyticsManager: IBAnalyticsManagerInterface,
    private val refundableInfoUIModelBuilder: RefundDashboardUIModelBuilder,
) : ViewModel() {

    /**
     * Read once, on first access. When nothing is stored it is null, and the concepts and bullet
     * lists keep their empty defaults; a value of another type under this key makes the cast
     * throw.
     */
    private val voluntaryRefundInfoModel by lazy {
        parameterService.getValue(
            MMBNavArgsKeys.RefundInfoModel.key
        ) as VoluntaryRefundInfoModel?
    }

    private val importOrder by lazy {
        parameterService.getValue(
            NavArgsKeys.ImportOrderModel.key
        ) as ImportOrderModel?
    }

    /**
     * Starts with empty concepts so the screen can render before init runs.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            mainRefundConcepts = MainRefundConceptsUiModel()
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nobody collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun init() {
        _uiState.update { state ->
            state.copy(
                slices = importOrder?.order?.slices?.mapNotNull { slice ->
                    if (shouldShow(slice)) {
                        SegmentInfoUIModel(
                            arrivalAirportCode = slice.arrivalAirportCode.asUiText(),
                            departureAirportCode = slice.departureAirportCode.asUiText(),
                            arrivalTime = slice.arrivalDate?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                .orEmpty(),
                            departureTime = slice.departureDate?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                .orEmpty(),
                            isRefundable = isRefundable(slice.id),
                            isPlusDay = (slice.arrivalDate?.dayOfMonth != slice.departureDate?.dayOfMonth),
                            cabin = importOrder?.let { order ->
                                order.fareFamilyConditions?.firstOrNull { fit ->
                                    fit.commercialCode == slice.segments.firstOrNull()?.cabinModel?.fareFamily
                                }?.commercialName
                            }.orEmpty()
                        )
                    } else {
                        null
                    }
                }.orEmpty(),
                mainRefundConcepts = voluntaryRefundInfoModel?.let {
                    refundableInfoUIModelBuilder.getMainConcepts(
                        voluntaryRefundInfoModel = it
                    )
                } ?: MainRefundConceptsUiModel(),
                refundableInfo = voluntaryRefundInfoModel?.let {
                    // The order is forced non-null here, so refund info present without an order
                    // throws.
                    refundableInfoUIModelBuilder.buildUiModel(
                        voluntaryRefundInfoModel = it,
                        importOrderModel = importOrder!!,
                    )
                } ?: RefundableInfoUiModel(
                    listNotRefundable = listOf(),
                    listRefundable = listOf()
                ),
            )
        }

        // Runs after the state update, on every call to init.
        analyticsManager.initFlow(
            Analytics.FlowViews.REFUND_CASH,
            false
        )
        analyticsManager.sendViewEvent("InicioReembolso")
    }

    /**
     * Uses the first refund entry with the same slice id; missing info, a missing entry or a null
     * flag all give false.
     */
    private fun isRefundable(sliceId: String): Boolean {
        return voluntaryRefundInfoModel?.listFareBasisRefundInfo?.firstOrNull {
            sliceId == it.sliceId
        }?.isRefundableFlight == true
    }

    // A slice is shown while it has unflown segments, or when it was marked as no-show
    private fun shouldShow(slice: Order.Slice) =
        slice.segments.any { segment -> !segment.flown } || voluntaryRefundInfoModel?.listFareBasisRefundInfo
            ?.firstOrNull { it.sliceId == slice.id }?.noShow == true


    fun onContinue() {
        // Both values are saved before Continue is emitted, so a collector that navigates on it
        // finds them stored.
        viewModelScope.launch {
            parameterService.saveValue(
                NavArgsKeys.ImportOrderModel.key,
                importOrder
            )
            parameterService.saveValue(
                MMBNavArgsKeys.RefundInfoModel.key,
                voluntaryRefundInfoModel
            )
            _event.emit(Event.Continue)
        }
    }

    /**
     * One-shot signals sent through the event flow: Continue after the saves, ShowWebView from
     * showMoreInfo.
     */
    sealed class Event {
        data object Continue : Event()
        data object ShowWebView : Event()
    }

    fun showMoreInfo() {
        viewModelScope.launch {
            _event.emit(Event.ShowWebView)
        }
    }

    /**
     * mainRefundConcepts has no default, so the initial state and init each supply one.
     */
    data class UiState(
        val slices: List<SegmentInfoUIModel> = listOf(),
        val mainRefundConcepts: MainRefundConceptsUiModel,
        val refundableInfo: RefundableInfoUiModel = RefundableInfoUiModel(
            listNotRefundable = listOf(),
            listRefundable = listOf()
        )
    )

    /**
     * The empty strings stay in place until init replaces them with the builder's output.
     */
    data class MainRefundConceptsUiModel(
        val total: UiText = UiText.DynamicString(""),
        val nonRefundable: UiText = UiText.DynamicString(""),
        val penalty: UiText = UiText.DynamicString(""),
        val toRefundTotal: UiText = UiText.DynamicString("")
    )

    /**
     * Times are hour:minute strings, empty when the matching date is missing.
     */
    data class SegmentInfoUIModel(
        val arrivalAirportCode: UiText,
        val departureAirportCode: UiText,
        val arrivalTime: String,
        val departureTime: String,
        val isPlusDay: Boolean = false,
        val isRefundable: Boolean,
        val cabin: String
    )

    data class RefundableInfoUiModel(
        val listNotRefundable: List<BulletItem>,
        val listRefundable: List<BulletItem>
    )
}
