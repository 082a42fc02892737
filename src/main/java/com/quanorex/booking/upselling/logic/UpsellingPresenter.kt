/*
 * Drives the fare upselling step, where the user picks one of several fare offers for the flight
 * slice being booked, reading and writing the shared BookingState throughout. On attach, and each
 * time an offer is tapped, it rebuilds the whole view model from state with the highlighted offer
 * index and pushes it to the view. Submitting an offer replaces the current selection in state,
 * then either opens return availability or asks BookingManager for the fare, passing this
 * presenter as the GetFareListener. The fare callbacks store the response data in state and move
 * on to passenger info, possibly after a warning dialog the user must accept.
 */
package com.quanorex.booking.upselling.logic

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.availability.logic.models.UserSelectedAvailability
import com.quanorex.booking.availability.logic.models.builders.AvailabilityModelBuilder
import com.quanorex.booking.availability.logic.models.builders.UserSelectedAvailabilityBuilder
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.common.net.listeners.GetFareListener
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.booking.upselling.logic.viewModels.UpsellingOfferViewModel
import com.quanorex.booking.upselling.logic.viewModels.builders.FareWarningDialogViewModelBuilder
import com.quanorex.booking.upselling.logic.viewModels.builders.UpsellingViewModelBuilder
import com.quanorex.booking.upselling.ui.UpsellingViewController
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.avm.requests.builders.GetFareRequestBuilder
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import timber.log.Timber
import javax.inject.Inject

/**
 * Presenter in charge of managing the selection to 'upsell' a given offer.
 */
