/*
 * Drives the manage-booking trip summary screen from the shared TripsState. On attach it sets the
 * flow, loads the booking name in a coroutine and then rebuilds the view on the main dispatcher,
 * closes any open check-in session, and loads the analytics manager with booking parameters before
 * sending one view event. updateView and addToCalendar both read retrieveOrderResponse with a
 * non-null assertion, so the order must already be in TripsState when they run. Reattach only
 * reloads the booking name, refreshes the view and re-adds the process parameter.
 */
package com.quanorex.trips.mmb.logic

import com.quanorex.android.common.common.analytics.Analytics.AirlineCompaniesEvents.DEV_HIFLY
import com.quanorex.android.common.common.analytics.Analytics.AirlineCompaniesEvents.DEV_IBERO_JET
import com.quanorex.android.common.common.analytics.Analytics.AirlineCompaniesEvents.DEV_PRIVILEGE
import com.quanorex.android.common.common.analytics.Analytics.AirlineCompaniesEvents.DEV_WAMOS
import com.quanorex.android.common.common.analytics.Analytics.FlowViews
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
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.useCases.checkin.DeleteCheckinSessionUseCase
import com.quanorex.android.domain.common.useCases.order.bookingname.GetBookingNameUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.common.viewModels.CalendarEventsBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.analytics.buildCabin
import com.quanorex.trips.common.analytics.buildFareFamily
import com.quanorex.trips.common.analytics.buildFlightStatus
import com.quanorex.trips.common.analytics.buildFlights
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModelBuilder
import com.quanorex.trips.mmb.ui.MMBViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MMBPresenter(
    private val tripsState: TripsState,
    private val mmbViewModelBuilder: MMBViewModelBuilder,
    private val calendarEventsBuilder: CalendarEventsBuilder,
    internal val ibAnalyticsManager: IBAnalyticsManager,
    private val deleteCheckinSessionUseCase: DeleteCheckinSessionUseCase,
    private val getBookingNameUseCase: GetBookingNameUseCase
) : BasePresenter<MMBViewController>(), GetSecurityInformationListener,
    ExpirableListener {

    /**
     * Holds the name fetched for the current locator. It stays null until the first load finishes,
     * and is null again if that load yields no data; the view model builder then receives null.
     */
    private var bookingName: String? = null

    override fun afterAttach() {
        super.afterAttach()
        tripsState.setFlow(Flow.MMB)

        // This runs concurrently with the rest of afterAttach, so the first view update happens
        // only after the fetch returns. The update is switched to the main dispatcher because it
        // touches the view.
        launch {
            bookingName = getDataOrNull(getBookingNameUseCase.execute(tripsState.locator))

            withContext(Dispatchers.Main) {
                updateView()
            }
        }

        // Closes a check-in session left open, if any
        launch {
            // The delete call runs only when a check-in id exists. Its argument reads the property
            // again rather than using the let value.
            tripsState.checkinInfoModel?.checkinId?.let {
                deleteCheckinSessionUseCase.execute(tripsState.checkinInfoModel?.checkinId.orEmpty())
            }
        }

        // Each banner flag is checked on its own, so several true flags send several separate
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

        // Every parameter below is added after the flow is started and before the single view
        // event at the end of this method.
        ibAnalyticsManager.initFlow(FlowViews.MMB)
        ibAnalyticsManager.addParam(REFERENCE_EP98, tripsState.locator)
        ibAnalyticsManager.addParam(ORDER_ID_EP99, tripsState.flowId)
        ibAnalyticsManager.addParam(SURNAME, tripsState.surname)
        // Without an order response, only the reference, order id and surname are set before the
        // event is sent.
        tripsState.retrieveOrderResponse?.let {
            ibAnalyticsManager.addParam(MARKET_EP2, it.contextMetadata?.country)
            ibAnalyticsManager.addParam(FLIGHT_HAUL_EP12, it.order.flightRatio)
            // The routing value joins the two codes with a hyphen: departure MAD and arrival BCN
            // give "MAD-BCN".
            ibAnalyticsManager.addParam(
                ROUTING_EP13,
                "${it.departureCode}-${it.arrivalCode}"
            )
            ibAnalyticsManager.addParam(
                CABIN_EP16,
                buildCabin(
                    it.order.slices
                )
            )
            ibAnalyticsManager.addParam(CURRENCY_EP97, it.order.price?.currency)
            // Only the first booking reference's provider is reported. An empty reference list
            // gives null.
            ibAnalyticsManager.addParam(
                OPERATOR_EP15,
                it.order.bookingReferences.firstOrNull()?.provider
            )
            ibAnalyticsManager.addParam(
                FLIGHT_STATUS_EP_114,
                buildFlightStatus(
                    it.order.slices
                )
            )
            ibAnalyticsManager.addParam(
                FARE_FAMILY_EP17,
                buildFareFamily(
                    it
                )
            )
            ibAnalyticsManager.addParam(
                FLIGHTS_EP14,
                buildFlights(
                    it.order.slices
                )
            )
        }
        ibAnalyticsManager.sendViewEvent("resumen viaje")
    }

    /**
     * The events are built from the locator, the surname and the order's slices. The non-null
     * assertion throws if no order response is loaded yet.
     */
    fun addToCalendar() {
        view?.addEventsToCalendar(
            calendarEventsBuilder.build(
                tripsState.locator,
                tripsState.surname,
                tripsState.retrieveOrderResponse!!.order.slices
            )
        )
    }

    /**
     * The flag is read on first access with a default of false, and is then kept for the life of
     * this presenter.
     */
    private val downloadGoogleWalletFromMenuPossibleDelegate = lazy {
        getFlag("google_wallet_check_from_menu_kst", false)
    }
    private val downloadGoogleWalletFromMenuPossible: Boolean
        get() = downloadGoogleWalletFromMenuPossibleDelegate.value

    /**
     * This flag works the same way as the wallet flag: it is read once, defaults to false, and is
     * cached.
     */
    private val downloadFromMenuPossibleDelegate = lazy {
        getFlag("download_pdf_from_menu_kst", false)
    }
    private val downloadFromMenuPossible: Boolean
        get() = downloadFromMenuPossibleDelegate.value

    /**
     * A segment is kept when at least one of its passengers is checked in and not inhibited. For
     * example, a segment whose only checked passenger is inhibited is dropped, and an empty input
     * gives an empty list.
     */
    private fun checkValidSegments(segments: List<CheckInInfoModel.CheckInSegmentModel>): List<CheckInInfoModel.CheckInSegmentModel> {
        return segments.filter { segment ->
            segment.passengers.any {
                it.isStatusChecked && !it.isAirCheckInhibition
            }
        }
    }

    /**
     * Unlike afterAttach, this does not restart the flow, send banner events or close a check-in
     * session.
     */
    override fun afterReattach() {
        super.afterReattach()
        ibAnalyticsManager.addParam(PROCESS_EP95, FlowViews.MMB)
        launch {
            bookingName = getDataOrNull(getBookingNameUseCase.execute(tripsState.locator))

            withContext(Dispatchers.Main) {
                updateView()
            }
        }
    }

    /**
     * The view model is rebuilt from TripsState each time. Baggage tracking counts as available
     * only when that availability is present and true, so null is treated as unavailable.
     */
    internal fun updateView() {
        view?.update(
            mmbViewModelBuilder.build(
                tripsState.locator,
                tripsState.retrieveOrderResponse!!,
                tripsState.checkinInfoModel,
                tripsState.baggageTrackingAvailability?.isAvailable == true,
                bookingName,
                tripsState.vipLoungesInvitations
            )
        )
    }

    /**
     * Only the locator is passed; the view handles the navigation itself.
     */
    private fun navigateToChangeBookingName() {
        view?.navigateToChangeBookingName(tripsState.locator)
    }
}
