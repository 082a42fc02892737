/*
 * Runs the manage-booking screen. It reads and writes the shared TripsState (order, check-in info,
 * reshop conditions, refund results, selected passenger), calls use cases and TripsManager, and
 * pushes results to the attached MMBViewController. afterAttach sets the flow, loads the booking
 * name, rebuilds the view, closes any open check-in session and seeds the analytics parameters for
 * the screen. onShowActions builds the bottom-sheet menu with string ids that spell the MenuItemId
 * names, and onBottomMenuItemClicked sends each id to its handler. Network work runs in coroutines
 * launched on the presenter itself, and many handlers dereference retrieveOrderResponse with !!,
 * which relies on hasRequiredState having passed.
 */
package com.quanorex.trips.mmb.logic

import android.net.Uri
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.Analytics.AirlineCompaniesEvents.DEV_HIFLY
import com.quanorex.android.common.common.analytics.Analytics.AirlineCompaniesEvents.DEV_IBERO_JET
import com.quanorex.android.common.common.analytics.Analytics.AirlineCompaniesEvents.DEV_PRIVILEGE
import com.quanorex.android.common.common.analytics.Analytics.AirlineCompaniesEvents.DEV_WAMOS
import com.quanorex.android.common.common.analytics.Analytics.FlowViews
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsParameters.CABIN_EP16
import com.quanorex.android.common.common.analytics.AnalyticsParameters.CURRENCY_EP97
import com.quanorex.android.common.common.analytics.AnalyticsParameters.FARE_FAMILY_EP17
import com.quanorex.android.common.common.analytics.AnalyticsParameters.FLIGHTS_EP14
import com.quanorex.android.common.common.analytics.AnalyticsParameters.FLIGHT_HAUL_EP12
import com.quanorex.android.common.common.analytics.AnalyticsParameters.FLIGHT_STATUS_EP_114
import com.quanorex.android.common.common.analytics.AnalyticsParameters.MARKET_EP2
import com.quanorex.android.common.common.analytics.AnalyticsParameters.OPERATOR_EP15
import com.quanorex.android.common.common.analytics.AnalyticsParameters.ORDER_ID_EP99
import com.quanorex.android.common.common.analytics.AnalyticsParameters.PROCESS_EP95
import com.quanorex.android.common.common.analytics.AnalyticsParameters.REFERENCE_EP98
import com.quanorex.android.common.common.analytics.AnalyticsParameters.ROUTING_EP13
import com.quanorex.android.common.common.analytics.AnalyticsParameters.SURNAME
import com.quanorex.android.common.common.state.TripsSharedState
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareUiModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel.FailedConditionCode
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.file.DownloadedFile
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.security.AircheckSegmentsAndPassengersDetails
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingInfoUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.GetAcceptedSegmentsUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase
import com.quanorex.android.domain.common.useCases.checkin.DeleteCheckinSessionUseCase
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase
import com.quanorex.android.domain.common.useCases.order.bookingname.GetBookingNameUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.ancillaries.usecases.GetAncillariesDataForMMBUseCase
import com.quanorex.android.domain.mmb.flightchange.usecases.GetVoluntaryChangesLogUseCase
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.RefundErrorType
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundInfoUseCase
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics
import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinAirport
import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.checkin.models.Company
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.boardingPasses.BagTags
import com.quanorex.checkin.models.boardingPasses.BoardingInformation
import com.quanorex.checkin.models.boardingPasses.BoardingPass
import com.quanorex.checkin.models.boardingPasses.BoardingPassFlightNumber
import com.quanorex.checkin.models.boardingPasses.BoardingPassPassenger
import com.quanorex.checkin.models.boardingPasses.Plain
import com.quanorex.checkin.models.boardingPasses.SharingFormat
import com.quanorex.checkin.models.boardingPasses.WeatherDay
import com.quanorex.checkin.models.boardingPasses.WeatherForecast
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.common.ancillaries.old.MaxBaggageWeight
import com.quanorex.common.viewModels.CalendarEventsBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.entities.Flow
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.storage.FileStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.FileUtils
import com.quanorex.trips.common.analytics.buildCabin
import com.quanorex.trips.common.analytics.buildFareFamily
import com.quanorex.trips.common.analytics.buildFlightStatus
import com.quanorex.trips.common.analytics.buildFlights
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModelBuilder
import com.quanorex.trips.mmb.logic.viewmodel.PurchasedBookingPriceBreakdownViewModelBuilder
import com.quanorex.trips.mmb.ui.MMBViewController
import com.quanorex.trips.mmb.ui.view.BottomSheetItemViewModel

import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.format.DateTimeFormat

/**
 * Implements GetSecurityInformationListener and ExpirableListener so that TripsManager can report
 * passenger security information and session expiry straight back to this instance; the calls in
 * onPassengerSelected and onVoucherSelected pass this as the listener. ibAnalyticsManager is
 * internal rather than private, so code in the same module can send events through it.
 */
class MMBPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val tripsManager: TripsManager,
    private val dateUtils: DateUtils,
    private val localizationUtils: LocalizationUtils,
    private val mmbViewModelBuilder: MMBViewModelBuilder,
    private val calendarEventsBuilder: CalendarEventsBuilder,
    internal val ibAnalyticsManager: IBAnalyticsManager,
    private val downloadBoardingPassUseCase: DownloadBoardingPassUseCase,
    private val getAcceptedSegmentsUseCase: GetAcceptedSegmentsUseCase,
    private val deleteCheckinSessionUseCase: DeleteCheckinSessionUseCase,
    private val encodingUtils: EncodingUtils,
    private val fileUtils: FileUtils,
    private val fileStorageService: FileStorageService,
    private val baggageTrackingUseCase: GetBaggageTrackingInfoUseCase,
    private val getInvoiceDetailsUseCase: GetInvoiceDetailsUseCase,
    private val getBookingNameUseCase: GetBookingNameUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val parameterService: ParameterService,
    private val getVoluntaryChangesLogUseCase: GetVoluntaryChangesLogUseCase,
    private val getAncillariesDataForMMBUseCase: GetAncillariesDataForMMBUseCase,
    private val getAncillarySummaryUseCase: GetAncillarySummaryUseCase,
    private val getVoluntaryRefundInfoUseCase: GetVoluntaryRefundInfoUseCase,
    private val getBoardingPassPrintedDocumentUseCase: GetBoardingPassPrintedDocumentUseCase,
    private val purchasedBookingPriceBreakdownViewModelBuilder: PurchasedBookingPriceBreakdownViewModelBuilder,
    private val saveFileAsPdfUseCase: SaveFileAsPdfUseCase,
    private val vipLoungesInvitationsAnalytics: VipLoungesInvitationsAnalytics,
    private val remoteConfigurationService: RemoteConfigurationService
) : BasePresenter<MMBViewController>(), GetSecurityInformationListener, ExpirableListener {

    companion object {
        private const val ANALYTICS_122_CLOSE = "cancelar"
        private const val ANALYTICS_122_SHARE = "clic"
        private const val ANALYTICS_123_SHARE = "compartir"
        private const val ANALYTICS_123_SHARE_INTAGRAM = "compartir instagram"
        private const val ANALYTICS_123_SHARE_OTHER = "compartir url"
        private const val ANALYTICS_ACTION = "impresion si"
        private const val ANALYTICS_CATEGORY = "tarjeta embarque"
        private const val ANALYTICS_LABEL = "formato no permitido"
        private const val ANALYTICS_SHARE_TRIP = "compartir viaje"
    }

    // Starts null. It is set after each attach or reattach from GetBookingNameUseCase, and
    // getDataOrNull leaves it null when the call fails. updateView passes it to the view model,
    // and onShowActions uses it to choose between the create label and the edit label for the
    // booking-name item.
    private var bookingName: String? = null
    var navigateToPriceBreakdown: Boolean = false

    // Google Wallet download is offered only when it is available and exactly one valid segment exists
    private val downloadGoogleWalletFromMenuPossible: Boolean by lazy {
        // The value is computed once, on first access, and then cached for the life of the
        // presenter; later changes to checkinInfoModel or to wallet support are not picked up.
        val tripCheckInInfo = tripsState.checkinInfoModel
        if (tripCheckInInfo != null) {
            val outwardSegmentList = checkValidSegments(tripCheckInInfo.outwardSegments)
            val returnSegmentList = checkValidSegments(tripCheckInInfo.returnSegments)

            // view!! means the first read must happen while a view is attached. Example: with
            // wallet support, one valid outward segment and no valid return segment, the sum is 1,
            // so the result is true; with one valid segment on each leg, the sum is 2, so it is
            // false.
            view!!.checkGoogleWalletAvailability() && outwardSegmentList.size + returnSegmentList.size == 1
        } else false
    }

    // Also cached on first access. It decides whether onShowActions shows the boarding-pass item,
    // which stays available in more cases than the single-segment wallet shortcut covers.
    private val downloadFromMenuPossible: Boolean by lazy {
        if (downloadGoogleWalletFromMenuPossible) {
            true
        } else {
            val tripCheckInInfo = tripsState.checkinInfoModel
            if (tripCheckInInfo != null) {
                val outwardSegmentList = checkValidSegments(tripCheckInInfo.outwardSegments)
                val returnSegmentList = checkValidSegments(tripCheckInInfo.returnSegments)

                // && binds tighter than ||, so the item appears when wallet support is missing and
                // any valid segment exists, or when either leg has more than one valid segment.
                // Example: with wallet support and one valid segment on each leg, every term is
                // false, so the item is hidden; with two valid outward segments, it shows.
                !view!!.checkGoogleWalletAvailability() && (outwardSegmentList.isNotEmpty() || returnSegmentList.isNotEmpty()) ||
                        outwardSegmentList.size > 1 ||
                        returnSegmentList.size > 1
            } else false
        }
    }

    // Remote-config switch that gates the booking-name entry in the actions menu.
    private fun isTravelName(): Boolean {
        return remoteConfiguration.bool(RemoteConfigurationsKeys.TRAVEL_NAME.key)
    }

    // Runs each time a view attaches. The booking-name request and the session cleanup are two
    // independent coroutines, so their order of completion is not fixed.
    override fun afterAttach() {
        super.afterAttach()
        tripsState.flow = Flow.MMB

        launch {
            // A failed lookup gives null, and the view is then built without a booking name.
            bookingName = getBookingNameUseCase.execute(tripsState.locator).getDataOrNull()

            // The view is rebuilt on Main only after the name has arrived, so the first render
            // reflects the latest booking name. updateView needs retrieveOrderResponse to be
            // non-null here.
            withContext(Dispatchers.Main) {
                updateView()
            }
        }

        // Closes a check-in session left open, if any
        launch {
            // The let only tests that an id exists; the call then reads the id from state again,
            // and orEmpty covers the case where it was cleared in between.
            tripsState.checkinInfoModel?.checkinId?.let {
                deleteCheckinSessionUseCase.execute(tripsState.checkinInfoModel?.checkinId.orEmpty())
            }
        }

        // Each banner flag is checked on its own, so one attach can send several of these airline
        // events.
        if (tripsState.showPrivilegeBanner) {
            ibAnalyticsManager.sendEvent(DEV_PRIVILEGE.value)
        }

        if (tripsState.showWamosBanner) {
            ibAnalyticsManager.sendEvent(DEV_WAMOS.value)
        }

        if (tripsState.showIberojetBanner) {
            ibAnalyticsManager.sendEvent(DEV_IBERO_JET.value)
        }

        if (tripsState.showHiflyBanner) {
            ibAnalyticsManager.sendEvent(DEV_HIFLY.value)
        }

        // The MMB flow is started before the parameters are added, and the "resumen viaje" view
        // event is sent only after all of them, so that event follows the full parameter set.
        ibAnalyticsManager.initFlow(FlowViews.MMB)
        ibAnalyticsManager.addParam(REFERENCE_EP98, tripsState.locator)
        ibAnalyticsManager.addParam(ORDER_ID_EP99, tripsState.flowId)
        ibAnalyticsManager.addParam(SURNAME, tripsState.surname)
        // Without an order, only the reference, order id and surname parameters are added before
        // the view event.
        tripsState.retrieveOrderResponse?.let {
            ibAnalyticsManager.addParam(MARKET_EP2, it.contextMetadata?.country)
            ibAnalyticsManager.addParam(FLIGHT_HAUL_EP12, it.order.flightRatio)
            ibAnalyticsManager.addParam(
                ROUTING_EP13,
                "${it.departureCode}-${it.arrivalCode}"
            )
            ibAnalyticsManager.addParam(
                CABIN_EP16,
                it.order.slices.buildCabin()
            )
            ibAnalyticsManager.addParam(CURRENCY_EP97, it.order.price?.currency)
            ibAnalyticsManager.addParam(
                OPERATOR_EP15,
                it.order.bookingReferences.firstOrNull()?.provider
            )
            ibAnalyticsManager.addParam(
                FLIGHT_STATUS_EP_114,
                it.order.slices.buildFlightStatus()
            )
            ibAnalyticsManager.addParam(
                FARE_FAMILY_EP17,
                it.buildFareFamily()
            )
            ibAnalyticsManager.addParam(
                FLIGHTS_EP14,
                it.order.slices.buildFlights()
            )
        }
        ibAnalyticsManager.sendViewEvent("resumen viaje")
    }

    // The calendar events are built from every slice of the order, together with the locator and
    // surname; this throws if there is no retrieved order.
    fun addToCalendar() {
        view?.addEventsToCalendar(
            calendarEventsBuilder.build(
                tripsState.locator,
                tripsState.surname,
                tripsState.retrieveOrderResponse!!.order.slices
            )
        )
    }

    // A segment is valid when at least one of its passengers is checked in and is not under an
    // air-check inhibition. An empty list, or segments with no such passenger, yield an empty
    // result. Both lazy download flags use this.
    private fun checkValidSegments(segments: List<CheckInInfoModel.CheckInSegmentModel>): List<CheckInInfoModel.CheckInSegmentModel> {
        return segments.filter { segment ->
            segment.passengers.any {
                it.isStatusChecked && !it.isAirCheckInhibition
            }
        }
    }

    // Unlike afterAttach, a reattach only sets the process parameter and reloads the booking name.
    // No banner events, view event, flow change or session cleanup happen here.
    override fun afterReattach() {
        super.afterReattach()
        ibAnalyticsManager.addParam(PROCESS_EP95, FlowViews.MMB)
        launch {
            bookingName = getBookingNameUseCase.execute(tripsState.locator).getDataOrNull()

            withContext(Dispatchers.Main) {
                updateView()
            }
        }
    }

    // Builds the whole screen model from the shared state. Baggage tracking counts as available
    // only when the availability object exists and reports available; a null value counts as
    // false. This throws if the order is missing.
    internal fun updateView() {
        view?.update(
            mmbViewModelBuilder.build(
                tripsState.locator,
                tripsState.retrieveOrderResponse!!,
                tripsState.checkinInfoModel,
                tripsState.baggageTrackingAvailability?.isAvailable() == true,
                bookingName,
                tripsState.vipLoungesInvitations
            )
        )
    }

    private fun navigateToChangeBookingName() {
        view?.navigateToChangeBookingName(tripsState.locator)
    }

    // Builds a hotel search link for the destination. The check-in date is the arrival of the last
    // segment of the first slice, and the check-out date is the arrival of the last segment of the
    // last slice.
    fun onHotelsClick() {
        val airport = tripsState.retrieveOrderResponse?.arrivalCode
        val checkIn = tripsState.retrieveOrderResponse!!.order.slices.first().segments.last().arrivalDateTime
        var checkOut = tripsState.retrieveOrderResponse!!.order.slices.last().segments.last().arrivalDateTime
        // On a one-way trip both dates come from the same slice and are equal, so the stay is
        // stretched to one night.
        if(checkOut == checkIn){
            checkOut = checkOut.plusDays(1)
        }

        // Stays longer than 30 days fall back to a one-week stay
        if (checkOut.minusDays(30).isAfter(checkIn)) {
            checkOut = checkIn.plusDays(7)
        }

        val checkInDay = checkIn.dayOfMonth().get()
        // Joda months run from 1 to 12 and are not zero-padded when interpolated, so June appears
        // as "-6".
        val checkInMonth = checkIn.monthOfYear().get()
        val checkInYear = checkIn.year().get()
        val checkOutDay = checkOut.dayOfMonth().get()
        val checkOutMonth = checkOut.monthOfYear().get()
        val checkOutYear = checkOut.year().get()
        val passengers = tripsState.retrieveOrderResponse!!.passengers
        // Only ADULT passengers count as adults. Children and infants are added together as
        // children, and any other type string counts as neither.
        val adults = passengers.count { it.passengerType == PassengerType.ADULT.name }
        val children = passengers.count { it.passengerType == PassengerType.CHILD.name ||  it.passengerType == PassengerType.INFANT.name}
        val url = "https://www.booking.com/searchresults.html?aid=AFFILIATE_ID&label=appmanagebooking-link-AFFILIATE_ID-click&checkin_monthday=$checkInDay&checkin_year_month=$checkInYear-$checkInMonth&checkout_monthday=$checkOutDay&checkout_year_month=$checkOutYear-$checkOutMonth&iata=$airport&iata_orr=1&no_rooms=1&group_adults=$adults&group_children=$children"
        view?.launchUrl(url, true)
        ibAnalyticsManager.sendInteractionEvent("resumen viaje", "enlaces externos", "hoteles", url)
    }

    // The guide dates are the arrival at the outward destination and the arrival of the first
    // segment of the last slice; the language comes from the device's default locale.
    fun onGuidesClick() {
        val language = Locale.getDefault().language
        val airport = tripsState.retrieveOrderResponse?.arrivalCode
        val startDate = dateUtils.getDateForSmartVel(tripsState.retrieveOrderResponse!!.order.slices.first().segments.last().arrivalDateTime.toLocalDate())
        val endDate = dateUtils.getDateForSmartVel(tripsState.retrieveOrderResponse!!.order.slices.last().segments.first().arrivalDateTime.toLocalDate())
        // When both dates format to the same value, for example on a one-way trip, the end date
        // becomes seven days after the outward arrival.
        val endDateDefinitive = if(endDate == startDate){ dateUtils.getDateForSmartVel(tripsState.retrieveOrderResponse!!.order.slices.first().segments.last().arrivalDateTime.toLocalDate().plusDays(7))}else{endDate}
        val url = "https://travelguides.example/?lang=$language&dt=$airport&fds=$airport&sd=${startDate}&ed=${endDateDefinitive}&afi=true"
        view?.launchUrl(url, true)
        ibAnalyticsManager.sendInteractionEvent("resumen viaje", "enlaces externos", "guias de viaje", url)
    }

    // Does nothing when check-in is not available. When the check-in info carries deep-link
    // information, a dialog shows its message and offers to open its external URL instead of
    // starting native check-in.
    fun onCheckinClick() {
        if (tripsState.checkinAvailable) {
            if (tripsState.checkinInfoModel?.deepLinkInformation != null) {
                view?.showError(localizationUtils.get(R.string.alert_title_attention), tripsState.checkinInfoModel?.deepLinkInformation?.message,
                        localizationUtils.get(R.string.button_open_browser), localizationUtils.get(R.string.button_cancel), { dialog ->
                    tripsState.checkinInfoModel?.deepLinkInformation?.externalUrl?.let { view?.navigateToBrowser(it) }
                    dialog.dismiss()
                }, { dialog ->
                    dialog.dismiss()
                })
            } else {
                // Native check-in starts with the locator and surname from the shared state.
                view?.navigateToCheckin(LocatorAndSurname(tripsState.locator, tripsState.surname))

            }
        }
    }

    fun onCarsClick() {
        view?.launchUrl(localizationUtils.get(R.string.url_rent_a_car))
        ibAnalyticsManager.sendInteractionEvent("resumen viaje", "enlaces externos", "coches", localizationUtils.get(R.string.url_rent_a_car))
    }

    // The screen needs a retrieved order that is not on hold. The many !! reads of
    // retrieveOrderResponse in this class rely on this check.
    override fun hasRequiredState(): Boolean {
        return tripsState.retrieveOrderResponse?.onHoldInformation == null && tripsState.retrieveOrderResponse != null
    }


    // A general HTTP session expiry and a check-in session expiry (below) lead to the same
    // session-expired message.
    override fun onExpired(error: HttpClientError) {
        view?.showSessionExpiredError()
    }

    override fun onCheckinExpired() {
        view?.showSessionExpiredError()
    }

    // index counts positions in the passenger list with infants removed, in order, so the view's
    // list must be built the same way; an index outside that list throws. The passenger is stored
    // before the request so the callbacks can read its id.
    fun onPassengerSelected(index: Int) {
        showLoading()
        val passengers = tripsState.retrieveOrderResponse!!.passengers.filter { it.passengerType != PassengerType.INFANT.name }
        tripsState.currentMMBPassengerSelected = passengers[index]
        // The result comes back through onGetSecurityInformationSuccess or
        // onGetSecurityInformationError on this instance.
        tripsManager.getSecurityInformationForPassengers(tripsState.flowId, listOf(tripsState.currentMMBPassengerSelected.passengerId), this)
    }

    override fun onGetSecurityInformationSuccess(response: GetSecurityInformationResponse, countries: List<Country>) {
        // Only the selected passenger's entry is taken from the response and kept in state for the
        // passenger screen.
        tripsState.securityInfoForMMBPassenger = response.getSecurityInformationForPassenger(tripsState.currentMMBPassengerSelected.passengerId)
        hideLoading()
        view?.navigateToMMBPassenger()
        ibAnalyticsManager.sendViewEvent("datos de pasajero")
    }

    // A failure still opens the passenger screen. securityInfoForMMBPassenger is not touched here,
    // so that screen gets whatever value the state already holds.
    override fun onGetSecurityInformationError(error: HttpClientError) {
        hideLoading()
        view?.navigateToMMBPassenger()
        ibAnalyticsManager.sendViewEvent("datos de pasajero")
    }

    // Navigation happens at once; closing any open check-in session runs afterwards in the
    // background.
    fun onBack() {
        view?.navigateToTripSearch()
        tripsState.checkinInfoModel?.checkinId?.let {
            launch {
                deleteCheckinSessionUseCase.execute(it)
            }
        }

    }

    fun navigateToDetail(index: Int) {
        // The chosen slice index goes into shared state before navigating, so the detail screen
        // can read it from there.
        tripsState.sliceIndex = index
        view!!.navigateToDetail()
    }

    // Dispatches the ids of the bottom-sheet items built in onShowActions. Only flight_change
    // holds its own logic; every other id calls a single handler.
    fun onBottomMenuItemClicked(id: MenuItemId) {
        when (id) {
            MenuItemId.Calendar -> addToCalendar()
            MenuItemId.checkin -> onCheckinClick()
            MenuItemId.voucher -> onVoucherSelected()
            MenuItemId.share -> shareBooking()
            MenuItemId.flight_change -> {
                // The web-view or error path is taken when the global voluntary-change switch is
                // off, when no reshop conditions have been loaded, or when they report that
                // voluntary change is not available.
                if (!remoteConfiguration.bool(RemoteConfigurationsKeys.GLOBAL_VOLUNTARY_FLIGHT_CHANGE.key)
                    || tripsState.reshopConditionModel == null
                    || tripsState.reshopConditionModel?.isVoluntaryChangeAvailable == false) {
                    // Orders with an involuntary-change option or an on-demand modification always
                    // go to the web view in this path.
                    if (tripsState.retrieveOrderResponse?.hasInvoluntaryChangeOption() == true
                        || tripsState.retrieveOrderResponse?.hasOnDemandModification() == true) {
                        goToFlightChangeWebView()
                    } else {
                        // When voluntary changes are explicitly disabled, the first
                        // reservation-level failed condition chooses the alert. A null reshop
                        // model or null capabilities make this comparison false, so the generic
                        // error at the bottom is shown.
                        if (tripsState.reshopConditionModel?.flightChangeCapabilities?.voluntaryChanges?.enabled == false) {
                            when (tripsState.reshopConditionModel?.flightChangeCapabilities?.voluntaryChanges?.reservationFailedConditions?.firstOrNull()?.code) {
                                FailedConditionCode.NDC_FLIGHT_CHANGE_NOT_ALLOWED -> {
                                    getView()?.showError(R.string.alert_message_ndc_flight_change_not_allowed)
                                }
                                FailedConditionCode.FLIGHT_CHANGE_NOT_ALLOWED -> {
                                    getView()?.showError(R.string.alert_message_flight_change_not_allowed)
                                }
                                FailedConditionCode.ANCILLARIES_NOT_FOUND -> {
                                    getView()?.showError(R.string.alert_message_ancillaries_not_found)
                                }
                                FailedConditionCode.ORDER_LOCATOR_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_order_locator_not_ok)
                                }
                                FailedConditionCode.FORM_OF_PAYMENT_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_form_of_payment_not_ok)
                                }
                                FailedConditionCode.MULTICITY_PNR -> {
                                    getView()?.showError(R.string.alert_message_multicity_pnr)
                                }
                                FailedConditionCode.GROUP_PNR -> {
                                    getView()?.showError(R.string.alert_message_group_pnr)
                                }
                                FailedConditionCode.PENDING_ISSUANCE_EMDS -> {
                                    getView()?.showError(R.string.alert_message_pending_issuance_emds)
                                }
                                FailedConditionCode.REISSUED_TICKETS_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_reissued_tickets_not_ok)
                                }
                                FailedConditionCode.ORDER_STATUS_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_order_status_not_ok)
                                }
                                FailedConditionCode.PASSENGER_TICKETS_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_passenger_tickets_not_ok)
                                }
                                FailedConditionCode.UNNACOMPANIED_MINORS_NOT_ALLOWED -> {
                                    getView()?.showError(R.string.alert_message_unnacompanied_minors_not_allowed)
                                }
                                FailedConditionCode.NO_PAYMENT_INFO_AGENCIES -> {
                                    getView()?.showError(R.string.alert_message_no_payment_info_agencies)
                                }
                                FailedConditionCode.REDEMPTION_RESERVE_POINTS -> {
                                    getView()?.showError(R.string.alert_message_redemption_reserve_points)
                                }
                                FailedConditionCode.REDEMPTION_RESERVE_AVIOS -> {
                                    getView()?.showError(R.string.alert_message_redemption_reserve_avios)
                                }
                                FailedConditionCode.EMDS_NOT_ALLOWED -> {
                                    getView()?.showError(R.string.alert_message_emds_not_allowed)
                                }
                                else -> {
                                    // No reservation-level reason: look at the last slice's first failed condition
                                    val failedCondition = tripsState.reshopConditionModel?.flightChangeCapabilities?.voluntaryChanges?.slices?.lastOrNull()?.failedConditions?.firstOrNull()
                                    // Each slice-level code has its own message; any other code,
                                    // or no failed condition at all, gives the generic error.
                                    when (failedCondition?.code) {
                                        FailedConditionCode.SLICE_AIRSHUTTLE_CKI_MANAGEMENT -> {
                                            getView()?.showError(R.string.label_changes_air_shuttle_same_day_cki)
                                        }
                                        FailedConditionCode.SLICE_WITH_FLOWN_SEGMENTS -> {
                                            getView()?.showError(R.string.label_changes_info_slice_with_flown_segments)
                                        }
                                        FailedConditionCode.SLICE_NEAR_TO_TAKEOFF -> {
                                            getView()?.showError(R.string.label_changes_info_slice_near_to_takeoff)
                                        }
                                        FailedConditionCode.SEGMENT_STATUS_NOT_OK -> {
                                            getView()?.showError(R.string.label_changes_info_segment_status_not_ok)
                                        }
                                        FailedConditionCode.COUPONS_NOT_OK -> {
                                            getView()?.showError(R.string.label_changes_info_coupons_not_ok)
                                        }
                                        else -> {
                                            getView()?.showError()
                                        }
                                    }
                                }
                            }
                        } else {
                            getView()?.showError()
                        }
                    }
                } else if (remoteConfiguration.bool(RemoteConfigurationsKeys.NATIVE_VOLUNTARY_FLIGHT_CHANGE.key)
                    && tripsState.retrieveOrderResponse?.hasLargeFamilyDiscount() == false
                    && tripsState.retrieveOrderResponse?.currency?.code == "EUR"
                ) {
                    // Runs alongside the code below; its result is ignored, and nothing waits for
                    // it before navigating.
                    launch {
                        tripsState.retrieveOrderResponse?.flowId?.let {
                            getVoluntaryChangesLogUseCase.execute(GetVoluntaryChangesLogUseCase.Input(it))
                        }
                    }

                    // Both the reshop conditions and the imported order must be present. If either
                    // is null the handler returns with no message and no navigation. The casts are
                    // needed because the filtered array is typed as a list of Any.
                    val (reshopConditions, orderModel) = arrayOf(
                        tripsState.reshopConditionModel,
                        tripsState.importOrderModel
                    )
                        .takeIf { it.all { it != null } }
                        ?.filterNotNull()
                        ?: return

                    // The flight-change flow is started for analytics just before navigation.
                    ibAnalyticsManager.initFlow(Analytics.FlowViews.FLIGHT_CHANGE)
                    getView()?.navigateToVoluntaryFlightChange(
                        reshopConditions as ReShopConditionModel, orderModel as ImportOrderModel
                    )
                } else goToFlightChangeWebView()
            }
            MenuItemId.documents -> onDocumentationRequired()
            // Passes the cached single-segment wallet result, which chooses between the wallet
            // format and the native format for the download.
            MenuItemId.boarding_pass -> onDownloadBoardingPassClick(downloadGoogleWalletFromMenuPossible)
            MenuItemId.baggageTracking -> onBaggageTracking()
            MenuItemId.vipLoungesInvitation -> onVipLoungesInvitations(
                VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationModalClick
            )
            MenuItemId.ancillaries -> navigateToAncillaries()
            MenuItemId.invoice -> getInvoicesDetails()
            MenuItemId.booking_name_change -> navigateToChangeBookingName()
        }

    }

    // The localized template has locator and surname placeholders. Only the surname is URI-encoded
    // here, and matching is case-sensitive.
    private fun goToFlightChangeWebView() {
        getView()?.openURLInWebview(
            localizationUtils.get(R.string.url_alert_mmb_disruption)
                .replace("{{locator}}", tripsState.locator, false)
                .replace("{{surname}}", Uri.encode(tripsState.surname), false)
        )
    }

    // loading is shown before the request and hidden on both outcomes. Because the coroutine runs
    // on Main, the view calls need no context switch.
    private fun getInvoicesDetails() {
        view?.showLoading()
        // The presenter itself acts as the coroutine scope
        launch(Dispatchers.Main) {
            val result = getInvoiceDetailsUseCase.execute(tripsState.flowId)
            if (result is Either.Success) {
                view?.hideLoading()
                view?.navigateToInvoiceRequest(tripsState.flowId, result.data)
            }
            if (result is Either.Failure) {
                view?.hideLoading()
                view?.showError()
            }
        }
    }

    // The share analytics event is sent first. Locator and surname are URI-encoded into the share
    // link, and the card shows the first slice's first departure and last arrival, with empty text
    // when either airport is missing.
    private fun shareBooking() {
        emitAnalyticEvent(AnalyticsEvent.OnShareButtonClicked)
        var domain =
            localizationUtils.get(R.string.url_share_mmb)
        domain = domain.replace("{{locator}}", Uri.encode(tripsState.locator)).replace(
            "{{surname}}",
            Uri.encode(tripsState.surname)
        )

        // The remote-config value decides whether the view offers the extra Instagram share
        // option.
        view?.shareBooking(
            remoteConfigValue = remoteConfiguration.bool(RemoteConfigurationsKeys.INSTAGRAM_SHARE.key),
            link = domain,
            textToShare = createTextToShare(tripsState.retrieveOrderResponse!!),
            shareUiModel = ShareUiModel(
                carrierName = "Iberia".asUiText(),
                carrierIcon = DrawableUtils.getCarrierLogoFromString("ib"),
                departureCode = (tripsState.retrieveOrderResponse!!.order.firstDepartureAirportInFirstSlice?.code
                    ?: "").asUiText(),
                departureCity = (tripsState.retrieveOrderResponse!!.order.firstDepartureAirportInFirstSlice?.city?.description
                    ?: "").asUiText(),
                arrivalCode = (tripsState.retrieveOrderResponse!!.order.lastArrivalAirportInFirstSlice?.code
                    ?: "").asUiText(),
                arrivalCity = (tripsState.retrieveOrderResponse!!.order.lastArrivalAirportInFirstSlice?.city?.description
                    ?: "").asUiText(),
                isRoundTrip = tripsState.retrieveOrderResponse!!.order.slices.size > 1
            )
        )
    }

    // Fills the localized share template. Every placeholder is distinct, so the order of
    // replacements does not change the result. A missing departure or arrival date removes its
    // placeholder instead of leaving it in the text.
    private fun createTextToShare(retrieveOrderResponse: RetrieveOrderResponse): String {

        val template =
            localizationUtils.get(R.string.label_share_template_booking)
        return template.replace(
            "{{locator}}", retrieveOrderResponse.locator
        ).replace(
            "{{departureCode}}", retrieveOrderResponse.departureCode.orEmpty()
        ).replace(
            "{{departureCity}}", retrieveOrderResponse.departureCity
        ).replace(
            "{{arrivalCity}}", retrieveOrderResponse.arrivalCity
        ).replace(
            "{{arrivalCode}}", retrieveOrderResponse.arrivalCode.orEmpty()
        ).run {
            if (retrieveOrderResponse.arrivalDate != null) replace(
                "{{arrivalDate}}",
                dateUtils.getDayMonthAndHourFromDate(retrieveOrderResponse.arrivalDate!!)
            ) else {
                replace("{{arrivalDate}}", "")
            }
        }.run {
            if (retrieveOrderResponse.departureDate != null) replace(
                "{{departureDate}}",
                dateUtils.getDayMonthAndHourFromDate(retrieveOrderResponse.departureDate!!)
            ) else {
                replace("{{departureDate}}", "")
            }
        }

    }

    // Chooses the refund path. Orders with the voluntary-refund option use the use-case flow; the
    // others check for a voucher restriction and then compute voucher and/or cash refunds through
    // TripsManager callbacks.
    private fun onVoucherSelected() {
			showLoading()

			if(tripsState.retrieveOrderResponse!!.hasVoluntaryRefundOption()) {
						launch {
								// Without an imported order the use case is called with an empty
								// flow id.
								val flowId = tripsState.importOrderModel?.flowId ?: ""

								when (val result = getVoluntaryRefundInfoUseCase.execute(flowId)) {
										is Either.Success -> {
												hideLoading()
												view!!.navigateToVoluntaryRefund(result.data, tripsState.importOrderModel!!)
										}
										is Either.Failure -> {
												hideLoading()
												view!!.navigateToVoluntaryRefundError(RefundErrorType.REFUND_ERROR)
										}
								}
						}

        } else {
						// An enabled VOUCHER_REFUND_RESTRICTION flag stops the flow with the
						// partial-voucher alert before any refund is calculated.
						if (tripsState.retrieveOrderResponse!!.orderFlags?.any { it.enabled && it.type == "VOUCHER_REFUND_RESTRICTION" } == true) {
								hideLoading()
								view!!.showError(R.string.label_alert_voucher_partial_48h)
								return
						}

						// The channel only chooses which error screen the failure branches below
						// show; IBCOM and CALL_CENTER share a type. This throws when there is no
						// imported order.
						val errorType = when (tripsState.importOrderModel!!.channel) {
								ImportOrderModel.Channel.IBCOM -> RefundErrorType.IBCOM
								ImportOrderModel.Channel.CALL_CENTER -> RefundErrorType.IBCOM
								else -> RefundErrorType.NO_IBCOM
						}

						showLoading()

						// When both options exist, the voucher calculation runs first. Its
						// outcome, success or failure, then starts the cash calculation, so
						// navigation needs the cash step to succeed, and a voucher failure just
						// leaves its response unset.
						if (tripsState.retrieveOrderResponse!!.hasCashRefundOption() && tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions()) {
								tripsManager.calculateRefund(tripsState.flowId, {
										tripsState.calculateVoucherRefundResponse = it
										tripsManager.calculateCashRefund(tripsState.flowId, {
												tripsState.calculateCashRefundResponse = it
												hideLoading()
												navigateToRefund()
										}, {
												hideLoading()
												view!!.showError(it as HttpClientError)
										}, this)
								}, {
										tripsManager.calculateCashRefund(tripsState.flowId, {
												tripsState.calculateCashRefundResponse = it
												hideLoading()
												navigateToRefund()
										}, {
												hideLoading()
												view!!.showError(it as HttpClientError)
										}, this)
								}, this)
						} else if (tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions()) {
								// Voucher-only orders: a failure opens the refund error screen for
								// the channel rather than a dialog.
								tripsManager.calculateRefund(tripsState.flowId, {
										tripsState.calculateVoucherRefundResponse = it
										navigateToRefund()
										hideLoading()
								}, {
										hideLoading()
										view!!.navigateToVoluntaryRefundError(errorType)
								}, this)
						} else if (tripsState.retrieveOrderResponse!!.hasCashRefundOption()) {
								// Cash-only orders follow the same pattern as the voucher-only
								// branch.
								tripsManager.calculateCashRefund(tripsState.flowId, {
										tripsState.calculateCashRefundResponse = it
										navigateToRefund()
										hideLoading()
								}, {
										hideLoading()
										view!!.navigateToVoluntaryRefundError(errorType)
								}, this)
						} else if (!tripsState.retrieveOrderResponse!!.hasCashRefundOption() && !tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions()) {
								hideLoading()
								view!!.navigateToVoluntaryRefundError(errorType)
						} else {
								hideLoading()
								view!!.navigateToVoluntaryRefundError(errorType)
						}
				}
    }

    // The flag passed on says whether both refund kinds should be offered. Example: on the
    // voucher-only path the cash response is normally unset, so the answer falls back to the
    // order's online flags, and both must be true to pass true.
    private fun navigateToRefund() {
			if (tripsState.calculateCashRefundResponse!= null && tripsState.calculateVoucherRefundResponse!= null) {
					view!!.navigateToRefund(true)
			} else {
					if (tripsState.retrieveOrderResponse!!.canCashRefundOnline && tripsState.retrieveOrderResponse!!.canVoucherRefundOnline) {
							view!!.navigateToRefund(true)
					} else {
							view!!.navigateToRefund(false)
					}
			}
    }

    // Builds the action sheet in a fixed order. Calendar, share and ancillaries are always added,
    // and the others depend on state, remote configuration or feature flags. Each string id must
    // match a MenuItemId name for onBottomMenuItemClicked.
    fun onShowActions() {
			val actionsList = mutableListOf<BottomSheetItemViewModel>()

			if (tripsState.checkinAvailable) {
					val checkin = localizationUtils.get(R.string.label_do_checkin)
					actionsList.add(BottomSheetItemViewModel("checkin", R.drawable.ic_check_in, checkin))
			}

			// The refund item also appears when the VOLUNTARY_REFUNDS switch is on, and that
			// switch is read through remoteConfigurationService rather than remoteConfiguration.
			if (tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions() ||
					tripsState.retrieveOrderResponse!!.hasCashRefundOption()  ||
					remoteConfigurationService.bool(RemoteConfigurationsKeys.VOLUNTARY_REFUNDS.key)) {
					val voucherSelectedTitle = localizationUtils.get(R.string.label_request_refund)
					actionsList.add(
							BottomSheetItemViewModel("voucher", R.drawable.ic_refund, voucherSelectedTitle)
					)
			}

			if (tripsState.hasFlightChange()) {

					val flightChangeTitle = localizationUtils.get(R.string.label_change_dates)

					actionsList.add(BottomSheetItemViewModel("flight_change", R.drawable.ic_change_dates, flightChangeTitle))

			}

			if (tripsState.digitalBoarding != null) {
					val documents = localizationUtils.get(R.string.label_flight_documents)
					actionsList.add(BottomSheetItemViewModel("documents", R.drawable.ic_note, documents))
			}

			val addToCalendarTitle = localizationUtils.get(R.string.label_add_to_calendar)
			actionsList.add(BottomSheetItemViewModel("Calendar", R.drawable.ic_calendar_basic, addToCalendarTitle))

			val shareTitle = localizationUtils.get(R.string.label_share)
			actionsList.add(BottomSheetItemViewModel("share", R.drawable.ic_share_android, shareTitle))

			// Reading this may be the first access to the lazy flags, and that needs an attached
			// view.
			if (downloadFromMenuPossible) {
					val boardingPassTitle = localizationUtils.get(R.string.label_obtain_boarding_pass)
					actionsList.add(
							BottomSheetItemViewModel("boarding_pass", R.drawable.ic_more_boarding_pass, boardingPassTitle))
			}

			// The menu item needs both availability and the BAGGAGE_TRACKING feature, while the
			// handler itself checks isTrackingAvailable separately.
			if (tripsState.baggageTrackingAvailability?.isAvailable() == true && isFeatureActivated(Features.BAGGAGE_TRACKING)) {
					val baggageTracking = localizationUtils.get(R.string.label_baggage_tracking)
					actionsList.add(BottomSheetItemViewModel("baggageTracking", R.drawable.ic_baggage_tracking_access, baggageTracking))
			}

			if (tripsState.vipLoungesInvitations?.isAvailable == true && remoteConfiguration.bool(RemoteConfigurationsKeys.VIP_LOUNGE_INVITATION_MMB.key)) {
					val viLoungesInvitation = localizationUtils.get(R.string.title_invitation_vip_room)

					actionsList.add(BottomSheetItemViewModel("vipLoungesInvitation", R.drawable.ic_sala_vip, viLoungesInvitation))
			}

			val ancillariesTitle = localizationUtils.get(R.string.title_ancillaries)
			actionsList.add(BottomSheetItemViewModel("ancillaries", R.drawable.ic_shopping_cart, ancillariesTitle))

			if (tripsState.retrieveOrderResponse?.isInvoiceRequestEnable == true) {
					val invoiceTitle = localizationUtils.get(R.string.title_invoice_request)
					actionsList.add(BottomSheetItemViewModel("invoice", R.drawable.ic_invoice, invoiceTitle))
			}

			// A booking that already has a name gets the edit label, and one without a name gets
			// the create label.
			if (isTravelName()) {
					var bookingName = ""
							if (this.bookingName == null) {
									bookingName = localizationUtils.get(R.string.button_booking_name)
							} else {
									bookingName = localizationUtils.get(R.string.button_booking_name_edit)
							}

					actionsList.add(BottomSheetItemViewModel("booking_name_change", R.drawable.ic_modify, bookingName))
			}

			view!!.showActions(actionsList)
    }

    // Does nothing without digital-boarding data. More than 72 hours ahead or an unknown segment
    // opens the first segment's page, and a single passenger on a single segment opens that
    // passenger's page. Every other case opens the native documentation screen. A blank URL in the
    // first two cases leads to no action.
    fun onDocumentationRequired() {
        val digitalBoarding = tripsState.digitalBoarding ?: return

        if (digitalBoarding.moreThan72h() || digitalBoarding.isUnknownSegment()) {
            // Open the first segment's external documentation page
            if (!digitalBoarding.digitalBoardings.segments.first().url.isNullOrBlank())
                view?.openExternalUri(digitalBoarding.digitalBoardings.segments.first().url)
        } else if (digitalBoarding.onePassengerAndSegment()) {
            // Open the single passenger's external documentation page
            if (!digitalBoarding.digitalBoardings.segments.first().passengers?.first()?.url.isNullOrBlank())
                view?.openExternalUri(digitalBoarding.digitalBoardings.segments.first().passengers?.first()?.url)

        } else {

            // The native screen reads its input from the shared singleton, so both values are
            // written before navigating.
            TripsSharedState.instance.aircheckDocumentation = tripsState.digitalBoarding?.toDomain()

            TripsSharedState.instance.aircheckDocumentationDetail =
                AircheckSegmentsAndPassengersDetails(

                    tripsState.retrieveOrderResponse?.passengers?.map { passenger ->
                        val code = passenger.passengerType
                        // A passenger type string that is not a PassengerType name, or is null, is
                        // treated as ADULT.
                        val type = code?.let {
                            try {
                                enumValueOf<PassengerType>(it)
                            } catch (ex: IllegalArgumentException) {
                                null
                            }
                        } ?: PassengerType.ADULT
                        AircheckSegmentsAndPassengersDetails.AircheckPassengerDetail(
                            id = passenger.passengerId,
                            passengerType = type,
                            fullName = passenger.getFullName()
                        )
                    } ?: emptyList(),


                    tripsState.retrieveOrderResponse?.order?.allSegments?.map { segment ->
                        AircheckSegmentsAndPassengersDetails.AircheckSegmentsDetails(
                            id = segment.id,
                            departureCode = segment.departure.code,
                            arrivalCode = segment.arrival.code
                        )
                    } ?: emptyList()
                )

            view?.navigateToAircheckDocumentation()
        }

    }

    // The summary is stored in tripsState before the builder runs, because the builder takes the
    // whole state and not the summary alone. The view update moves to Main; a failure opens the
    // error path on Main.
    fun navigateToBookingPriceBreakdown() {
        showLoading()
        launch {

            val getAncillarySummaryUseCaseResult = getAncillarySummaryUseCase.execute(
                tripsState.flowId
            )

            if (getAncillarySummaryUseCaseResult is Either.Success) {

                val summary = getAncillarySummaryUseCaseResult.data
                hideLoading()

                tripsState.summaryResponse = summary

                val purchasedBookingPriceBreakdownViewModel = purchasedBookingPriceBreakdownViewModelBuilder.build(
                    tripsState
                )

                launch(Dispatchers.Main) {
                    view?.showPriceBreakdown(
                        purchasedBookingPriceBreakdownViewModel
                    )
                }
            }

            if (getAncillarySummaryUseCaseResult is Either.Failure) {
                hideLoading()
                withContext(Dispatchers.Main) {
                    navigateToPriceBreakdownError()
                }
            }

        }
    }

    // segmentIds must be non-empty, because only its first id is used, both for the accepted
    // segments and as the selected segment. The request always asks for the GOOGLE_WALLET format.
    fun addBoardingPassToGoogleWallet(segmentIds: List<String>) {
        showLoading()


        launch {

            val checkinInfoModel = tripsState.checkinInfoModel ?: return@launch


            val downloadBoardingPassuseCaseOutput = downloadBoardingPassUseCase.execute(
                input = DownloadBoardingPassUseCase.Input(
                    locator = tripsState.locator,
                    surname = tripsState.surname,
                    format = "GOOGLE_WALLET",
                    buildNumber = DeviceDetails.versionCode.toString(),
                    acceptedSegments = getAcceptedSegmentsUseCase.invoke(segmentIds.first(), checkInInfoModel = checkinInfoModel),
                    segmentSelected = segmentIds.first(),
                )
            )

            if (downloadBoardingPassuseCaseOutput is Either.Success) {
                val boardingPassInfo = downloadBoardingPassuseCaseOutput.data
                hideLoading()

                // Uses the first GOOGLE_WALLET print among the entries whose format is not
                // "NATIVE". Its first document supplies the pass.
                val result = boardingPassInfo.printed.filterNot {
                    it.format == "NATIVE"
                }.firstOrNull { it.format == "GOOGLE_WALLET" }

                // The pass comes from the first document of that print. A missing print or an
                // empty document list leads to the download error message.
                val bp = result?.documents?.firstOrNull()

                if (result != null && bp != null) {
                    hideLoading()
                    val passesBase64 = bp.base64Bytes
                    // The document's Base64 text is decoded into the raw pass bytes that the view
                    // hands to the wallet.
                    val passes = encodingUtils.decodeBase64(passesBase64)
                    view!!.addPassesToWallet(passes)
                } else {
                    onDownloadBoardingPassError()
                }

            }

            if (downloadBoardingPassuseCaseOutput is Either.Failure) {
                val error = downloadBoardingPassuseCaseOutput.error
                // When the wallet format is unavailable, an analytics link event is sent with only
                // these parameters, and the PDF alternative sheet is shown on Main. Any other
                // failure shows the generic download error.
                if (error is IberiaCommonError.CommonError.BoardingPassFormatUnavailable) {
                    val eventMap = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to "tarjeta embarque",
                        AnalyticsParameters.EVENT_ACTION_EP122 to "impresion si",
                        AnalyticsParameters.EVENT_LABEL_EP123 to "formato no permitido",
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.CHECKIN.value
                    )
                    ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(eventMap)
                    hideLoading()
                    launch(Dispatchers.Main) {
                        showBoardingPassPdfSheet(error)
                    }
                } else {
                    onDownloadBoardingPassError()
                }
            }
        }
    }

    // The format is GOOGLE_WALLET when the caller says the wallet is usable and NATIVE otherwise.
    // Unlike checkValidSegments, segments are accepted here on checked-in status alone, without
    // the inhibition filter.
    private fun onDownloadBoardingPassClick(googleWalletAvailable: Boolean) {
        showLoading()
        launch {
            val checkInInfoModel = tripsState.checkinInfoModel ?: return@launch
            val allSegments = checkInInfoModel.allSegments
            // Segments with at least one checked-in passenger, each with the ids of its checked-in passengers
            val acceptedSegments = allSegments
                .filter { segment ->
                    segment.passengers.any { passenger ->
                        passenger.isStatusChecked
                    }
                }
                .map { it.id }
                .map { segmentId ->
                    val acceptedPassengers = allSegments
                        .firstOrNull { segment -> segment.id == segmentId }
                        ?.passengers
                        ?.filter {
                            it.isStatusChecked
                        }?.map {
                            it.id
                        } ?: emptyList()
                    // Example: a segment S1 with P1 checked in and P2 not gives
                    // AcceptedSegment(S1, [P1]); a segment with no checked-in passenger is not
                    // sent at all.
                    AcceptedSegment(
                        id = segmentId,
                        passengers = acceptedPassengers
                    )
                }
            val currentHidusVersion = DeviceDetails.versionCode.toString()
            val result = downloadBoardingPassUseCase.execute(
                DownloadBoardingPassUseCase.Input(
                    locator = tripsState.locator,
                    surname = tripsState.surname,
                    format = if (googleWalletAvailable) "GOOGLE_WALLET" else "NATIVE",
                    acceptedSegments = acceptedSegments,
                    buildNumber = currentHidusVersion,
                )
            )
            // There are three success outcomes in turn: a wallet pass when wallet was requested
            // and a GOOGLE_WALLET print exists, then native boarding cards stored on the device,
            // then saved print files.
            if (result is Either.Success) {
                val data = result.data
                hideLoading()
                // Only non-NATIVE prints are kept, and the wallet documents are taken from the
                // first GOOGLE_WALLET print among them.
                val printedDocuments = data.printed.filter { print -> print.format != "NATIVE" }
                val googleWalletDocuments = printedDocuments.firstOrNull { print -> print.format == "GOOGLE_WALLET" }?.documents
                if (googleWalletAvailable && printedDocuments.any { print -> print.format == "GOOGLE_WALLET" }) {
                    val base64 = googleWalletDocuments?.firstOrNull()
                    // A GOOGLE_WALLET print without documents ends in the download error.
                    if(base64 != null) {
                        hideLoading()
                        view!!.addPassesToWallet(encodingUtils.decodeBase64(base64!!.base64Bytes))
                    } else {
                        onDownloadBoardingPassError()
                    }
                } else {
                    if (data.boardingCards.isNotEmpty()) {
                        onSaveBoardingCards(data.boardingCards)
                    } else {
                        saveDownloadedBoardingPasses(printedDocuments)
                    }
                }
            }
            if (result is Either.Failure) {
                onDownloadBoardingPassError()
            }
        }
    }

    // Converts each downloaded boarding card into the check-in model and stores them all under the
    // booking locator, then opens the boarding-pass list. Every date string must match the pattern
    // yyyy-MM-dd HH:mm, because Joda's parser throws on any other shape.
    private fun onSaveBoardingCards(boardingCards: List<BoardingPassPrintModel.BoardingCard>) {
        fileStorageService.storeBoardingPasses(
            tripsState.locator,
            boardingCards.map {
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
                BoardingPass(
                    segmentId = it.id,
                    companyType = it.companyType,
                    departure = it.departure?.let { departure ->
                        CheckinSegmentEvent(
                            date = formatter.parseDateTime(departure.date),
                            null,
                            terminal = departure.terminal,
                            airport = CheckinAirport(
                                code = departure.airport.code,
                                description = departure.airport.description,
                                country = departure.airport.country
                            )
                        )
                    },
                    arrival = it.arrival?.let { arrival ->
                        CheckinSegmentEvent(
                            date = formatter.parseDateTime(arrival.date),
                            null,
                            terminal = arrival.terminal,
                            airport = CheckinAirport(
                                code = arrival.airport.code,
                                description = arrival.airport.description,
                                country = arrival.airport.country
                            )
                        )
                    },
                    boarding = BoardingInformation().apply {
                        date = formatter.parseDateTime(it.boarding.date)
                        gate = it.boarding.gate
                        // An empty limit date leaves limitDate unset rather than failing to parse.
                        if (it.boarding.limitDate.isNotEmpty()) {
                            limitDate = formatter.parseDateTime(it.boarding.limitDate)
                        }
                    },
                    flightNumber = it.flightNumber?.let { number ->
                        BoardingPassFlightNumber().apply {
                            company = Company(code = number.company.code, description = number.company.description)
                            marketing = number.marketing
                            this.number = number.number
                            operatedBy = number.operatedBy
                        }
                    },
                    passengers = it.passengers.map { passenger ->
                        BoardingPassPassenger(
                            type = passenger.type,
                            id = passenger.id,
                            name = passenger.name,
                            surname = passenger.surname,
                            null,
                            observations = passenger.observations,
                            group = passenger.group,
                            barcode = passenger.barcode,
                            barcodeContent = passenger.barcodeContent,
                            boardingNumber = passenger.boardingNumber,
                            ticketNumber = passenger.ticketNumber,
                            seat = Seat(row = passenger.seat.row, column = passenger.seat.column, emptyList()),
                            cabinClass = CabinClass(
                                code = passenger.cabinClass.code,
                                type = passenger.cabinClass.type,
                                description = passenger.cabinClass.description
                            ),
                            extraSeat = Seat(row = passenger.extraSeat.row, column = passenger.extraSeat.column, emptyList()),
                            null,
                            fastTrack = passenger.fastTrack,
                            isVip = passenger.vip,
                            standby = passenger.standby,
                            bagTags = when {
                                passenger.bagTags != null -> BagTags()
                                else -> null
                            }
                        )
                    },
                    estimatedFlightTime = it.estimatedFlightTime,
                    plain = Plain(it.plain?.barcodeContent ?: ""),
                    weatherForecast = it.weatherForecast?.let { weatherForecast ->
                        WeatherForecast().apply {
                            location = weatherForecast.location
                            days = weatherForecast.days.map { model ->
                                WeatherDay(
                                    date = model.date?.let { localDate ->
                                        org.joda.time.LocalDate(
                                            localDate.year, localDate.monthValue, localDate.dayOfMonth
                                        )
                                    },
                                    celsiusMax = model.celsiusMax ?: 0,
                                    conditions = model.conditions
                                )
                            }
                        }
                    },
                    typeOfTransport = it.typeOfTransport,
                    maxWeightBaggage = it.maxWeightBaggage?.let { baggage ->
                        MaxBaggageWeight().apply {
                            // The baggage amount is stored as a Long.
                            amount = baggage.amount.toLong()
                            measurementType = baggage.measurementType
                        }
                    }
                )
            }
        )
        hideLoading()
        // Navigation happens only after the store call has returned.
        view!!.navigateToBoardingPassList(tripsState.locator)
    }

    // Only the documents of the first print are saved. Each document that fails to save is dropped
    // by mapNotNull, and the error message appears only when none were saved or there was no print
    // at all.
    private fun saveDownloadedBoardingPasses(printedDocuments: List<BoardingPassPrintModel.Printed>) {
        if (printedDocuments.isEmpty()) {
            onDownloadBoardingPassError()
            return
        }

        val boardingPassFiles = printedDocuments.first().documents.mapNotNull {
            fileUtils.saveBase64EncodedFile(it.fileName, it.base64Bytes)
        }

        when (boardingPassFiles.isNotEmpty()) {
            true -> {
                // Unknown or missing formats fall back to PDF
                val sharingFormat = try {
                    // A null format becomes an empty string, which valueOf rejects, so the
                    // fallback below applies.
                    SharingFormat.valueOf(printedDocuments.first().format ?: "")
                } catch (e: IllegalArgumentException) {
                    SharingFormat.PDF
                }

                notifyDownloadedFiles(boardingPassFiles, sharingFormat)
            }
            false -> {
                onDownloadBoardingPassError()
            }
        }
    }

    private fun notifyDownloadedFiles(
        boardingPassFiles: List<File>,
        sharingFormat: SharingFormat
    ) {

        // QR files are also pushed into the gallery; every file then gets a download notification
        // with its format.
        if (sharingFormat == SharingFormat.QR) {
            fileUtils.updateFilesInGallery(boardingPassFiles)
        }
        boardingPassFiles.forEach { fileUtils.notifyFileDownload(it, sharingFormat)  }

        hideLoading()
        launch(context = Dispatchers.Main) {
            // The success text is shown through the same showError dialog used for failures.
            view?.showError(localizationUtils.get(R.string.label_boarding_passes_generated_correctly))
        }
    }

    // Shared failure exit for the download paths: it hides loading and posts the localized
    // download error on Main.
    private fun onDownloadBoardingPassError() {
        hideLoading()
        launch(context = Dispatchers.Main) {
            view?.showError(localizationUtils.get(R.string.alert_message_downloading_error))
        }
    }

    // Without availability data, or when tracking is not available, the empty baggage screen
    // opens. Otherwise the lookup uses the imported order's resiber-or-first locator, or an empty
    // string when there is none.
    fun onBaggageTracking() {
        val baggageTrackingAvailability = tripsState.baggageTrackingAvailability
        if (baggageTrackingAvailability != null && baggageTrackingAvailability.isTrackingAvailable()) {
            view?.showLoading()
            launch(Dispatchers.Main) {
                val useCaseCompletionResponse =
                    baggageTrackingUseCase.execute(tripsState.importOrderModel?.order?.resiberLocatorOrFirst.orEmpty())

                when (useCaseCompletionResponse) {
                    is Either.Success -> {
                        val baggageTrackingInfoModel = useCaseCompletionResponse.data
                        view?.hideLoading()
                        view?.navigateToBaggageTracking(baggageTrackingInfoModel, tripsState.importOrderModel?.order?.resiberLocatorOrFirst.orEmpty())
                    }

                    is Either.Failure -> {
                        val error = useCaseCompletionResponse.error
                        view?.hideLoading()
                        view?.showError()
                    }
                }
            }
        } else {
            view?.navigateToBaggageTrackingEmpty()
            return
        }
    }

    // Nothing happens, including analytics, when there are no invitations in state.
    fun onVipLoungesInvitations(analyticEvent: VipLoungesInvitationsAnalytics.AnalyticsEvent) {
        tripsState.vipLoungesInvitations?.let {
            vipLoungesInvitationsAnalytics.emitAnalyticEvent(analyticEvent)
            view?.navigateToVipLoungesInvitations(it)
        }
    }

    // On success the data is saved under the ancillary nav key before navigating, so the
    // destination can read it from the parameter service. The cast throws if the use case returns
    // another AncillariesData subtype.
    fun navigateToAncillaries() {
        showLoading()
        launch {
            val flowId = tripsState.flowId
            val locator = tripsState.locator
            val surname = tripsState.surname
            val input = GetAncillariesDataForMMBUseCase.Input(
                flowId = flowId,
                locator = locator,
                surname = surname
            )
            when (val result = getAncillariesDataForMMBUseCase.execute(input)) {
                is Either.Success -> {
                    val data = result.data as AncillariesData.FromMMB
                    hideLoading()
                    parameterService.saveValue(
                        NavArgsKeys.AncillaryDataBridge.key,
                        data
                    )
                    withContext(Dispatchers.Main) {
                        view?.navigateToAncillaries()
                    }

                    // The click analytics are sent after navigation has been requested, and only
                    // on success.
                    ibAnalyticsManager.sendLinkEvent(
                        "resumen viaje",
                        mapOf(
                            AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                            AnalyticsParameters.EVENT_CATEGORY_EP121 to "personaliza tu viaje"
                        )
                    )
                }
                is Either.Failure -> {
                    hideLoading()
                    withContext(Dispatchers.Main) {
                        navigateToAncillariesError()
                    }
                }
            }
        }
    }

    // Saves the first document of the first PDF print as a boarding-pass PDF. onDownload is called
    // from inside the coroutine and is not switched to Main here. No PDF print, or a failed save,
    // shows the download error.
    fun downloadPDF(
        input: GetBoardingPassPrintedDocumentUseCase.Input,
        onDownload: () -> Unit
    ) {
        showLoading()
        launch {
            when (val response = getBoardingPassPrintedDocumentUseCase.execute(input)) {
                is Either.Success -> {
                    hideLoading()
                    response.data.printed
                        .filter { it.format != "NATIVE" }
                        .find { it.format == "PDF" }
                        ?.let { pdfPrint ->
                            // Assigned so that a PDF print without documents does not fall into the error branch below
                            val document = pdfPrint.documents.firstOrNull()
                                ?.let { document ->
                                    when (val saveFileResponse =
                                        saveFileAsPdfUseCase.invoke(
                                            SaveFileAsPdfUseCase
                                                .Input(
                                                    fileName = document.fileName,
                                                    contentAsBase64 = document.base64Bytes,
                                                    typeOfDownloadedFile = DownloadedFile.BoardingPass
                                                )
                                        )
                                    ) {
                                        is Either.Success -> {
                                            saveFileResponse.data
                                            onDownload()
                                        }
                                        is Either.Failure -> {
                                            saveFileResponse.error
                                            onDownloadBoardingPassError()
                                        }
                                    }
                                }
                        }
                        ?: run {
                            onDownloadBoardingPassError()
                        }
                }
                is Either.Failure -> {
                    response.error
                    hideLoading()
                    onDownloadBoardingPassError()
                }
            }
        }
    }

    fun onBagOnBoardClick() {
    }

    // region share trip analytics

    sealed interface AnalyticsEvent {
        /**
         * The four share-sheet interactions that emitAnalyticEvent turns into link events.
         */
        data object OnShareButtonClicked: AnalyticsEvent

        data object OnShareOtherClicked: AnalyticsEvent

        data object OnShareInstagramClicked: AnalyticsEvent

        data object OnCloseShareBottomSheet: AnalyticsEvent
    }

    // Each event adds its own action and label to the common share category, screen and process in
    // sendAnalyticsLink. Example: OnCloseShareBottomSheet sends action "cancelar" with label
    // "compartir".
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnShareButtonClicked -> sendAnalyticsLink(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "compartir"
                )
            )
            AnalyticsEvent.OnShareOtherClicked -> sendAnalyticsLink(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "compartir url"
                )
            )

            AnalyticsEvent.OnShareInstagramClicked -> sendAnalyticsLink(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "compartir instagram"
                )
            )
            AnalyticsEvent.OnCloseShareBottomSheet -> sendAnalyticsLink(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to "cancelar",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "compartir"
                )
            )
        }
    }

    private fun sendAnalyticsLink(
        extraParams: Map<AnalyticsParameters, String>
    ) {
        // Because the extra parameters are added after the base map, a key present in both takes
        // the extra value. Only these parameters are sent with the event.
        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "compartir viaje",
                AnalyticsParameters.SCREEN_NAME_EP124 to "resumen viaje",
                AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB
            ) +
                    extraParams
        )
    }

    // endregion

    enum class MenuItemId {
        /**
         * Names are spelled exactly like the string ids given to BottomSheetItemViewModel in
         * onShowActions, including the capitalised Calendar, so renaming either side breaks the
         * match.
         */
        Calendar,
        checkin,
        voucher,
        share,
        flight_change,
        documents,
        boarding_pass,
        baggageTracking,
        vipLoungesInvitation,
        ancillaries,
        invoice,
        booking_name_change
    }
}