class UpsellingPresenter @Inject constructor(
    private val bookingState: BookingState,
    private val availabilityModelBuilder: AvailabilityModelBuilder,
    private val upsellingViewModelBuilder: UpsellingViewModelBuilder,
    private val userSelectedAvailabilityBuilder: UserSelectedAvailabilityBuilder,
    private val getFareRequestBuilder: GetFareRequestBuilder,
    private val fareWarningDialogViewModelBuilder: FareWarningDialogViewModelBuilder,
    private val localizationUtils: LocalizationUtils,
    private val bookingManager: BookingManager,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val dmpEventLogger: DMPEventLogger
) : BasePresenter<UpsellingViewController>(), GetFareListener {

    /**
     * Builds the first model with offer index 0, so the first offer starts highlighted. The
     * previously chosen offer is passed only on the return slice. Assumes currentSearch and the
     * view are already set.
     */
    override fun afterAttach()
    {
        super.afterAttach()

        val userSelectedAvailability: UserSelectedAvailability = bookingState.userSelectionForCurrentSearch

        val model = upsellingViewModelBuilder.build(
                bookingState.sliceType,
                if (bookingState.sliceType == SliceType.RETURN) bookingState.selectedOffer else null,
                userSelectedAvailability,
                bookingState.availabilityResponse,
                bookingState.bookingMarket,
                0,
                bookingState.currentSearch!!.selectedPassengers
        )
        view!!.update(model)

        // Only an OUTBOUND selection gets the outbound attributes and page; every other slice type
        // falls into the return branch.
        if(userSelectedAvailability.searchSelectionType == SliceType.OUTBOUND) {

            dmpEventLogger.apply {
                putAttribute(DMPEventLogger.ATTR_FARE_NAME_OUTBOUND,
                        userSelectedAvailability.selectedFareFamily.commercialCode)
                putAttribute(DMPEventLogger.ATTR_FLIGHT_SCHEDULE_OUTBOUND,
                        userSelectedAvailability.availabilityLine.slice.departureDateTime.toString())
                trackPage("seleccionIda")
            }

        } else {

            dmpEventLogger.apply {
                putAttribute(DMPEventLogger.ATTR_FARE_NAME_RETURN,
                        userSelectedAvailability.selectedFareFamily.commercialCode)
                putAttribute(DMPEventLogger.ATTR_FLIGHT_SCHEDULE_RETURN,
                        userSelectedAvailability.availabilityLine.slice.departureDateTime.toString())
                trackPage("seleccionVuelta")
            }

        }

    }

    /**
     * Does nothing without a current selection. The routing parameter is "departure-arrival" from
     * the outbound or return availability, for example "MAD-BCN".
     */
    override fun sendAnalyticsImp(firstLaunch: Boolean) {
        if (bookingState.userSelectionForCurrentSearch == null) {  return }
        if(bookingState.userSelectionForCurrentSearch.searchSelectionType == SliceType.OUTBOUND) {
            IBAnalyticsManager.addParam(AnalyticsParameters.SLICE_2_ROUTING_EP14, bookingState.outboundSelectedAvailability.departure + "-" + bookingState.outboundSelectedAvailability.arrival)
            IBAnalyticsManager.sendBookingView("upselling ida")
        } else {
            IBAnalyticsManager.addParam(AnalyticsParameters.SLICE_2_ROUTING_EP14, bookingState.returnSelectedAvailability.departure + "-" + bookingState.returnSelectedAvailability.arrival)
            IBAnalyticsManager.sendBookingView("upselling vuelta")
        }
    }

    /**
     * The screen has what it needs only once a user selection for the current search exists.
     */
    public override fun hasRequiredState()
            = bookingState!!.userSelectionForCurrentSearch != null

    fun onBack()
    {
        // The last selection is dropped before finishing, so the previous screen sees state
        // without this slice's choice.
        bookingState!!.removeLastUserSelection()
        finish()
    }

    /**
     * Rebuilds the full model with the tapped index instead of changing the existing one;
     * otherwise it matches afterAttach.
     */
    fun onUpsellingOfferSelected(selectedOfferIndex: Int)
    {
        val model = upsellingViewModelBuilder.build(
                bookingState.sliceType,
                if (bookingState.sliceType == SliceType.RETURN) bookingState.selectedOffer else null,
                bookingState.userSelectionForCurrentSearch!!,
                bookingState.availabilityResponse,
                bookingState.bookingMarket,
                selectedOfferIndex,
                bookingState.currentSearch!!.selectedPassengers
        )
        view!!.update(model)
    }

    fun onUpsellingOfferSubmitted(upsellingOfferViewModel: UpsellingOfferViewModel)
    {
        showLoading()

        val crashLytics = FirebaseCrashlytics.getInstance()
        // The key value is the departure code, or "---" when it is missing, then the arrival code
        // with no fallback, "--" and the departure date, for example "MADBCN--" followed by the
        // date.
        crashLytics.setCustomKey("ruta", (bookingState!!.currentSearch!!.departureCity?.code ?: "---") + bookingState!!.currentSearch!!.arrivalCity?.code + "--" + bookingState!!.currentSearch!!.departureDate);

        // Keeps the selection from before the replacement below; the analytics calls further down
        // receive this earlier object, not the rebuilt one.
        val userSelection = bookingState!!.userSelectionForCurrentSearch
        if (userSelection != null && bookingState!!.tripType != null)
        {
            val availabilityModel = userSelectedAvailabilityBuilder.build(
                    userSelection,
                    upsellingOfferViewModel)

            // Replace the user selection with the new availability.
            bookingState!!.userSelectionForCurrentSearch = availabilityModel

            if (userSelection.searchSelectionType == SliceType.OUTBOUND) {
                IBAnalyticsManager.addFareFamiliesInfoOW(userSelection)
            } else {
                IBAnalyticsManager.addFareFamiliesInfoRT(userSelection)
            }

            // Depending on the booking flow, proceed with the requests.
            if (bookingState!!.tripType == TripType.ONE_WAY
                || bookingState!!.sliceType == SliceType.RETURN)
            {
                sendFareSelectionRequest()
            }
            else
            {
                // Show return availability and keep this selected offer.
                hideLoading()

                // This must run after the selection is replaced, because the return availability
                // is built from the new selection's selected offers. Setting sliceType to RETURN
                // and storing the offer makes later builds on the return slice receive this offer.
                bookingState!!.returnAvailabilityModel = availabilityModelBuilder.buildReturn(
                        bookingState!!.availabilityResponse,
                        bookingState!!.userSelectionForCurrentSearch!!.selectedOffers)
                bookingState!!.sliceType = SliceType.RETURN
                bookingState!!.selectedOffer = upsellingOfferViewModel
                view!!.navigateToReturnAvailability()
            }
        }
        else
        {
            // Reached when the selection or trip type is missing. Dismissing the dialog sends the
            // user home, since the booking cannot go on from this state.
            view!!.showError(
                    null,
                    localizationUtils.get(R.string.alert_message_error_booking_restart)
            ) { dialog -> view!!.navigateToHome() }
            Timber.wtf("Selected fare has disappeared from the bookingState... HOW?!?!")
        }
    }

    /**
     * Loading is hidden even when the view is gone. In that case it returns before anything is
     * stored, so none of the response data reaches BookingState.
     */
    override fun onGetFareSuccess(
            getFareResponse: GetFareResponse,
            getSecurityInformationResponse: GetSecurityInformationResponse,
            phoneCodes: List<PhoneCode>,
            beneficiaries: List<Beneficiary>
    )
    {
        hideLoading()

        if (view == null) { return }

        // Set the needed info in the common state.
        bookingState!!.fareResponse = getFareResponse
        bookingState!!.phoneCodes = phoneCodes
        bookingState!!.beneficiaries = beneficiaries
        bookingState!!.apiInfo = getSecurityInformationResponse

        // If the response has advices, show them before navigating further.
        if (!getFareResponse.advices!!.isEmpty())
        {
            val model = fareWarningDialogViewModelBuilder!!.build(getFareResponse)
            view!!.showFareWarningDialog(model)
        }
        else
        {
            view!!.navigateToPassengersInfoView()
        }
    }

    /**
     * Shows the error and goes home when the dialog closes; nothing happens when no view is
     * attached.
     */
    override fun <T : HttpClientError> onGenericError(error: T)
    {
        if (view != null)
        {
            view!!.showError(error) { view!!.navigateToHome() }
        }
    }

    /**
     * An expired session is handled by the view, which shows the dialog and returns to the start
     * of the booking.
     */
    override fun onExpired(error: HttpClientError)
    {
        if (view != null)
        {
            view!!.showExpirationBookingDialogAndNavigateToBookingStart()
        }
    }

    /**
     * Finishes the navigation that onGetFareSuccess held back while the warning dialog was shown.
     */
    fun onFareWarningAccepted()
    {
        if (view == null) { return }

        view!!.hideFareWarningDialog()
        view!!.navigateToPassengersInfoView()
    }

    private fun sendFareSelectionRequest()
    {
        val availabilityResponse = bookingState!!.availabilityResponse
        // The request combines the availability response id with both the outbound and the return
        // selected availabilities from state.
        val request = getFareRequestBuilder!!.build(
                availabilityResponse!!.responseId,
                bookingState!!.outboundSelectedAvailability,
                bookingState!!.returnSelectedAvailability)
        // Passenger ids come from the availability response, in its order. The result returns
        // through this presenter's onGetFareSuccess, onGenericError or onExpired.
        val passengerIds = availabilityResponse!!.passengers.map { it.passengerId }
        bookingManager!!.getFareAndRequiredInfo(
                request,
                passengerIds,
                bookingState!!.isUserLogged,
                this)
    }

}
