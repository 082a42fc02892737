/*
 * Keeps the state of one home screen module in a single read-only state flow, which initialize()
 * fills through two independent coroutines. One coroutine loads the user info. The other runs only
 * when a remote configuration flag is on: it checks Iberia Pass availability, reports the result
 * to analytics and then fetches the pass URL info. Both coroutines write through update with copy,
 * so each changes only its own fields and neither can overwrite the other, whichever finishes
 * first. Each call to initialize() launches fresh loads.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.domain.common.entities.home.iberiapass.IberiaPassUrlInfo
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.home.iberiapass.GetIberiaPassInfoUseCase
import com.quanorex.android.domain.common.useCases.home.iberiapass.IsIberiaPassAvailableUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeAviosViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val isIberiaPassAvailableUseCase: IsIberiaPassAvailableUseCase,
    private val getIberiaPassInfoUseCase: GetIberiaPassInfoUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val remoteConfiguration: RemoteConfiguration
) : ViewModel() {

    companion object {
        private const val EVENT_ACTION_VIEW = "impresion si"
        private const val LABEL_IBERIA_PASS = "ibpass"
    }

    /**
     * Defaults stand for the state before any load: no user, pass unavailable and no URL info. The
     * pass fields keep these defaults while the flag is off.
     */
    data class UiState(
        val userInfo: User? = null,
        val isIberiaPassAvailable: Boolean = false,
        val iberiaPassUrlInfo: IberiaPassUrlInfo? = null
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun initialize() {
        viewModelScope.launch {
            // update applies the copy to the latest state value, so this write cannot drop pass
            // fields the second coroutine set at the same time.
            _uiState.update { currentUiState ->
                currentUiState.copy(userInfo = getUserInfoUseCase().getOrNull())
            }
        }
        viewModelScope.launch {
            // The Iberia Pass check only runs while the wrap-up campaign is enabled
            val isWrapUpEnable = remoteConfiguration.bool(RemoteConfigurationsKeys.WRAP_UP.key)
            // With the flag off, no analytics event is sent and the pass fields stay at their
            // defaults.
            if (isWrapUpEnable.not()) {
                return@launch
            }
            // A failed or empty result counts as unavailable, so analytics still receives "no"
            // instead of no event at all.
            val isIberiaPassAvailable =
                isIberiaPassAvailableUseCase.execute(Unit).getDataOrNull() ?: false

            sendIberiaPassAvailableEvents(isIberiaPassAvailable)

            // The URL info is fetched even when the pass is unavailable, and a failure leaves it
            // null. Analytics is sent before this fetch.
            _uiState.update { currentUiState ->
                currentUiState.copy(
                    isIberiaPassAvailable = isIberiaPassAvailable,
                    iberiaPassUrlInfo = getIberiaPassInfoUseCase().getDataOrNull()
                )
            }
        }
    }

    /**
     * Always sends a home view event carrying "si" or "no". Only when the pass is available does
     * it add the campaign event and a link event built from the category, action and label values.
     */
    private fun sendIberiaPassAvailableEvents(isIberiaPassAvailable: Boolean) {
        ibAnalyticsManager.sendViewEvent(
            "home",
            mapOf(
                AnalyticsParameters.IBERIA_PASS to if (isIberiaPassAvailable) "si" else "no"
            )
        )

        if (isIberiaPassAvailable) {
            ibAnalyticsManager.sendEventWithOutParams("Campaña_WrapUp")
            ibAnalyticsManager.sendLinkEvent(
                "home",
                mapOf(
                    AnalyticsParameters.EVENT_CATEGORY_EP121 to "iberia pass",
                    AnalyticsParameters.EVENT_ACTION_EP122 to EVENT_ACTION_VIEW,
                    AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_IBERIA_PASS,
                    AnalyticsParameters.PROCESS_EP95 to "home"
                )
            )
        }
    }
}
