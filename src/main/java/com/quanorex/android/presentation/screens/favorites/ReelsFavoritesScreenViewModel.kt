/*
 * Holds the state for the favourite reels screen as a StateFlow that the screen observes, and
 * sends analytics events on its behalf. On creation it sends the "videos favoritos" view event and
 * fills in the user's language and customer id. It then waits for onFinishLoadingReels to end
 * loading and decide whether to show the empty state.
 */
package com.quanorex.android.presentation.screens.favorites

import androidx.lifecycle.ViewModel
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.domain.common.useCases.preferences.GetCustomerIdCalbedexMePreferenceUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserLocaleUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReelsFavoritesScreenViewModel @Inject constructor(
    val navigator: AppNavigator,
    private val getUserLocaleUseCase: GetUserLocaleUseCase,
    private val getCustomerIdCalbedexMePreferenceUseCase: GetCustomerIdCalbedexMePreferenceUseCase,
    private val analyticsManager: IBAnalyticsManagerInterface
): ViewModel(){

    /**
     * Starts in State's defaults, so the screen shows loading until onFinishLoadingReels is
     * called.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    init {
        analyticsManager.sendViewEvent(screenName = "videos favoritos")
        // An empty locale language falls back to "es", and a null customer id becomes an empty
        // string, so neither field is ever null.
        _state.update {
            it.copy(
                lang = getUserLocaleUseCase().language.ifEmpty { "ES".lowercase() },
                customerId = getCustomerIdCalbedexMePreferenceUseCase.invoke().orEmpty()
            )
        }
    }

    /**
     * For example, hasStories = false gives loading = false and showEmptyState = true.
     */
    fun onFinishLoadingReels(hasStories: Boolean){
        _state.update {
            it.copy(
                loading = false,
                showEmptyState = !hasStories
            )
        }
    }

    /**
     * Sends a link event tagged with the "reels" screen name and category and the booking reel
     * flow value.
     */
    fun sendReelLinkEvent() {
        analyticsManager.sendLinkEvent(
            extraParams = mapOf(
                AnalyticsParameters.SCREEN_NAME_EP124 to "reels",
                AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.BOOKING_REEL.value,
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "reels"
            )
        )
    }

    fun sendReelView() {
        analyticsManager.sendViewEvent(screenName = "reels")
    }

    data class State(
        val loading: Boolean = true,
        val lang: String = "",
        val showEmptyState: Boolean = false,
        val customerId: String = ""
    )


}
