package com.quanorex.trips.mmb.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.useCases.checkin.DeleteCheckinSessionUseCase
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.utils.DateUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.mmb.ui.MMBViewController
import kotlinx.coroutines.launch
import java.util.Locale

class MMBPresenter(private val tripsState: TripsState,
                    private val tripsManager: TripsManager,
                    private val dateUtils: DateUtils,
                    private val localizationUtils: LocalizationUtils,
                    private val ibAnalyticsManager: IBAnalyticsManager,
                                 private val deleteCheckinSessionUseCase: DeleteCheckinSessionUseCase) : BasePresenter<MMBViewController>(), GetSecurityInformationListener, ExpirableListener {





    fun onHotelsClick() {
        val airport = tripsState.retrieveOrderResponse?.arrivalCode
        // Check-in is the arrival of the last segment of the first slice, and check-out the
        // arrival of the last segment of the last slice. A one-way trip makes them equal.
        val checkIn = tripsState.retrieveOrderResponse!!.order.slices.first().segments.last().arrivalDateTime
        var checkOut = tripsState.retrieveOrderResponse!!.order.slices.last().segments.last().arrivalDateTime
        // Equal dates get a one-night stay, e.g. arrival on the 10th gives check-out on the 11th.
        if(checkOut == checkIn){
            checkOut = checkOut.plusDays(1)
        }

        // Stays longer than 30 days fall back to a one-week stay
        if (checkOut.minusDays(30).isAfter(checkIn)) {
            // E.g. check-in March 1 and check-out April 15: more than 30 days, so check-out
            // becomes March 8.
            checkOut = checkIn.plusDays(7)
        }

        val checkInDay = checkIn.dayOfMonth().get()
        val checkInMonth = checkIn.monthOfYear().get()
        val checkInYear = checkIn.year().get()
        val checkOutDay = checkOut.dayOfMonth().get()
        val checkOutMonth = checkOut.monthOfYear().get()
        val checkOutYear = checkOut.year().get()
        val passengers = tripsState.retrieveOrderResponse!!.passengers
        val adults = passengers.count { it.passengerType == PassengerType.ADULT }
        // Infants are sent as children, since the search has no separate infant count.
        val children = passengers.count { it.passengerType == PassengerType.CHILD ||  it.passengerType == PassengerType.INFANT}
        val url = "https://www.booking.com/searchresults.html?aid=AFFILIATE_ID&label=appmanagebooking-link-AFFILIATE_ID-click&checkin_monthday=$checkInDay&checkin_year_month=$checkInYear-$checkInMonth&checkout_monthday=$checkOutDay&checkout_year_month=$checkOutYear-$checkOutMonth&iata=$airport&iata_orr=1&no_rooms=1&group_adults=$adults&group_children=$children"
        view?.launchUrl(url, true)
        ibAnalyticsManager.sendInteractionEvent("resumen viaje", "enlaces externos", "hoteles", url)
    }

    fun onGuidesClick() {
        val language = Locale.getDefault().language
        val airport = tripsState.retrieveOrderResponse?.arrivalCode
        val startDate = dateUtils.getDateForSmartVel(tripsState.retrieveOrderResponse!!.order.slices.first().segments.last().arrivalDateTime.toLocalDate())
        // The end date uses the first segment of the last slice, not the last segment as for
        // hotels.
        val endDate = dateUtils.getDateForSmartVel(tripsState.retrieveOrderResponse!!.order.slices.last().segments.first().arrivalDateTime.toLocalDate())
        // When both dates format the same, the end date falls back to seven days after the
        // outbound arrival.
        val endDateDefinitive = if(endDate == startDate){ dateUtils.getDateForSmartVel(tripsState.retrieveOrderResponse!!.order.slices.first().segments.last().arrivalDateTime.toLocalDate().plusDays(7))}else{endDate}
        val url = "https://travelguides.example/?lang=$language&dt=$airport&fds=$airport&sd=${startDate}&ed=${endDateDefinitive}&afi=true"
        view?.launchUrl(url, true)
        ibAnalyticsManager.sendInteractionEvent("resumen viaje", "enlaces externos", "guias de viaje", url)
    }

    fun onCheckinClick() {
        // With check-in unavailable, the click does nothing.
        if (tripsState.checkinAvailable) {
            // A deep link sends the user to the browser after confirmation instead of the in-app
            // check-in.
            if (tripsState.checkinInfoModel?.deepLinkInformation != null) {
                view?.showError(localizationUtils.get(R.string.alert_title_attention), tripsState.checkinInfoModel?.deepLinkInformation?.message,
                        localizationUtils.get(R.string.button_open_browser), localizationUtils.get(R.string.button_cancel), { dialog ->
                    tripsState.checkinInfoModel?.deepLinkInformation?.externalUrl?.let { view?.navigateToBrowser(it) }
                    dialog.dismiss()
                }, { dialog ->
                    dialog.dismiss()
                })
            } else {
                view?.navigateToCheckin(LocatorAndSurname(tripsState.locator, tripsState.surname))

            }
        }
    }

    fun onCarsClick() {
        view?.launchUrl(localizationUtils.get(R.string.url_rent_a_car))
        ibAnalyticsManager.sendInteractionEvent("resumen viaje", "enlaces externos", "coches", localizationUtils.get(R.string.url_rent_a_car))
    }

    override fun hasRequiredState(): Boolean {
        // The screen needs a loaded order that is not on hold.
        return tripsState.retrieveOrderResponse?.onHoldInformation == null && tripsState.retrieveOrderResponse != null
    }


    override fun onExpired(error: HttpClientError?) {
        view?.showSessionExpiredError()
    }

    override fun onCheckinExpired() {
        view?.showSessionExpiredError()
    }

    fun onPassengerSelected(index: Int) {
        showLoading()
        // The index counts only non-infant passengers, so it must come from a list built the same
        // way; infants can never be selected here.
        val passengers = tripsState.retrieveOrderResponse!!.passengers.filter { it.passengerType != PassengerType.INFANT }
        tripsState.currentMMBPassengerSelected = passengers[index]
        tripsManager.getSecurityInformationForPassengers(tripsState.flowId, listOf(tripsState.currentMMBPassengerSelected.passengerId), this)
    }

    override fun onGetSecurityInformationSuccess(response: GetSecurityInformationResponse, countries: List<Country>) {
        tripsState.securityInfoForMMBPassenger = response.getSecurityInformationForPassenger(tripsState.currentMMBPassengerSelected.passengerId)
        hideLoading()
        view?.navigateToMMBPassenger()
        ibAnalyticsManager.sendViewEvent("datos de pasajero")
    }

    /**
     * On failure the passenger screen still opens, but no security information is stored.
     */
    override fun onGetSecurityInformationError(error: HttpClientError?) {
        hideLoading()
        view?.navigateToMMBPassenger()
        ibAnalyticsManager.sendViewEvent("datos de pasajero")
    }

    fun onBack() {
        view?.navigateToTripSearch()
        // The session is deleted in the background after navigating away, and only when a check-in
        // id exists.
        tripsState.checkinInfoModel?.checkinId?.let {
            launch {
                deleteCheckinSessionUseCase.execute(it)
            }
        }

    }

    fun navigateToDetail(index: Int) {
        // The index is stored in shared state before the detail screen opens.
        tripsState.sliceIndex = index
        view!!.navigateToDetail()
    }
}
