/*
 * Drives the check-in ancillaries list screen: it turns check-in ancillary data into UI state,
 * handles back and continue actions, and sends one-off navigation events. Each override casts the
 * incoming data to AncillariesData.FromCheckIn, so any other subtype throws ClassCastException.
 * State goes to the shared _uiState flow, and navigation goes out through emitEvent on _event,
 * both handed to BaseAncillariesViewModel. Continuing passes an early seat-purchase check, an
 * optional handbag-at-risk request gated by remote config, and then onContinueWithNavigation. That
 * method routes to the boarding document or to payment, depending on pending payment items.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAllAncillariesUseCase
import com.quanorex.android.domain.common.useCases.ancillary.handbagrisk.PostHandbagAtRiskUseCase
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskRequest
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillaryAndAncillarySummaryForCkiUseCase
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetAdditionalInformationUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy
import com.quanorex.android.features.ancillaries.builder.CheckInPaymentDataBridgeBuilder
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownInfoMapper
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownProvider
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.PriceFooterItemMapper
import com.quanorex.android.features.ancillaries.screen.list.component.HandbagAtRiskBottomSheetModel
import com.quanorex.android.features.ancillaries.screen.list.mapper.AncillaryItemMapper
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The same _uiState and _event instances go to the base class, so state and events written here
 * and in the base class share one flow each.
 */
