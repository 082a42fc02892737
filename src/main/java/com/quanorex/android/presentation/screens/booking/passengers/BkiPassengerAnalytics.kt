/*
 * Turns the passenger screen's AnalyticsEvent values into calls on the injected
 * IBAnalyticsBaseInterface. The one mutable field, screenName, holds state across calls:
 * SendAnalyticsOnInit and OnUserLogged set it, and every view event and the on-hold and order link
 * events read it. Fare-derived parameters come from getExtraParamsFromFareModel, which picks the
 * cash or redemption helpers by fare type and also sends a quantum event as a side effect.
 * Flight-derived values come from the calculate* helpers imported from the analytics package, and
 * the resulting maps are merged before sending.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.presentation.screens.booking.passengers.analytics.calculateCabin
import com.quanorex.android.presentation.screens.booking.passengers.analytics.calculateFlight
import com.quanorex.android.presentation.screens.booking.passengers.analytics.calculateOperator
import com.quanorex.android.presentation.screens.booking.passengers.analytics.calculateRoute

import javax.inject.Inject

/**
 * Its only dependency is the analytics interface, so each branch below comes down to one or more
 * calls on analyticsManager.
 */
class BkiPassengerAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    /**
     * Starts as the not-logged name, so an event handled before any init or login update reports
     * under that name.
     */
    private var screenName = "pasajeros no logado"

    /**
     * Each event subtype has its own branch, and the when lists exactly the four subtypes that are
     * handled.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.SendAnalyticsOnInit -> {
                // Sets the screen name before any sending, so the view event below and later link
                // events report the logged or not-logged name.
                screenName = if (event.isUserLogged) {
                    "pasajeros logado"
                } else {
                    "pasajeros no logado"
                }

                // With an empty flight list no flight parameters are added, and only the fare
                // parameters are sent.
                val extraParams = if (event.flightInfoList.isNotEmpty()) {
                    // The first flight gives both codes, and a missing code becomes "". For
                    // example, origin "MAD" and no arrival yields SEARCH_OD_EP7 "MAD-".
                    val origin = event.flightInfoList.firstOrNull()?.departureAirportCode ?: ""
                    val arrival = event.flightInfoList.firstOrNull()?.arrivalAirportCode ?: ""
                    val traveling = if (event.holderTraveling) "YES" else "NO"
                    mapOf(
                        AnalyticsParameters.SEARCH_ORIGIN_EP9 to origin,
                        AnalyticsParameters.SEARCH_OD_EP7 to "$origin-$arrival",
                        AnalyticsParameters.CABIN_EP16 to calculateCabin(event.flightInfoList),
                        AnalyticsParameters.FLIGHTS_EP14 to calculateFlight(event.flightInfoList),
                        AnalyticsParameters.OPERATOR_EP15 to calculateOperator(event.flightInfoList),
                        AnalyticsParameters.ROUTING_EP13 to calculateRoute(event.flightInfoList),
                        AnalyticsParameters.IB_PLUS_HOLDER_EP_45 to "Viaja el titular de Iberia Plus $traveling"
                    )
                } else {
                    emptyMap()
                }

                // The flight map is added last with putAll, so on a shared key its value replaces
                // the fare value.
                val finalParams = getExtraParamsFromFareModel(
                    event.fareModel,
                    event.redemptionOptionSelected
                ).toMutableMap().apply {
                    putAll(extraParams)
                }

                // The view event goes out before the BOOKING_PASSENGER event, and a quantum event
                // has already been sent while the fare parameters were built.
                sendViewEvent(finalParams)
                analyticsManager.sendEventWithOutParams(Analytics.AvailabilityEvents.BOOKING_PASSENGER.value)
            }

            is AnalyticsEvent.SendAnalyticsOnOnHoldClicked -> {
                // The on-hold press sends a parameterless event first, then a link event tagged
                // with the current screenName.
                analyticsManager.sendEventWithOutParams(Analytics.OhEvents.DEV_ACTIVE_OH.value)
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to Analytics.OhEvents.ACTION_P122.value,
                        AnalyticsParameters.PROCESS_EP95 to Analytics.OhEvents.PROCESS_EP95.value,
                        AnalyticsParameters.SCREEN_NAME_EP124 to screenName,
                    )
                )
            }

            is AnalyticsEvent.OnUserLogged -> {
                // The user has logged in during the screen, so the view event is sent again under
                // the logged name. It carries fare parameters only and triggers another quantum
                // event.
                screenName = "pasajeros logado"
                sendViewEvent(
                    getExtraParamsFromFareModel(
                        event.fareModel,
                        event.redemptionOptionSelected
                    )
                )
            }

            is AnalyticsEvent.OnOrderResponse -> {
                // Only these four parameters go out. The action reflects the I-travel flag, and
                // the label is "ibclub" only when ibRole is non-null and isIBPlus is true.
                analyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to if (event.iDoTravelSelected) {
                            I_TRAVEL_ACTIVATED
                        } else {
                            I_TRAVEL_DEACTIVATED
                        },
                        AnalyticsParameters.EVENT_LABEL_EP123 to if (event.ibRole?.isIBPlus == true) {
                            IB_ROLE_PLUS
                        } else {
                            IB_ROLE_ZERO
                        },
                        AnalyticsParameters.SCREEN_NAME_EP124 to screenName,
                        AnalyticsParameters.STEP_96 to "pasajeros",
                    )
                )

                // The view event identifies the created order. The surname is the first
                // passenger's trimmed fullName, then personalInfo.fullName(), then "". A fullName
                // that is blank after trimming is sent as "" without falling back.
                sendViewEvent(
                    mapOf(
                        AnalyticsParameters.REFERENCE_EP98 to event.orderModel.order.bookingReferences.firstOrNull()?.reference.orEmpty(),
                        AnalyticsParameters.ORDER_ID_EP99 to event.orderModel.order.id,
                        AnalyticsParameters.SURNAME to (event.orderModel.passengers.firstOrNull()?.fullName?.trim()
                            ?: (event.orderModel.passengers.firstOrNull()?.personalInfo?.fullName()
                                ?: ""))
                    )
                )
            }
        }
    }

    /**
     * With the default empty map the view event carries only the screen name.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent(screenName, params)
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    /**
     * For FareModel.Fare or RedemptionFare, sends a quantum event and returns price plus
     * fare-family parameters. For null or any other type it returns an empty map and sends
     * nothing.
     */
    private fun getExtraParamsFromFareModel(
        fareModel: FareModel?,
        redemptionOptionSelected: RedemptionFareResponseModel.RedemptionOptionModel?,
    ): Map<AnalyticsParameters, Any> {
        return when (fareModel) {
            is FareModel.Fare -> {
                // The price is taken from the first offer. If there is no offer or price, Kotlin's
                // toString on null sends the text "null".
                analyticsManager.sendQuantumEvent(
                    441,
                    fareModel.fare.offers.firstOrNull()?.price?.fare.toString(),
                    Analytics.FlowViews.BOOKING
                )
                (getPriceAnalyticValues(fareModel.fare.offers.firstOrNull()) + getFlightAnalyticValues(
                    fareModel
                ))
            }

            is FareModel.RedemptionFare -> {
                analyticsManager.sendQuantumEvent(
                    441,
                    fareModel.redemptionFare.offers.firstOrNull()?.price?.fare.toString(),
                    Analytics.FlowViews.REDEMPTION
                )
                // Without a selected redemption option, no price or Avios values are included,
                // only the fare family and the cash-Avios flag.
                var extraParams: Map<AnalyticsParameters, Double> = emptyMap()
                redemptionOptionSelected
                    ?.let {
                        extraParams = getPriceAndAviosAnalyticValues(it)
                    }
                (extraParams + getFlightRedemptionAnalyticValues(fareModel))
            }

            else -> emptyMap()
        }
    }

    /**
     * Builds the fare-family names as the cash version does, but marks CASH_AVIOS_USED_EP51 as
     * "si".
     */
    private fun getFlightRedemptionAnalyticValues(fareModel: FareModel.RedemptionFare): Map<AnalyticsParameters, String> {
        var fareFamilies = ""
        // Only the first offer's slices are read. Each segment's cabin fare family is matched
        // against fareFamilyConditions by commercialCode, and segments with no match add nothing.
        fareModel.redemptionFare.offers.firstOrNull()?.slices?.forEach { slice ->
            slice.segments.forEach {
                val familyCabinName =
                    fareModel.redemptionFare.fareFamilyConditions.firstOrNull { fareFamily -> fareFamily.commercialCode == it.cabin.fareFamily }
                familyCabinName?.let {
                    fareFamilies += "${it.commercialNameES}-"
                }
            }
            // Replaces the trailing "-" with ",". For example, slice 1 with families A and B goes
            // "A-B-" to "A-B,", then slice 2 with C goes "A-B,C-" to "A-B,C,".
            fareFamilies = "${fareFamilies.dropLast(1)},"
        }
        // Dropping the last character removes the final comma, so the example above is sent as
        // "A-B,C".
        return mapOf(
            AnalyticsParameters.FARE_FAMILY_EP17 to fareFamilies.dropLast(1),
            AnalyticsParameters.CASH_AVIOS_USED_EP51 to "si"
        )
    }

    /**
     * All four values are Doubles from the chosen option. The Avios figure comes from
     * totalPoints.fare, and the money figures come from its taxes.price.
     */
    private fun getPriceAndAviosAnalyticValues(redemptionOptionSelected: RedemptionFareResponseModel.RedemptionOptionModel): Map<AnalyticsParameters, Double> {
        return mapOf(
            AnalyticsParameters.AVIOS_USED_EP101 to redemptionOptionSelected.totalPoints.fare,
            AnalyticsParameters.TOTAL_PRICE_EP47 to redemptionOptionSelected.taxes.price.total,
            AnalyticsParameters.TOTAL_PRICE_WITHOUT_TAXES_EP48 to redemptionOptionSelected.taxes.price.fare,
            AnalyticsParameters.TOTAL_TAXES_EP49 to redemptionOptionSelected.taxes.price.tax
        )
    }

    /**
     * A null offer gives an empty map, so the cash branch then sends only the fare-family values.
     */
    private fun getPriceAnalyticValues(fareOfferModel: FareResponseModel.FareOfferModel?) = fareOfferModel?.let {
        mapOf(
            AnalyticsParameters.TOTAL_PRICE_EP47 to it.price.total,
            AnalyticsParameters.TOTAL_PRICE_WITHOUT_TAXES_EP48 to it.price.fare,
            AnalyticsParameters.TOTAL_TAXES_EP49 to it.price.tax
        )
    } ?: emptyMap()


    /**
     * Works the same way as getFlightRedemptionAnalyticValues but reads fareModel.fare and reports
     * CASH_AVIOS_USED_EP51 as "no".
     */
    private fun getFlightAnalyticValues(fareModel: FareModel.Fare): Map<AnalyticsParameters, String> {
        var fareFamilies = ""
        fareModel.fare.offers.firstOrNull()?.slices?.forEach { slice ->
            slice.segments.forEach {
                val familyCabinName =
                    fareModel.fare.fareFamilyConditions.firstOrNull { fareFamily -> fareFamily.commercialCode == it.cabin.fareFamily }
                familyCabinName?.let {
                    fareFamilies += "${it.commercialNameES}-"
                }
            }
            fareFamilies = "${fareFamilies.dropLast(1)},"
        }
        return mapOf(
            AnalyticsParameters.FARE_FAMILY_EP17 to fareFamilies.dropLast(1),
            AnalyticsParameters.CASH_AVIOS_USED_EP51 to "no"
        )
    }

    /**
     * These values are the event label and action strings used by the OnOrderResponse branch.
     */
    companion object {
        const val IB_ROLE_PLUS = "ibclub"
        const val IB_ROLE_ZERO = "ibzero"

        const val I_TRAVEL_ACTIVATED = "yo viajo activo"
        const val I_TRAVEL_DEACTIVATED = "yo viajo inactivo"
    }
}
