/*
 * Runs the flight search form: it keeps the form's values in a BookingSearchPresenterState and
 * gives the BookingSearchViewController a freshly built view model after each change. Setup starts
 * in afterAttach, then onGetBookingConfigResponse rebuilds the state from the booking config and
 * the first stored recent search. Deep links and other screens preload cities, dates and
 * passengers into that same state, and view events arrive through onViewChanged and the click
 * handlers. A submit passes validation, then partner selection or promo-code login, before
 * initAvailabilityRequest runs a cash, itinerary or redemption search in a coroutine. The
 * searching flag and the deferred afterBookingConfig block keep these asynchronous steps in order.
 */
package com.quanorex.booking.search.logic

import android.location.Location
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.Analytics.UTMs
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_ACTION_EP122
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_CATEGORY_EP121
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_LABEL_EP123
import com.quanorex.android.common.common.analytics.AnalyticsParameters.PROCESS_EP95
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.storage.SessionStorageKey
import com.quanorex.android.common.common.storage.SessionStorageService
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.UrlUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryAndRibbonUseCase
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.useCases.availability.GetAvailabilityAndRibbonUseCase
import com.quanorex.android.domain.common.useCases.availability.GetRedemptionUseCase
import com.quanorex.android.domain.common.useCases.booking.discounts.GetCUGDiscountExpirationUseCase
import com.quanorex.android.domain.common.useCases.booking.discounts.GetCUGDiscountUseCase
import com.quanorex.android.domain.common.useCases.booking.discounts.SetCUGDiscountUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetCurrencyPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetCurrencyPreferenceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.features.booking.features.pricecalendar.model.BookingSearchInfo
import com.quanorex.android.features.booking.features.pricecalendar.model.SelectedDatesInfo
import com.quanorex.android.features.booking.features.pricecalendar.model.TripTypeTab
import com.quanorex.android.presentation.screens.member.mapper.toUi
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.connector.toLocalDateClassic
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.Cabin
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.entities.toMarketOption
import com.quanorex.booking.search.logic.state.BookingSearchPresenterState
import com.quanorex.booking.search.logic.state.BookingSearchPresenterStateBuilder
import com.quanorex.booking.search.logic.utils.AvailableDiscountsFinder
import com.quanorex.booking.search.logic.utils.BookingSearchValidator
import com.quanorex.booking.search.logic.utils.CityFilter
import com.quanorex.booking.search.logic.utils.MobiAvailabilityURLCreator
import com.quanorex.booking.search.logic.utils.RecentSearchBuilder
import com.quanorex.booking.search.logic.utils.RecentSearchesStorageService
import com.quanorex.booking.search.logic.viewModels.DatePickerViewModel
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel
import com.quanorex.booking.search.logic.viewModels.builders.BookingSearchViewModelBuilder
import com.quanorex.booking.search.ui.BookingSearchViewController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.Validation
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder
import com.quanorex.core.storage.DiskCacheService
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.builders.DialogViewModelBuilder
import com.quanorex.core.utils.IberiaBigDialogViewModel
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.toLocalDateJava
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * Most redraws build a new view model from presenterState plus the stored recent searches. Many
 * methods dereference presenterState with !!, so they need afterAttach or afterReattach to have
 * created it first.
 */