class CheckInAncillariesViewModel(
    private val _uiState: MutableStateFlow<UiState>,
    private val _event: MutableSharedFlow<Event>,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val getPaymentMethodsUseCaseLegacy: GetPaymentMethodsUseCaseLegacy,
    private val getAdditionalInformationUseCase: GetAdditionalInformationUseCase,
    private val deleteAllAncillariesUseCase: DeleteAllAncillariesUseCase,
    private val postHandbagAtRiskUseCase: PostHandbagAtRiskUseCase,
    private val getAncillaryAndAncillarySummaryForCkiUseCase: GetAncillaryAndAncillarySummaryForCkiUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val iBAnalyticsAncillaries: IBAnalyticsAncillaries,
    private val priceBreakdownProvider: AncillariesPriceBreakdownProvider,
    private val ancillaryItemMapper: AncillaryItemMapper,
    private val parameterService: ParameterService
) : BaseAncillariesViewModel(
    _uiState,
    _event,
    getUserInfoUseCase,
    checkUserIsLoggedUseCase,
    iBAnalyticsAncillaries
) {
    /**
     * These mappers are created here rather than injected, so they carry no per-instance
     * configuration.
     */
    private val priceFooterItemMapper: PriceFooterItemMapper = PriceFooterItemMapper()
    private val checkInPaymentDataBridgeBuilder = CheckInPaymentDataBridgeBuilder()

    /**
     * Assigned once in the init block below, with a fresh PriceBreakdownHelper as its only
     * dependency.
     */
    private val priceBreakdownInfoMapper: AncillariesPriceBreakdownInfoMapper
    init {
        priceBreakdownInfoMapper = AncillariesPriceBreakdownInfoMapper(PriceBreakdownHelper())
    }

    /**
     * A refresh rebuilds the whole UI state from the new data but shows no seat alert, unlike
     * initUiState.
     */
    override suspend fun refreshUiState(ancillariesData: AncillariesData) {
        getInfo(ancillariesData as AncillariesData.FromCheckIn)
    }

    /**
     * The raw flowId is wrapped in FlowId before the use case runs, and the Either result is
     * returned unchanged.
     */
    override suspend fun getAncillariesAndSummary(ancillariesData: AncillariesData): Either<AncillariesWithSummaryModel, IberiaError> {
        val flowId = (ancillariesData as AncillariesData.FromCheckIn).flowId
        return getAncillaryAndAncillarySummaryForCkiUseCase.execute(FlowId(flowId))
    }

    override fun onPayWithGooglePay() {
        TODO("Not yet implemented")
    }

    override fun onGooglePayResult(paymentToken: String?, network: String?) {
        TODO("Not yet implemented")
    }

    override fun onGooglePayCancelled() {
        TODO("Not yet implemented")
    }

    override fun onContinueToConfirmScreen(result: PaymentResult.Success) {
        TODO("Not yet implemented")
    }

    /**
     * State is filled in first, so the seat alert appears over a populated screen when a seat
     * purchase is still needed.
     */
    override suspend fun initUiState(ancillariesData: AncillariesData) {
        val fromCheckIn = (ancillariesData as AncillariesData.FromCheckIn)
        getInfo(fromCheckIn)
        if (fromCheckIn.isNeededSeatPurchase()) {
            showEarlyCheckInSeatAlert()
        }
        return
    }

    /**
     * Builds list items, the price footer and the price breakdown from the summary model in the
     * data, then writes them in one state update.
     */
    private fun getInfo(ancillariesData: AncillariesData.FromCheckIn) {
        val ancillaries = ancillaryItemMapper.mapToAncillaryItems(
            ancillaryData = AncillaryItemMapper.AncillaryData(
                ancillariesModel = ancillariesData.ancillariesModel,
                ancillariesSummary = ancillariesData.ancillariesSummaryModel,
                flow = AncillaryItemMapper.AncillaryData.Flow.CheckIn
            )
        )
        // Using update keeps the copy atomic, so fields set elsewhere in UiState are kept.
        // isLogged is read again on every call.
        _uiState.update { uiState ->
            uiState.copy(
                ancillaries = ancillaries,
                priceFooterState = PriceFooterState.Showed(
                    priceFooterItemMapper.mapToPriceFooterItemFromMMB(ancillariesData.ancillariesSummaryModel)
                ),
                priceBreakdown = priceBreakdownInfoMapper.mapToPriceBreakdownViewModel(ancillariesData),
                isLogged = checkUserIsLoggedUseCase()
            )
        }
    }

    override fun onBackClick(ancillariesData: AncillariesData, withChecking: WithChecking) {
        // If withChecking returns true, only a confirmation alert is shown and nothing is deleted
        // yet.
        if (withChecking()) {
            showExitWithConfirmationAlert()
        } else {
            viewModelScope.launch {

                showLoading()

                // The delete call finishes before navigation. Success and failure both hide
                // loading and go back to MyTrips.
                when (deleteAllAncillariesUseCase.execute(ancillariesData.flowId)) {
                    is Either.Success -> {
                        hideLoading()
                        emitEvent(Event.GoBack(Event.GoBack.Where.MyTrips))
                    }
                    is Either.Failure -> {
                        hideLoading()
                        emitEvent(Event.GoBack(Event.GoBack.Where.MyTrips))
                    }
                }
            }
        }
    }

    override fun onContinue(ancillariesData: AncillariesData) {
        viewModelScope.launch {

            // The seat check runs before anything else. While a seat purchase is pending, the
            // alert is shown and continuing stops.
            val fromCheckIn = (ancillariesData as AncillariesData.FromCheckIn)

            if (fromCheckIn.isNeededSeatPurchase()){
                showEarlyCheckInSeatAlert()
                return@launch
            }

            // When the HANDBAG_AT_RISK flag is off, no request is made and navigation goes on at
            // once.
            if (remoteConfiguration.bool(RemoteConfigurationsKeys.HANDBAG_AT_RISK.key).not()){
                onContinueWithNavigation(ancillariesData)
                return@launch
            }

            showLoading()

            // Segment ids that are not numeric become -1, so "12" maps to 12 and "A1" maps to -1.
            // Passenger ids that are not numeric are dropped from the list.
            val handbagAtRiskSegments = fromCheckIn.acceptedSegments
                .map {
                    HandbagAtRiskRequest.HandbagAtRiskSegmentRequest(
                        id = it.id.toIntOrNull() ?: -1,
                        passengers = it.passengers.mapNotNull { it.id.toIntOrNull() }
                    )
                }

            val input = PostHandbagAtRiskUseCase.Input(
                flowId = ancillariesData.flowId,
                requestHandbagAtRisk = HandbagAtRiskRequest(
                    locator = fromCheckIn.checkInInfoModel.resiberLocator,
                    segments = handbagAtRiskSegments
                )
            )

            // Success hides loading, logs the modal impression and opens the bottom sheet with
            // priority-boarding and Madrid-origin flags. Failure falls through to normal
            // navigation, which hides the loading started above.
            when (val result = postHandbagAtRiskUseCase.execute(input)) {
                is Either.Success -> {
                    val handbagAtRiskModel = result.data
                    hideLoading()

                    iBAnalyticsAncillaries.sendLinkEventWithOnlyTheseParams(
                        extraParams = mapOf(
                            AnalyticsParameters.SCREEN_NAME_EP124 to "ancillaries",
                            AnalyticsParameters.STEP_96 to "ancillaries",
                            AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.CHECKIN.value,
                            AnalyticsParameters.EVENT_CATEGORY_EP121 to "modal lessbag",
                            AnalyticsParameters.EVENT_ACTION_EP122 to "impresion si",
                            AnalyticsParameters.EVENT_LABEL_EP123 to "lessbag",
                        )
                    )

                    emitEvent(
                        Event.ShowHandbagAtRisk(
                            ancillaryData = ancillariesData,
                            bottomBarModel = HandbagAtRiskBottomSheetModel(
                                hasPriorityBoarding = handbagAtRiskModel.hasPriorityBoarding(),
                                hasOneSegmentOriginMadrid = handbagAtRiskModel.hasOneSegmentOriginMadrid()
                            )
                        )
                    )
                }
                is Either.Failure -> {
                    // A failed handbag check does not block the user. The flow carries on as if
                    // the flag were off.
                    onContinueWithNavigation(ancillariesData)
                }
            }
        }
    }

    override fun onProceedToStandardCheckout(ancillariesData: AncillariesData) {
        TODO("Not yet implemented")
    }

    /**
     * Runs in its own coroutine. Each path that ends here calls hideLoading, including the
     * flag-off path where no loading was shown.
     */
    override fun onContinueWithNavigation(ancillariesData: AncillariesData) {
        viewModelScope.launch {

            val fromCheckIn = ancillariesData as AncillariesData.FromCheckIn

            // With no pending payment items, the payment methods are still fetched, but either
            // outcome opens the boarding document screen with the summary.
            if (fromCheckIn.hasPendingPaymentItems().not()) {
                // A null issueCountry is sent as an empty string.
                val paramsPayment = GetPaymentMethodsUseCaseLegacy.Params(fromCheckIn.flowId, fromCheckIn.ancillariesSummaryModel.issueCountry.orEmpty())
                getPaymentMethodsUseCaseLegacy(params = paramsPayment).onSuccess {
                    emitEvent(Event.GoToBoardingDocument(ancillariesSummaryModel = fromCheckIn.ancillariesSummaryModel))
                }.onFailure {
                    emitEvent(Event.GoToBoardingDocument(ancillariesSummaryModel = fromCheckIn.ancillariesSummaryModel))
                }
                hideLoading()
                return@launch
            }

            val input = GetAdditionalInformationUseCase.Input(
                checkInId = CheckinId(fromCheckIn.flowId),
                passengerIds = fromCheckIn.checkInInfoModel.passengers.map {
                    it.id
                }
            )

            // If additional information cannot be fetched, loading is hidden and no event is
            // emitted, so the user stays on this screen.
            val additionalInformationModel = getAdditionalInformationUseCase.execute(input).getDataOrNull()
                ?: run {
                    hideLoading()
                    return@launch
                }

            // userAviosMount is null when the user info call fails. Selected passenger ids and
            // check-in passengers are passed separately.
            val paymentDataBridge = checkInPaymentDataBridgeBuilder.build(
                checkInInfoModel = fromCheckIn.checkInInfoModel,
                selectedPassengers = fromCheckIn.selectedPassenger.map { it.id },
                additionalInformationModel = additionalInformationModel,
                country = fromCheckIn.ancillariesSummaryModel.issueCountry.orEmpty(),
                userAviosMount = getUserInfoUseCase().getOrNull()?.avios
            )

            // The shared provider is given the current data before it travels in the Continue
            // event, so the next screen reads this data.
            priceBreakdownProvider.ancillariesData = ancillariesData

            // The summary is stored under the AncillariesSummary nav key before navigating, so it
            // is in place when the next screen loads.
            parameterService.saveValue(NavArgsKeys.AncillariesSummary.key, fromCheckIn.ancillariesSummaryModel)

            hideLoading()

            // Loading is hidden before this event is emitted, so the next screen opens without the
            // spinner.
            emitEvent(
                Event.Continue(
                    priceBreakdownProvider = priceBreakdownProvider,
                    paymentDataBridge = paymentDataBridge
                )
            )
        }
    }
}
