/*
 * Describes the app's navigation destinations as subclasses of the sealed NavItem. Each subclass
 * fixes a base route, an optional sub-route and an ordered list of NavArg keys. The base class
 * turns these into a route pattern with {key} placeholders, a plain path, and NamedNavArgument
 * definitions built through navItemArgs. A caller reaches a destination in one of three ways: by
 * building a concrete path with a subclass's createCompleteRoute, which JSON-encodes objects with
 * moshi and percent-escapes them with Uri.encode; by calling addArguments, which replaces
 * valueArgs with an ordered map of in-memory values; or by passing data as constructor properties.
 */
package com.quanorex.android.presentation.navigation

import android.net.Uri

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.quanorex.android.common.connect.OriginDestinationsId
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.associate.AssociatesModel
import com.quanorex.android.domain.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.entities.market.BookingMarket
import com.quanorex.android.domain.entities.order.ChangeOrderModel
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.entities.payment.CreditCardInfo
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.entities.user.User
import com.quanorex.android.presentation.components.flight.FlightSegmentModel
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.screens.booking.passengers.PassengersScreenModel
import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel
import com.quanorex.android.presentation.screens.invoice.confirmation.InvoiceRequestConfirmationStatus
import com.quanorex.android.presentation.screens.invoice.list.RequestInvoice

import java.time.LocalDateTime

/**
 * Base of the destinations. The three constructor values are fixed for an instance, so the derived
 * routes below are rebuilt on every read but always give the same result. navArgs is private, so
 * its keys are reachable only through completeRoute, navRoute and args.
 */
