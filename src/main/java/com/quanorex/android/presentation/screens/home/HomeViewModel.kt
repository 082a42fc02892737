/*
 * Drives the home screen by keeping one immutable UIState in a StateFlow that the screen observes,
 * plus a SharedFlow of one-shot Events for survey thanks and web navigation. fetchData runs one
 * coroutine that gathers next and special flights, home modules, remote-config flags, locale,
 * customer id and destinations, maps the modules to UI models and hands them to update; an
 * IberiaError stops it and marks the refresh as failed. The other methods cover boarding pass
 * lookup, locator and surname validation, tracking consent, the pass survey and analytics. Every
 * state change goes through _uiState.update copies, so fields written by different coroutines are
 * not lost. init shows an empty module list and loads the name; modules appear only after a caller
 * runs fetchData.
 */
package com.quanorex.android.presentation.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.domain.common.entities.home.HomeModule
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.user.RecommendedDestination
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassInfoUseCase
import com.quanorex.android.domain.common.useCases.home.GetHomeInformationUseCase
import com.quanorex.android.domain.common.useCases.home.GetNextFlightUseCase
import com.quanorex.android.domain.common.useCases.home.GetSpecialFlightUseCase
import com.quanorex.android.domain.common.useCases.location.GetDestinationsUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetCustomerIdCalbedexMePreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.IsEuropeanOrUKCountryUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetTrackingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetTrackingShownPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.ShouldShowTrackingAlertUseCase
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.common.useCases.survey.SetCompletedTimeSurveyUseCase
import com.quanorex.android.domain.common.useCases.survey.ShouldShowIberiaPassSurveyUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetRecommendedDestinationsUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserIberiaRoleUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserLocaleUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.dataOrNull
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.presentation.screens.boardingpass.helper.BoardingPassFlowConnector
import com.quanorex.android.presentation.screens.home.mapper.toUi
import com.quanorex.android.presentation.screens.home.model.HomeModuleUiModel
import com.quanorex.android.presentation.utils.IberiaPassTimer
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel
@Inject constructor(
    val analyticsManager: IBAnalyticsManagerInterface,
    val navigator: AppNavigator,
    private val getHomeInfoUseCase: GetHomeInformationUseCase,
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val userInfoUseCase: GetUserInfoUseCase,
    private val getDestinationsUseCase: GetDestinationsUseCase,
    private val getNextFlightUseCase: GetNextFlightUseCase,
    private val getSpecialFlightUseCase: GetSpecialFlightUseCase,
    private val getRecommendedDestinationsUseCase: GetRecommendedDestinationsUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val getBoardingPassInfoUseCase: GetBoardingPassInfoUseCase,
    private val connector: BoardingPassFlowConnector,
    private val validationUtils: ValidationUtils,
    private val getUserLocaleUseCase: GetUserLocaleUseCase,
    private val getCustomerIdCalbedexMePreferenceUseCase: GetCustomerIdCalbedexMePreferenceUseCase,
    private val shouldShowTrackingAlertUseCase: ShouldShowTrackingAlertUseCase,
    private val setTrackingPreferenceUseCase: SetTrackingPreferenceUseCase,
    private val setTrackingShownPreferenceUseCase: SetTrackingShownPreferenceUseCase,
    private val isEuropeanOrUKCountryUseCase: IsEuropeanOrUKCountryUseCase,
    private val getUserIberiaRoleUseCase: GetUserIberiaRoleUseCase,
    private val notificationManager: IberiaNotificationManager,
    private val getSurveyUrlUseCase: GetSurveyUrlUseCase,
    private val iberiaPassTimer: IberiaPassTimer,
    private val shouldShowIberiaPassSurveyUseCase: ShouldShowIberiaPassSurveyUseCase,
    private val setCompletedTimeSurveyUseCase: SetCompletedTimeSurveyUseCase,
    private val homeAnalytics: HomeAnalytics
) :
    ViewModel() {

    // Login status is read synchronously at construction, so isUserLoggedIn is right before any
    // fetch; every other field starts at its UIState default.
    private val _uiState = MutableStateFlow(
        UIState(
            isUserLoggedIn = checkUserIsLoggedUseCase.invoke(),
        )
    )
    val uiState = _uiState.asStateFlow()
    // Created with no replay and no buffer, so an event emitted while no collector is subscribed
    // is dropped, and with a collector emit suspends until it is taken.
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    // update(emptyList()) publishes login and pending-notification flags with no modules yet, and
    // updateName fills the name in the background.
    init {
        update(emptyList())
        updateName()
    }

    // Steps run one after another in a single coroutine; onDataFetched is called from finally, so
    // the caller gets it whether the run succeeds or ends in the IberiaError catch.
    fun fetchData(onDataFetched: () -> Unit) {
        // Refreshed before the coroutine starts, so a login change shows at once, without waiting
        // for the network calls.
        _uiState.update { it.copy(isUserLoggedIn = checkUserIsLoggedUseCase.invoke()) }

        viewModelScope.launch {
            try {
                val nextFlight = getNextFlightUseCase()
                val specialFlight = getSpecialFlightUseCase()
                // getOrThrow turns a failed home information result into a throw, so none of the
                // later state writes happen and control goes to the catch when it is an
                // IberiaError.
                val modules =
                    getHomeInfoUseCase(
                        GetHomeInformationUseCase.Params(
                            checkUserIsLoggedUseCase(),
                            false
                        )
                    ).getOrThrow()
                // Stays null unless a RECOMMENDED_DESTINATIONS module exists and the remote flag
                // is on; a failed call also leaves it null through getOrNull.
                var recommendedDestinations: List<RecommendedDestination>? = null
                val showRecommendedDestinations =
                    remoteConfiguration.bool(RemoteConfigurationsKeys.RECOMMENDED_DESTINATION.key)
                val showCalbedexMe =
                    remoteConfiguration.bool(RemoteConfigurationsKeys.CALBEDEX_ME.key)
                // valueOf matches enum names exactly, so the language is upper-cased first: "en"
                // becomes "EN", maps to EN and is stored back as "en".
                val language: String = getUserLocaleUseCase().language.uppercase()
                // Unsupported languages fall back to English
                val languageFinal: Constants.AvailableLanguages =
                    runCatching { Constants.AvailableLanguages.valueOf(language) }
                        .getOrElse { Constants.AvailableLanguages.EN }
                val customerId = getCustomerIdCalbedexMePreferenceUseCase()
                // The recommended destinations call is made once per matching module, so
                // duplicated modules fetch again and the last result wins.
                modules.forEach {
                    if (it.code == HomeModule.Code.RECOMMENDED_DESTINATIONS && showRecommendedDestinations) {
                        recommendedDestinations =
                            getRecommendedDestinationsUseCase.invoke().getOrNull()
                    }
                }
                val firstModule = modules.firstOrNull()
                // The Avios analytics event fires only when AVIOS_INFO is the first module; an
                // empty list gives a null code and no event.
                if (firstModule?.code == HomeModule.Code.AVIOS_INFO) emitAnalytics(HomeAnalytics.AnalyticsEvent.OnShowAviosInfo)
                val isEuropeanOrUKCountry = isEuropeanOrUKCountryUseCase()
                val shouldShowTrackingAlert = shouldShowTrackingAlertUseCase()
                // Outside Europe/UK tracking is accepted without asking
                if (!isEuropeanOrUKCountry && shouldShowTrackingAlert) {
                    // Goes through the same path as a user accepting: hides the alert, saves the
                    // prompt as shown and tracking as accepted, and emits OnTrackingShown(true).
                    onTrackingShown(true)
                }
                // A failed destinations call yields an empty list instead of aborting the refresh;
                // isRefreshFailedInDashboard is cleared because this point is reached only on
                // success.
                _uiState.update {
                    it.copy(
                        destinationCities = getDestinationsUseCase().getOrElse { emptyList() },
                        language = languageFinal.name.lowercase(),
                        customerId = customerId.orEmpty(),
                        showTrackingAlert = isEuropeanOrUKCountry && shouldShowTrackingAlert,
                        isRefreshFailedInDashboard = false
                    )
                }
                // Every module is mapped with the same flight, destination and flag inputs; the
                // role use case is executed inside the map, once per module, and a missing role
                // counts as not Iberia Zero.
                update(modules.map {
                    it.toUi(
                        nextFlightInfo = nextFlight,
                        specialFlightInfo = specialFlight,
                        recommendedDestinations = recommendedDestinations,
                        showRecommendedDestinations = showRecommendedDestinations,
                        showCalbedexMeReels = showCalbedexMe,
                        isIberiaZero = getUserIberiaRoleUseCase.execute(Unit).dataOrNull?.isIBZero == true
                    )
                })
            } catch (exception: IberiaError) {
                // Only IberiaError is caught here, and availableModules keeps its previous value.
                exception.printStackTrace()
                // The error stays until clearError; the refresh-failed flag stays until
                // onDismissCombined or the next successful fetch.
                _uiState.update { it.copy(error = exception, isRefreshFailedInDashboard = true) }
            } finally {
                // Login is read again after either outcome, since the calls above may have changed
                // the session.
                _uiState.update { it.copy(isUserLoggedIn = checkUserIsLoggedUseCase.invoke()) }
                onDataFetched()
            }
        }
    }

    // Writes modules together with fresh login and pending-notification flags; the write is in a
    // launched coroutine, so it lands after the caller returns, not in the same step.
    private fun update(modules: List<HomeModuleUiModel>) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isUserLoggedIn = checkUserIsLoggedUseCase.invoke(),
                    availableModules = modules,
                    isAnyPendingNotification = notificationManager.areTherePendingNotifications()
                )
            }
        }
    }

    // loading is set synchronously before the launch, and both result branches clear it; the build
    // number is the app version code as text.
    fun getBoardingPasses(locator: String, surname: String, onSuccess: (Boolean) -> Unit) {
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val input = GetBoardingPassInfoUseCase.Input(
                locator = locator,
                surname = surname,
                buildNumber = DeviceDetails.versionCode.toString()
            )
            val either = getBoardingPassInfoUseCase.execute(input)
            if (either is Either.Success) {
                val result = either.data
                // Data is saved to the connector before onSuccess, so the screen opened by the
                // callback can read it; the callback receives the shuttle-flow flag.
                connector.saveData(surname, result.checkInfoModel, result.passengerAcceptanceModel)
                _uiState.update { it.copy(loading = false) }
                onSuccess.invoke(result.checkInfoModel.isShuttleFlowMode)
            }
            if (either is Either.Failure) {
                val error = either.error
                // On failure onSuccess is never called; the error sits in state for the UI until
                // clearError.
                _uiState.update { it.copy(loading = false, error = error) }
            }
        }
    }

    // None is the same "no error" value UIState starts with.
    fun clearError() {
        _uiState.update { it.copy(error = IberiaCoreError.None) }
    }

    // A failed call or missing user gives an empty name, which initAnalytics reports as false.
    fun updateName() {
        viewModelScope.launch {
            val name = userInfoUseCase().getOrNull()?.name.orEmpty()
            _uiState.update { it.copy(name = name) }
        }
    }

    // Both fields are validated and written before the check, so the UI can show both errors at
    // once; the check reads them back from uiState.value.
    fun validateLocatorAndSurname(
        locator: String,
        surname: String,
        onContinue: () -> Unit
    ) {
        val surnameValidation = validationUtils.validateSurname(surname)
        val locatorValidation = validationUtils.validateLocator(locator)
        _uiState.update {
            it.copy(
                surnameValidation = surnameValidation,
                locatorValidation = locatorValidation
            )
        }
        if (uiState.value.surnameValidation.isValid && uiState.value.locatorValidation.isValid) {
            onContinue()
        }
    }

    // Resets both fields to the passing value that UIState starts with, hiding any shown errors.
    fun cleanValidations() {
        _uiState.update {
            it.copy(
                surnameValidation = Validation.SuccessFullValidation,
                locatorValidation = Validation.SuccessFullValidation
            )
        }
    }

    fun sendReelLinkEvent() {
        homeAnalytics.emitAnalyticEvent(HomeAnalytics.AnalyticsEvent.OnReelLink)
    }

    // The alert is hidden synchronously; saving "shown", saving the choice and the analytics event
    // then run in that order in the background.
    fun onTrackingShown(accepted: Boolean) {
        _uiState.update { it.copy(showTrackingAlert = false) }
        viewModelScope.launch {
            setTrackingShownPreferenceUseCase()
            setTrackingPreferenceUseCase(accepted)
            homeAnalytics.emitAnalyticEvent(HomeAnalytics.AnalyticsEvent.OnTrackingShown(accepted))
        }
    }

    // Both conditions must hold: the use case allows the survey and the timer started by
    // goToIberiaPass has completed.
    fun handleIberiaPassSurvey() {
        if (shouldShowIberiaPassSurveyUseCase() && iberiaPassTimer.isCompleted()) {
            _uiState.update { it.copy(showSurvey = true) }
            homeAnalytics.emitAnalyticEvent(HomeAnalytics.AnalyticsEvent.ShowSurveyAlert)
        }
    }

    // A null score still closes the survey, saves today as completion date and sends
    // CompleteSurvey(null), but emits no event.
    fun onContinueSurvey(
        score: SatisfactionPointSurveyUiModel?
    ) {
        val option = score?.let { SurveySatisfactionPoint.getSurveyForPoints(it.points) }
        _uiState.update { it.copy(showSurvey = false) }
        val now = LocalDate.now()
        setCompletedTimeSurveyUseCase(now)
        homeAnalytics.emitAnalyticEvent(HomeAnalytics.AnalyticsEvent.CompleteSurvey(option))
        if (option != null) {
            // VeryGood only thanks the user; any other rating fetches the IberiaPass survey URL
            // for that rating, and opens it only if the call succeeds.
            if (option == SurveySatisfactionPoint.VeryGood) emitEvent(Event.GiveThanksForCompletingSurvey)
            else {
                viewModelScope.launch {
                    val url = getSurveyUrlUseCase.execute(
                        GetSurveyUrlUseCase.Input(
                            surveyFlow = SurveyFlow.IberiaPass,
                            rating = option
                        )
                    ).dataOrNull

                    url?.let {
                        emitEvent(Event.GoToWeb(it.url))
                    }
                }
            }
        }
    }

    fun goToIberiaPass() {
        // Starts the timer that handleIberiaPassSurvey later checks.
        iberiaPassTimer.start()
        homeAnalytics.emitAnalyticEvent(HomeAnalytics.AnalyticsEvent.OnIberiaPassLink)
    }

    // The flag is true only when a non-empty name is already loaded; if called before updateName
    // finishes it reports false.
    fun initAnalytics() {
        homeAnalytics.emitAnalyticEvent(
            HomeAnalytics.AnalyticsEvent.OnInit(uiState.value.name.isNotEmpty())
        )
    }

    // Set before the booking sheet opens, so the search that follows knows to come back home.
    var returnToHome: Boolean = false

    // The state as it was when the booking sheet was opened.
    var prevData: UIState? = null
        // Only updatePrevData writes it, taking a whole-state snapshot.
        private set

    fun updatePrevData() {
        prevData = _uiState.value
    }

    // Only ever set to true here; nothing in this class sets it back.
    fun markAviosCoachMarkAsShown() {
        _uiState.update { it.copy(isAviosCoachMarkShown = true) }
    }

    // The name wins, then the id, then an empty string: (id "123", name null) reports "123"; both
    // null reports "".
    fun sendReelsEvent(destinationId: String?, destinationName: String?) {
        homeAnalytics.emitAnalyticEvent(
            HomeAnalytics.AnalyticsEvent.OnReelsClicked(destinationName ?: destinationId.orEmpty())
        )
    }

    // Clears the flag that the fetchData catch sets.
    fun onDismissCombined() {
        _uiState.update { it.copy(isRefreshFailedInDashboard = false) }
    }

    // Also used by fetchData for the Avios info event.
    fun emitAnalytics(event: HomeAnalytics.AnalyticsEvent) {
        homeAnalytics.emitAnalyticEvent(event)
    }

    // Launched because emit suspends, so callers can send events from non-suspending code.
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    // One-shot actions for the screen, sent through event rather than kept in state, so they fire
    // once.
    sealed class Event {
        data object GiveThanksForCompletingSurvey : Event()
        data class GoToWeb(val url: String) : Event()
    }

    // A full screen snapshot; the defaults describe a logged-out, empty home with no errors,
    // alerts or loading.
    data class UIState(
        val loading: Boolean = false,
        val error: IberiaError = IberiaCoreError.None,
        val isUserLoggedIn: Boolean = false,
        val name: String = "",
        val availableModules: List<HomeModuleUiModel> = emptyList(),
        val isAnyPendingNotification: Boolean = false,
        val destinationCities: List<City> = emptyList(),
        val surnameValidation: Validation = Validation.SuccessFullValidation,
        val locatorValidation: Validation = Validation.SuccessFullValidation,
        val language: String = "",
        val customerId: String = "",
        val showTrackingAlert: Boolean = false,
        val showSurvey: Boolean = false,
        val isAviosCoachMarkShown: Boolean = false,
        val isRefreshFailedInDashboard: Boolean = false
    )
}
