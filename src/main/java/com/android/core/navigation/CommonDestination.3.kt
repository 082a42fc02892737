package com.android.core.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed class groups related navigation objects together
 * */
@Serializable
sealed class CommonDestination : NavDestination {

    // Booking Navigation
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
    }

}