sealed class NavItem(
    internal val baseRoute: BaseRoute,
    internal val subRoute: SubRoute = SubRoute.NONE,
    private val navArgs: List<NavArg> = emptyList()
) {

    /**
     * Holds values for one navigation, keyed by NavArg. Every addArguments below assigns a new map
     * rather than adding to this one, so a second call drops the entries of the first.
     * LinkedHashMap keeps insertion order, and nullable values are stored as null entries rather
     * than left out. Subclasses without addArguments leave the map empty.
     */
    var valueArgs: LinkedHashMap<NavArg, Any?> = linkedMapOf()

    val completeRoute: String
        get() {
            // Wraps each key in braces to form a placeholder. Example: base route "a", sub-route
            // "b" and keys x and y give "a/b/{x}/{y}".
            val requiredArgs = navArgs.map { "{${it.key}}" }
            // subRoute.route is always added as its own element, even for SubRoute.NONE, so a
            // separator always follows the base route; what the path looks like then depends on
            // NONE's route string.
            return (listOf(baseRoute.route) + subRoute.route + requiredArgs).joinToString(separator = "/")
        }

    val navRoute: String
        get() {
            // Same layout as completeRoute but with bare keys; the same example yields "a/b/x/y".
            val requiredArgs = navArgs.map { it.key }
            return (listOf(baseRoute.route) + subRoute.route + requiredArgs).joinToString(separator = "/")
        }

    /**
     * Builds one NamedNavArgument per navArgs entry, in the same order and under the same key, so
     * the argument names line up with the placeholders in completeRoute; navItemArgs supplies each
     * builder from its NavArg.
     */
    val args: List<NamedNavArgument>
        get() = navArgs.map { navArgument(name = it.key, builder = navItemArgs(navArg = it)) }

    /**
     * Check-in destination whose single route argument, an ImportOrderModel, travels in the path
     * as encoded JSON.
     */
    class AirCheckForm(
        baseRoute: BaseRoute = BaseRoute.CKI,
        subRoute: SubRoute = SubRoute.CKI_AIR_CHECK
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.ImportOrderModel)
    ) {
        /**
         * Builds base/sub/<encoded JSON>. A new adapter is obtained from moshi on every call.
         */
        fun createCompleteRoute(importOrderModel: ImportOrderModel): String = buildString {
            val jsonAdapter = moshi.adapter(ImportOrderModel::class.java)
            append("${baseRoute.route}/")
            append("${subRoute.route}/")
            val encodedData = try {
                // Uri.encode percent-escapes characters such as '/', '{' and quotes, so the JSON
                // stays one path segment that the single placeholder can match whole.
                Uri.encode(jsonAdapter.toJson(importOrderModel))
            } catch (e: Exception) {
                ""
            }
            // If serialization throws, the route ends with an empty segment after the trailing
            // slash and the call does not fail.
            append("$encodedData")
        }
    }

    /**
     * Check-in form with four plain route arguments, each written straight into the path without
     * JSON.
     */
    class ApisForm(
        baseRoute: BaseRoute = BaseRoute.CKI,
        subRoute: SubRoute = SubRoute.CKI_APIS_FORM
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(
            NavArg.PassengerId,
            NavArg.CheckinId,
            NavArg.EmergencyDataRequired,
            NavArg.DestinationAddressRequired
        )
    ) {
        /**
         * Segments come in the same order as navArgs, so each value lands on its own placeholder;
         * the Booleans render as "true" or "false". Example: ids "P1" and "C9" with true and false
         * give ".../P1/C9/true/false". The two ids are inserted without Uri.encode.
         */
        fun createCompleteRoute(
            passengerId: String,
            checkinId: String,
            emergencyContactRequired: Boolean,
            destinationAddressRequired: Boolean
        ): String =
            "${baseRoute.route}/${subRoute.route}/$passengerId/$checkinId/$emergencyContactRequired/$destinationAddressRequired"
    }

    /**
     * Passenger step under the redemption routes by default. It declares nine route arguments and
     * is filled through valueArgs by addArguments.
     */
    class PassengersScreen(
        baseRoute: BaseRoute = BaseRoute.REDEMPTION_AVAILABILITY,
        subRoute: SubRoute = SubRoute.REDEMPTION_PASSENGER
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(
            NavArg.ID,
            NavArg.PassengersModel,
            NavArg.UserInfo,
            NavArg.PassengersSecurityInfo,
            NavArg.Countries,
            NavArg.PhoneCodes,
            NavArg.FrequentFlyerCompanies,
            NavArg.Associates,
            NavArg.FareResponse,
        )
    ) {
        /**
         * Returns this instance via apply, so the destination can be created and filled in one
         * expression. userInfo, associates and fareResponse may be null and are then stored as
         * null values under their keys.
         */
        fun addArguments(
            selectedOfferId: String,
            passengersScreenModel: PassengersScreenModel,
            userInfo: User?,
            passengersSecurityInfo: List<PassengerSecurityInfoSpec>,
            countries: List<Country>,
            phoneCodes: List<PhoneCode>,
            companies: List<FrequentFlyerModel>,
            associates: AssociatesModel?,
            fareResponse: FareResponseModel?
        ) = apply {
            // Entries follow navArgs order. NavArg.ID carries the selected offer id.
            valueArgs = linkedMapOf(
                NavArg.ID to selectedOfferId,
                NavArg.PassengersModel to passengersScreenModel,
                NavArg.UserInfo to userInfo,
                NavArg.PassengersSecurityInfo to passengersSecurityInfo,
                NavArg.Countries to countries,
                NavArg.PhoneCodes to phoneCodes,
                NavArg.FrequentFlyerCompanies to companies,
                NavArg.Associates to associates,
                NavArg.FareResponse to fareResponse
            )
        }
    }

    /**
     * Dangerous-items step of check-in with two Boolean flags and a list of accepted segments.
     */
    class DangerousItems(
        baseRoute: BaseRoute = BaseRoute.CKI,
        subRoute: SubRoute = SubRoute.CKI_DANGEROUS_ITEM
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.AncillariesDisabled, NavArg.ShowAsInfoOnly, NavArg.AcceptedSegments)
    ) {
        /**
         * The parameter order differs from the map order: showAsInfoOnly comes first here but is
         * the second key, so named arguments keep the two Booleans from being swapped.
         * acceptedSegments defaults to an empty list, which is stored as an empty list, not as
         * null.
         */
        fun addArguments(
            showAsInfoOnly: Boolean,
            ancillariesDisabled: Boolean,
            acceptedSegments: List<AcceptedSegment> = emptyList()
        ) = apply {
            valueArgs = linkedMapOf(NavArg.AncillariesDisabled to ancillariesDisabled, NavArg.ShowAsInfoOnly to showAsInfoOnly, NavArg.AcceptedSegments to acceptedSegments)
        }
    }

    /**
     * Carries an optional card as a constructor property; it has no navArgs, so nothing about the
     * card appears in the route.
     */
    class UserCreditCard(
        baseRoute: BaseRoute = BaseRoute.USER_CREDIT_CARD,
        val creditCardInfo: CreditCardInfo?
    ) : NavItem(
        baseRoute = baseRoute
    )

    /**
     * Declares no route arguments, so completeRoute has no placeholders and the tracking data
     * reaches the destination only through valueArgs.
     */
    class BaggageTracking(
        baseRoute: BaseRoute = BaseRoute.MMB,
        subRoute: SubRoute = SubRoute.BAGGAGE_TRACKING
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf()
    ) {
        /**
         * Stores the tracking info and its locator under two keys that this class's navArgs does
         * not declare.
         */
        fun addArguments(baggageTracking: BaggageTrackingInfo, locator: String) = apply {
            valueArgs = linkedMapOf(NavArg.BaggageTrackingInfo to baggageTracking, NavArg.BaggageTrackingInfoLocator to locator)
        }
    }

    /**
     * Help screen with no arguments under the same base route as BaggageTracking.
     */
    class BaggageTrackingHelp(
        baseRoute: BaseRoute = BaseRoute.MMB,
        subRoute: SubRoute = SubRoute.BAGGAGE_TRACKING_HELP
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf()
    )

    /**
     * Holds an optional URL as a property; nothing is added to the route.
     */
    class BoardingPassInhibitInfo(
        baseRoute: BaseRoute = BaseRoute.BOARDING_PASS_INHIBIT_INFO,
        val url: String?
    ) : NavItem(
        baseRoute = baseRoute
    )

    /**
     * Outbound availability results. Its five keys are filled by addArguments rather than written
     * into the path.
     */
    class AvailabilityResults(
        baseRoute: BaseRoute = BaseRoute.AVAILABILITY,
        subRoute: SubRoute = SubRoute.AVAILABILITY
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(
            NavArg.BookingMarket,
            NavArg.AvailabilityRequest,
            NavArg.AvailabilityCalendar,
            NavArg.AvailabilityResults,
            NavArg.IsRoundTrip
        )
    ) {
        /**
         * isReturnTrip is a String, not a Boolean, and is stored as given under IsRoundTrip.
         * bkiMarket and calendar may be null; request and availability are required.
         */
        fun addArguments(
            bkiMarket: BookingMarket?,
            request: Availability,
            calendar: AvailabilityRibbonModel?,
            availability: AvailabilityResult,
            isReturnTrip: String
        ) = apply {
            valueArgs = linkedMapOf(
                NavArg.BookingMarket to bkiMarket,
                NavArg.AvailabilityRequest to request,
                NavArg.AvailabilityCalendar to calendar,
                NavArg.AvailabilityResults to availability,
                NavArg.IsRoundTrip to isReturnTrip
            )
        }
    }

    /**
     * Return-leg availability results. This screen also receives the departure choice made on the
     * outbound screen.
     */
    class AvailabilityResultsReturnTrip(
        baseRoute: BaseRoute = BaseRoute.AVAILABILITY,
        subRoute: SubRoute = SubRoute.AVAILABILITY_RETURN
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(
            NavArg.AvailabilityRequest,
            NavArg.AvailabilityCalendar,
            NavArg.AvailabilityResults,
            NavArg.IsRoundTrip,
            NavArg.FareRequest,
            NavArg.CommercialCode,
            NavArg.DepartureDateTime
        )
    ) {
        /**
         * Adds the chosen departure leg to the outbound set: its origin-destination request, its
         * commercial code and its departure time, which may be null.
         */
        fun addArguments(
            request: Availability,
            model: AvailabilityRibbonModel?,
            availability: AvailabilityResult,
            isReturnTrip: String,
            departureOriginDestinationsRequest: FareRequest.OriginDestinationsRequest,
            selectedDepartureCommercialCode: String,
            departureDateTime: LocalDateTime?,
            bkiMarket: BookingMarket?
        ) = apply {
            // BookingMarket is stored last and is not among the seven keys in navArgs, so it has
            // no route placeholder and exists only in valueArgs.
            valueArgs = linkedMapOf(
                NavArg.AvailabilityRequest to request,
                NavArg.AvailabilityCalendar to model,
                NavArg.AvailabilityResults to availability,
                NavArg.IsRoundTrip to isReturnTrip,
                NavArg.FareRequest to departureOriginDestinationsRequest,
                NavArg.CommercialCode to selectedDepartureCommercialCode,
                NavArg.DepartureDateTime to departureDateTime,
                NavArg.BookingMarket to bkiMarket
            )
        }
    }

    /**
     * Entry to the availability base route. It carries request, calendar, results and market as
     * nullable properties, not as route arguments.
     */
    class AvailabilityFlow(
        baseRoute: BaseRoute = BaseRoute.AVAILABILITY,
        val request: Availability?,
        val calendar: AvailabilityRibbonModel?,
        val availability: AvailabilityResult?,
        val bkiMarket: BookingMarket?,
    ) : NavItem(
        baseRoute = baseRoute,
    )

    /**
     * Redemption counterpart of AvailabilityFlow, holding the redemption calendar and results plus
     * the request as nullable properties.
     */
    class RedemptionAvailability(
        baseRoute: BaseRoute = BaseRoute.REDEMPTION_AVAILABILITY,
        val calendar: RedemptionCalendarResponseModel?,
        val availability: RedemptionAvailabilityModel?,
        val request: Availability?
    ) : NavItem(
        baseRoute = baseRoute
    )

    /**
     * Uses the same four keys as AvailabilityResults, but the values are redemption models, so
     * code reading valueArgs must know the destination and not just the key to get the value type
     * right.
     */
    class RedemptionAvailabilityResults(
        baseRoute: BaseRoute = BaseRoute.REDEMPTION_AVAILABILITY,
        subRoute: SubRoute = SubRoute.REDEMPTION_AVAILABILITY
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(
            NavArg.AvailabilityRequest,
            NavArg.AvailabilityCalendar,
            NavArg.AvailabilityResults,
            NavArg.IsRoundTrip
        )
    ) {
        /**
         * availability is required here, while calendar may be null.
         */
        fun addArguments(
            request: Availability,
            calendar: RedemptionCalendarResponseModel?,
            availability: RedemptionAvailabilityModel,
            isReturnTrip: String
        ) = apply {
            valueArgs = linkedMapOf(
                NavArg.AvailabilityRequest to request,
                NavArg.AvailabilityCalendar to calendar,
                NavArg.AvailabilityResults to availability,
                NavArg.IsRoundTrip to isReturnTrip
            )
        }
    }

    /**
     * Offer screen for recommended destinations, reached with a JSON-encoded list of cities in the
     * path.
     */
    class RecommendedDestinationOffer(
        baseRoute: BaseRoute = BaseRoute.HOME,
        subRoute: SubRoute = SubRoute.RECOMMENDED_DESTINATIONS_OFFER
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf()
    ) {
        /**
         * Serializes the cities through an adapter for the raw List type, not a parameterized one,
         * and appends the result after the base route and sub-route.
         */
        fun createCompleteRoute(destinationCityList: List<City>): String = buildString {
            val jsonAdapter = moshi.adapter(List::class.java)
            append("${baseRoute.route}/")
            append("${subRoute.route}/")
            val encodedData = try {
                // Same escaping and empty-on-failure rule as AirCheckForm: a serialization error
                // leaves the last segment empty.
                Uri.encode(jsonAdapter.toJson(destinationCityList))
            } catch (e: Exception) {
                ""
            }
            append("$encodedData")
        }
    }

    /**
     * Recommended destinations screen. Its single placeholder, RecommendedDestinationList,
     * receives the encoded list that createCompleteRoute appends.
     */
    class RecommendedDestination(
        baseRoute: BaseRoute = BaseRoute.HOME,
        subRoute: SubRoute = SubRoute.RECOMMENDED_DESTINATIONS
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.RecommendedDestinationList)
    ) {
        /**
         * Example: an empty list serializes to "[]", which Uri.encode turns into "%5B%5D", so the
         * route ends in "/%5B%5D".
         */
        fun createCompleteRoute(recommendedDestinations: List<RecommendedDestinationUiModel>): String = buildString {
            val jsonAdapter = moshi.adapter(List::class.java)
            append("${baseRoute.route}/")
            append("${subRoute.route}/")
            val encodedData = try {
                Uri.encode(jsonAdapter.toJson(recommendedDestinations))
            } catch (e: Exception) {
                ""
            }
            append("$encodedData")
        }
    }

    /**
     * Declares a DepartureDate placeholder but defines no builder, so the date segment has to be
     * supplied by whoever builds the path.
     */
    class SelectDatesRecommendedDestination(
        baseRoute: BaseRoute = BaseRoute.HOME,
        subRoute: SubRoute = SubRoute.RECOMMENDED_DESTINATIONS_DATES
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.DepartureDate)
    )

    /**
     * Redemption return-leg results: the four redemption keys plus the fare request from the
     * outbound choice.
     */
    class RedemptionAvailabilityResultsReturnTrip(
        baseRoute: BaseRoute = BaseRoute.REDEMPTION_AVAILABILITY,
        subRoute: SubRoute = SubRoute.REDEMPTION_AVAILABILITY_RETURN
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(
            NavArg.AvailabilityRequest,
            NavArg.AvailabilityCalendar,
            NavArg.AvailabilityResults,
            NavArg.IsRoundTrip,
            NavArg.FareRequest
        )
    ) {
        /**
         * Here FareRequest holds a RedemptionFareRequest, whereas AvailabilityResultsReturnTrip
         * stores a FareRequest.OriginDestinationsRequest under the same key.
         */
        fun addArguments(
            request: Availability,
            calendar: RedemptionCalendarResponseModel?,
            availability: RedemptionAvailabilityModel,
            isReturnTrip: String,
            fareRequest: RedemptionFareRequest
        ) = apply {
            valueArgs = linkedMapOf(
                NavArg.AvailabilityRequest to request,
                NavArg.AvailabilityCalendar to calendar,
                NavArg.AvailabilityResults to availability,
                NavArg.IsRoundTrip to isReturnTrip,
                NavArg.FareRequest to fareRequest
            )
        }
    }

    /**
     * FareResponse here holds a RedemptionFareResponseModel, not the FareResponseModel that
     * PassengersScreen stores under that key. userInfo is required, unlike in PassengersScreen.
     */
    class RedemptionFeeAviosAndMoney(
        baseRoute: BaseRoute = BaseRoute.REDEMPTION_AVAILABILITY,
        subRoute: SubRoute = SubRoute.REDEMPTION_FEE_AVIOS_MONEY
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.FareResponse, NavArg.UserInfo)
    ) {
        fun addArguments(
            fareResponse: RedemptionFareResponseModel,
            userInfo: User
        ) = apply {
            valueArgs = linkedMapOf(NavArg.FareResponse to fareResponse, NavArg.UserInfo to userInfo)
        }
    }

    /**
     * Root of the MMB base route. It carries baggage tracking info and a locator as required
     * properties, the same pair BaggageTracking passes through valueArgs.
     */
    class MMB(
        baseRoute: BaseRoute = BaseRoute.MMB,
        val baggageTracking: BaggageTrackingInfo,
        val locator: String
    ) : NavItem(
        baseRoute = baseRoute
    )

    /**
     * Registration result for a valid user, carrying email, identifier and a login flag.
     */
    class RegisterUserValidUser(
        baseRoute: BaseRoute = BaseRoute.USER_REGISTER,
        subRoute: SubRoute = SubRoute.USER_REGISTER_VALID_USER
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.RegisterEmail, NavArg.RegisterIdentifier, NavArg.RegisterIsLoginOk)
    ) {
        /**
         * All three values are required; isLoginOk is stored as a Boolean under RegisterIsLoginOk.
         */
        fun addArguments(
            email: String,
            identifier: String,
            isLoginOk: Boolean
        ) = apply {
            valueArgs = linkedMapOf(
                NavArg.RegisterEmail to email,
                NavArg.RegisterIdentifier to identifier,
                NavArg.RegisterIsLoginOk to isLoginOk

            )
        }
    }

    /**
     * Shares the RegisterIdentifier key with RegisterUserValidUser but carries only the
     * identifier.
     */
    class RegisterUserExistingUser(
        baseRoute: BaseRoute = BaseRoute.USER_REGISTER,
        subRoute: SubRoute = SubRoute.USER_REGISTER_EXISTING_USER
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.RegisterIdentifier)
    ) {
        fun addArguments(
            identifier: String
        ) = apply {
            valueArgs = linkedMapOf(NavArg.RegisterIdentifier to identifier)
        }
    }

    /**
     * Waiting-list step of check-in. All six of its route arguments are written into the path by
     * createCompleteRoute.
     */
    class WaitingList(
        baseRoute: BaseRoute = BaseRoute.CKI,
        subRoute: SubRoute = SubRoute.CKI_WAITING_LIST
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(
            NavArg.PassengerFreeInfo,
            NavArg.FlightModelModel,
            NavArg.Locator,
            NavArg.Surname,
            NavArg.CheckinId,
            NavArg.AcceptedSegments
        )
    ) {
        /**
         * Segments follow navArgs order: passenger info JSON, flight JSON, locator, surname,
         * check-in id, then accepted segments JSON. Each JSON part is encoded on its own, so one
         * failing serialization empties only its own segment while the slashes keep the others in
         * place.
         */
        fun createCompleteRoute(
            locator: String,
            surname: String,
            passengerFreeInformation: PassengerFreeInformation,
            flightModel: FlightSegmentModel,
            checkinId: String,
            acceptedSegments: List<AcceptedSegment>
        ): String = buildString {
            append("${baseRoute.route}/")
            append("${subRoute.route}/")
            // A new adapter is obtained for each typed object on every call.
            val jsonAdapterPassengerFreeInfo = moshi.adapter(PassengerFreeInformation::class.java)
            val encodedPassengerFreeInfo = try {
                Uri.encode(jsonAdapterPassengerFreeInfo.toJson(passengerFreeInformation))
            } catch (e: Exception) {
                ""
            }
            append("$encodedPassengerFreeInfo/")
            val jsonAdapterFlightModel = moshi.adapter(FlightSegmentModel::class.java)
            val encodedFlightModel = try {
                Uri.encode(jsonAdapterFlightModel.toJson(flightModel))
            } catch (e: Exception) {
                ""
            }
            append("$encodedFlightModel/")
            // The locator, the surname and the check-in id are written without Uri.encode.
            append("$locator/")
            // Keeps only the text before the first space, so "Ab Cd" becomes "Ab". A leading space
            // makes the first token empty, and the surname segment is then blank.
            append(surname.split(" ").first() + "/")
            append("$checkinId/")
            // The accepted segments use the raw List adapter like the other list routes; an empty
            // list becomes "%5B%5D".
            val jsonAdapterAcceptedSegments = moshi.adapter(List::class.java)
            val encodedAcceptedSegments = try {
                Uri.encode(jsonAdapterAcceptedSegments.toJson(acceptedSegments))
            } catch (e: Exception) {
                ""
            }
            append("$encodedAcceptedSegments")
        }
    }

    /**
     * Invoice list under the SEARCH_TRIPS base route, filled with invoice details and a flow id.
     */
    class InvoiceRequestList(
        baseRoute: BaseRoute = BaseRoute.SEARCH_TRIPS,
        subRoute: SubRoute = SubRoute.INVOICE_REQUEST_LIST
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.InvoiceList, NavArg.FlowId)
    ) {
        fun addArguments(
            invoiceList: List<InvoiceModel.InvoiceDetailModel>,
            flowId: String
        ) = apply {
            valueArgs = linkedMapOf(NavArg.InvoiceList to invoiceList, NavArg.FlowId to flowId)
        }
    }

    /**
     * Invoice request form, taking the request being filled and an optional country list.
     */
    class InvoiceRequestForm(
        baseRoute: BaseRoute = BaseRoute.SEARCH_TRIPS,
        subRoute: SubRoute = SubRoute.INVOICE_REQUEST_FORM
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.RequestInvoice, NavArg.Countries)
    ) {
        /**
         * countries defaults to null and is then stored as a null entry under Countries, so the
         * reader of valueArgs has to handle a missing list.
         */
        fun addArguments(
            requestInvoice: RequestInvoice,
            countries: List<Country>? = null
        ) = apply {
            valueArgs = linkedMapOf(NavArg.RequestInvoice to requestInvoice, NavArg.Countries to countries)
        }
    }

    /**
     * Confirmation screen for an invoice request, taking the outcome, the request and optional
     * form entries.
     */
    class InvoiceRequestConfirm(
        baseRoute: BaseRoute = BaseRoute.SEARCH_TRIPS,
        subRoute: SubRoute = SubRoute.INVOICE_REQUEST_CONFIRM
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.InvoiceRequestConfirmType, NavArg.RequestInvoice, NavArg.InvoiceFormDetail)
    ) {
        /**
         * fieldEntries is optional and stored as null when omitted. The confirmation status and
         * the request are required.
         */
        fun addArguments(
            confirmationType: InvoiceRequestConfirmationStatus,
            requestInvoice: RequestInvoice,
            fieldEntries: List<FieldEntry>? = null
        ) = apply {
            valueArgs = linkedMapOf(
                NavArg.InvoiceRequestConfirmType to confirmationType,
                NavArg.RequestInvoice to requestInvoice,
                NavArg.InvoiceFormDetail to fieldEntries
            )
        }
    }

    /**
     * Seat selection, passing the whole ancillaries summary together with a single SeatModel.
     */
    class AncillarySeatSelection(
        baseRoute: BaseRoute = BaseRoute.ANCILLARIES,
        subRoute: SubRoute = SubRoute.ANCILLARY_SEAT_SELECTION
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.AncillarySummary, NavArg.AncillarySeatModel)
    ) {
        fun addArguments(
            summary: AncillariesSummaryModel,
            seatModel: AncillariesModel.AncillaryModel.SeatModel
        ) = apply {
            valueArgs = linkedMapOf(NavArg.AncillarySummary to summary, NavArg.AncillarySeatModel to seatModel)
        }
    }

    /**
     * Declares no navArgs, so the card reaches the screen only through valueArgs, unlike
     * UserCreditCard, which holds it as a property.
     */
    class UserAddCreditCard(
        baseRoute: BaseRoute = BaseRoute.USER_CREDIT_CARD,
        subRoute: SubRoute = SubRoute.USER_ADD_CREDIT_CARD
    ) : NavItem(baseRoute = baseRoute, subRoute = subRoute) {
        fun addArguments(creditCardInfo: CreditCardInfo) = apply {
            valueArgs = linkedMapOf(NavArg.CreditCardInfo to creditCardInfo)
        }
    }

    /**
     * Check-in entry carrying the check-in model, passenger information and a waiting-list error
     * flag as properties; both models may be null.
     */
    class CheckIn(
        baseRoute: BaseRoute = BaseRoute.CKI,
        val checkInInfoModel: CheckInInfoModel?,
        val passengerFreeInformation: PassengerFreeInformation?,
        val isWaitingListError: Boolean
    ) : NavItem(
        baseRoute = baseRoute
    )

    /**
     * Same three pieces as CheckIn, but passed through valueArgs, with the check-in model required
     * here.
     */
    class CheckInPassengerAndSegments(
        baseRoute: BaseRoute = BaseRoute.CKI,
        subRoute: SubRoute = SubRoute.CKI_PASSENGER_SEGMENT
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.CheckInInfoModel, NavArg.PassengerFreeInfo, NavArg.WaitingListError)
    ) {
        /**
         * Only passengerFreeInformation may be null; it is then stored as a null entry under
         * PassengerFreeInfo.
         */
        fun addArguments(
            checkInInfoModel: CheckInInfoModel,
            passengerFreeInformation: PassengerFreeInformation?,
            waitingListError: Boolean
        ) = apply {
            valueArgs = linkedMapOf(
                NavArg.CheckInInfoModel to checkInInfoModel,
                NavArg.PassengerFreeInfo to passengerFreeInformation,
                NavArg.WaitingListError to waitingListError
            )
        }
    }

    /**
     * Air shuttle check-in, holding an optional model as a property under the AIRSHUTTLE base
     * route.
     */
    class AirShuttleCKI(
        baseRoute: BaseRoute = BaseRoute.AIRSHUTTLE,
        subRoute: SubRoute = SubRoute.AIRSHUTTLE_CKI,
        val airShuttleCKI: AirShuttleCKIModel?
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute
    )

    /**
     * Air shuttle root, whose model is a required property.
     */
    class AirShuttle(
        baseRoute: BaseRoute = BaseRoute.AIRSHUTTLE,
        val airShuttleModel: AirShuttleModel
    ) : NavItem(
        baseRoute = baseRoute
    )

    /**
     * Fixed route with no arguments or properties.
     */
    class AirShuttleChangeFlight(
        baseRoute: BaseRoute = BaseRoute.AIRSHUTTLE,
        subRoute: SubRoute = SubRoute.AIRSHUTTLE_CHANGE_FLIGHT
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute
    )

    /**
     * Reuses the CKI_DANGEROUS_ITEM sub-route under the AIRSHUTTLE base route, so its pattern
     * differs from DangerousItems in the base route and the argument list.
     */
    class AirShuttleDangerousItems(
        baseRoute: BaseRoute = BaseRoute.AIRSHUTTLE,
        subRoute: SubRoute = SubRoute.CKI_DANGEROUS_ITEM
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(
            NavArg.AirShuttleOfferItemId,
            NavArg.AirShuttleOriginDestinationId,
            NavArg.AirShuttleSelectedSegmentId,
            NavArg.AirShuttleSelectedSliceId,
            NavArg.AirShuttleFlowId,
            NavArg.AirShuttleOrderId
        )
    ) {
        /**
         * Writes two JSON-encoded lists followed by four plain ids, in navArgs order. A failing
         * list serialization empties only its own segment.
         */
        fun createCompleteRoute(
            airShuttleOfferItemId: List<String>,
            airShuttleOriginDestinationId: List<OriginDestinationsId>,
            airShuttleSelectedSegmentId: String,
            airShuttleSelectedSliceId: String,
            airShuttleFlowId: String,
            airShuttleOrderId: String
        ): String = buildString {
            append("${baseRoute.route}/")
            append("${subRoute.route}/")
            val jsonAdapterAirShuttleOfferItemId = moshi.adapter(List::class.java)
            val encodedAirShuttleOfferItemIdData = try {
                Uri.encode(jsonAdapterAirShuttleOfferItemId.toJson(airShuttleOfferItemId))
            } catch (e: Exception) {
                ""
            }
            append("$encodedAirShuttleOfferItemIdData/")
            val jsonAdapterAirShuttleOriginDestinationId = moshi.adapter(List::class.java)
            val encodedAirShuttleOriginDestinationIdData = try {
                Uri.encode(jsonAdapterAirShuttleOriginDestinationId.toJson(airShuttleOriginDestinationId))
            } catch (e: Exception) {
                ""
            }
            append("$encodedAirShuttleOriginDestinationIdData/")
            // The four ids are inserted as given, so each must be free of '/'; otherwise it adds a
            // segment and shifts the values after it onto the wrong placeholders.
            append("$airShuttleSelectedSegmentId/")
            append("$airShuttleSelectedSliceId/")
            append("$airShuttleFlowId/")
            append("$airShuttleOrderId")
        }
    }

    /**
     * Air shuttle details, keyed by the selected segment id.
     */
    class AirShuttleDetails(
        baseRoute: BaseRoute = BaseRoute.AIRSHUTTLE,
        subRoute: SubRoute = SubRoute.AIRSHUTTLE_DETAILS
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute,
        navArgs = listOf(NavArg.AirShuttleSelectedSegmentId)
    ) {
        /**
         * Example: segment id "S1" gives base/sub/S1, with the id not encoded.
         */
        fun createCompleteRoute(
            airShuttleSelectedSegmentId: String
        ): String = buildString {
            append("${baseRoute.route}/")
            append("${subRoute.route}/")
            append(airShuttleSelectedSegmentId)
        }
    }

    /**
     * General-purpose destination with no defaults: the caller chooses the base route, and there
     * are no arguments.
     */
    class ContentMain(
        baseRoute: BaseRoute
    ) : NavItem(
        baseRoute = baseRoute
    )

    /**
     * Like ContentMain, but the caller also chooses the sub-route.
     */
    class ContentSubMain(
        baseRoute: BaseRoute,
        subRoute: SubRoute
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute
    )

    /**
     * Carries an optional deeplink booking request as a property under the external booking
     * routes.
     */
    class ExternalUrlDestinationBooking(
        baseRoute: BaseRoute = BaseRoute.EXTERNAL_BKI,
        subRoute: SubRoute = SubRoute.EXTERNAL_URL_DESTINATIONS,
        val bookingFromDeeplinkRequest: BookingFromDeeplinkRequest?
    ) : NavItem(
        baseRoute = baseRoute,
        subRoute = subRoute
    )

    /**
     * Passenger name change, taking its data only through addArguments.
     */
    class ChangePassengerName(
        baseRoute: BaseRoute = BaseRoute.CHANGE_PASSENGER_NAME
    ) : NavItem(
        baseRoute = baseRoute
    ) {
        /**
         * Stores the change-order model under ChangeOrder. With no navArgs, it exists only in
         * valueArgs.
         */
        fun addArguments(
            changeOrderModel: ChangeOrderModel
        ) = apply {
            valueArgs = linkedMapOf(NavArg.ChangeOrder to changeOrderModel)
        }
    }
}
