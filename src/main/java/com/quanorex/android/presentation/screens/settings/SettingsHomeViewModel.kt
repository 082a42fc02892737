/*
 * Drives the settings home screen by keeping everything it shows in one State flow and sending
 * one-shot dialogs through a separate Event flow. It loads booking markets and the stored
 * marketing and tracking opt-ins, puts a preferred market first in the list and builds the label
 * for the selected currency. Preference changes update state at once, then write to storage,
 * analytics and, for marketing, the Marketing Cloud push tags inside a coroutine.
 * checkNotificationChanges links the system notification permission to the marketing opt-in, using
 * isNotificationFlow and isMktWaitingForSettingsNav as flags that carry over between calls.
 */
package com.quanorex.android.presentation.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R as IberiaR
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.useCases.location.GetBookingMarketsUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetCurrencyPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetTrackingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetMarketingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetTrackingPreferenceUseCase
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.utils.MarketingAndTrackingGA4Analytics
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsHomeViewModel @Inject constructor(
    private val getCurrenciesUseCase: GetBookingMarketsUseCase,
    private val getCurrencyPreference: GetCurrencyPreferenceUseCase,
    private val getMarketingPreferenceUseCase: GetMarketingPreferenceUseCase,
    private val setMarketingPreferenceUseCase: SetMarketingPreferenceUseCase,
    private val setTrackingPreferenceUseCase: SetTrackingPreferenceUseCase,
    private val getTrackingPreferenceUseCase: GetTrackingPreferenceUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val parameterService: ParameterService,
    private val marketingAndTrackingGA4Analytics: MarketingAndTrackingGA4Analytics
) : ViewModel() {
    companion object {
        private const val MARKET_ES = "ES"
        /**
         * Push-registration tag that setMarketingPreference adds on opt-in and removes on opt-out.
         */
        private const val MARKETING_TAG = "marketing_allowed"
    }

    /**
     * Loading starts true and is set false only by getCurrencyInformation or after a preference
     * write finishes.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * Read once, on first access, from the parameter service. It is true only when the stored
     * value is a Boolean true, so a missing value or one of another type gives false.
     */
    private val isNotificationFlow by lazy {
        (parameterService.getValue(NavArgsKeys.SettingsNotification.key) as? Boolean) == true
    }
    /**
     * No replay is configured, so an event emitted while nothing is collecting is not kept for a
     * later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()


    fun init(){
        viewModelScope.launch {
            try {
                // A failed result becomes null, and the state then gets an empty list. The mutable
                // copy is needed because the block below reorders it in place.
                val currencies = getCurrenciesUseCase.invoke().getOrNull()?.toMutableList()
                // Comparing with true turns a null preference into false.
                val mktEnable = getMarketingPreferenceUseCase.invoke() == true
                val trackingEnables = getTrackingPreferenceUseCase.invoke() == true
                // Put the device's market first, else the one with the device's currency, else Spain
                currencies?.let { currencyList ->
                    val marketCurrency = currencyList.firstOrNull {
                        it.marketCode == Locale.getDefault().country
                    }
                    val currencyCurrency = currencyList.firstOrNull {
                        // runCatching covers Currency.getInstance throwing for a default locale
                        // that has no usable currency. In that case the code is null and nothing
                        // matches.
                        runCatching { java.util.Currency.getInstance(Locale.getDefault()).currencyCode }
                            .getOrNull().let { code -> code != null && code == it.currency?.code }
                    }
                    // The market match wins over the currency match. For example, with default
                    // country FR and a market coded FR in the list, that market goes to index 0
                    // even if another market shares the device currency. If ES is absent too, the
                    // order is left unchanged.
                    if (marketCurrency != null) {
                        currencyList.remove(marketCurrency)
                        currencyList.add(0, marketCurrency)
                    } else if (currencyCurrency != null) {
                        currencyList.remove(currencyCurrency)
                        currencyList.add(0, currencyCurrency)
                    } else {
                        val spainCurrency = currencyList.firstOrNull { it.marketCode == MARKET_ES }
                        if(spainCurrency!=null){
                            currencyList.remove(spainCurrency)
                            currencyList.add(0, spainCurrency)
                        }
                    }
                }
                // Clears any earlier error but leaves loading as it is, so the spinner waits for
                // getCurrencyInformation.
                _state.update { it.copy(
                    onCurrenciesFetched = true,
                    currencies = currencies?: emptyList(),
                    error = null,
                    isMktEnable = mktEnable,
                    isTrackingEnable = trackingEnables,
                    isNotificationFlow = isNotificationFlow,
                )}
            } catch (e: IberiaError) {
                // Only IberiaError is caught here, so any other exception is not stored in state.
                _state.update { it.copy(error = e)}
            }
        }
    }


    /**
     * The caller passes the market list, so results depend on the order it has. After init, the
     * first entry is the device-preferred market.
     */
    fun getCurrencyInformation(currencies: List<BookingMarket>) {
        viewModelScope.launch {
            try {
                var currencyMarketCode = getCurrencyPreference.invoke()

                // With no stored preference, the first market in the list is used, or ES if the
                // list is empty.
                if (currencyMarketCode.isEmpty()) {
                    currencyMarketCode = currencies.firstOrNull()?.marketCode ?: MARKET_ES
                }
                val currency = currencies.find {
                    it.marketCode == currencyMarketCode
                }
                val marketDescription = currency?.marketDescription ?: ""
                val currencyCode = currency?.currency?.code ?: ""

                // For example, description "Spain" and code "EUR" give "Spain (EUR)". Only a code
                // gives "EUR", and no matching market gives an empty label.
                val currencySelectedPreference = when {
                    marketDescription.isNotBlank() && currencyCode.isNotBlank() ->
                        "$marketDescription ($currencyCode)"

                    marketDescription.isNotBlank() -> marketDescription
                    else -> currencyCode
                }
                _state.update {
                    it.copy(selectedCurrency = currencySelectedPreference)
                }

            } catch (err: IberiaError) {
                _state.update { it.copy(error = err)}
            } finally {
                // Runs on success and on error, so loading is cleared in both cases.
                isLoading(false)
            }
        }
    }

    private fun isLoading(value:Boolean){
        _state.update { it.copy(loading = value) }
    }

    /**
     * A null waitMktForReturn leaves the waiting flag as it was. The alert is always emitted with
     * the go-to-settings texts.
     */
    fun onShowGoToSettingsAlert(value:Boolean, waitMktForReturn: Boolean?= null){
        waitMktForReturn?.let { waitMkt ->
            _state.update { it.copy(isMktWaitingForSettingsNav = waitMkt) }
        }
        viewModelScope.launch {
            _event.emit(
                Event.ShowMessage(
                    message = UiText.StringResource(IberiaR.string.alert_message_go_to_settings),
                    title = UiText.StringResource(IberiaR.string.alert_title_info),
                    acceptButton = UiText.StringResource(IberiaR.string.button_settings)
                )
            )
        }
    }
    /**
     * The state changes before anything is saved, so the switch reflects the choice while the work
     * below is still running.
     */
    fun setMarketingPreference(accepted: Boolean) {
        _state.update {
            it.copy(
                loading = true,
                isMktEnable = accepted
            )
        }
        viewModelScope.launch {
            // The tag is added or removed inside the SDK callback and committed in the same edit.
            SFMCSdk.requestSdk { sdk: SFMCSdk ->
                sdk.mp { pushMessageManager ->
                    pushMessageManager.registrationManager
                        .edit()
                        .apply {
                            if (accepted) {
                                addTags(MARKETING_TAG)
                            } else {
                                removeTag(MARKETING_TAG)
                            }
                            commit()
                        }
                }
            }
            // Saves the opt-in and sends the settings analytics event before loading is cleared.
            setMarketingPreferenceUseCase.invoke(accepted)
            sendAnalytic()
            isLoading(false)
        }
    }

    /**
     * Same order as marketing: the state change shows at once, then storage, the analytics manager
     * permission and the analytics event, and finally loading is cleared.
     */
    fun setTrackingPreference(accepted: Boolean) {
        _state.update {
            it.copy(
                loading = true,
                isTrackingEnable = accepted
            )
        }
        viewModelScope.launch {
            setTrackingPreferenceUseCase.invoke(accepted)
            ibAnalyticsManager.setTrackingPermission(accepted)
            sendAnalytic()
            isLoading(false)
        }
    }

    /**
     * Called with the current notification permission state. The branches depend on whether the
     * screen was opened in the notification flow and whether a trip to system settings is pending.
     */
    fun checkNotificationChanges(enabled: Boolean) {
        _state.update {
            it.copy(
                isNotificationEnabled = enabled
            )
        }
        if (state.value.isNotificationFlow) {
            if (enabled) {
                // A null isMktEnable, meaning the preference has not loaded yet, does not trigger
                // the prompt.
                if (state.value.isMktEnable == false) {
                    viewModelScope.launch {
                        _event.emit(
                            Event.ShowMessage(
                                message = UiText.StringResource(IberiaR.string.title_enable_comercial_push),
                                title = UiText.StringResource(IberiaR.string.label_enable_comercial_push_detail),
                                acceptButton = UiText.StringResource(IberiaR.string.label_activate),
                                isMktActivationMessage = true,
                            )
                        )
                    }
                }
                // After the first report of enabled permission, the notification flow ends, so
                // later calls take the outer else branch.
                _state.update {
                    it.copy(
                        isNotificationFlow = false,
                        isMktWaitingForSettingsNav = false,
                    )
                }
            } else {
                // Permission is still off after the user was already sent to settings, so the flow
                // ends without showing the alert again.
                if (state.value.isMktWaitingForSettingsNav == true) {
                    _state.update {
                        it.copy(
                            isNotificationFlow = false,
                            isMktWaitingForSettingsNav = false,
                        )
                    }
                } else {
                    // First report of disabled permission: shows the settings alert and marks that
                    // the marketing choice waits for the return from settings.
                    onShowGoToSettingsAlert(true, true)
                }
            }
        } else {
            // Outside the flow, granting permission changes marketing only when a trip to settings
            // is pending. Otherwise enabled does nothing here.
            if (enabled && state.value.isMktWaitingForSettingsNav == true) {
                _state.update { it.copy(
                    isMktEnable = true,
                    isMktWaitingForSettingsNav = false
                ) }
                setMarketingPreference(true)
            } else if (!enabled) {
                _state.update { it.copy(
                    isMktEnable = false,
                    isMktWaitingForSettingsNav = false
                ) }
                setMarketingPreference(false)
            }
        }
    }

    private fun sendAnalytic() {
        marketingAndTrackingGA4Analytics.sendAnalytics("configuracion", false)
    }

    /**
     * A null isMktEnable, isTrackingEnable or isMktWaitingForSettingsNav means the value has not
     * been set yet, which checkNotificationChanges treats differently from false.
     */
    data class State(
        val loading:Boolean=true,
        val onCurrenciesFetched:Boolean=false,
        val showGoToSettingsAlert:Boolean=false,
        val currencies:List<BookingMarket> = emptyList(),
        val selectedCurrency:String="",
        val error:IberiaError?=null,
        val isMktEnable: Boolean?= null,
        val isTrackingEnable: Boolean?= null,
        val isMktWaitingForSettingsNav: Boolean?= null,
        val isNotificationFlow: Boolean= false,
        val isNotificationEnabled: Boolean = false,
    )

    /**
     * Each event is delivered once through the shared flow, not kept in State, so a dialog is not
     * shown again when state is collected again.
     */
    sealed class Event {
        data class ShowMessage(
            val isMktActivationMessage: Boolean = false,
            val message: UiText,
            val title: UiText = UiText.StringResource(IberiaR.string.alert_title_info),
            val cancelButton: UiText = UiText.StringResource(IberiaR.string.button_cancel),
            val acceptButton: UiText = UiText.StringResource(IberiaR.string.button_accept)
        ) : Event()
    }
}