class BookingSearchPresenter @Inject constructor(
    private val bookingState: BookingState,
    private val commonsManager: CommonsManager,
    private val userStorageService: UserStorageService,
    private val bookingSearchValidator: BookingSearchValidator,
    private val bookingSearchPresenterStateBuilder: BookingSearchPresenterStateBuilder,
    private val searchViewModelBuilder: BookingSearchViewModelBuilder,
    private val getAvailabilityRequestBuilder: GetAvailabilityRequestBuilder,
    internal val localizationUtils: LocalizationUtils,
    private val searchesStorageService: RecentSearchesStorageService,
    private val recentSearchBuilder: RecentSearchBuilder,
    private val availableDiscountsFinder: AvailableDiscountsFinder,
    private val cityFilter: CityFilter,
    private val mobiAvailabilityURLCreator: MobiAvailabilityURLCreator,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val storageService: StorageService,
    private val diskCacheService: DiskCacheService,
    private val sessionStorageService: SessionStorageService,
    private val userManager: UserManager,
    private val getCurrencyPreferenceUseCase: GetCurrencyPreferenceUseCase,
    private val setCurrencyPreferenceUseCase: SetCurrencyPreferenceUseCase,
    private val getRedemptionUseCase: GetRedemptionUseCase,
    private val setCUGDiscountUseCase: SetCUGDiscountUseCase,
    private val getCUGDiscountUseCase: GetCUGDiscountUseCase,
    private val getCugExpirationUseCase: GetCUGDiscountExpirationUseCase,
    private val getAvailabilityUseCase: GetAvailabilityAndRibbonUseCase,
    private val getBkiMarketUseCase: GetBookingMarketPreferenceUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val parameterService: ParameterService,
    private val getItineraryUseCase: GetItineraryAndRibbonUseCase
) : BasePresenter<BookingSearchViewController>() {

    // Calendar dates picked but not yet confirmed. onDateSelected edits them and
    // onConfirmDateSelection copies them into the state, so leaving the picker without confirming
    // keeps the state's dates unchanged.
    private var candidateDepartureDate: LocalDate? = null
    private var candidateReturnDate: LocalDate? = null
    // Currency preference read once in afterAttach. Each later state rebuild with init starts from
    // this code, not from markets chosen afterwards.
    private var initialMarketCode: String? = null
    // Blocks a second initAvailabilityRequest while one runs. updateView, updateViewWithErrors,
    // onGenericError and the redemption dialog's cancel button set it back to false.
    private var searching: Boolean = false
    // Avios mode. afterAttach restores it from the disk cache and onAviosCheckedSuccesfull writes
    // it back. It chooses between the redemption search and the cash search, and which analytics
    // flow starts.
    var useAvios: Boolean = false
        private set
    // Set to true when setCugDiscount receives IBCARDS. This class never sets it back to false.
    var originalIbcards = false
    // Set by preloadDynamicLinkData and sent with the search data to analytics on each successful
    // search.
    private var isFromDeepLink = false
    // The booking config's answer rebuilds the state (onGetBookingConfigResponse): a link's preload that comes
    // back before it waits for it, or the rebuild would drop the link's cities, dates and passengers.
    private var bookingConfigLoaded = false
    // At most one block preloadDynamicLinkData parked until the config answers. A second link that
    // arrives before the answer replaces the first block.
    private var afterBookingConfig: (() -> Unit)? = null

    // Null until afterAttach or afterReattach builds it. It is replaced as a whole on the config
    // answer and when a recent search loads, so nothing should keep a reference to an older
    // instance.
    private var presenterState: BookingSearchPresenterState? = null
    val tripTypeSelected: TripType?
        get() = presenterState?.tripType
    override fun hasRequiredState() = true

    // Dispatcher that getPartners uses, so the partner lookup and the dialog both run on the main
    // thread.
    private val coroutineDispatcher = Dispatchers.Main

    // Names passed to getResidentType and getLargeFamilyDiscount, plus the codes a link uses for
    // them. preloadDynamicLinkData maps BP, RC and RM to BALEARES, CANARIAS and MELILLA, and maps
    // F1 and F2 to GENERAL and SPECIAL.
    private val NONE = "NONE"
    private val BALEAR_ISLAND = "BALEARES"
    private val BALEAR_ISLAND_CODE = "BP"
    private val CANARY_ISLAND = "CANARIAS"
    private val CANARY_ISLAND_CODE = "RC"
    private val MELILLA = "MELILLA"
    private val MELILLA_CODE = "RM"
    private val SPAIN_CODE = "ES"
    private val LARGE_FAMILY_GENERAL_TYPE = "F1"
    private val LARGE_FAMILY_GENERAL = "GENERAL"
    private val LARGE_FAMILY_SPECIAL_TYPE = "F2"
    private val LARGE_FAMILY_SPECIAL = "SPECIAL"

    // Order matters here. The state is built and the stored market applied before the config call,
    // so the form can draw at once. Both the config's success and its failure end in
    // onGetBookingConfigResponse, which builds the state again.
    override fun afterAttach() {
        super.afterAttach()

        initialMarketCode = getCurrencyPreferenceUseCase()
        // A missing cache entry counts as false, so avios mode is off by default.
        useAvios = diskCacheService.get("REDEMPTION_SWITCH_ENABLED", Boolean::class.java) ?: false

        // Dev analytics event for the start of the availability flow, sent before any loading or
        // state work.
        ibAnalyticsManager.sendEventWithOutParams(Analytics.AvailabilityDevEvents.AVAILABILITY_TRIGGER.value)
        showLoading()
        presenterState = bookingSearchPresenterStateBuilder.init(initialMarketCode)
        updateMarketSelection(presenterState?.selectedMarketOption)
        presenterState?.onUseAviosChecked(useAvios)
        commonsManager.getBookingConfig(
            localizationUtils.getCurrentLocale().language,
            { onGetBookingConfigResponse() },
            {
                // Records the failed config load so that afterReattach tries again. The form still
                // opens, with the default state.
                bookingState.isNoComercialSellingData = true
                onGetBookingConfigResponse()
            },
            this
        )

        updateView()
    }

    // A null option is ignored. Otherwise the option becomes the selected market and is cached
    // under MARKET_CACHE_KEY, and its market code is saved as the currency preference. If the
    // option has no market code, an empty string is saved.
    private fun updateMarketSelection(marketOption: MarketOption?) {
        marketOption?.let {
            presenterState?.selectedMarketOption = it
            storageService.put("MARKET_CACHE_KEY", presenterState?.selectedMarketOption)
            setCurrencyPreferenceUseCase(presenterState?.selectedMarketOption?.bookingMarket?.market?.code ?: "")
        }
    }

    // The flow follows flowType from setFlowtype. Only the standard flow splits into redemption or
    // booking according to useAvios. The !! on presenterState means analytics must not be sent
    // before the state exists.
    override fun sendAnalyticsImp(firstLaunch: Boolean) {
       when (flowType) {
            BookingFlowType.RECOMMENDED_DESTINATION -> ibAnalyticsManager.initFlow(Analytics.FlowViews.BOOKING_RECOMMENDED_DESTINATION)
            BookingFlowType.REELS -> ibAnalyticsManager.initFlow(Analytics.FlowViews.BOOKING_REEL)
            BookingFlowType.STANDARD -> {
                val processTealium = if (useAvios) Analytics.FlowViews.REDEMPTION else Analytics.FlowViews.BOOKING
                ibAnalyticsManager.initFlow(processTealium)
            }
        }

        ibAnalyticsManager.initMarket(presenterState!!.selectedMarketOption)
        ibAnalyticsManager.sendTealiumEvent(Analytics.Events.BOOKING_START, "busqueda")
        ibAnalyticsManager.sendViewEvent("busqueda")
    }

    // Runs on both success and failure of the config call, so loading always ends. Index 0 loads
    // the first stored recent search into the rebuilt state, if one exists.
    private fun onGetBookingConfigResponse() {
        hideLoading()
        presenterState = bookingSearchPresenterStateBuilder.init(initialMarketCode)
        presenterState?.onUseAviosChecked(useAvios)
        updateMarketSelection(presenterState?.selectedMarketOption)
        loadRecentSearch(0)
        updateView()
        // The flag is set before the parked block runs, so a runAfterBookingConfig call made after
        // this point runs at once instead of being parked again.
        bookingConfigLoaded = true
        afterBookingConfig?.invoke()
        afterBookingConfig = null
    }

    // Runs the block now if the config has already answered. Otherwise it parks the block,
    // replacing any block already waiting.
    private fun runAfterBookingConfig(block: () -> Unit) {
        if (bookingConfigLoaded) block() else afterBookingConfig = block
    }

    // Called on return to this screen. It applies the calendar's result first, then any search
    // another screen left in bookingState, then retries the config if the first load failed, and
    // last re-reads the market preference.
    override fun afterReattach() {
        // Dates chosen on the price calendar. A missing date keeps the current one, and any tab
        // other than ONE_WAY sets ROUND_TRIP.
        parameterService.getValue<SelectedDatesInfo>(NavArgsKeys.DatesInfo.key)?.let {
            presenterState?.let { presenter ->
                presenter.departureDate = it.outboundDate?.toLocalDateClassic() ?: presenter.departureDate
                presenter.returnDate = it.returnDate?.toLocalDateClassic() ?: presenter.returnDate
                presenter.tripType = if (it.tripType == TripTypeTab.ONE_WAY) TripType.ONE_WAY else TripType.ROUND_TRIP
            }
        }

        // A search left in bookingState takes priority and is cleared, so it applies only once.
        // Otherwise a missing state is built from scratch, and a state whose dates fail
        // isValidDate is replaced by the first recent search.
        if (bookingState.currentSearch != null) {
            val currentSearch = bookingState.currentSearch!!
            presenterState = bookingSearchPresenterStateBuilder.from(presenterState!!, currentSearch)
            bookingState.currentSearch = null
        } else if (presenterState == null) {
            presenterState = bookingSearchPresenterStateBuilder.init(initialMarketCode)
        } else if (!presenterState!!.isValidDate()) {
            loadRecentSearch(0)
        }
        presenterState?.onUseAviosChecked(useAvios)

        // Retry of the failed config load. On success the flag is cleared and the state rebuilt;
        // on failure the current state is drawn again.
        if (bookingState.isNoComercialSellingData) {
            showLoading()
            commonsManager.getBookingConfig(
                localizationUtils.getCurrentLocale().language,
                {
                    bookingState.isNoComercialSellingData = false
                    onGetBookingConfigResponse()
                },
                {
                    hideLoading()
                    updateView()
                },
                this
            )
        } else {
            updateView()
        }

        // Sends the booking market preference through the CURRENCY branch of onViewChanged, which
        // also updates analytics, discounts and the view. A failed lookup changes nothing.
        launch(Dispatchers.Main) {
            getBkiMarketUseCase().onSuccess {
                onViewChanged(BookingSearchViewController.Id.CURRENCY, it.toMarketOption())
            }
        }
    }

    fun isUserLogged() = bookingState.isUserLogged

    // Remote config switches that the view reads. The price calendar and multi-journey options
    // depend on them.
    fun isCalbedexMeEnable() = remoteConfiguration.bool(RemoteConfigurationsKeys.CALBEDEX_ME.key)

    fun isMultipleJourneysTabEnable() = remoteConfiguration.bool(RemoteConfigurationsKeys.MULTIPLE_JOURNEYS_TAB.key)

    fun isIberiaZero() = userStorageService.isIBZero()

    fun getUserAvios() = userStorageService.getUserAviosAmount()

    // Turns the avios switch off in the state only, when the user is logged out or isIberiaZero()
    // is true. useAvios and the cache stay as they are.
    fun toggleSwitchLoggedOutUser() {
        if (!isUserLogged() || isIberiaZero()) presenterState?.onUseAviosChecked(false)
    }
    // Result depends on the user. Logged out clears the switch. A logged user who is not zero-tier
    // gets avios fully enabled. A zero-tier user sees the upgrade dialog unless
    // checkOnlyIfSuccessful is true, in which case nothing happens.
    fun onReturnAviosChecked(checkOnlyIfSuccessful: Boolean) {
        if (!isUserLogged()) presenterState?.onUseAviosChecked(false)
        else if (!isIberiaZero()) onAviosCheckedSuccesfull(true)
        else if (!checkOnlyIfSuccessful) {
            sendIbZeroDialogViewAnalytic()
            // The dialog's confirm button logs the choice and opens registration. The cancel
            // button logs it and unchecks avios in the state.
            getView()?.showError(
                localizationUtils.get(R.string.title_register_ib_club_for_avios),
                localizationUtils.get(R.string.label_register_ib_club_for_avios),
                localizationUtils.get(R.string.label_become_ib_plus),
                localizationUtils.get(R.string.button_cancel),
                { dialog ->
                    sendIbZeroDialogLinkAnalytic(true)
                    dialog.dismiss()
                    getView()?.navigateToRegister()
                },
                { dialog ->
                    sendIbZeroDialogLinkAnalytic(false)
                    dialog.dismiss()
                    presenterState?.onUseAviosChecked(false)
                })
        }
    }
    // Impression event for the upgrade dialog shown to zero-tier users.
    private fun sendIbZeroDialogViewAnalytic() {
        ibAnalyticsManager.sendViewEvent(
            "busqueda",
            mapOf(
                EVENT_CATEGORY_EP121 to "login redencion",
                EVENT_ACTION_EP122 to "impresion si",
                EVENT_LABEL_EP123 to "upgrade",
                PROCESS_EP95 to "redencion"
            )
        )
    }
    // Click event from the upgrade dialog. The label tells the confirm button from cancel.
    private fun sendIbZeroDialogLinkAnalytic(buttonOk: Boolean) {
        ibAnalyticsManager.sendLinkEvent(
            "busqueda",
            mapOf(
                EVENT_CATEGORY_EP121 to "login redencion",
                EVENT_ACTION_EP122 to "clic",
                EVENT_LABEL_EP123 to if (buttonOk) "ibclub" else "cancelar",
                PROCESS_EP95 to "redencion"
            )
        )
    }
    // Turning the switch on goes through the user checks in checkUserStatus. Turning it off is
    // applied at once.
    fun onAviosChecked(value: Boolean) {
        if (value) checkUserStatus()
        else onAviosCheckedSuccesfull(false)
    }
    // Always sends the activation click first. A logged-out user then gets the not-logged sheet
    // and a zero-tier user the zero sheet; neither sheet changes useAvios. Any other user gets
    // avios enabled.
    fun checkUserStatus(){
        ibAnalyticsManager.sendLinkEvent(
            "busqueda",
            mapOf(
                EVENT_CATEGORY_EP121 to "login redencion",
                EVENT_ACTION_EP122 to "activación",
                EVENT_LABEL_EP123 to "redencion",
                PROCESS_EP95 to "redencion"
            )
        )
        if (!isUserLogged()) {
            sendShowDialogAnalytics()
            getView()?.showBottomSheet(BottomSheetType.AVIOS_NOT_LOGGED)
        } else if (!isIberiaZero()) {
            onAviosCheckedSuccesfull(true)
        } else {
            sendShowDialogAnalytics()
            getView()?.showBottomSheet(BottomSheetType.AVIOS_ZERO)
        }

    }
    // Impression event for either avios bottom sheet.
    private fun sendShowDialogAnalytics() {
        ibAnalyticsManager.sendViewEvent(
            "busqueda",
            mapOf(
                EVENT_CATEGORY_EP121 to "login redencion",
                EVENT_ACTION_EP122 to "impresion si",
                EVENT_LABEL_EP123 to "modal acceso ibclub",
                PROCESS_EP95 to "redencion"
            )
        )
    }
    // Click event from a bottom sheet. The label tells login from register.
    fun sendButtonClickAnalytics(isLogin: Boolean) {
        ibAnalyticsManager.sendLinkEvent(
            "busqueda",
            mapOf(
                EVENT_CATEGORY_EP121 to "login redencion",
                EVENT_ACTION_EP122 to "clic",
                EVENT_LABEL_EP123 to if (isLogin) "login" else "registro",
                PROCESS_EP95 to "redencion"
            )
        )
    }
    // The one place that commits an avios choice. It writes the field, the state, the disk cache
    // entry that afterAttach reads back, and the process parameter added to later analytics
    // events, then redraws.
    private fun onAviosCheckedSuccesfull(value: Boolean) {
        useAvios = value
        presenterState?.onUseAviosChecked(value)
        diskCacheService.put("REDEMPTION_SWITCH_ENABLED", value, null, false)
        val processTealium = if (value) Analytics.FlowViews.REDEMPTION.value else Analytics.FlowViews.BOOKING.value
        ibAnalyticsManager.addParam(PROCESS_EP95, processTealium)
        updateView()
    }

    // Logged users go to their profile and others go to login; the choice is read from
    // bookingState.
    fun onLoginMenuButtonClick() {
        if (bookingState.isUserLogged)
            getView()?.navigateToIberiaPlusProfile()
        else
            getView()?.navigateToLogin()
    }

    // Stores the code through the use case and on the state. IBCARDS also sets originalIbcards and
    // opens the promo dialog, which needs an attached view because of the !!.
    fun setCugDiscount(promoCode: String) {
        setCUGDiscountUseCase(promoCode)
        presenterState?.cugDiscount = promoCode
        if (promoCode == "IBCARDS"){
            originalIbcards = true
            getView()!!.showPromoCodeDialog()
        }
        updateView()
    }

    // Cleared when a link carries a promo code, so showCugDiscountAlert stays quiet for it.
    // Otherwise the session flag CUG_ALERT_DISPLAYED shows the alert at most once per session.
    private var mustShowCugAlert = true

    companion object{
        private const val EP123_ONE_WAY = "ida"
        private const val STANDAR_CALENDAR_SCREEN = "calendario i/v estandar"

        private const val UTM_MEDIUM_VALUE = "referral"
        private const val UTM_CAMPAIGN_VALUE = "multiples_trayectos"

        /**
         * Which sheet checkUserStatus asks the view to show: one for logged-out users, one for
         * zero-tier users.
         */
        enum class BottomSheetType {
            AVIOS_NOT_LOGGED,
            AVIOS_ZERO
        }
    }

    // Shows how long the stored promo code has left. No alert appears for IBCARDS, for a code with
    // no expiry, or when no code is stored. The session flag is set only after an alert is shown.
    fun showCugDiscountAlert() {
        if (mustShowCugAlert && (sessionStorageService.getValue<Boolean>(SessionStorageKey.CUG_ALERT_DISPLAYED) != true)) {
            val promoCode = getCUGDiscountUseCase()
            val expirationDate = getCugExpirationUseCase()
            if (promoCode != null && promoCode != "IBCARDS" && expirationDate != null) {
                // Seconds until expiry. Both times use offset zero, so this is just the difference
                // between the two local date-times.
                val timeDiff = (expirationDate.toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli() -
                        LocalDateTime.now().toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli()) / 1000

                // Example: 23 h 59 min 30 s left gives 86370 s, so minutes is 1439 % 60 = 59 and
                // hours is 1439 / 60 = 23, which picks the 24-hour message. 45 min left gives
                // hours 0 and the minutes message. 5 h 12 min gives the hours-and-minutes message.
                val minutes = (timeDiff / 60) % 60
                val hours = (timeDiff / 60).toInt() / 60

                if (minutes >= 59 && hours == 23) {
                    getView()?.showError(localizationUtils.get(R.string.label_discount_24h_remaining))
                } else if (hours == 0) {
                    getView()?.showError(localizationUtils.get(R.string.label_discount_minutes_remaining)
                        .replace("{{minutes}}", minutes.toString()))
                } else {
                    getView()?.showError(localizationUtils.get(R.string.label_discount_hours_and_minutes_remaining)
                        .replace("{{minutes}}", minutes.toString()).replace("{{hours}}", hours.toString()))
                }

                sessionStorageService.saveValue(SessionStorageKey.CUG_ALERT_DISPLAYED, true)
            }
        }
    }

    // Fills the form from a link. The promo code applies at once. Everything else waits for the
    // city lists and then for the booking config, so the config's rebuild cannot overwrite it. The
    // passenger counts go only into this one view model and are not written to the state here.
    fun preloadDynamicLinkData(origen: String?,
                                destination: String?,
                                departureDate: LocalDate?,
                                returnDate: LocalDate?,
                                adultNumber: Int,
                                childrenNumber: Int,
                                infantNumber: Int,
                                residentType: String,
                                largeFamilyType: String,
                                promoCode: String?,
                                onSearchFlight: Boolean) {
        isFromDeepLink = true
        promoCode?.let {
            setCUGDiscountUseCase(it)
            presenterState?.cugDiscount = it
            mustShowCugAlert = false
        }

        // Failures go to onGenericError, which shows the error and hides loading, and the parked
        // block never runs.
        commonsManager.getDepartureAndArrivalCities(
            { successResponse -> runAfterBookingConfig {
                hideLoading()
                val originCities = successResponse.originCities
                val destinationCities = successResponse.destinationCities
                origen?.let { presenterState?.departureCity = cityFilter.filterCityByCode(originCities, it) }
                destination?.let { presenterState?.arrivalCity = cityFilter.filterCityByCode(destinationCities, it) }
                departureDate?.let { presenterState?.departureDate = it }
                returnDate?.let { presenterState?.returnDate = it }
                // A return date means round trip and a departure date alone means one way. With
                // neither, the trip type stays as it was.
                if (returnDate != null) {
                    presenterState?.tripType = TripType.ROUND_TRIP
                } else if (departureDate != null) {
                    presenterState?.tripType = TripType.ONE_WAY
                }
                // Discounts are recomputed for the new cities before the link's resident and
                // large-family values are applied, so that step does not clear them.
                updateAvailableDiscounts()
                // These values apply only when the selected market's id equals SPAIN_CODE. An
                // empty value selects the NONE entry, and an unlisted code keeps the current
                // selection.
                if (presenterState?.selectedMarketOption?.id == SPAIN_CODE) {
                    if (residentType.isNullOrEmpty()) {
                        presenterState?.selectedResidentType = presenterState?.getResidentType(NONE)
                    }else if (residentType == BALEAR_ISLAND_CODE) {
                        presenterState?.selectedResidentType = presenterState?.getResidentType(BALEAR_ISLAND)
                    } else if (residentType == MELILLA_CODE ) {
                        presenterState?.selectedResidentType = presenterState?.getResidentType(MELILLA)
                    } else if (residentType == CANARY_ISLAND_CODE) {
                        presenterState?.selectedResidentType = presenterState?.getResidentType(CANARY_ISLAND)
                    }
                    if(largeFamilyType.isNullOrEmpty()) {
                        presenterState?.selectedLargeFamilyDiscount = presenterState?.getLargeFamilyDiscount(NONE)
                    } else if (largeFamilyType == LARGE_FAMILY_GENERAL_TYPE) {
                        presenterState?.selectedLargeFamilyDiscount = presenterState?.getLargeFamilyDiscount(LARGE_FAMILY_GENERAL)

                    } else if (largeFamilyType == LARGE_FAMILY_SPECIAL_TYPE) {
                        presenterState?.selectedLargeFamilyDiscount = presenterState?.getLargeFamilyDiscount(LARGE_FAMILY_SPECIAL)
                    }
                }
                // Unlike updateView, this call passes the link's passenger counts to the view
                // model builder.
                getView()?.update(searchViewModelBuilder.createFrom(
                    presenterState!!, searchesStorageService.loadRecentSearches(), adultNumber, childrenNumber, infantNumber))

                // With onSearchFlight the full submit path runs, including validation and the
                // partner or login steps.
                if (onSearchFlight) onSubmit()

            } },
            this::onGenericError,
            this)
    }

    // Resets dates, origin and passengers to a one-way form at once. The destination is set later
    // in preloadDestination's callback, which also hides the loading shown here. A null or empty
    // destination does nothing.
    fun setBookingSearchStateWithOnlyDestination(dest: String?) {
        if (!dest.isNullOrEmpty()) {
            showLoading()
            preloadDestination(dest)
            presenterState?.departureDate = null
            presenterState?.returnDate = null
            presenterState?.departureCity = null
            presenterState?.tripType = TripType.ONE_WAY
            presenterState?.selectedPassengers = bookingSearchPresenterStateBuilder.getInitialPassengerSelection()
        }
    }

    // Coming from REELS clears the whole form before any preload, including avios mode in the
    // field and the state. The disk cache entry is left as it is.
    fun preloadOriginAndDestination(dest: String?, location: Location?, from: String?) {
        if (from == "REELS") {
            presenterState?.departureDate = null
            presenterState?.returnDate = null
            presenterState?.departureCity = null
            presenterState?.arrivalCity = null
            presenterState?.tripType = TripType.ROUND_TRIP
            presenterState?.selectedResidentType = null
            useAvios = false
            presenterState?.useAvios = false
            presenterState?.selectedLargeFamilyDiscount = null
            presenterState?.selectedPassengers = bookingSearchPresenterStateBuilder.getInitialPassengerSelection()
            updateView()
        }

        // With both a destination and a location, both are preloaded. A location alone sets the
        // nearest origin only when no recent search is stored. A destination alone sets only the
        // arrival city.
        if (dest != null && location != null) {
            preloadDestination(dest)
            preloadClosestAirport(location, dest)
        } else if (location != null && searchesStorageService.loadRecentSearches().searches.isEmpty()) {
            preloadClosestAirport(location, null)
        } else {
            if (dest != null) {
                preloadDestination(dest)
            }
        }
    }

     // Sets only the arrival city once the destination list arrives, then recomputes discounts.
     // The local copy of presenterState makes the callback stop without drawing if no state exists
     // yet.
     fun preloadDestination(dest: String) {
         commonsManager.getDepartureAndArrivalCities(
             {
                 hideLoading()
                 val destinationCities = it.destinationCities
                 val presenterState: BookingSearchPresenterState = presenterState ?: return@getDepartureAndArrivalCities
                 presenterState.arrivalCity = cityFilter.filterCityByCode(destinationCities, dest)
                 updateAvailableDiscounts()

                 getView()?.update(
                     searchViewModelBuilder.createFrom(presenterState, searchesStorageService.loadRecentSearches())
                 )
             },
             this::onGenericError,
             this
         )
    }

    fun onCurrencyMenuButtonClick() {
        // The view receives every market option along with the current one. A pick comes back
        // through onViewChanged with the CURRENCY id.
        getView()?.showCurrencySelectionView(presenterState?.marketOptions, presenterState?.selectedMarketOption)
    }

    // Swaps origin and destination, then redraws with a view model built from the swapped state.
    fun onCitySelectionSwitchClick() {
        val currentDepartureCity = presenterState?.departureCity
        val currentArrivalCity = presenterState?.arrivalCity
        presenterState?.departureCity =  currentArrivalCity
        presenterState?.arrivalCity = currentDepartureCity

        getView()?.update(
            searchViewModelBuilder.createFrom(presenterState!!, searchesStorageService.loadRecentSearches())
        )

    }

    // Builds the full view model only to take its recentSearches list. A pick from that list comes
    // back as RECENT_SEARCH with its index.
    fun onRecentSearchesClick() {

        ibAnalyticsManager.sendViewEvent("ultimas busquedas")
        getView()?.showRecentSearchesView(
            searchViewModelBuilder.createFrom(presenterState!!,searchesStorageService.loadRecentSearches())
                .recentSearches
        )
    }

    // The stored promo code, or null. performSearch treats null as an empty code.
    fun checkPromoCode(): String? {
        return getCUGDiscountUseCase()
    }

    // After the message is dismissed the user is sent to the home screen.
    override fun onLockedUserException() {
        getView()?.showError(localizationUtils.get(R.string.alert_message_locked_user)){
            getView()?.navigateToHome()
        }
    }

    fun onPassengersLabelClick() {
        getView()?.showPassengerSelectionView(
            searchViewModelBuilder.createFrom(presenterState!!, searchesStorageService.loadRecentSearches()).passengers
        )
    }

    // Seven condition strings are shown in one large dialog whose only button closes it.
    fun onIbCardsDiscountConditionsClick() {
        getView()?.showBigAlert(
            IberiaBigDialogViewModel(
                localizationUtils.get(R.string.label_conditions),
                listOf(localizationUtils.get(R.string.label_IberiaCards_conditions1),
                    localizationUtils.get(R.string.label_IberiaCards_conditions2),
                    localizationUtils.get(R.string.label_IberiaCards_conditions3),
                    localizationUtils.get(R.string.label_IberiaCards_conditions4),
                    localizationUtils.get(R.string.label_IberiaCards_conditions5),
                    localizationUtils.get(R.string.label_IberiaCards_conditions6),
                    localizationUtils.get(R.string.label_IberiaCards_conditions7)
                    ),
                localizationUtils.get(R.string.button_accept),
                { dialog -> dialog.dismiss() },
                R.drawable.ic_info_black
            )
        )
    }

    // Every redraw also clears searching, so any path that ends in updateView allows a new search.
    internal fun updateView() {
        searching = false
        getView()?.let {
            it.update(searchViewModelBuilder.createFrom(presenterState!!,searchesStorageService.loadRecentSearches()))
        }
    }

    // Same as updateView, but the view is asked to mark missing fields. onSubmit uses it when
    // origin, destination or departure date is missing.
    private fun updateViewWithErrors() {
        searching = false
        getView()?.let {
            it.updateWithErrors(
                searchViewModelBuilder.createFrom(presenterState!!, searchesStorageService.loadRecentSearches())
            )
        }
    }

    // Fetches the lists on each tap and stores the origin list in the state's cities before the
    // picker opens. The picked city comes back as DEPARTURE_LOCATION.
    fun onDepartureCityClick() {
        showLoading()
        commonsManager.getDepartureAndArrivalCities({
            hideLoading()
            val originCities: List<City> = it.originCities
            presenterState?.cities = originCities
            getView()?.showDepartureCityPicker(originCities.map(City::toPickerSelectable))
        }, this::onGenericError, this)
    }

    // Same as the departure picker, using the destination list. The pick comes back as
    // ARRIVAL_LOCATION.
    fun onArrivalCityClick() {
        showLoading()
        commonsManager.getDepartureAndArrivalCities({
            hideLoading()
            val destinationCities: List<City> = it.destinationCities
            presenterState?.cities = destinationCities
            getView()?.showArrivalCityPicker(destinationCities.map(City::toPickerSelectable))
        }, this::onGenericError, this)
    }

    // The two nulls leave the picker model to the builder's defaults, based on the state.
    fun onDateViewClick() {
        showDateSelection(
            searchViewModelBuilder.buildDatePickerViewModel(
                presenterState!!,
                null,
                null
            )
        )
    }

    // Seeds the candidates from the picker model, so taps start from the dates the picker shows.
    fun showDateSelection(datePickerViewModel: DatePickerViewModel) {
        candidateDepartureDate = datePickerViewModel.dateSelection.departureDate
        candidateReturnDate = datePickerViewModel.dateSelection.returnDate
        getView()?.showDateSelectionView(datePickerViewModel)
    }

    private fun onPreferredCabinSelected() {
        getView()?.hideBottomDialog()
    }

    fun onLargeFamilyDiscountClick() {
        ibAnalyticsManager.sendViewEvent("descuento familia numerosa")
        // The picker gets the large-family field from the builder; a choice comes back as
        // LARGE_FAMILY_DISCOUNT.
        getView()?.showLargeFamilyPickerView(searchViewModelBuilder.getLargeFamilyDiscountField(presenterState!!))
    }

    fun onResidentDiscountClick() {
        ibAnalyticsManager.sendViewEvent("descuento residente")
        // The picker gets only the resident field of the full view model; a choice comes back as
        // RESIDENT_TYPE.
        getView()?.showResidentDiscountView(
            searchViewModelBuilder.createFrom(presenterState!!, searchesStorageService.loadRecentSearches())
                .residentTypeField
        )
    }

    // Checks run in order. Air shuttle opens the external dialog. A missing origin, destination or
    // departure date marks the fields. A failed validator shows its reason. Only after all three
    // does a logged user without avios pick a partner, while everyone else goes to performSearch.
    fun onSubmit() {
        val validationStatus: Validation = bookingSearchValidator.isValid(presenterState!!)

        if (presenterState?.isAirShuttle == true) {
            showOpenAirShuttleInMobiDialog()
            return
        }

        if (presenterState?.departureCity == null
            || presenterState?.arrivalCity == null
            || presenterState?.departureDate == null
        ) {
            updateViewWithErrors()
            return
        }

        if (!validationStatus.isValid) {
            getView()?.showError(validationStatus.reason)
            return
        }

        if (userManager.isUserLogged() && !useAvios) getPartners()
        else performSearch()
    }

    // Resume point after the promo-code login. It skips the promo check in performSearch and
    // starts the search, unless a logged user without avios still has to pick a partner.
    fun performSearchAfterLoginScreenInCugContext() {
        if (userManager.isUserLogged() && !useAvios) getPartners()
        else throwAvailability()
    }

    // Return point of the partner dialog. A null partner clears the partner discount.
    fun onSubmit(partner: PartnerUiModel?) = setPartnerDiscount(partner)

    // A stored promo code requires a logged user. If the user is logged out, the search stops and
    // the view opens the promo login.
    private fun performSearch() {
        presenterState?.cugDiscount =
            checkPromoCode() ?: ""

        if (presenterState?.cugDiscount?.isNotBlank() == true && !userManager.isUserLogged()) {
            getView()?.navigateToLoginCug()
            return
        }

        throwAvailability()
    }

    // Builds the recent search from the state, stores it, and copies the market options into
    // bookingState, where the redemption market switch looks them up. The same object then goes to
    // initAvailabilityRequest.
    fun throwAvailability() {
        presenterState!!
            .let {
                recentSearchBuilder.buildFrom(it)
                    .also(searchesStorageService::storeRecentSearch)
                    .also { bookingState.marketOptions = presenterState?.marketOptions }
            }.let { initAvailabilityRequest(it) }
    }

    private fun setPartnerDiscount(partner: PartnerUiModel?) {
        presenterState?.partnerDiscount = partner?.identifier
        performSearch()
    }

    // More than one partner opens a choice dialog. Exactly one is applied directly, and none gives
    // a null partner.
    private fun getPartners() {
        launch(coroutineDispatcher) {
            val partners = userStorageService.getPartners().orEmpty()
            if (partners.size > 1) showPartnerSelectionDialog(partners.map { it.toUi() })
            else setPartnerDiscount(partners.firstOrNull()?.toUi())
        }
    }

    private fun showPartnerSelectionDialog(partners: List<PartnerUiModel>) {
        getView()?.showPartnerSelectionDialog(partners)
    }

    // Accepting opens the air shuttle URL built from the state in a webview. Both buttons hide the
    // dialog.
    private fun showOpenAirShuttleInMobiDialog() {
        val viewModel = DialogViewModelBuilder()
            .setTitle(localizationUtils.get(R.string.alert_title_notices))
            .setMessage(localizationUtils.get(R.string.alert_message_air_shuttle_info))
            .setPositiveButtonText(localizationUtils.get(R.string.button_accept))
            .setNegativeButtonText(localizationUtils.get(R.string.button_cancel))
            .setOnPositiveActionClickListener { onAirShuttleInMobiAccepted() }
            .setOnNegativeActionClickListener { onAirShuttleInMobiRejected() }
            .build()

        getView()?.showError(viewModel)
    }

    private fun onAirShuttleInMobiRejected() {
        hideError()
    }

    private fun onAirShuttleInMobiAccepted() {
        mobiAvailabilityURLCreator.createAirShuttleUrlFor(presenterState!!)
            .let { getView()?.openURLInWebview(it) }
        hideError()
    }

    // Does nothing while searching is true. The flag stays set until an error, a redraw or a
    // redemption cancel clears it.
    private fun initAvailabilityRequest(bookingSearch: BookingSearch) {
        if (!searching) {
            searching = true
            if (!useAvios) {
                getView()?.let { view ->
                    val cityDetails: City? = bookingSearch.arrivalCity
                    // True when a large-family or resident discount other than none is selected.
                    // Both selections must be non-null on the search.
                    val hasDiscount  =  !(bookingSearch.largeFamilyDiscountSelected!!.isNone() &&
                            bookingSearch.residentTypeSelected!!.isNone)

                    view.showAvailabilityLoading(cityDetails, hasDiscount)
                }
                // The request is built again from the current presenterState, not from
                // bookingSearch.
                launch {
                    val availabilityRequest = getAvailabilityRequestBuilder.buildAvailabilityRequest (
                        getAvailabilityRequestBuilder.build(presenterState!!)
                    )
                    // The itinerary path needs both the build feature and the remote flag.
                    // Otherwise the classic availability use case runs.
                    if (isFeatureActivated(Features.SLICE_BY_SLICE) &&
                            remoteConfiguration.bool( RemoteConfigurationsKeys.SLICE_BY_SLICE.key)){
                        getAvailabilityRequestBuilder.buildItineraryRequest(presenterState!!).let { itineraryRequest ->
                            val input = GetItineraryAndRibbonUseCase.Input (
                                itineraryRequest,
                                availabilityRequest,
                                presenterState!!.tripType == TripType.ROUND_TRIP
                            )

                            when (val result = getItineraryUseCase.execute(input)){
                                is Either.Success -> {
                                    val output = result.data
                                    sendAnalyticsOnAvailabilitySuccess(presenterState)
                                    val eulerianOrigin = "${presenterState!!.departureCity?.code ?: ""}"
                                    val eulerianDest = "${presenterState!!.arrivalCity?.code ?: ""}"
                                    val eulerianQuantityOfPassengers = presenterState!!.selectedPassengersNumber
                                    // Here the flight haul comes from the itinerary response. In
                                    // the classic path it comes from the return response.
                                    val eulerianFlightHaul = output.itineraryResponse.flightRatio
                                    val eulerianFlightType = if (presenterState!!.tripType != TripType.ONE_WAY) "RT" else "OW"
                                    sendEulerianAnalytics(
                                        eulerianOrigin,
                                        eulerianDest,
                                        eulerianQuantityOfPassengers,
                                        eulerianFlightHaul,
                                        eulerianFlightType
                                    )
                                    // The market preference is passed along, or null if it fails
                                    // to load.
                                    getView()?.navigateToItineraryAvailability(
                                        itineraryRequest,
                                        getBkiMarketUseCase().getOrNull(),
                                        availabilityRequest,
                                        output.calendarOutboundResponse,
                                        output.calendarReturnResponse,
                                        output.itineraryResponse
                                    )
                                }
                                is Either.Failure -> showAvailabilityError(result.error)
                            }
                        }
                    } else getAvailabilityUseCase.execute(availabilityRequest).let { result ->
                        when(result) {
                            is Either.Success -> {
                                // The result pair is split into the outbound and return responses;
                                // both go to the results screen.
                                val (availabilityOutboundResponse, availabilityReturnResponse) = result.data

                                sendAnalyticsOnAvailabilitySuccess(presenterState)
                                val eulerianOrigin = "${presenterState!!.departureCity?.code ?: ""}"
                                val eulerianDest = "${presenterState!!.arrivalCity?.code ?: ""}"
                                val eulerianQuantityOfPassengers = presenterState!!.selectedPassengersNumber
                                val eulerianFlightHaul = availabilityReturnResponse.flightRatio
                                val eulerianFlightType = if (presenterState!!.tripType != TripType.ONE_WAY) "RT" else "OW"
                                sendEulerianAnalytics(
                                    eulerianOrigin,
                                    eulerianDest,
                                    eulerianQuantityOfPassengers,
                                    eulerianFlightHaul,
                                    eulerianFlightType
                                )
                                getBkiMarketUseCase().let {
                                    getView()?.navigateToAvailabilityResults(
                                        availabilityRequest,
                                        availabilityOutboundResponse,
                                        availabilityReturnResponse,
                                        it.getOrNull()
                                    )
                                }
                            }
                            is Either.Failure -> showAvailabilityError(result.error)
                        }
                    }
                }
            } else {
                // In avios mode, redemption runs directly only for allowed markets. For other
                // markets a dialog offers to switch to the market returned by
                // getAllowedMarketForRedemption, and its cancel button clears searching.
                val allowedMarket = getAllowedMarketForRedemption()
                if (allowedMarket.first) {
                    sendRedemptionRequest(bookingSearch)
                } else {
                    getView()?.showError(IberiaDialogViewModel(
                        localizationUtils.get(R.string.alert_title_info),
                        localizationUtils.get(R.string.alert_redemption_redirection),
                        localizationUtils.get(R.string.button_continue),
                        localizationUtils.get(R.string.button_cancel),
                        { dialog ->
                            dialog.dismiss()
                            // If no option in bookingState has that code, updateMarketSelection
                            // gets null and keeps the current market, but the request is still
                            // sent.
                            updateMarketSelection(bookingState.marketOptions.firstOrNull { it.bookingMarket?.market?.code == allowedMarket.second })
                            sendRedemptionRequest(bookingSearch)
                        },
                        { dialog ->
                            dialog.dismiss()
                            searching = false
                        },
                        false))
                }
            }
        }
    }

    // Needs a non-null state; the same search data built from it goes to analytics with the
    // deep-link flag.
    private fun sendAnalyticsOnAvailabilitySuccess(presenterState: BookingSearchPresenterState?) {
        ibAnalyticsManager.sendLinkEvent("busqueda")
        ibAnalyticsManager.addBookingSearchData(recentSearchBuilder.buildFrom(presenterState!!), isFromDeepLink)
    }

    // A server error shows its own reason; any other error shows the generic parsing message. The
    // final redraw also clears searching.
    private fun showAvailabilityError(error: IberiaError) {
        launch(Dispatchers.Main) {
            getView()?.let {
                val message = when (error) {
                    is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason
                    else -> localizationUtils.get(R.string.alert_message_parsing_error)
                }
                it.showError(message)
            }
            updateView()
        }
    }

    // Returns whether the market is allowed and which market code to use. Example: GB gives (true,
    // GB). MX gives (false, US). SE or any unlisted code gives (false, ES), and a state with no
    // market code also gives (false, ES).
    private fun getAllowedMarketForRedemption(): Pair<Boolean, String> {
        val marketCode = presenterState?.selectedMarketOption?.bookingMarket?.market?.code
            ?: return Pair(false, SPAIN_CODE)

        return when (marketCode) {
            "ES", "US", "GB", "CH" -> Pair(true, marketCode)
            "SE", "DK", "RU" -> Pair(false, SPAIN_CODE)
            "AR", "BR", "CA", "CL", "CN", "CO", "CR", "DO", "EC", "GT", "JP", "IL", "MX", "PE", "PA", "PR", "SV", "UY" ->
                Pair(false, "US")
            else -> Pair(false, SPAIN_CODE)
        }
    }

    // The trailing .not() binds before the leading !, so the two cancel out. The result is true
    // only with a state, avios off, the price calendar flag on and the selected currency code in
    // the configured list.
    fun isSelectionValidForCalendarPrice(): Boolean =
        !(presenterState != null &&
                !presenterState!!.useAvios &&
                remoteConfiguration.bool(RemoteConfigurationsKeys.PRICE_CALENDAR.key) &&
                remoteConfiguration.stringList(
                    RemoteConfigurationsKeys.PRICE_CALENDAR_CURRENCIES.key
                ).contains(presenterState!!.selectedMarketOption?.bookingMarket?.currency?.code)).not()


    // Shows loading, switches analytics to the redemption flow and sends a redemption request
    // built from the current state.
    private fun sendRedemptionRequest(bookingSearch: BookingSearch) {

        getView()?.let { view ->
            val cityDetails: City? = bookingSearch.arrivalCity
            val hasDiscount  =  !(bookingSearch.largeFamilyDiscountSelected!!.isNone() &&
                    bookingSearch.residentTypeSelected!!.isNone)

            view.showAvailabilityLoading(cityDetails, hasDiscount)
        }
        ibAnalyticsManager.initFlow(Analytics.FlowViews.REDEMPTION)
        ibAnalyticsManager.sendViewEvent("busqueda")

        launch {
            val availability = getAvailabilityRequestBuilder.buildRedemptionAvailabilityRequest(presenterState!!)

            when (val result = getRedemptionUseCase.execute(availability)) {
                is Either.Success -> {
                    val availabilityOutboundResponse = result.data.first

                    val availabilityReturnResponse = result.data.second
                    ibAnalyticsManager.sendLinkEvent("busqueda")
                    ibAnalyticsManager.addBookingSearchData(
                        recentSearchBuilder.buildFrom(presenterState!!),
                        isFromDeepLink
                    )
                    val eulerianOrigin = "${presenterState!!.departureCity?.code ?: ""}"
                    val eulerianDest = "${presenterState!!.arrivalCity?.code ?: ""}"
                    val eulerianQuantityOfPassengers =
                        presenterState!!.selectedPassengersNumber
                    val eulerianFlightHaul = availabilityReturnResponse.flightRatio
                    // Written the other way round from the cash path, but it gives the same OW or
                    // RT value.
                    val eulerianFlightType =
                        if (presenterState!!.tripType == TripType.ONE_WAY) "OW" else "RT"
                    sendEulerianAnalytics(
                        eulerianOrigin,
                        eulerianDest,
                        eulerianQuantityOfPassengers,
                        eulerianFlightHaul,
                        eulerianFlightType
                    )
                    getView()?.navigateToRedemptionAvailabilityResults(
                        availabilityOutboundResponse,
                        availabilityReturnResponse,
                        availability
                    )
                }
                is Either.Failure -> launch(Dispatchers.Main) {
                    val message = when (val error = result.error) {
                        is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason
                        else -> localizationUtils.get(R.string.alert_message_parsing_error)
                    }
                    getView()?.showError(message)
                    updateView()
                }
            }
        }
    }

    // Shared error callback for the commonsManager calls. It clears searching and loading before
    // the error is shown.
    override fun <T : HttpClientError> onGenericError(error: T) {
        searching = false
        hideLoading()
        if(getView()!=null){
            getView()?.showError(error)
        }
    }

    // One way: each tap replaces the departure. Round trip: a tap when both dates are set starts
    // over, the first tap sets departure and the second sets return. Example: taps on the 10th
    // then the 5th give departure 5th and return 10th after the swap, and a third tap on the 20th
    // clears both and makes the 20th the departure.
    private fun onDateSelected(date: LocalDate) {
        if (presenterState?.tripType == TripType.ONE_WAY) {
            candidateDepartureDate = date
            getView()?.showConfirmDatesButton()
        } else {
            if (candidateDepartureDate != null && candidateReturnDate != null) {
                candidateDepartureDate = null
                candidateReturnDate = null
                getView()?.hideConfirmDatesButton()
            }

            if (candidateDepartureDate == null) candidateDepartureDate = date
            else {
                candidateReturnDate = date
                swapDatesIfNeeded()
                getView()?.showConfirmDatesButton()
            }
        }

        getView()?.showDateSelection(candidateDepartureDate,candidateReturnDate)
    }

    // Puts the earlier date first. It runs only after the return candidate has just been set.
    private fun swapDatesIfNeeded() {
        if (candidateDepartureDate != null && candidateDepartureDate!!.isAfter(candidateReturnDate)) {
            val tmp = candidateDepartureDate
            candidateDepartureDate = candidateReturnDate
            candidateReturnDate = tmp
        }
    }

    // Sends the analytics first, then copies both candidates into the state as they are, including
    // a null return date.
    fun onConfirmDateSelection() {
        sendCalendarSelectDatesAnalytics()
        presenterState?.departureDate = candidateDepartureDate
        presenterState?.returnDate = candidateReturnDate
        updateView()
    }

    // value must have the type the id expects, such as TripType, LocalDate,
    // PickerForAirportSelectable or MarketOption, or the cast throws. A null or unhandled id only
    // redraws.
    fun <T> onViewChanged(id: BookingSearchViewController.Id?, value: T) {
        when (id) {
            BookingSearchViewController.Id.TRIP_TYPE -> {
                // Clears a return date that falls before the departure, before the trip type
                // changes.
                if (presenterState?.departureDate != null && presenterState?.returnDate != null &&
                    presenterState!!.departureDate!!.isAfter(presenterState!!.returnDate)) {
                    presenterState?.returnDate = null
                }
                val tripType: TripType = value as TripType
                // The multi-journey impression is counted only when switching into that type, not
                // when it is selected again.
                if (tripType == TripType.MULTIPLE_JOURNEYS) {
                    if (presenterState?.tripType != TripType.MULTIPLE_JOURNEYS)
                        ibAnalyticsManager.sendLinkEvent(
                            "busqueda",
                            mapOf(
                                EVENT_CATEGORY_EP121 to "buscador",
                                EVENT_ACTION_EP122 to "impresion si",
                                EVENT_LABEL_EP123 to "multitrayecto"
                            )
                        )
                }
                presenterState?.tripType = tripType
            }
            BookingSearchViewController.Id.DATE -> {
                onDateSelected(value as LocalDate)
            }
            BookingSearchViewController.Id.DEPARTURE_LOCATION -> {
                val code: String = (value as PickerForAirportSelectable).id
                // After the departure is set, the arrival is checked against the same code, air
                // shuttle is turned off and the discounts are recomputed for the new route.
                presenterState?.setDepartureCityWithCode(code)
                presenterState?.checkArrivalCityWithCode(code)
                presenterState?.isAirShuttle = false
                updateAvailableDiscounts()
            }
            BookingSearchViewController.Id.ARRIVAL_LOCATION -> {
                val code: String = (value as PickerForAirportSelectable).id
                presenterState?.setArrivalCityWithCode(code)
                presenterState?.checkDepartureCityWithCode(code)
                presenterState?.isAirShuttle = false
                updateAvailableDiscounts()
            }
            BookingSearchViewController.Id.PASSENGER_SELECTION -> {
                presenterState?.updateSelectedPassengers(value as SelectedPassengerViewModel.SelectedPassengers)
            }
            BookingSearchViewController.Id.PREFERRED_CABIN -> {
                // Destructures the cabin's first component as its id. After the update the bottom
                // dialog is closed.
                val (id) = value as Cabin
                presenterState?.setSelectedCabinWithId(id)
                onPreferredCabinSelected()
            }
            BookingSearchViewController.Id.RESIDENT_TYPE -> {
                presenterState?.selectedResidentType = value as ResidentType
            }
            BookingSearchViewController.Id.RECENT_SEARCH -> {
                onRecentSearchSelected(value as Int)
            }
            BookingSearchViewController.Id.CURRENCY -> {
                // A market change also resets the analytics market and recomputes the discounts,
                // which depend on the market.
                updateMarketSelection(value as MarketOption)
                presenterState!!.let { ibAnalyticsManager.initMarket(it.selectedMarketOption) }

                getView()?.hideBottomDialog()
                updateAvailableDiscounts()
            }
            BookingSearchViewController.Id.LARGE_FAMILY_DISCOUNT -> {
                presenterState?.selectedLargeFamilyDiscount = value as LargeFamilyDiscount
            }
            BookingSearchViewController.Id.AIR_SHUTTLE -> presenterState?.isAirShuttle = value as Boolean
            else -> {}
        }
        updateView()
    }

    // JvmName stops this function from clashing with the JVM getter of tripTypeSelected. Both
    // return the same value.
    @JvmName("getTripTypeSelectedFromState")
    fun getTripTypeSelected() = presenterState?.tripType

    // Drops a selected discount that the market and route no longer offer. Example: if the finder
    // returns no resident types for the new route, the resident selection becomes null. With no
    // market the resident list is empty but the selection is kept, and large-family discounts are
    // still requested with a null market.
    private fun updateAvailableDiscounts() {
        val selectedMarketOption: MarketOption? = presenterState?.selectedMarketOption
        if (selectedMarketOption != null) {
            val residentTypes =
                availableDiscountsFinder.getAvailableResidentTypesForMarketAndCities(
                    selectedMarketOption.bookingMarket,
                    presenterState?.departureCity,
                    presenterState?.arrivalCity
                )
            presenterState?.residentTypes = residentTypes
            if(!residentTypes
                    .any { residentType -> residentType == presenterState?.selectedResidentType }) {
                presenterState?.selectedResidentType = null
            }
        } else {
            presenterState?.residentTypes = listOf()
        }
        val largeFamilyDiscounts =
            availableDiscountsFinder.getAvailableLargeFamilyDiscounts(
                selectedMarketOption,
                presenterState?.departureCity,
                presenterState?.arrivalCity
            )
        presenterState?.largeFamilyDiscounts = largeFamilyDiscounts
        if (!largeFamilyDiscounts.any {
                largeFamilyDiscount -> largeFamilyDiscount == presenterState?.selectedLargeFamilyDiscount}) {
            presenterState?.selectedLargeFamilyDiscount = null
        }
    }

    private fun onRecentSearchSelected(selectedSearchIndex: Int) {
        loadRecentSearch(selectedSearchIndex)
    }

    // Replaces the state with one built from the current state and the stored search at that
    // index. Nothing happens when no searches are stored. The index must be inside the list and
    // presenterState must be set.
    fun loadRecentSearch(selectedSearchIndex: Int) {
        val recentSearches = searchesStorageService.loadRecentSearches().searches
        if (!recentSearches.isEmpty()) {
            val search: BookingSearch = recentSearches[selectedSearchIndex]
            presenterState = bookingSearchPresenterStateBuilder.from(presenterState!!, search)
            updateAvailableDiscounts()
        }
    }

    // Picks the origin city nearest to the location. It sets that city unless it equals the
    // current arrival or the requested destination. A failed fetch only hides loading and shows no
    // error.
    private fun preloadClosestAirport(location: Location, dest: String?) {
        showLoading()
        commonsManager.getDepartureAndArrivalCities({
            hideLoading()
            val originCities: List<City> = it.originCities
            // Nearest origin city to the user's location
            val closestDepartureCity = originCities.sortedBy { city -> city.distanceTo(location) }.first()
            val closestDepartureCode: String = closestDepartureCity.code
            val arrivalCity: City? = presenterState?.arrivalCity
            val arrivalCode: String? = arrivalCity?.code

            if (closestDepartureCode != arrivalCode && closestDepartureCity.code != dest) {
                presenterState?.cities = originCities
                presenterState?.departureCity = closestDepartureCity
                updateView()
            }
        }, {
            hideLoading()
        }, this)
    }

    // Chosen by setFlowtype and read only by sendAnalyticsImp.
    private var flowType: BookingFlowType = BookingFlowType.STANDARD

    enum class BookingFlowType {
        RECOMMENDED_DESTINATION,
        REELS,
        STANDARD
    }

    // The recommended-destination flag wins over from; REELS is the only from value that changes
    // the flow.
    fun setFlowtype(isRecommendedDestination: Boolean, from: String?) {
        flowType =  when {
            isRecommendedDestination -> BookingFlowType.RECOMMENDED_DESTINATION
            from == "REELS" -> BookingFlowType.REELS
            else -> BookingFlowType.STANDARD
        }

    }

    // Sends the access click, then opens the page in a custom tab with campaign, source and medium
    // UTM parameters added.
    fun goToMultipleJourneys(url: String) {
        ibAnalyticsManager.sendLinkEvent(
            "busqueda",
            mapOf(
                EVENT_CATEGORY_EP121 to "buscador",
                EVENT_ACTION_EP122 to "clic acceso",
                EVENT_LABEL_EP123 to "multitrayecto"
            )
        )
        getView()?.openCustomTabs(
            UrlUtils.constructUriURL(
                url,
                mapOf(UTMs.CAMPAIGN_KEY.value to UTM_CAMPAIGN_VALUE,
                    UTMs.SOURCE_KEY.value to UTMs.SOURCE_VALUE.value,
                    UTMs.MEDIUM_KEY.value to UTM_MEDIUM_VALUE
                )
            ).toString()
        )
    }

    // Packs the form for the price calendar and saves it under the BookingSearchInfo key.
    // afterReattach reads the calendar's answer under the DatesInfo key. The return date is sent
    // only for round trips; the market defaults to ES and the currency to a default-built
    // Currency.
    fun getInfoForCalendar() {
        val bookingPickerKey = NavArgsKeys.BookingSearchInfo.key
        val bookingSearchInfo = BookingSearchInfo(
            origin = presenterState?.departureCity?.code,
            destination = presenterState?.arrivalCity?.code,
            departureDate = presenterState?.departureDate?.toLocalDateJava(),
            returnDate = if (presenterState?.tripType == TripType.ROUND_TRIP) presenterState?.returnDate?.toLocalDateJava() else null,
            market = presenterState?.selectedMarketOption?.bookingMarket?.market?.code ?: "ES",
            currency = if (presenterState?.selectedMarketOption?.bookingMarket?.currency?.toCurrencyDomain() != null) presenterState!!.selectedMarketOption?.bookingMarket?.currency!!.toCurrencyDomain() else com.quanorex.android.domain.common.entities.common.Currency(),
            tripType = if (presenterState?.tripType == TripType.ONE_WAY) TripTypeTab.ONE_WAY else TripTypeTab.ROUND_TRIP,
            calendarDurationInDays = presenterState?.selectedMarketOption?.bookingMarket?.maxSearchTime
        )
        parameterService.saveValue(bookingPickerKey, bookingSearchInfo)
    }

    fun sendCalendarAnalytics() {
        ibAnalyticsManager.sendViewEvent(STANDAR_CALENDAR_SCREEN)
    }

    fun sendCalendarSelectDatesAnalytics() {
        // Round trip gets its own label. One way and multiple journeys both get EP123_ONE_WAY.
        val eventLabel = if (presenterState?.tripType == TripType.ROUND_TRIP) "ida y vuelta" else EP123_ONE_WAY
        ibAnalyticsManager.sendLinkEvent(
            STANDAR_CALENDAR_SCREEN,
            mapOf(EVENT_CATEGORY_EP121 to STANDAR_CALENDAR_SCREEN,
                EVENT_ACTION_EP122 to "seleccionar fechas",
                EVENT_LABEL_EP123 to eventLabel)
        )
    }

    // Posts a search model and a cart model with the same fields. Example with origin AAA and
    // destination BBB: the article id is AAA-BBB, and the routing is AAA-BBB for OW or
    // AAA-BBB,BBB-AAA otherwise. firstUseOfApp is true when TIMES_LAUNCHED is missing or 0.
    private suspend fun sendEulerianAnalytics(
        origin: String,
        destination: String,
        quantityOfPassengers: Int,
        flightHaul: String?,
        flightType: String?
    ) {
        val articleId = "$origin-$destination"

        val times = storageService.get("TIMES_LAUNCHED", Int::class.java) ?: 0
        val isFirstLaunch = times == 0

        val eulerianFlightType = if (flightType == "OW") articleId
        else "$articleId,$destination-$origin"

        val eulerianSearchModel = EulerianGenericModel.Search(
            firstUseOfApp = isFirstLaunch,
            prdr0 = articleId,
            quantityOfPassengers = quantityOfPassengers,
            flightHaul = flightHaul.orEmpty(),
            searchOD = articleId,
            flightType = flightType.orEmpty(),
            routing = eulerianFlightType
            )
        ibAnalyticsManager.postEulerianAnalytics(eulerianSearchModel)

        val eulerianCartModel = EulerianGenericModel.Cart(
            firstUseOfApp = isFirstLaunch,
            prdr0 = articleId,
            quantityOfPassengers = quantityOfPassengers,
            flightHaul = flightHaul.orEmpty(),
            searchOD = articleId,
            flightType = flightType.orEmpty(),
            routing = eulerianFlightType
            )
        ibAnalyticsManager.postEulerianAnalytics(eulerianCartModel)
    }
}
