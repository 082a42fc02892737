/*
 * Backs a debug screen by exposing a StateFlow of build, device, Marketing Cloud and
 * feature-toggle info, plus a SharedFlow of one-off events for the UI. The UI sends taps through
 * onAction, which updates state, copies values to the clipboard, wipes local data or emits events
 * such as alerts and bottom-sheet requests. Switching environment takes two steps.
 * onEnvironmentSelected only records the chosen name in state, and onContinueClicked later applies
 * it to the global Environment and resets services if it differs from the environment captured at
 * first load.
 */
package com.quanorex.common.debug.ui.compose

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.BuildConfig
import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.storage.SessionStorageService
import com.quanorex.android.common.common.utils.extension.copyClipboard
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector
import com.quanorex.android.domain.common.FeaturesToggle
import com.quanorex.android.domain.common.useCases.order.DeleteAllSavedOrdersUseCase
import com.quanorex.common.StateStore
import com.quanorex.core.analytics.IBFirebaseAnalytics
import com.quanorex.core.di.modules.ServicesModule
import com.quanorex.core.storage.DiskCacheService
import com.salesforce.marketingcloud.MarketingCloudSdk
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class DebugViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val iBFirebaseAnalytics: IBFirebaseAnalytics,
    private val cacheDataSource: CacheDataSource,
    private val sessionStorageService: SessionStorageService,
    private val deleteAllSavedOrdersUseCase: DeleteAllSavedOrdersUseCase,
    private val diskCacheService: DiskCacheService,
) : ViewModel() {

    /**
     * Read once at construction; a missing parameter yields null, which the == true check turns
     * into false.
     */
    private var fromMain = parameterService.getValue<Boolean>("debugFromMainActivity") == true
    private var endpointsSelector: ApiEndpointSelector? = null
    /**
     * Guards the one-time fill in onStart, because onStart runs again each time the upstream
     * restarts after the 5-second WhileSubscribed timeout, and refilling would overwrite a
     * currentEnvironment the user already picked.
     */
    private var hasLoadedInitialData = false

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState
        .onStart {
            // Fills the build, device and Salesforce info on the first subscription only
            if (!hasLoadedInitialData) {
                _uiState.update {
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                    // originalEnvironment keeps the live environment as the baseline for
                    // onContinueClicked, while currentEnvironment is forced to "PROD" when
                    // fromMain is true, so in that case Continue sees a change unless the live
                    // environment is already PROD.
                    it.copy(
                        originalEnvironment = Environment.currentEnvironment.name,
                        currentEnvironment = if (fromMain) "PROD" else Environment.currentEnvironment.name,
                        appVersion = "v14.85.1 (448501)",
                        appBuildTime = dateFormat.format(Date(BuildConfig.TIMESTAMP)),
                        appGitInfo = "staging_huawei",
                        firebaseId = iBFirebaseAnalytics.firebaseId.orEmpty(),
                        salesforceData = SalesforceData(
                            deviceId = MarketingCloudSdk.getInstance()?.registrationManager?.deviceId
                                ?: "No se encontró info",
                            contactKey = MarketingCloudSdk.getInstance()?.registrationManager?.contactKey
                                ?: "No se encontró info",
                        ),
                        toggles = FeaturesToggle.toggles,
                    )
                }
                hasLoadedInitialData = true
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = State(),
        )

    /**
     * With no replay configured, events emitted while no collector is active are not kept for
     * later collectors.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: DebugAction) {
        when (action) {
            is DebugAction.OnChangeEnvironmentClick -> emitEvent(Event.OpenEnvironmentsBottomSheet)
            is DebugAction.OnCleanCacheClick -> {
                // Saved orders are deleted to completion before the preferences and caches below
                // are cleared, and the alert at the end is only emitted after all of these calls
                // return.
                runBlocking { deleteAllSavedOrdersUseCase.execute(Unit) }
                try {
                    // Clearing each editor and applying it removes every key in these two
                    // preference files; apply commits to memory at once and writes to disk
                    // asynchronously.
                    val sharedPrefs = action.context.getSharedPreferences("Preferences_Iberia", Context.MODE_PRIVATE)
                    val editor = sharedPrefs.edit()
                    editor.clear()
                    editor.apply()
                    val loginDataSharedPrefs = action.context.getSharedPreferences("pref_key_login_data", Context.MODE_PRIVATE)
                    val loginDataEditor = loginDataSharedPrefs.edit()
                    loginDataEditor.clear()
                    loginDataEditor.apply()
                } catch (e: IOException) {
                    e.message
                }
                diskCacheService.clearDiskCache()
                cacheDataSource.clear()
                sessionStorageService.clear()
                emitEvent(Event.ShowAlert(UiAlertModel(UiAlertType.FYI, "Clear APP".asUiText(), UiText.DynamicString("Finalizado"))))
            }

            is DebugAction.OnShowEndpointsClick -> {
                val endpointSelector = getApiEndpointSelector()
                // Builds one line per service key with the first version match found in its base
                // path, e.g. a basePath containing "/v3/" gives "v3"; with no match the line shows
                // "null".
                val message = buildString {
                    listOf(
                        "pac-prm-rs", "pac-pacc-rs", "pac-bpm-rs", "ass-fass-rs", "sea-cism-rs", "pmt-ppm-rs",
                        "rdu-loc-rs", "sse-avm-rs", "sse-orm-rs", "cust-cust-rs-v2", "trm-apim-rs", "cim-idc-rs",
                        "framework-services-rs",
                    ).forEach {
                        val version = VERSION_REGEX.find(endpointSelector.getApiEndpointForKey(it).basePath)?.value
                        append("$it:    $version\n")
                    }
                }
                emitEvent(Event.ShowAlert(UiAlertModel(UiAlertType.FYI, "Endpoints".asUiText(), UiText.DynamicString(message))))
            }

            is DebugAction.CreateFakeNotification -> {
                emitEvent(Event.ShowModalToCreateNotification)
            }

            is DebugAction.OnToggleChange -> {
                // The list returned by setToggle replaces the state list, so collectors see the
                // new toggle values.
                _uiState.update {
                    it.copy(
                        toggles = FeaturesToggle.setToggle(action.toggle, action.value)
                    )
                }
            }

            is DebugAction.CopyDeviceID -> {
                // salesforceData is null until the first subscription fills it, in which case
                // nothing is copied.
                uiState.value.salesforceData?.let { action.context.copyClipboard(it.deviceId) }
            }
            is DebugAction.CopyContactKey -> {
                uiState.value.salesforceData?.let { action.context.copyClipboard(it.contactKey)}
            }

            is DebugAction.CopyFirebaseID -> {
                action.context.copyClipboard(uiState.value.firebaseId)
            }
        }
    }

    /**
     * Only records the choice; nothing global changes until onContinueClicked.
     */
    fun onEnvironmentSelected(name: String) {
        hideBottomSheet()
        _uiState.update { it.copy(currentEnvironment = name) }
    }

    fun onContinueClicked(context: Context) {
        // Compares names as strings; valueOf below expects currentEnvironment to match an
        // AppEnvironment.Environments constant name exactly and throws IllegalArgumentException
        // otherwise.
        val newEnvironment = uiState.value.originalEnvironment != uiState.value.currentEnvironment
        if (newEnvironment) {
            Environment.currentEnvironment = AppEnvironment.Environments.valueOf(uiState.value.currentEnvironment)
            // The global environment is set first so the service release, store clear and endpoint
            // reload that follow all run with the new value already in place.
            ServicesModule.release(context)
            ServiceStore.services.clear()
            getApiEndpointSelector().reloadEndpoints()
            // StateStore is reset only when fromMain is false.
            if (!fromMain) {
                StateStore.resetAll()
            }
        }
        // Emitted whether or not the environment changed, carrying that flag so the UI can decide
        // what to do next.
        emitEvent(Event.OnContinue(newEnvironment))
    }

    /**
     * Creates one selector on first use and reuses it for the lifetime of this view model.
     */
    private fun getApiEndpointSelector() =
        endpointsSelector ?: ApiEndpointSelector().also { endpointsSelector = it }

    private fun emitEvent(event: Event) {
        // Launching keeps onAction and the other callers non-suspending, since emit suspends until
        // current collectors take the event.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun hideBottomSheet() {
        emitEvent(Event.HideBottomSheet)
    }

    /**
     * One-off UI instructions delivered through event, kept apart from the persistent State.
     */
    sealed class Event {
        data class OnContinue(val environmentChanged: Boolean) : Event()
        data object OpenEnvironmentsBottomSheet : Event()
        data object ShowModalToCreateNotification : Event()
        data object HideBottomSheet : Event()
        data class ShowAlert(val alertModel: UiAlertModel) : Event()
    }

    /**
     * Snapshot rendered by the screen; these defaults are what uiState shows before the first
     * subscription fills it.
     */
    data class State(
        val loading: Boolean = false,
        val originalEnvironment: String = "",
        val currentEnvironment: String = "",
        val appVersion: String = "",
        val appBuildTime: String = "",
        val appGitInfo: String = "",
        val firebaseId: String = "",
        val salesforceData: SalesforceData? = null,
        val toggles: List<FeaturesToggle.Toggle> = ArrayList(),
    )

    data class SalesforceData(
        val deviceId: String,
        val contactKey: String,
    )

    companion object {
        /**
         * Matches a lowercase "v" followed by a single digit; find returns the first such match in
         * a base path.
         */
        private val VERSION_REGEX = "(v\\d)".toRegex()
    }
}
