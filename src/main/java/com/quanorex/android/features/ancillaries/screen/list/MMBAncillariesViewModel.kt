/*
 * Turns manage-booking ancillaries data into screen state and reacts to back and continue actions.
 * initUiState maps the data into list items, a price footer, a login flag and a price breakdown,
 * all written into one state flow. onBackClick either shows an exit alert or deletes every
 * ancillary for the flow and then emits a go-back event. onContinue builds a payment bridge,
 * stores the data on the injected price breakdown provider and emits a continue event. Every path
 * that reads data casts it to AncillariesData.FromMMB, so other subtypes fail at that cast.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAllAncillariesUseCase
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillariesUseCase
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillaryAndAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.features.ancillaries.builder.MMBPaymentDataBridgeBuilder
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownInfoMapper
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownProvider
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.PriceFooterItemMapper
import com.quanorex.android.features.ancillaries.screen.list.mapper.AncillaryItemMapper
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The same state and event flow instances go to both this class and its base class, so a state
 * update made here and one made through inherited helpers act on one stream.
 */
internal class MMBAncillariesViewModel(
    private val _uiState: MutableStateFlow<UiState>,
    private val _event: MutableSharedFlow<Event>,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val deleteAllAncillariesUseCase: DeleteAllAncillariesUseCase,
    private val getAncillaryAndAncillarySummaryUseCase: GetAncillaryAndAncillarySummaryUseCase,
    private val priceBreakdownProvider: AncillariesPriceBreakdownProvider,
    private val iBAnalyticsAncillaries: IBAnalyticsAncillaries,
    private val ancillaryItemMapper: AncillaryItemMapper
) :
    BaseAncillariesViewModel(
        _uiState,
        _event,
        getUserInfoUseCase,
        checkUserIsLoggedUseCase,
        iBAnalyticsAncillaries
    ) {

    override fun onProceedToStandardCheckout(ancillariesData: AncillariesData) {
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

    override fun onContinueWithNavigation(ancillariesData: AncillariesData) {
        // do nothing
    }

    private val mmbPaymentDataBridgeBuilder = MMBPaymentDataBridgeBuilder()
    private val priceFooterItemMapper = PriceFooterItemMapper()

    /**
     * The mapper gets its own PriceBreakdownHelper, created with this view model and never
     * replaced.
     */
    private val ancillariesPriceBreakdownInfoMapper = AncillariesPriceBreakdownInfoMapper(
        priceBreakdownHelper = PriceBreakdownHelper()
    )

    /**
     * A refresh rebuilds the whole state from the given data with no extra fetch, using the same
     * path as the first load.
     */
    override suspend fun refreshUiState(ancillariesData: AncillariesData) {
        initUiState(ancillariesData as AncillariesData.FromMMB)
    }

    /**
     * Only the flow id and the country from the imported order's context metadata go into the use
     * case input, and its Either is returned unchanged.
     */
    override suspend fun getAncillariesAndSummary(ancillariesData: AncillariesData): Either<AncillariesWithSummaryModel, IberiaError> =
        (ancillariesData as AncillariesData.FromMMB).let {
            getAncillaryAndAncillarySummaryUseCase.execute(
                GetAncillariesUseCase.Input(
                    flowId = it.flowId,
                    countryCode = it.importOrderModel.contextMetadata.country
                )
            )
        }


    override suspend fun initUiState(ancillariesData: AncillariesData) {
        // This bare cast makes the compiler treat ancillariesData as FromMMB for the rest of the
        // method, and it throws ClassCastException for any other subtype.
        ancillariesData as AncillariesData.FromMMB
        val ancillaryItems = ancillaryItemMapper.mapToAncillaryItems(
            AncillaryItemMapper.AncillaryData(
                ancillariesModel = ancillariesData.ancillariesModel,
                ancillariesSummary = ancillariesData.ancillariesSummaryModel,
                flow = AncillaryItemMapper.AncillaryData.Flow.Mmb
            )
        )
        // update swaps in a copy of the current state, so any field not set here keeps its value.
        // The footer shows a summary-based item only when pending payment items exist, otherwise
        // it is Hidden. The login flag is asked for again on every call.
        _uiState.update {
            it.copy(
                ancillaries = ancillaryItems,
                priceFooterState = if (ancillariesData.hasPendingPaymentItems())
                    PriceFooterState.Showed(
                        priceFooterItem = priceFooterItemMapper.mapToPriceFooterItemFromMMB(ancillariesData.ancillariesSummaryModel)
                    )
                else
                    PriceFooterState.Hidden,
                isLogged = checkUserIsLoggedUseCase(),
                priceBreakdown = ancillariesPriceBreakdownInfoMapper
                    .mapToPriceBreakdownViewModel(ancillariesData)
            )
        }
    }

    override fun onBackClick(
        ancillariesData: AncillariesData,
        withChecking: WithChecking
    ) {
        // For example, with withChecking true and pending items, only the alert is shown and
        // nothing is deleted. With withChecking false, deletion runs even when items are pending.
        when {
            withChecking() && ancillariesData.hasPendingPaymentItems() -> showExitWithPendingItemsAlert()
            else -> {
                viewModelScope.launch {
                    showLoading()
                    // Loading is shown before the deletion and hidden after it. Success and
                    // Failure are handled the same way, so the user always lands back in MMB
                    // whatever the deletion returns.
                    deleteAllAncillariesUseCase.execute(
                        ancillariesData.flowId
                    ).apply {
                        if (this is Either.Success) {
                            hideLoading()
                            emitEvent(Event.GoBack(Event.GoBack.Where.MMB))
                        }
                        if (this is Either.Failure) {
                            hideLoading()
                            emitEvent(Event.GoBack(Event.GoBack.Where.MMB))
                        }
                    }
                }
            }
        }
    }

    override fun onContinue(ancillariesData: AncillariesData) {
        viewModelScope.launch {
            // The avios amount is null when getOrNull yields no user info, and the bridge is built
            // without it.
            val paymentDataBridge = mmbPaymentDataBridgeBuilder.build(
                ancillariesData = ancillariesData as AncillariesData.FromMMB,
                userAviosMount = getUserInfoUseCase.invoke().getOrNull()?.avios
            )

            // The data is assigned to the shared provider before the event is emitted, so whoever
            // handles Continue reads this call's data. Each later call overwrites it.
            priceBreakdownProvider.ancillariesData = ancillariesData
            emitEvent(
                Event.Continue(
                    priceBreakdownProvider = priceBreakdownProvider,
                    paymentDataBridge = paymentDataBridge
                )
            )
        }
    }

    override fun onPayWithGooglePay() {
        TODO("Not yet implemented")
    }
}
