package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.accountsettings.CommunicationPreferencesScreenModel
import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.android.core.navigation.model.user.companions.UpsertFrequentCompanionScreenModel
import com.android.core.navigation.model.user.familyaccount.AcceptInvitationScreenModel
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.android.core.navigation.model.user.plans.PlansScreenModel
import com.android.core.navigation.model.user.usercards.UpsertCardScreenModel
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.android.core.navigation.model.user.vouchers.VoucherInfoScreenModel
import com.android.core.navigation.model.user.vouchers.VoucherMergeConfirmationScreenModel
import com.android.core.navigation.model.user.vouchers.VoucherMergeScreenModel
import com.android.core.navigation.model.user.vouchers.VouchersScreenModel
import com.quanorex.android.domain.common.entities.user.User
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * ============================================================================
 *  NAVIGATION DESTINATION INDEX
 * ============================================================================
 *
 *  Navigation destinations in a hierarchical, domain-driven structure.
 *
 *  --------------------------------------------------------------------------
 *  Navigation Structure:
 *  --------------------------------------------------------------------------
 *
 *  LEVEL 1: Top-Level Areas
 *    - The main sections of the application.
 *    - Example: UserArea.
 *
 *  LEVEL 2: Domains
 *    - Logical groupings or functional areas within an area.
 *    - Example: Within UserArea, we have `FamilyAccount`.
 *
 *  LEVEL 3: Routes & Models
 *    - The concrete destinations and their data contracts.
 *    - `[Name]Route`: The `@Serializable` class that defines the destination.
 *    - `[Name]ScreenModel`: The `@Serializable` class for navigation arguments.
 */

/**
 * Sealed base class for navigation destinations, serialized polymorphically over its route types.
 */
@Serializable
sealed class CommonDestination : NavDestination {

	companion object {
        /**
         * Rebuilt on every read, so callers never share one list. Entries are listed by hand; a
         * new route left out here is missing from ALL_DESTINATIONS.
         */
        val ALL_DESTINATIONS: List<NavDestination>
            get() = listOf(
				AirShuttleRoutes.AirShuttleRoute,
				AirShuttleRoutes.AirShuttleSelectDatesRoute,
				AirShuttleRoutes.AirShuttleDetailsRoute,
				AirShuttleRoutes.AirShuttleSeatSelectionRoute,
				AirShuttleRoutes.AirShuttleCkiRoute,
				AirShuttleRoutes.AirShuttleChangeFlightRoute,
				AirShuttleRoutes.AirShuttleDangerousItemsRoute,
            )
    }

	/**
	 *  AirShuttle Routes
	 **/

	object AirShuttleRoutes {

		@Serializable
		data object AirShuttleRoute : CommonDestination()

		@Serializable
		data object AirShuttleSelectDatesRoute : CommonDestination()

		@Serializable
		data object AirShuttleDetailsRoute : CommonDestination()

		@Serializable
		data object AirShuttleSeatSelectionRoute : CommonDestination()

		@Serializable
		data object AirShuttleCkiRoute : CommonDestination()

		@Serializable
		data object AirShuttleChangeFlightRoute : CommonDestination()

		@Serializable
		data object AirShuttleDangerousItemsRoute : CommonDestination()
	}

    // Booking Navigation
    /**
     * Only a namespace: the nested objects are reached as BookingRoutes.SummaryRoute and so on,
     * without creating an instance.
     */
    object BookingRoutes {
        @Serializable
        data object RedemptionFeeRoute : CommonDestination()

        @Serializable
        data object RedemptionResultsRoute : CommonDestination()

        @Serializable
        data object PriceCalendarRoute : CommonDestination()

        @Serializable
        data object PassengersRoute : CommonDestination()

        @Serializable
        data object ItineraryRoute : CommonDestination()

        /**
         * The only route here with an argument. infoKey is serialized along with the route, so it
         * must remain a serializable type.
         */
        @Serializable
        data class PaymentConfirmationRoute(val infoKey: String) : CommonDestination()

        @Serializable
        data object RecommendedDestinationDatesRoute : CommonDestination()

        @Serializable
        data object RecommendedDestinationOfferRoute : CommonDestination()

        @Serializable
        data object RecommendedDestinationFlightsRoute : CommonDestination()

        @Serializable
        data object RecommendedDestinationRoute : CommonDestination()

        @Serializable
        data object RecommendedDestinationPassengersRoute : CommonDestination()

        @Serializable
        object RedemptionReturnResultsRoute : CommonDestination() {
            /**
             * Matches any instance of this type, not only the same reference, so a separately
             * created instance (for example one rebuilt by deserialization) still compares equal
             * as a route.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RedemptionReturnResultsRoute) return false

                return true
            }

            /**
             * A fixed value keeps hashCode consistent with equals, since every instance is equal
             * to every other.
             */
            override fun hashCode(): Int = 924364699

