/*
 * Reports the analytics for the booking-destinations screen. The single event, OnInitScreen,
 * drives a fixed sequence: start the analytics flow from the referral id, derive one
 * AnalyticParameter snapshot from the deeplink search parameters, the launch count and the first
 * fare offer, add the length of stay for round trips, send the screen view with its parameters and
 * UTM data, and post the Eulerian Search and Cart models. All output goes through the injected
 * analytics manager. The class keeps no state between events.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.getDaysBetween
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkModel
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.useCases.launch.GetLaunchTimesUseCase
import com.quanorex.android.domain.core.getDataOrNull
import java.time.LocalDate
import javax.inject.Inject

class BookingDestinationAnalytics @Inject constructor(
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val getLaunchTimesUseCase: GetLaunchTimesUseCase
) {

    sealed interface AnalyticsEvent {
        data class OnInitScreen(
            val referralId: String?,
            val analyticsUtmParameters: AnalyticsUtmParameters?,
            val bookingFromDeeplinkModel: BookingFromDeeplinkModel,
            val fareExtendedDirectModel: FareExtendedDirectModel
        ) : AnalyticsEvent
    }

    /**
     * The when is exhaustive over the sealed interface, so adding a new event subtype will not
     * compile until it gets a branch here.
     */
    suspend fun emitAnalyticEvent(event: AnalyticsEvent) =
        when (event) {
            is AnalyticsEvent.OnInitScreen -> initScreenAnalytics(event)
        }

    /**
     * initFlow runs before any parameter is added. The length-of-stay parameter is added before
     * sendScreenViewAnalytics calls sendViewEvent.
     */
    private suspend fun initScreenAnalytics(event: AnalyticsEvent.OnInitScreen) {
        initFlow(event.referralId)
        val context = buildAnalyticParameterContext(event)
        addLengthOfStayIfNeeded(context = context)
        sendScreenViewAnalytics(context = context, analyticsUtmParameters = event.analyticsUtmParameters)
        postEulerianSearchAndCart(context = context)
    }

    /**
     * Example: origin MAD, arrival BCN and counts "2", "1" and "x" give od "MAD-BCN", adult 2,
     * child 1 and infant 0, since any non-numeric count becomes 0, so totalPax is 3.
     */
    private suspend fun buildAnalyticParameterContext(event: AnalyticsEvent.OnInitScreen): AnalyticParameter {
        val searchParams = event.bookingFromDeeplinkModel.searchParams
        val origin = searchParams.originCode
        val destination = searchParams.arrivalCode
        val od = "$origin-$destination"
        val adult = searchParams.adultCount.toIntOrNull() ?: 0
        val child = searchParams.childCount.toIntOrNull() ?: 0
        val infant = searchParams.infantCount.toIntOrNull() ?: 0
        val totalPax = adult + child + infant
        // The date text joins the raw year, month and day fields with no padding. Both dates are
        // stored as nullable LocalDate, and the code that reads them handles null.
        val departureDate = with(DateExtension) {
            toLocalDate("${searchParams.departureYear}-${searchParams.departureMonth}-${searchParams.departureDay}")
        }
        val arrivalDate = with(DateExtension) {
            toLocalDate("${searchParams.arrivalYear}-${searchParams.arrivalMonth}-${searchParams.arrivalDay}")
        }
        // Any trip type other than "1" is treated as a return here, so routing becomes
        // "MAD-BCN,BCN-MAD". addLengthOfStayIfNeeded still acts only on "2".
        val isNotOneWay = searchParams.tripType != ONE_WAY
        val flightType = if (isNotOneWay) "RT" else "OW"
        val routing = if (isNotOneWay) "$od,$destination-$origin" else od
        // A missing launch count is treated as the first use of the app
        val firstUseOfApp = (getLaunchTimesUseCase.execute(Unit).getDataOrNull() ?: 0) == 0
        // Only the first offer is read. With no offers, or a null ratio, the flight haul is an
        // empty string.
        val flightRatio = event.fareExtendedDirectModel.offers.firstOrNull()?.flightRatio.orEmpty()
        return AnalyticParameter(
            tripType = searchParams.tripType,
            origin = origin,
            searchOD = od,
            quantityOfAdults = adult,
            quantityOfChildren = child,
            quantityOfInfants = infant,
            quantityOfPassengers = totalPax,
            departureDate = departureDate,
            arrivalDate = arrivalDate,
            flightType = flightType,
            routing = routing,
            firstUseOfApp = firstUseOfApp,
            flightHaul = flightRatio
        )
    }

    /**
     * Nothing is added for trip types other than ROUND_TRIP or when the arrival date is null. A
     * null departure date still adds the parameter, with a null value.
     */
    private fun addLengthOfStayIfNeeded(context: AnalyticParameter) {
        when (context.tripType) {
            ROUND_TRIP -> {
                val returnDate = context.arrivalDate
                if (returnDate != null) {
                    ibAnalyticsManager.addParam(
                        param = AnalyticsParameters.LENGTH_STAY_EP34,
                        value = context.departureDate?.getDaysBetween(returnDate)
                    )
                }
            }

            else -> Unit
        }
    }

    private fun sendScreenViewAnalytics(
        context: AnalyticParameter,
        analyticsUtmParameters: AnalyticsUtmParameters?
    ) {
        // All nine parameters are added in one call before the view event is sent. Advance
        // purchase is null when the departure date is null.
        ibAnalyticsManager.addParams(
            paramsList = listOf(
                AnalyticsParameters.SEARCH_ORIGIN_EP9 to context.origin,
                AnalyticsParameters.FLIGHT_TYPE_EP10 to context.flightType,
                AnalyticsParameters.SEARCH_OD_EP7 to context.searchOD,
                AnalyticsParameters.FLIGHT_HAUL_EP12 to context.flightHaul,
                AnalyticsParameters.ADVANCE_PURCHASE_EP33 to context.departureDate?.getDaysBetween(),
                AnalyticsParameters.PAX_TOTAL_EP41 to context.quantityOfPassengers,
                AnalyticsParameters.PAX_ADULT_EP37 to context.quantityOfAdults,
                AnalyticsParameters.PAX_CHILD_EP39 to context.quantityOfChildren,
                AnalyticsParameters.PAX_INFANT_EP38 to context.quantityOfInfants
            )
        )
        // UTM data is added only when the event carries it.
        analyticsUtmParameters?.let {
            ibAnalyticsManager.addUtmParams(it)
        }
        ibAnalyticsManager.sendViewEvent("resumen viaje")
    }

    /**
     * Search and Cart are built from the same fields, and prdr0 and searchOD both receive the
     * origin-destination string. Search is posted first, then Cart, each awaited in turn.
     */
    private suspend fun postEulerianSearchAndCart(context: AnalyticParameter) {
        ibAnalyticsManager.postEulerianAnalytics(
            model = EulerianGenericModel.Search(
                firstUseOfApp = context.firstUseOfApp,
                prdr0 = context.searchOD,
                quantityOfPassengers = context.quantityOfPassengers,
                flightHaul = context.flightHaul,
                searchOD = context.searchOD,
                flightType = context.flightType,
                routing = context.routing
            )
        )

        ibAnalyticsManager.postEulerianAnalytics(
            model = EulerianGenericModel.Cart(
                firstUseOfApp = context.firstUseOfApp,
                prdr0 = context.searchOD,
                quantityOfPassengers = context.quantityOfPassengers,
                flightHaul = context.flightHaul,
                searchOD = context.searchOD,
                flightType = context.flightType,
                routing = context.routing
            )
        )
    }

    /**
     * This holds the values derived once in buildAnalyticParameterContext, so the length-of-stay
     * step, the screen view and the Eulerian posts all read the same numbers.
     */
    private data class AnalyticParameter(
        val tripType: String,
        val origin: String,
        val searchOD: String,
        val quantityOfAdults: Int,
        val quantityOfChildren: Int,
        val quantityOfInfants: Int,
        val quantityOfPassengers: Int,
        val departureDate: LocalDate?,
        val arrivalDate: LocalDate?,
        val flightType: String,
        val routing: String,
        val firstUseOfApp: Boolean,
        val flightHaul: String
    )

    /**
     * A null referral id starts no flow. "shoppingCartRecovery" maps to BOOKING_CART, and any
     * other id maps to BOOKING_META.
     */
    private fun initFlow(referralId: String?) {
        referralId?.let {
            ibAnalyticsManager.initFlow(
                when (it) {
                    SHOPPING_CART_RECOVERY -> Analytics.FlowViews.BOOKING_CART
                    else -> Analytics.FlowViews.BOOKING_META
                }
            )
        }
    }

    companion object {
        private const val SHOPPING_CART_RECOVERY = "shoppingCartRecovery"
        /**
         * Trip types are compared as strings against searchParams.tripType, so a value that is
         * neither "1" nor "2" is treated as a return in routing but gets no length of stay.
         */
        private const val ROUND_TRIP = "2"
        private const val ONE_WAY = "1"
    }
}
