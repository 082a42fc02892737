/*
 * Backs a screen where the user places upgrade bids per flight segment and cabin, then pays for
 * them. The incoming ancillaries data is read once from the parameter service, and every change
 * goes through setState, which rebuilds both the editable bid map and the whole UI state from that
 * data. Edits to bids change only the map and parts of the UI state until onContinue sends them to
 * the add-ancillary use case and emits a purchase event. Refresh, delete and purchase all report
 * progress and failures through the one-shot event flow, while lasting screen content lives in
 * uiState.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.model.pricebreakdown.BasicPriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryBidRequest
import com.quanorex.android.domain.common.entities.ancillaries.UpgradingBidAddAncillaryRequest
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillariesUseCase
import com.quanorex.android.domain.common.useCases.ancillary.RefreshAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.bids.DeleteBidAndRefreshUseCase
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillariesForCkiUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.ancillaries.builder.MMBPaymentDataBridgeBuilder
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.BidsForSegment
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradeBidUiModelBuilder
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradingBidUiState
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UpgradingBidsViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val upgradeBidUiModelBuilder: UpgradeBidUiModelBuilder,
    private val getAncillariesUseCase: GetAncillariesUseCase,
    private val refreshAncillarySummaryUseCase: RefreshAncillarySummaryUseCase,
    private val addAncillaryUseCase: AddAncillaryUseCase,
    private val mmbPaymentDataBridgeBuilder: MMBPaymentDataBridgeBuilder,
    private val deleteBidAndRefreshUseCase: DeleteBidAndRefreshUseCase,
    private val getAncillariesForCkiUseCase: GetAncillariesForCkiUseCase,
    private val upgradingBidAnalytics: UpgradingBidAnalytics
) : ViewModel() {

    /**
     * Holds the lasting screen content; setState replaces it wholesale, while onShowInfo and
     * onBidChange patch single fields with copy.
     */
    private val _uiState = MutableStateFlow(UpgradingBidUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Created with no replay or buffer, so an emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is lost.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Read from the parameter service on first access only; a stored value of another type makes
     * the cast throw rather than yield null.
     */
    private val dataFromParams : AncillariesData? by lazy {
        parameterService.getValue(NavArgsKeys.AncillaryDataBridge.key) as AncillariesData?
    }

    /**
     * Set by init and replaced after each successful refresh or delete; any method reading it
     * before init runs throws, so init must be the first call.
     */
    lateinit var ancillariesData: AncillariesData

    /**
     * Becomes true only after an add-ancillary call succeeds in onContinue; until then refresh
     * returns at once without touching the network.
     */
    private val hasTryToBidThisSession = mutableStateOf(false)

    /**
     * Segment id to the current bid amounts; rebuilt from the data on every setState, so edits not
     * yet sent are discarded whenever the data is refreshed.
     */
    private var bids = hashMapOf<String, BidsForSegment>()
    /**
     * Set once a refresh reaches the ancillaries fetch, and passed back in Event.Back when the
     * user leaves a screen that can't be modified.
     */
    var needsAncillariesUpdate = false

    /**
     * Sends the view event, then either fills the screen from the navigation data or asks the UI
     * to go back when none was stored.
     */
    fun init() {
        upgradingBidAnalytics.sendView()
        val data = dataFromParams
        when {
            data != null -> {
                ancillariesData = data
                setState(ancillariesData)
            }
            else -> {
                viewModelScope.launch {
                    _event.emit(Event.Back())
                }
            }
        }
    }

    /**
     * Does nothing unless a bid was placed this session. On success, loading stays visible until
     * onSuccessRefreshAncillarySummary hides it, and that method starts its own coroutine, so the
     * job returned here can finish before the data is rebuilt.
     */
    fun refresh() = viewModelScope.launch {
        if (!hasTryToBidThisSession.value) return@launch
        showLoading()
        // Check-in data and MMB data keep their booking locators in different models, so the
        // locator is picked per subtype.
        val locator = when (ancillariesData) {
            is AncillariesData.FromCheckIn -> (ancillariesData as AncillariesData.FromCheckIn).checkInInfoModel.gdsLocator
            is AncillariesData.FromMMB -> (ancillariesData as AncillariesData.FromMMB).importOrderModel.locator
            else -> ""
        }
        val result = refreshAncillarySummaryUseCase.execute(
            RefreshAncillarySummaryUseCase.Input(
                flowId = ancillariesData.flowId,
                locator = locator
            )
        )
        when (result) {
            is Either.Success -> {
                onSuccessRefreshAncillarySummary(result.data)
            }
            is Either.Failure<IberiaError> -> {
                hideLoading()
                showError(result.error)
            }
        }
    }

    /**
     * Fetches fresh ancillary models and then rebuilds the data. Example: the first successful
     * refresh finds no stored flag, fetches, and stores NeedBidFullRefresh as true; a later
     * refresh finds it true and emits Back(true) instead of fetching again.
     */
    private fun onSuccessRefreshAncillarySummary(summaryModel: AncillariesSummaryModel) = viewModelScope.launch {

        val needRefresh =  parameterService.getValue<Boolean>(NavArgsKeys.NeedBidFullRefresh.key) == true
        if (needRefresh){
            parameterService.saveValue(NavArgsKeys.NeedBidFullRefresh.key, true)
            _event.emit(Event.Back(true))
            return@launch
        }

        // Set before the fetch, so it stays true even if the fetch below fails.
        needsAncillariesUpdate = true

        // Check-in data is fetched by flow id alone, and MMB data by flow id plus the booking's
        // country. Any other subtype reuses its current model as an immediate success.
        val result = when (ancillariesData) {
            is AncillariesData.FromCheckIn -> getAncillariesForCkiUseCase.execute(
                input = FlowId(ancillariesData.flowId)
            )
            is AncillariesData.FromMMB -> getAncillariesUseCase.execute(
                input = GetAncillariesUseCase.Input(
                    flowId = ancillariesData.flowId,
                    countryCode = (ancillariesData as AncillariesData.FromMMB).importOrderModel.contextMetadata.country
                )
            )
            else -> eitherSuccess(ancillariesData.ancillariesModel)
        }
        when (result) {
            is Either.Success -> {
                val ancillaryModel = result.data
                parameterService.saveValue(NavArgsKeys.NeedBidFullRefresh.key, true)
                hideLoading()
                // Keeps the subtype, its booking-specific fields and its price, and swaps in only
                // the new ancillaries model and summary.
                ancillariesData = when (val data = ancillariesData) {
                    is AncillariesData.FromMMB -> AncillariesData.FromMMB(
                        ancillariesModel = ancillaryModel,
                        ancillariesSummaryModel = summaryModel,
                        importOrderModel = data.importOrderModel,
                        price = data.price
                    )
                    is AncillariesData.FromCheckIn -> AncillariesData.FromCheckIn(
                        ancillariesModel = ancillaryModel,
                        ancillariesSummaryModel = summaryModel,
                        checkInInfoModel = data.checkInInfoModel,
                        acceptedSegments = data.acceptedSegments,
                        selectedPassenger = data.selectedPassenger,
                        price = data.price
                    )
                    else -> data
                }

                setState(ancillariesData)
            }
            is Either.Failure<IberiaError> -> {
                hideLoading()
                showError(result.error)
            }
        }
    }

    /**
     * Bids are rebuilt before the UI state, so both always come from the same data.
     */
    private fun setState(data: AncillariesData) {
        bids = upgradeBidUiModelBuilder.getBidsInfo(data)
        _uiState.value = upgradeBidUiModelBuilder.build(data)
    }

    fun onShowInfo(cabinType: AncillariesModel.AncillaryModel.CabinType) {
        // Captured before launching, so the fare info reflects the data as it was when the user
        // tapped, even if a refresh replaces it meanwhile.
        val cAncillariesData = ancillariesData
        viewModelScope.launch {
            _uiState.update { currentState ->
                val fareInfo = upgradeBidUiModelBuilder.getFareInfo(cAncillariesData, cabinType)
                currentState.copy(upgradingFareInfo = fareInfo)
            }
            // Emitted after the state update, so a collector that handles the event already finds
            // the fare info in uiState.
            _event.emit(Event.ShowFareInfo)
        }
    }

    /**
     * Removes one cabin's bid on one segment. The use case returns refreshed models, which are
     * merged into the current data in the same way as after a refresh.
     */
    fun deleteBid(segId: String, cabin: AncillariesModel.AncillaryModel.CabinType) {
        upgradingBidAnalytics.cancelBid()
        viewModelScope.launch {
            showLoading()
            val deleteModel = DeleteAncillaryBidRequest(
                type = AncillaryType.UPGRADING_BID,
                segments = listOf(
                    DeleteAncillaryBidRequest.SegmentAncillaryRequest(
                        id = segId,
                        cabins = listOf(cabin)
                    )
                )
            )

            // Reads ancillariesData inside the coroutine, so it uses whatever data is current when
            // the request is built.
            val result = deleteBidAndRefreshUseCase.execute(
                input = DeleteBidAndRefreshUseCase.Input(
                    ancillariesData = ancillariesData,
                    deleteModel
                )
            )
            when (result) {
                is Either.Success -> {
                    val data = result.data
                    hideLoading()
                    when (val cData = ancillariesData) {
                        is AncillariesData.FromMMB -> {
                            ancillariesData = AncillariesData.FromMMB(
                                ancillariesModel = data.ancillariesModel,
                                ancillariesSummaryModel = data.ancillariesSummaryModel,
                                importOrderModel = cData.importOrderModel,
                                price = cData.price
                            )
                            setState(ancillariesData)
                        }
                        is AncillariesData.FromCheckIn -> {
                            ancillariesData = AncillariesData.FromCheckIn(
                                ancillariesModel = data.ancillariesModel,
                                ancillariesSummaryModel = data.ancillariesSummaryModel,
                                checkInInfoModel = cData.checkInInfoModel,
                                acceptedSegments = cData.acceptedSegments,
                                selectedPassenger = cData.selectedPassenger,
                                price = cData.price
                            )
                            setState(ancillariesData)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                is Either.Failure<IberiaError> -> {
                    hideLoading()
                    showError(result.error)
                }
            }
        }
    }

    /**
     * Updates only the amount for the given cabin; any other cabin type leaves both amounts as
     * they were. A segment id missing from the map leaves bids unchanged, but the UI fields below
     * are still recomputed.
     */
    fun onBidChange(segmentId: String, value: Double, cabinType: AncillariesModel.AncillaryModel.CabinType) {
        bids[segmentId]?.run {
            bids[segmentId] = this.copy(
                bidForPremium = if (cabinType == AncillariesModel.AncillaryModel.CabinType.PREMIUM)
                    value
                else {
                    bidForPremium
                },
                bidForBusiness = if (cabinType == AncillariesModel.AncillaryModel.CabinType.BUSINESS)
                    value
                else {
                    bidForBusiness
                }
            )
        }
        val cAncillariesData = ancillariesData
        _uiState.update { currentState ->
            val updatedPage = upgradeBidUiModelBuilder.updateBreakdown(bids, cAncillariesData, currentState)
            val updatedBids = upgradeBidUiModelBuilder.updateBid(
                segmentId = segmentId,
                bidValue = value,
                cabinType = cabinType,
                bidsSegmentsUiModel = uiState.value.bidsSegmentsUiModel
            )

            currentState.copy(
                priceBreakDownUiModel = updatedPage,
                priceFooterModel = currentState.priceFooterModel.copy(
                    enabled = !bids.values.all { it.isInvalidBid() },
                    price = updatedPage.total
                ),
                bidsSegmentsUiModel = updatedBids
            )
        }
    }

    /**
     * Takes one of three paths: leave when the screen is read-only, submit when at least one
     * segment is valid for purchase, otherwise show an info alert.
     */
    fun onContinue() {
        viewModelScope.launch {
            if(_uiState.value.isNotModifiable){
                _event.emit(Event.Back(needsAncillariesUpdate))
            } else if (bids.values.any { it.isValidForPurchase() }) {
                showLoading()
                val result = addAncillaryUseCase.execute(
                    input = AddAncillaryUseCase.Input(
                        flowId = ancillariesData.flowId,
                        request = listOf(
                            UpgradingBidAddAncillaryRequest(
                                type = "UPGRADING_BID",
                                segments = bids.filterNot {
                                    // Segments with an invalid bid are left out entirely. For the
                                    // rest, each cabin is added only if it passes its own purchase
                                    // check, and listOfNotNull drops the cabins that fail.
                                    it.value.isInvalidBid()
                                }.map {
                                    UpgradingBidAddAncillaryRequest.BidSegment(
                                        id = it.key,
                                        cabins = listOfNotNull(
                                            if(it.value.isValidPremiumForPurchase())
                                                UpgradingBidAddAncillaryRequest.BidCabin(
                                                    amountPax = it.value.bidForPremium,
                                                    cabin = "PREMIUMTOURIST"
                                                )
                                            else null,
                                            if(it.value.isValidBusinessForPurchase())
                                                UpgradingBidAddAncillaryRequest.BidCabin(
                                                    amountPax = it.value.bidForBusiness,
                                                    cabin = "BUSINESS"
                                                )
                                            else null
                                        )
                                    )
                                }
                            )
                        )
                    )
                )
                when (result) {
                    is Either.Success -> {
                        hideLoading()
                        // Marks the session so that later refresh calls re-fetch the summary after
                        // the user returns from payment.
                        hasTryToBidThisSession.value = true
                        val paymentDataBridge = mmbPaymentDataBridgeBuilder.build(
                            ancillariesData = ancillariesData as AncillariesData.FromMMB,
                            userAviosMount = null,
                            isBids = true
                        )
                        // Saves the breakdown shown at this moment under the price breakdown key
                        // before navigating, so the purchase step reads the same figures the user
                        // saw.
                        parameterService.saveValue(
                            NavArgsKeys.PriceBreakDown.key,
                            BasicPriceBreakdownProvider().also {
                                it.priceBreakDownUiModel = uiState.value.priceBreakDownUiModel
                            }
                        )
                        _event.emit(Event.ToPurchase(paymentDataBridge))
                    }
                    is Either.Failure<IberiaError> -> {
                        hideLoading()
                        showError(result.error)
                    }
                }
            } else {
                _event.emit(Event.Error(
                    message = UiText.StringResource(com.quanorex.android.common.common.R.string.label_upgrading_screen_no_cancel_body),
                    title = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_title_info)
                ))
            }
        }
    }

    /**
     * Server errors that carry a message show that reason text. Every other error shows the
     * generic message, always under the info title.
     */
    private fun showError(error: IberiaError) {
        viewModelScope.launch {
            _event.emit(
                Event.Error(
                    when (error) {
                        is IberiaCommonError.CommonError.ServerErrorMessage -> UiText.DynamicString(
                            error.reason
                        )
                        else -> UiText.StringResource(com.quanorex.android.common.common.R.string.alert_message_generic_error)
                    },
                    title = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_title_info)
                )
            )
        }
    }

    /**
     * Each helper launches its own coroutine, so callers don't wait for collectors to receive the
     * event.
     */
    private fun hideLoading() {
        viewModelScope.launch {
            _event.emit(Event.Loading(false))
        }
    }

    private fun showLoading() {
        viewModelScope.launch {
            _event.emit(Event.Loading(true))
        }
    }

    /**
     * One-shot UI commands sent through the event flow. Back can ask the previous screen to
     * refresh, Error defaults to the info title, and Loading carries whether the spinner should
     * show.
     */
    sealed class Event {
        data object ShowFareInfo : Event()
        data class Back(val needRefresh: Boolean = false) : Event()
        data class Error(val message: UiText, val title: UiText = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_title_info)) : Event()
        data class ToPurchase(val paymentDataBridge: PaymentDataBridge) : Event()
        data class Loading(val status: Boolean) : Event()
    }
}