            /**
             * Returns the bare name instead of the default class-name-and-hash form, so logged
             * route names stay the same from run to run.
             */
            override fun toString(): String = "RedemptionReturnResultsRoute"
        }

        @Serializable
        object SummaryItineraryRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SummaryItineraryRoute) return false

                return true
            }

            override fun hashCode(): Int = -1856122601

            override fun toString(): String = "SummaryItineraryRoute"
        }

        @Serializable
        object SummaryRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SummaryRoute) return false

                return true
            }

            override fun hashCode(): Int = 1671393552

            override fun toString(): String = "SummaryRoute"
        }

        @Serializable
        object UpsellingItineraryRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpsellingItineraryRoute) return false

                return true
            }

            override fun hashCode(): Int = -734777658

            override fun toString(): String = "UpsellingItineraryRoute"
        }

        @Serializable
        object UpsellingRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpsellingRoute) return false

                return true
            }

            override fun hashCode(): Int = -590667135

            override fun toString(): String = "UpsellingRoute"
        }

        @Serializable
        data object AvailabilityResultRoute : CommonDestination()

        @Serializable
        data object BookingDestinationRoute : CommonDestination()
    }

    /**
     * Groups the five bottom-bar destinations and, like BookingRoutes, holds no state of its own.
     */
    object BottomBarRoutes {

        @Serializable
        object BookSearchRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BookSearchRoute) return false

                return true
            }

            override fun hashCode(): Int = 1003487674

            override fun toString(): String = "BookSearchRoute"
        }

        @Serializable
        object FlightStatusRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FlightStatusRoute) return false

                return true
            }

            override fun hashCode(): Int = 1103728969

            override fun toString(): String = "FlightStatusRoute"
        }

        @Serializable
        object HomeRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is HomeRoute) return false

                return true
            }

            override fun hashCode(): Int = -602079988

            override fun toString(): String = "HomeRoute"
        }

        @Serializable
        object MoreRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MoreRoute) return false

                return true
            }

            override fun hashCode(): Int = -906866602

            override fun toString(): String = "MoreRoute"
        }

        @Serializable
        object MyTripsRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MyTripsRoute) return false

                return true
            }

            override fun hashCode(): Int = -100734683

            override fun toString(): String = "MyTripsRoute"
        }
    }


    /**
     * LoginRoutes only groups names; it is not itself a CommonDestination or serializable.
     */
    object LoginRoutes {
        @Serializable
        data object RegisterRoute : CommonDestination()

        @Serializable
        data object ValidUserRoute : CommonDestination()

        @Serializable
        data object UserAlreadyExistsRoute : CommonDestination()

        @Serializable
        data object PasswordEmailSentRoute : CommonDestination()

        @Serializable
        data object ExpiredPasswordRoute : CommonDestination()

        @Serializable
        data object ExpiredAccessRoute : CommonDestination()

        @Serializable
        data object ExpiredPasswordResetRoute : CommonDestination()
    }

    /**
     * Grouping only, like LoginRoutes.
     */
    object ManageMyBookingRoutes {
        @Serializable
        data object BaggageTrackingRoute : CommonDestination()

        @Serializable
        data object BaggageTrackingEmptyRoute : CommonDestination()

        @Serializable
        data object BaggageTrackingHelpRoute : CommonDestination()

        @Serializable
        data object ChangeBkiNameRoute : CommonDestination()

        @Serializable
        data object ChangePassengerNameRoute : CommonDestination()

        @Serializable
        data object FlightSliceCompleteInfoRoute : CommonDestination()

        @Serializable
        data object InvoiceRequestConfirmRoute : CommonDestination()

        @Serializable
        data object VoluntaryFlightChangeRoute : CommonDestination()

        @Serializable
        data object VoluntaryFlightChangeSummaryRoute : CommonDestination()

        @Serializable
        data object VoluntaryChangePriceBreakDownScreenRoute : CommonDestination()

        @Serializable
        data object VoluntaryRefundRoute : CommonDestination()

        @Serializable
        data object VoluntaryRefundConfirmationRoute : CommonDestination()

        @Serializable
        data object VoluntaryRefundBreakdownRoute : CommonDestination()

        @Serializable
        data object VoluntaryRefundErrorRoute : CommonDestination()

        @Serializable
        data object InvoiceRequestRoute : CommonDestination()

        @Serializable
        data object InvoiceRequestFormRoute : CommonDestination()

        @Serializable
        data object VipLoungesInvitationsFormRoute : CommonDestination()

        @Serializable
        data object VipLoungesInvitationsListRoute : CommonDestination()
    }

    object MyTripsRoutes {
        @Serializable
        data object DuplicatedSurnameRoute : CommonDestination()
    }

    object NotificationRoutes {
        @Serializable
        data object NotificationRoute : CommonDestination()
    }

    @Serializable
    data object SecurityOtpValidationRoute : CommonDestination()

    object SettingsRoutes {

        @Serializable
        data object CurrencySettingRoute : CommonDestination()

        @Serializable
        data object SettingsRoute : CommonDestination()
    }

    @Serializable
    data object TransitionRoute : CommonDestination()

    // =========================================================
    // User
    // =========================================================
    /**
     * This is only a grouping object and is not serializable. The nested routes are the
     * destinations.
     */
    object UserAreaRoutes {

        @Serializable
        data object AccountInfoRoute : CommonDestination()

        @Serializable
        data object AccountSettingsRoute : CommonDestination()

        @Serializable
        data class ChangePasswordRoute(val user: User) : CommonDestination() {

            companion object {
                // Navigation type that carries the user as a JSON string.
                val typeMap: Map<KType, NavType<User>> = mapOf(
                    typeOf<User>() to object : NavType<User>(false) {
                        // Returns null only when the key is absent; malformed JSON makes
                        // decodeFromString throw.
                        override fun get(bundle: Bundle, key: String): User? {
                            val string = bundle.getString(key)
                            if (string != null) {
                                return Json.decodeFromString(User.serializer(), string)
                            }
                            return null
                        }

                        override fun parseValue(value: String): User {
                            return Json.decodeFromString(User.serializer(), value)
                        }

                        override fun serializeAsValue(value: User): String {
                            // URI-encoded because the JSON becomes part of the route string, where
                            // characters such as "/", "?" or "&" would break it.
                            return Uri.encode(Json.encodeToString(User.serializer(), value))
                        }

                        override fun put(bundle: Bundle, key: String, value: User) {
                            // The bundle holds the plain JSON, so get decodes it without URI
                            // decoding; put and get must stay symmetric.
                            bundle.putString(key, Json.encodeToString(User.serializer(), value))
                        }
                    }
                )

                /**
                 * Without this typeMap, toRoute has no NavType for User and cannot rebuild the
                 * route.
                 */
                fun from(savedStateHandle: SavedStateHandle): ChangePasswordRoute {
                    return savedStateHandle.toRoute<ChangePasswordRoute>(typeMap)
                }
            }
        }

        @Serializable
        data object CreditCardAddRoute : CommonDestination()

        @Serializable
        data object DeleteUserRoute : CommonDestination()

        @Serializable
        data object ConfirmDeleteUserRoute : CommonDestination()

        @Serializable
        data class CommunicationPreferencesRoute(
            val screenModel: CommunicationPreferencesScreenModel
        ): CommonDestination() {
            /**
             * The false passed to NavType disallows a null screen model for this route argument.
             */
            companion object {
                // Passes the screen model between destinations as a JSON string
                val typeMap: Map<KType, NavType<CommunicationPreferencesScreenModel>> = mapOf(
                    typeOf<CommunicationPreferencesScreenModel>() to object : NavType<CommunicationPreferencesScreenModel>(false) {
                        // Returns null when the bundle has no string under key.
                        override fun get(bundle: Bundle, key: String): CommunicationPreferencesScreenModel? =
                            bundle.getString(key)?.let { Json.decodeFromString<CommunicationPreferencesScreenModel>(it) }

                        // Malformed JSON makes decodeFromString throw rather than return null.
                        override fun parseValue(value: String): CommunicationPreferencesScreenModel =
                            Json.decodeFromString<CommunicationPreferencesScreenModel>(value)

                        // Uri.encode keeps JSON characters such as '/', '?' and '&' from breaking
                        // the route string. Put and get skip it because the Bundle holds the raw
                        // JSON text.
                        override fun serializeAsValue(value: CommunicationPreferencesScreenModel): String =
                            Uri.encode(Json.encodeToString(value))

                        override fun put(bundle: Bundle, key: String, value: CommunicationPreferencesScreenModel) {
                            bundle.putString(key, Json.encodeToString(value))
                        }
                    }
                )

                /**
                 * toRoute needs typeMap to rebuild the screen model field; without it the route
                 * cannot be decoded.
                 */
                fun from(savedStateHandle: SavedStateHandle) =
                    savedStateHandle.toRoute<CommunicationPreferencesRoute>(typeMap)
            }
        }

        /**
         * These objects only group routes by name. The destinations are the nested CommonDestination
         * subclasses.
         */
        object FamilyAccount {
            @Serializable
            data class FamilyAccountHomeRoute(
                val screenModel: FamilyAccountScreenModel
            ) : CommonDestination() {
                companion object {
                    // The screen model travels as a JSON string argument.
                    val typeMap: Map<KType, NavType<FamilyAccountScreenModel>> = mapOf(
                        typeOf<FamilyAccountScreenModel>() to object : NavType<FamilyAccountScreenModel>(isNullableAllowed = false) {
                            // Returns null only when the key is absent. Malformed JSON throws
                            // instead.
                            override fun get(bundle: Bundle, key: String): FamilyAccountScreenModel? =
                                bundle.getString(key)?.let { Json.decodeFromString<FamilyAccountScreenModel>(it) }

                            // Json.decodeFromString throws a SerializationException on malformed
                            // or mismatched input.
                            override fun parseValue(value: String): FamilyAccountScreenModel =
                                Json.decodeFromString<FamilyAccountScreenModel>(value)

                            // Percent-encoding stops the JSON's quotes, braces and slashes from
                            // breaking the route string that carries this argument.
                            override fun serializeAsValue(value: FamilyAccountScreenModel): String =
                                Uri.encode(Json.encodeToString(value))

                            // The bundle holds the raw JSON without percent-encoding, so get reads
                            // it back without decoding.
                            override fun put(bundle: Bundle, key: String, value: FamilyAccountScreenModel) {
                                bundle.putString(key, Json.encodeToString(value))
                            }
                        }
                    )

                    /**
                     * toRoute needs this same typeMap to rebuild screenModel. The destination must
                     * be registered with it too, or the custom type has no NavType.
                     */
                    fun from(savedStateHandle: SavedStateHandle) =
                        savedStateHandle.toRoute<FamilyAccountHomeRoute>(
                            typeMap = typeMap
                        )
                }
            }

            @Serializable
            data class AcceptInvitationRoute(
                val screenModel: AcceptInvitationScreenModel
            ) : CommonDestination() {
                companion object {
                    // The screen model travels as a JSON string argument.
                    val typeMap: Map<KType, NavType<AcceptInvitationScreenModel>> = mapOf(
                        typeOf<AcceptInvitationScreenModel>() to object : NavType<AcceptInvitationScreenModel>(isNullableAllowed = false) {
                            override fun get(bundle: Bundle, key: String): AcceptInvitationScreenModel? =
                                bundle.getString(key)?.let { Json.decodeFromString<AcceptInvitationScreenModel>(it) }

                            override fun parseValue(value: String): AcceptInvitationScreenModel =
                                Json.decodeFromString<AcceptInvitationScreenModel>(value)

                            // Encoded for the same reason as in FamilyAccountHomeRoute, so JSON
                            // characters cannot split the route.
                            override fun serializeAsValue(value: AcceptInvitationScreenModel): String =
                                Uri.encode(Json.encodeToString(value))

                            // Stored as plain JSON, matching the decode in get.
                            override fun put(bundle: Bundle, key: String, value: AcceptInvitationScreenModel) {
                                bundle.putString(key, Json.encodeToString(value))
                            }
                        }
                    )
                    /**
                     * Pass this typeMap here and where the destination is registered, so
                     * screenModel can be decoded.
                     */
                    fun from(savedStateHandle: SavedStateHandle) =
                        savedStateHandle.toRoute<AcceptInvitationRoute>(
                            typeMap = typeMap
                        )
                }
            }

            /**
             * Takes no arguments, so it needs no typeMap.
             */
            @Serializable
            data object ConfirmBirthRoute : CommonDestination()

            @Serializable
            data class SendInvitationRoute(
                val isFirstInvitation: Boolean
            ) : CommonDestination()
        }

        @Serializable
        data class FrequentCompanionsRoute(
            val screenModel: FrequentCompanionsScreenModel
        ) : CommonDestination() {
            companion object {
                // The screen model travels through navigation arguments as JSON.
                val typeMap = mapOf(
                    typeOf<FrequentCompanionsScreenModel>() to object : NavType<FrequentCompanionsScreenModel>(isNullableAllowed = false) {
                        // Returns null when the key is absent. A malformed string throws from the
                        // JSON decoder instead.
                        override fun get(bundle: Bundle, key: String): FrequentCompanionsScreenModel? =
                            bundle.getString(key)?.let {
                                Json.decodeFromString(FrequentCompanionsScreenModel.serializer(), it)
                            }

                        override fun parseValue(value: String): FrequentCompanionsScreenModel =
                            Json.decodeFromString(FrequentCompanionsScreenModel.serializer(), value)

                        // The JSON is placed inside the route URI, so it is URI-encoded here.
                        // Unescaped quotes, braces or slashes would break route matching.
                        override fun serializeAsValue(value: FrequentCompanionsScreenModel): String =
                            Uri.encode(Json.encodeToString(FrequentCompanionsScreenModel.serializer(), value))

                        // The bundle holds the raw JSON without URI encoding, which is the form
                        // get decodes.
                        override fun put(bundle: Bundle, key: String, value: FrequentCompanionsScreenModel) {
                            bundle.putString(key, Json.encodeToString(FrequentCompanionsScreenModel.serializer(), value))
                        }
                    }
                )

                /**
                 * toRoute needs this same typeMap to rebuild the screen model. Without it, the
                 * custom argument type cannot be decoded.
                 */
                fun from(savedStateHandle: SavedStateHandle) =
                    savedStateHandle.toRoute<FrequentCompanionsRoute>(typeMap)
            }
        }

        @Deprecated("This is only for LegacyView screens, for any composable screen use GenericOtpScreen in Features:Common")
        @Serializable
        data object OtpValidation : CommonDestination()

        @Serializable
        data object PersonalDetailRoute : CommonDestination()

        @Serializable
        data object PlansAndVouchersRoute : CommonDestination()

        @Serializable
        data class PlansRoute(val screenModel: PlansScreenModel) : CommonDestination() {
            companion object {
                // Passes the screen model as a JSON navigation argument.
                val typeMap: Map<KType, NavType<PlansScreenModel>> = mapOf(
                    typeOf<PlansScreenModel>() to object : NavType<PlansScreenModel>(isNullableAllowed = false) {
                        // Returns null when the key is absent. Malformed JSON throws from
                        // decodeFromString instead.
                        override fun get(bundle: Bundle, key: String): PlansScreenModel? =
                            bundle.getString(key)?.let { Json.decodeFromString<PlansScreenModel>(it) }

                        override fun parseValue(value: String): PlansScreenModel =
                            Json.decodeFromString<PlansScreenModel>(value)

                        // The JSON is placed inside the route string, so it is URI-escaped here.
                        // parseValue receives it already unescaped and reads plain JSON.
                        override fun serializeAsValue(value: PlansScreenModel): String =
                            Uri.encode(Json.encodeToString(value))

                        // Bundle values skip URI escaping, so put and get exchange raw JSON and
                        // must stay symmetric with each other.
                        override fun put(bundle: Bundle, key: String, value: PlansScreenModel) {
                            bundle.putString(key, Json.encodeToString(value))
                        }
                    }
                )

                /**
                 * toRoute cannot rebuild the PlansScreenModel argument without this typeMap. The
                 * same map must be given where the route is registered.
                 */
                fun from(savedStateHandle: SavedStateHandle): PlansRoute =
                    savedStateHandle.toRoute<PlansRoute>(typeMap = typeMap)
            }
        }

        @Serializable
        data class SecurityAndLoginRoute(val user: User) : CommonDestination() {
            companion object {
                // Passes the user as a JSON navigation argument.
                val typeMap: Map<KType, NavType<User>> = mapOf(
                    typeOf<User>() to object : NavType<User>(isNullableAllowed = false) {
                        override fun get(bundle: Bundle, key: String): User? =
                            bundle.getString(key)?.let { Json.decodeFromString<User>(it) }

                        override fun parseValue(value: String): User =
                            Json.decodeFromString<User>(value)

                        // The encoding matches PlansRoute: URI-escaped in the route, raw JSON in
                        // the Bundle.
                        override fun serializeAsValue(value: User): String =
                            Uri.encode(Json.encodeToString(value))

                        override fun put(bundle: Bundle, key: String, value: User) {
                            bundle.putString(key, Json.encodeToString(value))
                        }
                    }
                )

                fun from(savedStateHandle: SavedStateHandle): SecurityAndLoginRoute =
                    savedStateHandle.toRoute<SecurityAndLoginRoute>(typeMap = typeMap)
            }
        }

        /**
         * Carries no arguments, so it needs no typeMap.
         */
        @Serializable
        data object TravelPreferencesRoute : CommonDestination()

        @Serializable
        data class UpsertCardRoute(
            val screenModel: UpsertCardScreenModel
        ) : CommonDestination() {
            companion object {
                // Screen models travel through the navigation arguments as JSON strings.
                val typeMap: Map<KType, NavType<UpsertCardScreenModel>> =
                    mapOf(
                        typeOf<UpsertCardScreenModel>() to
                            object : NavType<UpsertCardScreenModel>(isNullableAllowed = false) {
                                // A missing key yields null instead of failing. A value that is
                                // present but is not valid JSON for the model throws from the
                                // default Json instance.
                                override fun get(bundle: Bundle, key: String): UpsertCardScreenModel? {
                                    val string = bundle.getString(key) ?: return null
                                    return Json.decodeFromString(UpsertCardScreenModel.serializer(), string)
                                }

                                // This receives the argument as it appears in the route, after the
                                // escaping from serializeAsValue has been undone. That is why it
                                // decodes the JSON without calling Uri.decode.
                                override fun parseValue(value: String): UpsertCardScreenModel {
                                    return Json.decodeFromString(UpsertCardScreenModel.serializer(), value)
                                }

                                // The JSON text holds characters such as braces, quotes and
                                // slashes that would break the route string, so it is URI-encoded
                                // here.
                                override fun serializeAsValue(value: UpsertCardScreenModel): String {
                                    return Uri.encode(Json.encodeToString(UpsertCardScreenModel.serializer(), value))
                                }

                                // A Bundle needs no URI escaping, so the raw JSON is stored. get
                                // reads it back with no Uri.decode step.
                                override fun put(bundle: Bundle, key: String, value: UpsertCardScreenModel) {
                                    bundle.putString(key, Json.encodeToString(UpsertCardScreenModel.serializer(), value))
                                }
                            }
                    )

                /**
                 * toRoute needs this type map to rebuild screenModel from the saved arguments.
                 * Without it the custom-typed field cannot be read.
                 */
                fun from(savedStateHandle: SavedStateHandle): UpsertCardRoute {
                    return savedStateHandle.toRoute<UpsertCardRoute>(typeMap = typeMap)
                }
            }
        }

        @Serializable
        data class UpsertFrequentCompanionRoute(
            val screenModel: UpsertFrequentCompanionScreenModel
        ) : CommonDestination() {
            companion object {
                // Screen models travel through the navigation arguments as JSON strings.
                val typeMap: Map<KType, NavType<UpsertFrequentCompanionScreenModel>> =
                    mapOf(
                        typeOf<UpsertFrequentCompanionScreenModel>() to
                            object : NavType<UpsertFrequentCompanionScreenModel>(
                                isNullableAllowed = false
                            ) {
                                override fun get(bundle: Bundle, key: String): UpsertFrequentCompanionScreenModel? {
                                    val string = bundle.getString(key) ?: return null
                                    return Json.decodeFromString(
                                        UpsertFrequentCompanionScreenModel.serializer(),
                                        string
                                    )
                                }

                                override fun parseValue(value: String): UpsertFrequentCompanionScreenModel {
                                    return Json.decodeFromString(
                                        UpsertFrequentCompanionScreenModel.serializer(),
                                        value
                                    )
                                }

                                // The JSON is URI-encoded here for the same reason as in
                                // UpsertCardRoute, and parseValue likewise decodes the JSON
                                // without calling Uri.decode.
                                override fun serializeAsValue(value: UpsertFrequentCompanionScreenModel): String {
                                    return Uri.encode(
                                        Json.encodeToString(UpsertFrequentCompanionScreenModel.serializer(), value)
                                    )
                                }

                                override fun put(
                                    bundle: Bundle,
                                    key: String,
                                    value: UpsertFrequentCompanionScreenModel
                                ) {
                                    bundle.putString(
                                        key,
                                        Json.encodeToString(UpsertFrequentCompanionScreenModel.serializer(), value)
                                    )
                                }
                            }
                    )

                /**
                 * The saved arguments are read back through the JSON NavType in typeMap.
                 */
                fun from(savedStateHandle: SavedStateHandle): UpsertFrequentCompanionRoute {
                    return savedStateHandle.toRoute<UpsertFrequentCompanionRoute>(typeMap = typeMap)
                }
            }
        }

        @Serializable
        data class UserCardListRoute(val screenModel: UserCardListScreenModel) : CommonDestination() {
            companion object {
                /**
                 * toRoute needs this typeMap to rebuild the screen model; without it the custom
                 * argument type cannot be read.
                 */
                fun from(savedStateHandle: SavedStateHandle) =
                    savedStateHandle.toRoute<UserCardListRoute>(typeMap = typeMap)

                // Screen models travel as JSON; only the URL form is Uri-encoded.
                val typeMap: Map<KType, NavType<UserCardListScreenModel>> =
                    mapOf(typeOf<UserCardListScreenModel>() to object : NavType<UserCardListScreenModel>(isNullableAllowed = false) {
                        override fun get(bundle: Bundle, key: String): UserCardListScreenModel? {
                            // A missing key gives null rather than an error, even though the type
                            // disallows null.
                            val string = bundle.getString(key) ?: return null
                            return Json.Default.decodeFromString(UserCardListScreenModel.serializer(), string)
                        }

                        // No Uri decoding happens here, so the value must arrive as plain JSON;
                        // malformed input throws from decodeFromString.
                        override fun parseValue(value: String): UserCardListScreenModel =
                            Json.Default.decodeFromString(UserCardListScreenModel.serializer(), value)

                        // The route is a URL, and JSON holds characters such as quotes, slashes, ?
                        // and &, so encoding keeps the model within one route argument.
                        override fun serializeAsValue(value: UserCardListScreenModel): String =
                            Uri.encode(Json.Default.encodeToString(UserCardListScreenModel.serializer(), value))

                        override fun put(bundle: Bundle, key: String, value: UserCardListScreenModel) {
                            // The Bundle copy stays unencoded, so get decodes it without
                            // Uri.decode; put and get must keep the same form.
                            bundle.putString(key, Json.Default.encodeToString(UserCardListScreenModel.serializer(), value))
                        }
                    })
            }
        }

        @Serializable
        data class VoucherInfoRoute(val screenModel: VoucherInfoScreenModel) : CommonDestination() {
            companion object {
                fun from(savedStateHandle: SavedStateHandle) =
                    savedStateHandle.toRoute<VoucherInfoRoute>(typeMap = typeMap)

                // Screen models travel as JSON; only the URL form is Uri-encoded.
                val typeMap: Map<KType, NavType<VoucherInfoScreenModel>> =
                    mapOf(typeOf<VoucherInfoScreenModel>() to object : NavType<VoucherInfoScreenModel>(isNullableAllowed = false) {
                        override fun get(bundle: Bundle, key: String): VoucherInfoScreenModel? {
                            val string = bundle.getString(key) ?: return null
                            return Json.Default.decodeFromString(VoucherInfoScreenModel.serializer(), string)
                        }

                        override fun parseValue(value: String): VoucherInfoScreenModel =
                            Json.Default.decodeFromString(VoucherInfoScreenModel.serializer(), value)

                        // Encoded for the URL for the same reason as the card list route.
                        override fun serializeAsValue(value: VoucherInfoScreenModel): String =
                            Uri.encode(Json.Default.encodeToString(VoucherInfoScreenModel.serializer(), value))

                        override fun put(bundle: Bundle, key: String, value: VoucherInfoScreenModel) {
                            bundle.putString(key, Json.Default.encodeToString(VoucherInfoScreenModel.serializer(), value))
                        }
                    })
            }
        }

        // -------------------------
        // Vouchers: マージ
        // -------------------------

        @Serializable
        data class VoucherMergeRoute(
            val screenModel: VoucherMergeScreenModel,
        ) : CommonDestination() {
            companion object {
                // Screen models travel as JSON strings, URL-encoded when placed in a route.
                val typeMap: Map<KType, NavType<VoucherMergeScreenModel>> =
                    mapOf(
                        typeOf<VoucherMergeScreenModel>() to object :
                            NavType<VoucherMergeScreenModel>(isNullableAllowed = false) {
                            // Returns null only when the key is absent; malformed JSON throws
                            // instead of yielding null.
                            override fun get(bundle: Bundle, key: String): VoucherMergeScreenModel? =
                                bundle.getString(key)?.let { Json.decodeFromString<VoucherMergeScreenModel>(it) }

                            // The default Json rejects properties the model doesn't declare, so a
                            // route built from a newer model shape fails to parse.
                            override fun parseValue(value: String): VoucherMergeScreenModel =
                                Json.decodeFromString(value)

                            // Percent-encoding keeps JSON characters such as '/', '?' and '&' from
                            // splitting the route string into extra path or query parts.
                            override fun serializeAsValue(value: VoucherMergeScreenModel): String =
                                Uri.encode(Json.encodeToString(value))

                            // Bundles store the raw JSON string; only the route form is
                            // percent-encoded, so get decodes it as JSON directly.
                            override fun put(bundle: Bundle, key: String, value: VoucherMergeScreenModel) {
                                bundle.putString(key, Json.encodeToString(value))
                            }
                        }
                    )

                /**
                 * toRoute needs this typeMap to rebuild the screenModel argument; without it the
                 * custom type can't be read back from saved state.
                 */
                fun from(savedStateHandle: SavedStateHandle): VoucherMergeRoute =
                    savedStateHandle.toRoute<VoucherMergeRoute>(typeMap)
            }
        }

        @Serializable
        data class VoucherMergeConfirmationRoute(
            val screenModel: VoucherMergeConfirmationScreenModel,
        ) : CommonDestination() {
            /**
             * Same codec shape as VoucherMergeRoute, for the confirmation model.
             */
            companion object {
                // Screen models travel as JSON strings, URL-encoded when placed in a route.
                val typeMap: Map<KType, NavType<VoucherMergeConfirmationScreenModel>> =
                    mapOf(
                        typeOf<VoucherMergeConfirmationScreenModel>() to object :
                            NavType<VoucherMergeConfirmationScreenModel>(isNullableAllowed = false) {
                            override fun get(bundle: Bundle, key: String): VoucherMergeConfirmationScreenModel? =
                                bundle.getString(key)?.let { Json.decodeFromString<VoucherMergeConfirmationScreenModel>(it) }

                            override fun parseValue(value: String): VoucherMergeConfirmationScreenModel =
                                Json.decodeFromString(value)

                            override fun serializeAsValue(value: VoucherMergeConfirmationScreenModel): String =
                                Uri.encode(Json.encodeToString(value))

                            override fun put(
                                bundle: Bundle,
                                key: String,
                                value: VoucherMergeConfirmationScreenModel,
                            ) {
                                bundle.putString(key, Json.encodeToString(value))
                            }
                        }
                    )

                /**
                 * Pass this route's own typeMap; the other route's map covers a different model
                 * type.
                 */
                fun from(savedStateHandle: SavedStateHandle): VoucherMergeConfirmationRoute =
                    savedStateHandle.toRoute<VoucherMergeConfirmationRoute>(typeMap)
            }
        }

        @Serializable
        public data object VoucherSearchRoute : CommonDestination()

        @Serializable
        public data class VoucherMergedConfirmedRoute(
            public val code: String,
        ) : CommonDestination()

        @Serializable
        public data class VouchersRoute(
            public val screenModel: VouchersScreenModel,
        ) : CommonDestination() {
            public companion object {
                // Screen model travels as JSON in the bundle and URI-encoded JSON in the route
                public val typeMap: Map<KType, NavType<VouchersScreenModel>> = mapOf(
                        typeOf<VouchersScreenModel>() to object : NavType<VouchersScreenModel>(false) {
                            override fun get(bundle: Bundle, key: String): VouchersScreenModel? {
                                // A missing key yields null instead of throwing.
                                val string = bundle.getString(key) ?: return null
                                return Json.decodeFromString(VouchersScreenModel.serializer(), string)
                            }

                            override fun parseValue(value: String): VouchersScreenModel =
                                Json.decodeFromString(VouchersScreenModel.serializer(), value)

                            // Encoded because the JSON is embedded in the route string, where its
                            // quotes, braces and slashes would otherwise break route parsing.
                            override fun serializeAsValue(value: VouchersScreenModel): String =
                                Uri.encode(Json.encodeToString(VouchersScreenModel.serializer(), value))

                            override fun put(bundle: Bundle, key: String, value: VouchersScreenModel) {
                                // The bundle holds plain JSON with no URI encoding, so get decodes it
                                // directly.
                                bundle.putString(key, Json.encodeToString(VouchersScreenModel.serializer(), value))
                            }
                        }
                    )

                /**
                 * The same typeMap is required here; without it toRoute has no way to rebuild the
                 * VouchersScreenModel argument.
                 */
                public fun from(savedStateHandle: SavedStateHandle): VouchersRoute =
                    savedStateHandle.toRoute<VouchersRoute>(typeMap)
            }
        }
    }

    // Ancillaries Navigation. No copy of these routes was in the tree; written from their callers,
    // which navigate to each of them without arguments.
    object AncillaryRoutes {
        @Serializable
        data object ListRoute : CommonDestination()

        @Serializable
        data object BaggageSelectionRoute : CommonDestination()

        @Serializable
        data object SeatSelectionRoute : CommonDestination()

        @Serializable
        data object SeatMapRoute : CommonDestination()

        @Serializable
        data object PriorityBoardingSelectionRoute : CommonDestination()

        @Serializable
        data object MealOptionsRoute : CommonDestination()

        @Serializable
        data object SpecialMealsRoute : CommonDestination()

        @Serializable
        data object FlexibilitySelectionRoute : CommonDestination()

        @Serializable
        data object AllianzFusionRoute : CommonDestination()

        @Serializable
        data object AllianzFusionHoldersRoute : CommonDestination()

        @Serializable
        data object EsimRoute : CommonDestination()

        @Serializable
        data object UpgradingBidRoute : CommonDestination()
    }

    // Like AncillaryRoutes, the groups below are written from their callers, which pass no arguments.
    object BookSearchRoutes {
        @Serializable
        data object ReelsRoute : CommonDestination()
    }

    object CheckInRoutes {
        @Serializable
        data object PassengersCkiRoute : CommonDestination()

        @Serializable
        data object ApiFormRoute : CommonDestination()

        @Serializable
        data object AirCheckFormRoute : CommonDestination()

        @Serializable
        data object DocumentScannedInfoRoute : CommonDestination()

        @Serializable
        data object DangerousItemsRoute : CommonDestination()

        @Serializable
        data object UpgradingRoute : CommonDestination()

        @Serializable
        data object WaitingListRoute : CommonDestination()

        @Serializable
        data object WaitingListWalkThroughRoute : CommonDestination()

        @Serializable
        data object BoardingPassInhibitInfoRoute : CommonDestination()
    }

    object HomeRoutes {
        @Serializable
        data object VoucherRoute : CommonDestination()
    }

    object InitializationRoutes {
        @Serializable
        data object PermissionRoute : CommonDestination()

        @Serializable
        data object LoginRemainderRoute : CommonDestination()
    }
}
