/*
 * Builds the ESIM screen state from ancillaries data handed over through ParameterService, and
 * turns screen actions into state changes, one-off events and analytics. The first collector of
 * uiState triggers loadData, which fills the private mutable state that handleAction also reads
 * and updates. Actions either change that shared state, such as the walkthrough flag, or go
 * through emitEvent to the event flow. The view collects that flow for navigation, clipboard
 * copies, external links and modals. Analytics events carry the current isMoreThan7Days and tier
 * values.
 */
package com.quanorex.android.features.ancillaries.screen.esim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.EsimModel.EsimTier
import com.quanorex.android.features.ancillaries.screen.esim.analytics.EsimAnalytics
import com.quanorex.android.features.ancillaries.screen.esim.analytics.EsimAnalyticsEvent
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

/**
 * ViewModel for the ESIM screen.
 * Responsible for preparing and communicating data with the view, as well as emitting
 * related analytics events.
 *
 * @param parameterService Repository for retrieving ancillaries data.
 * @param esimAnalytics Emitter of the ESIM analytics events.
 */
class EsimViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val esimAnalytics: EsimAnalytics
) : ViewModel() {

    /**
     * Both loadData and handleAction write here, and handleAction reads this current value rather
     * than the shared uiState.
     */
    private val _uiState = MutableStateFlow(
        EsimUiState()
    )
    /**
     * onStart runs loadData when upstream collection begins. With SharingStarted.Lazily that
     * happens once, on the first subscriber, and sharing then lasts for the viewModelScope
     * lifetime, so later collectors get the already loaded state.
     */
    val uiState: StateFlow<EsimUiState> = _uiState.onStart {
        loadData()
    }.stateIn(
        viewModelScope, SharingStarted.Lazily, EsimUiState()
    )

    /**
     * There is no replay, so an event emitted while nothing collects is not delivered to
     * collectors that subscribe later.
     */
    private val _event = MutableSharedFlow<EsimEvent>()
    val event: SharedFlow<EsimEvent> = _event.asSharedFlow()

    /**
     * Resolved on first access and kept for the ViewModel's life. It is null when nothing is
     * stored under the bridge key, which makes loadData leave the state unchanged.
     */
    private val ancillariesData by lazy {
        parameterService.getValue(NavArgsKeys.AncillaryDataBridge.key) as AncillariesData?
    }

    /**
     * Loads the ESIM data from ancillaries data and updates the UI state.
     * Configures the appropriate title, description, and steps based
     * on the plan tier.
     */
    private fun loadData() {
        // Any null along this chain keeps the default state, including tier "1" and
        // isMoreThan7Days true.
        ancillariesData?.ancillariesModel?.ancillaryEsim?.let { ancillaryEsim ->
            val title = when (ancillaryEsim.tier) {
                // For example, a MEDIUM tier gets the tier2 title and the tier2 description below.
                // A HIGH tier gets the tier3 title but shares that same tier2 description.
                EsimTier.HIGH -> UiText.StringResource(R.string.title_esim_tier3)
                EsimTier.MEDIUM -> UiText.StringResource(R.string.title_esim_tier2)
                else -> UiText.StringResource(R.string.title_esim_tier1)
            }
            val description = when (ancillaryEsim.tier) {
                EsimTier.HIGH, EsimTier.MEDIUM ->
                    UiText.StringResource(R.string.label_esim_tier2)

                else -> UiText.StringResource(R.string.label_esim_tier1)
            }
            // Every tier gets the same fixed five steps.
            val esimSteps = listOf(
                UiText.StringResource(R.string.label_esim_howtogetmyesim_1),
                UiText.StringResource(R.string.label_esim_howtogetmyesim_2),
                UiText.StringResource(R.string.label_esim_howtogetmyesim_3),
                UiText.StringResource(R.string.label_esim_howtogetmyesim_4),
                UiText.StringResource(R.string.label_esim_howtogetmyesim_5)
            )

            // isMoreThan7Days is derived only from the codes: two codes give false, and an empty
            // list gives true. A null link becomes an empty string.
            _uiState.update {
                it.copy(
                    title = title,
                    description = description,
                    howToGetEsimSteps = esimSteps,
                    link = ancillaryEsim.link.orEmpty(),
                    codes = ancillaryEsim.codes,
                    isMoreThan7Days = ancillaryEsim.codes.isEmpty(),
                    tier = ancillaryEsim.tier.value
                )
            }
        }
    }

    /**
     * Processes actions generated in the screen.
     *
     * @param action The action to be processed.
     */
    internal fun handleAction(action: EsimAction) {
        when (action) {
            EsimAction.OnScreenViewed -> {
                // These values come from the current state, so they are still the defaults if
                // loadData has not run yet.
                esimAnalytics.emitAnalyticEvent(
                    EsimAnalyticsEvent.SendViewEsimScreen(
                        _uiState.value.isMoreThan7Days,
                        _uiState.value.tier
                    )
                )
            }

            EsimAction.OnBackClicked -> {
                // Back first closes an open walkthrough. Only when the walkthrough is closed does
                // it store a false Refresh flag and then ask the view to navigate away.
                if (!_uiState.value.showWalkthrough) {
                    parameterService.saveValue(NavArgsKeys.Refresh.key, false)
                    emitEvent(EsimEvent.NavigateBack)
                } else {
                    _uiState.update { it.copy(showWalkthrough = false) }
                }
            }

            is EsimAction.OnCopyCodeClicked -> {
                emitEvent(EsimEvent.CopyToClipboard(action.code))
            }

            EsimAction.OnGoToHolaflyClicked -> {
                // Passes the stored link unchanged, so it is empty when the data had no link.
                emitEvent(EsimEvent.OpenExternalLink(_uiState.value.link))
            }

            EsimAction.OnWalkthroughClicked -> {
                esimAnalytics.emitAnalyticEvent(
                    EsimAnalyticsEvent.SendClickKnowHolafly(
                        _uiState.value.isMoreThan7Days,
                        _uiState.value.tier
                    )
                )
                // The click is reported before the walkthrough flag is set.
                _uiState.update { it.copy(showWalkthrough = true) }
            }

            EsimAction.OnCloseWalkthroughClicked -> {
                _uiState.update { it.copy(showWalkthrough = false) }
            }

            EsimAction.OnHowToGetEsimClicked -> {
                esimAnalytics.emitAnalyticEvent(
                    EsimAnalyticsEvent.SendClickHowToGetEsim(
                        _uiState.value.isMoreThan7Days,
                        _uiState.value.tier
                    )
                )
                emitEvent(EsimEvent.ShowHowToGetEsimModal)
            }

            is EsimAction.OnWalkthroughStepChanged -> {
                esimAnalytics.emitAnalyticEvent(EsimAnalyticsEvent.SendWalkthroughStep(action.step))
            }
        }
    }

    /**
     * Sends an event to be processed by the UI.
     *
     * @param event The event to be emitted.
     */
    private fun emitEvent(event: EsimEvent) {
        // Launched in a coroutine so handleAction can stay non-suspending, because emit suspends
        // until current collectors receive the event.
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
