/*
 * Backs a menu screen of extra services. It exposes a StateFlow of screen state and a SharedFlow
 * of one-shot events, and it turns each MoreAction into an optional analytics call plus one event
 * that the UI must act on. The state starts as loading with no items. The first collection of
 * uiState runs the onStart block, which reads user info and pending notifications and builds the
 * header and card list; the click lambdas of those cards call back into onAction. Remote
 * configuration decides whether one extra card is added to the end of the list.
 */
package com.quanorex.android.presentation.screens.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.button.ActionCardItemModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.presentation.screens.more.model.HeaderCardItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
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
 * Hilt supplies every constructor dependency. navigator is public so the screen can use it
 * directly, while the other dependencies stay private to the view model.
 */
@HiltViewModel
class MoreViewModel @Inject constructor(
    val navigator: AppNavigator,
    private val moreAnalytics: MoreAnalytics,
    private val iberiaNotificationManager: IberiaNotificationManager,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
) : ViewModel() {

    /**
     * Guards the onStart block and is set only after the state has been built, so later
     * resubscriptions skip the reload and keep the existing _uiState values. Resubscriptions
     * happen, for example, after the five second WhileSubscribed window lapses. If the block
     * throws before its last line, the flag stays false and the next subscription tries again.
     */
    private var hasLoadedInitialData = false

    /**
     * Mutable backing state that every writer changes through update{}, which applies each copy
     * atomically against the latest value.
     */
    private val _uiState = MutableStateFlow(State())
    // The initial data is loaded only on the first subscription
    val uiState: StateFlow<State> = _uiState
        .onStart {
            // Returning early still lets stateIn forward _uiState, so a returning collector sees
            // the state already built rather than a fresh State().
            if (hasLoadedInitialData) return@onStart

            // A failed lookup becomes null, which is treated as logged out rather than shown as an
            // error.
            val user = getUserInfoUseCase().getOrNull()

            // Read once per load, so later changes to pending notifications are not reflected
            // while the guard flag stays true.
            val hasNotifications = iberiaNotificationManager.areTherePendingNotifications()
            // A single copy sets loading to false together with the content, so collectors never
            // see a finished load with an empty list.
            _uiState.update {
                it.copy(
                    loading = false,
                    hasUnreadNotifications = hasNotifications,
                    isLogged = user != null,
                    headerItem = getHeaderItemModel(),
                    listOfItems = getMoreItems(),
                )
            }
            // Set last, so a throw earlier in the block leaves the load to be retried on the next
            // subscription.
            hasLoadedInitialData = true
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            State(),
        )

    /**
     * No replay and no buffer: emit suspends until every current collector has taken the event,
     * and an event emitted while nobody collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * The three URL events differ only in how the screen is told to open the link; the two
     * navigation objects carry no data.
     */
    sealed class Event {
        data class ShowError(val model: UiAlertModel) : Event()
        data class OpenCustomTabs(val url: UiText) : Event()
        data class OpenDeviceBrowser(val url: UiText) : Event()
        data class OpenFAQInDeviceBrowser(val url: UiText) : Event()
        data object NavigateToBoardingPasses : Event()
        data object NavigateToVoucher : Event()
    }

    /**
     * The defaults describe the screen before loading: loading is true, the user is logged out,
     * there is no header and the list is empty.
     */
    data class State(
        val loading: Boolean = true,
        val hasUnreadNotifications: Boolean = false,
        val isLogged: Boolean = false,
        val headerItem: HeaderCardItemModel? = null,
        val listOfItems: List<ActionCardItemModel> = emptyList(),

    )

    /**
     * Most branches log an analytics event first and then emit exactly one UI event. The boarding
     * pass, CO2 and SAF branches log nothing. Each emit runs in its own coroutine, so onAction
     * returns before the event is delivered.
     */
    fun onAction(action: MoreAction) {
        when (action) {
            is MoreAction.OnClickFaq -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnFaqClicked)
                // The FAQ uses its own event type rather than OpenDeviceBrowser, so the screen can
                // treat it separately.
                emitEvent(
                    Event.OpenFAQInDeviceBrowser(
                        UiText.StringResource(R.string.link_frequent_questions)
                    )
                )
            }

            is MoreAction.OnClickIBV -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnIBVClicked)
                emitEvent(
                    Event.OpenCustomTabs(
                        UiText.StringResource(R.string.url_iberia_holidays_more)
                    )
                )
            }

            MoreAction.OnClickVoucher -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnVoucherClicked)
                emitEvent(Event.NavigateToVoucher)
            }

            MoreAction.OnClickChatBot -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnChatBotClicked)
                emitEvent(Event.OpenCustomTabs(UiText.StringResource(R.string.url_chatbot_pro)))
            }

            MoreAction.OnClickHotelsWebsite -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnHotelsClicked)
                // The link is a fixed literal rather than a string resource, so it is the same in
                // every locale.
                emitEvent(
                    Event.OpenDeviceBrowser(
                        UiText.DynamicString("https://www.booking.com/partnerships?aid=PARTNER_ID&label=apptravel-link-PARTNER_ID-click%E2%80%9D")
                    )
                )
            }

            MoreAction.OnClickCarsWebsite -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnCarsClicked)
                emitEvent(Event.OpenCustomTabs(UiText.StringResource(R.string.url_rent_a_car)))
            }

            MoreAction.OnClickBoardingPasses -> {
                emitEvent(Event.NavigateToBoardingPasses)
            }

            MoreAction.OnClickBagOnBoard -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnBagOnBoardClicked)
                emitEvent(Event.OpenCustomTabs(UiText.StringResource(R.string.url_bob)))
            }

            MoreAction.OnClickAirShuttle -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnAirShuttleClicked)
                emitEvent(Event.OpenCustomTabs(UiText.StringResource(R.string.url_puente_aereo)))
            }

            MoreAction.OnClickHelpUsImprove -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnHelpUsClicked)
                // Also a fixed literal, so it does not change with the device language.
                emitEvent(Event.OpenCustomTabs(UiText.DynamicString("https://survey.example/to/FORM_ID?")))
            }

            MoreAction.OnClickOnBusiness -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnBusinessClicked)
                emitEvent(Event.OpenCustomTabs(UiText.StringResource(R.string.url_on_business)))
            }

            MoreAction.OnClickCO2 -> {
                // The market preference lookup suspends, so it runs in its own coroutine launched
                // here, and the final emit launches another one.
                viewModelScope.launch {
                    // If the lookup fails or returns no market code, nothing is emitted. Otherwise
                    // the resource gets one replacement pair; for example, market code "ES" fills
                    // {{market}} with ES.
                    getBookingMarketPreferenceUseCase().getOrNull()?.marketCode?.let { market ->
                        emitEvent(
                            Event.OpenCustomTabs(
                                UiText.StringReplaceResource(
                                    R.string.label_more_module_CO2_url,
                                    listOf(
                                        UiText.StringReplaceResource.ItemToReplace(
                                            pattern = "{{market}}",
                                            value = market,
                                        ),
                                    ),
                                ),
                            ),
                        )
                    }
                }
            }

            MoreAction.OnClickSmartVel -> {
                moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnSmartVelClicked)
                // The link falls back to "en" unless the device language is one of the six codes
                // in acceptedLang. For example, a device set to "de" opens lang=en, and one set to
                // "fr" opens lang=fr.
                val local = if (acceptedLang.contains(Locale.getDefault().language)) {
                    Locale.getDefault().language
                } else {
                    "en"
                }
                // Opened in the device browser rather than in a custom tab, unlike most of the
                // other links.
                emitEvent(
                    Event.OpenDeviceBrowser(
                        UiText.DynamicString("https://guide.example/?lang=${local}")
                    )
                )
            }

            MoreAction.OnClickSAF -> {
                emitEvent(Event.OpenCustomTabs(UiText.StringResource(R.string.url_SAF)))
            }
        }
    }

    /**
     * Built once during the initial load. Its click lambda captures this view model and routes to
     * the chatbot branch of onAction, which logs and opens a custom tab.
     */
    private fun getHeaderItemModel(): HeaderCardItemModel {
        return HeaderCardItemModel(
            title = UiText.StringResource(R.string.label_more_chatbot),
            header = UiText.StringResource(R.string.label_more_chatbot_subtitle),
            info = UiText.StringResource(R.string.label_more_chatbot_desc),
            icon = R.drawable.ic_more_chatbot,
            onCardClicked = {
                onAction(MoreAction.OnClickChatBot)
            },
        )
    }

    /**
     * Returns eleven fixed cards, with the optional SAF card after them. The order of the list is
     * the order in which the cards appear in the state. Every card except the SAF one dispatches a
     * MoreAction through onAction.
     */
    private fun getMoreItems(): List<ActionCardItemModel> {
        val itemList = listOf(
            (
                    ActionCardItemModel(
                        title = UiText.StringResource(R.string.title_iberia_voucher),
                        info = UiText.StringResource(R.string.label_more_iberia_voucher),
                        icon = R.drawable.ic_voucher_red,
                        onCardClicked = { onAction(MoreAction.OnClickVoucher) },
                    )
                    ),
            ActionCardItemModel(
                title = UiText.StringResource(R.string.title_iberia_holidays_more),
                info = UiText.StringResource(R.string.subtitle_iberia_holidays_more),
                icon = R.drawable.ic_more_holidays,
                onCardClicked = { onAction(MoreAction.OnClickIBV) },
            ),

            ActionCardItemModel(
                title = UiText.StringResource(R.string.label_hotels),
                info = UiText.StringResource(R.string.label_hotels_desc),
                icon = R.drawable.ic_more_hotels,
                onCardClicked = { onAction(MoreAction.OnClickHotelsWebsite) },
            ),
            ActionCardItemModel(
                title = UiText.StringResource(R.string.label_coches),
                info = UiText.StringResource(R.string.label_cars_desc),
                icon = R.drawable.ic_more_cars,
                onCardClicked = { onAction(MoreAction.OnClickCarsWebsite) },
            ),
            ActionCardItemModel(
                title = UiText.StringResource(R.string.title_boarding_passes),
                info = UiText.StringResource(R.string.label_boarding_passes_desc),
                icon = R.drawable.ic_more_boarding_pass,
                onCardClicked = { onAction(MoreAction.OnClickBoardingPasses) },
            ),
            ActionCardItemModel(
                title = UiText.StringResource(R.string.label_bob),
                info = UiText.StringResource(R.string.label_bob_desc),
                icon = R.drawable.ic_more_bob,
                onCardClicked = { onAction(MoreAction.OnClickBagOnBoard) },
            ),
            ActionCardItemModel(
                title = UiText.StringResource(R.string.label_more_smartvel_title),
                info = UiText.StringResource(R.string.label_more_smartvel_desc),
                icon = R.drawable.ic_more_guide,
                onCardClicked = { onAction(MoreAction.OnClickSmartVel) },
            ),
            ActionCardItemModel(
                title = UiText.StringResource(R.string.label_typeform_title),
                info = UiText.StringResource(R.string.label_typeform_subtitle),
                icon = R.drawable.ic_more_edit,
                onCardClicked = { onAction(MoreAction.OnClickHelpUsImprove) },
            ),
            ActionCardItemModel(
                title = UiText.StringResource(R.string.label_more_on_business),
                info = UiText.StringResource(R.string.label_more_on_business_desc),
                icon = R.drawable.ic_more_on_business,
                onCardClicked = { onAction(MoreAction.OnClickOnBusiness) },
            ),

            ActionCardItemModel(
                title = UiText.StringResource(R.string.title_air_shuttle),
                info = UiText.StringResource(R.string.label_more_puente_aereo),
                icon = R.drawable.ic_more_air_shuttle,
                onCardClicked = { onAction(MoreAction.OnClickAirShuttle) },
            ),
            ActionCardItemModel(
                title = UiText.StringResource(R.string.label_frequent_questions),
                info = UiText.StringResource(R.string.label_more_frequent_questions),
                icon = R.drawable.ic_question,
                onCardClicked = { onAction(MoreAction.OnClickFaq) },
            ),
        )

        // Holds at most one card. It is kept apart so the fixed list stays read-only and the
        // remote flag can only add a card.
        val safItems = mutableListOf<ActionCardItemModel>()
        //TODO check to get a better solution here
        if (remoteConfiguration.bool(RemoteConfigurationsKeys.SAF_VISIBILITY.key)) {
            // Added only when the remote flag is true. The flag is read only during the initial
            // load, so a later change in remote configuration does not alter the list while the
            // guard flag stays set.
            safItems.add(
                ActionCardItemModel(
                    title = UiText.StringResource(R.string.label_SAF_button_header),
                    info = UiText.StringResource(R.string.label_SAF_button_body),
                    icon = R.drawable.ic_saf,
                    onCardClicked = { },
                ),
            )
        }

        // plus builds a new list: the eleven fixed cards when the flag is off, twelve when it is
        // on.
        return itemList + safItems
    }

    /**
     * Sets only the loading flag and leaves the built content in place.
     */
    @Suppress("UnusedPrivateMember")
    private fun showLoading() = _uiState.update { it.copy(loading = true) }

    /**
     * Clears only the loading flag; the other state fields are kept.
     */
    private fun hideLoading() = _uiState.update { it.copy(loading = false) }

    /**
     * Launches a new coroutine for each event, so a caller never suspends while waiting for
     * collectors to take it.
     */
    private fun emitEvent(event: Event) = viewModelScope.launch { _event.emit(event) }

    /**
     * Separate from onAction and from the load guard: the entry analytics event is sent whenever
     * the screen calls this method, not once per view model.
     */
    fun initAnalytics() {
        moreAnalytics.emitAnalyticEvent(MoreAnalytics.AnalyticsEvent.OnEnterMoreScreen)
    }

    /**
     * Refreshes only isLogged and leaves notifications, header and items as they were. A failed
     * lookup sets it to false, in the same way as the initial load.
     */
    @Suppress("UnusedPrivateMember")
    fun getDataIfUserIsLoggedOn() {
        viewModelScope.launch {
            val user = getUserInfoUseCase().getOrNull()
            _uiState.update {
                it.copy(
                    isLogged = user != null,
                )
            }
        }
    }

    /**
     * SPANISH and ENGLISH are public constants. acceptedLang is the set of language codes that the
     * guide link accepts before falling back to English.
     */
    companion object {
        const val SPANISH = "es"
        const val ENGLISH = "en"
        private val acceptedLang = listOf(ENGLISH, SPANISH, "ca", "pt", "fr", "it")
    }
}
