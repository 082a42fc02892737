/*
 * Base view model for the ancillaries list screen: subclasses supply loading, payment, back and
 * continue behaviour through the abstract hooks, while this class owns the shared navigation and
 * state helpers. `navigateToAncillary` turns a selected ancillary type into a navigation `Event`
 * and passes it to `emitEvent`, which publishes it on the one-shot event flow. Loading and alert
 * helpers change only their own field of the shared `UiState` flow. The user's avios balance and
 * login status come from the injected use cases on each call.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType.*
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The state and event flows are received rather than created here, so whoever builds the subclass
 * holds the same instances that every helper below writes into.
 */
abstract class BaseAncillariesViewModel(
    private val _uiState: MutableStateFlow<UiState>,
    private val _event: MutableSharedFlow<Event>,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val iBAnalyticsAncillaries: IBAnalyticsAncillaries
) : ViewModel() {

    /**
     * These suspend hooks run in a coroutine chosen by the caller; nothing in this class calls
     * them.
     */
    abstract suspend fun initUiState(ancillariesData: AncillariesData)
    abstract suspend fun refreshUiState(ancillariesData: AncillariesData)

    abstract fun onContinue(ancillariesData: AncillariesData)
    abstract fun onGooglePayCancelled()
    abstract fun onPayWithGooglePay()
    abstract fun onContinueWithNavigation(ancillariesData: AncillariesData)

    abstract fun onBackClick(ancillariesData: AncillariesData, withChecking: WithChecking)

    abstract suspend fun getAncillariesAndSummary(ancillariesData: AncillariesData): Either<AncillariesWithSummaryModel, IberiaError>

    abstract fun onGooglePayResult(
        paymentToken: String?,
        network: String?,
    )

    abstract fun onContinueToConfirmScreen(result: PaymentResult.Success)

    abstract fun onProceedToStandardCheckout(ancillariesData: AncillariesData)

    fun navigateToAncillary(
        ancillariesData: AncillariesData,
        ancillaryId: AncillaryType
    ) {
        // Every ancillary type resolves to exactly one event, which is emitted once at the end of
        // the method.
        val event = when (ancillaryId) {
            SEAT -> {
                Event.GoToSeatAncillary(
                    ancillariesData = ancillariesData
                )
            }
            BAGGAGE -> {
                Event.GoToBaggageAncillary(
                    ancillariesData = ancillariesData
                )
            }
            // Special equipment opens the same baggage screen as `BAGGAGE`, with
            // `isSpecialBaggage` set so that screen shows the special variant.
            SPECIAL_EQUIPMENT -> {
                Event.GoToBaggageAncillary(
                    ancillariesData = ancillariesData,
                    isSpecialBaggage = true
                )
            }
            PRIORITY_BOARDING -> {
                Event.GoToPriorityBoardingAncillary(
                    ancillariesData = ancillariesData
                )
            }
            PREORDER -> {
                // The URL comes from the first pre-order entry in the ancillaries list, and a null
                // `externalUrl` becomes an empty string.
                Event.GoToPreorderAncillary(
                    url = (ancillariesData.ancillariesModel.ancillaries.firstOrNull {
                         it.isPreOrder()
                     } as AncillariesModel.AncillaryModel.PreOrderModel).externalUrl ?: "",
                    ancillariesData = ancillariesData
                )
            }
            SPECIAL_MEALS -> {
                // `hasTwoOptions` is true only when a special-meals entry and a pre-order entry
                // both exist and both report available. For example, meals available but no
                // pre-order entry gives `null == true`, which is false.
                Event.GoToMealOptions(
                    hasTwoOptions = ancillariesData.ancillariesModel.ancillaries.firstOrNull { it.isSpecialMeals() }
                        ?.isAvailable() == true && ancillariesData.ancillariesModel.ancillaries.firstOrNull { it.isPreOrder() }
                        ?.isAvailable() == true,
                    ancillariesData = ancillariesData
                )
            }
            FLEXIBILITY_ON_DEMAND -> {
                Event.GoToFlexibility(
                    ancillariesData = ancillariesData
                )
            }
            UPGRADING_BID -> {
                // Only the upgrading-bid path sends an analytics link event, and it is sent before
                // the navigation event is built.
                iBAnalyticsAncillaries.sendLinkEvent(
                    screenName = "iniciopuja",
                    extraParams = mapOf(
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.UPGRADING_BIDS.value
                    )
                )
                Event.GoToUpgradingBid(
                    ancillariesData = ancillariesData
                )
            }
            ALLIANZ_FUSION -> {
                Event.GoToAllianzFusion(
                    ancillariesData = ancillariesData
                )
            }

            ESIM -> {
                Event.GoToEsim(
                    ancillariesData = ancillariesData
                )
            }
            // These types, and any type not listed above, send the user back to the `BKISearch`
            // destination instead of an ancillary screen.
            UPGRADING,
            VEHICLE_RENTAL,
            BOB,
            NOT_RECOGNIZED -> Event.GoBack(Event.GoBack.Where.BKISearch)
            else -> Event.GoBack(Event.GoBack.Where.BKISearch)
        }
        emitEvent(event)
    }

    internal fun emitEvent(event: Event) {
        // `emit` may suspend, so it runs in a coroutine launched on `viewModelScope` and the
        // caller returns at once. Any emission still pending is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    protected fun hideLoading() {
        // `update` applies the copy atomically to the latest state, so concurrent changes to other
        // fields are not lost.
        _uiState.update { it.copy(loading = false) }
    }

    protected fun showLoading() {
        _uiState.update { it.copy(loading = true) }
    }

    protected fun showEarlyCheckInSeatAlert() {
        // The state holds a single alert, so setting one replaces whatever alert was shown before.
        _uiState.update { it.copy(alert = Alert.EarlyCheckInSeat) }
    }

    protected fun showExitWithPendingItemsAlert() {
        _uiState.update { it.copy(alert = Alert.ExitWithPendingItems) }
    }

    protected fun showExitWithConfirmationAlert() {
        _uiState.update { it.copy(alert = Alert.ExitWithConfirmation) }
    }

    fun dismissAlert() {
        // `Alert.None` is the state with no alert visible; every alert is cleared this way.
        _uiState.update { it.copy(alert = Alert.None) }
    }

    companion object {
        const val BAG_AT_RISK_121 = "modal lessbag"
        const val BAG_AT_RISK_122_CONTINUE = "aceptar modal"
        const val BAG_AT_RISK_122_PRIORITY = "embarque prioritario"
        const val BAG_AT_RISK_122_SI = "impresion si"
        const val BAG_AT_RISK_123 = "lessbag"
    }

    internal suspend fun getUserAviosMount(): Int? {
        // Returns null when the use case result yields no value through `getOrNull` or when the
        // user info has no avios.
        return getUserInfoUseCase().getOrNull()?.avios
    }

    /**
     * Checked again on each call, not cached.
     */
    protected fun isLogged() = checkUserIsLoggedUseCase()
}
