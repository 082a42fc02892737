/*
 * Holds one fixed route string per home navigation destination, as objects of a sealed class that
 * keeps the set closed.
 */
package com.quanorex.android.presentation.screens.home.routes

sealed class HomeRoutes(val route: String) {
    object Home: HomeRoutes("home")
    object RecommendedDestinations: HomeRoutes("recommended-destinations")
    object RecomendedDestinationOffer: HomeRoutes("recommended-destination-offer")
    object RecommendedDestinationFlights : HomeRoutes("recommended_destination-flights")
    /**
     * {departureDate} is a path argument to fill before navigating.
     */
    object RecommendedDestinationSelectDates : HomeRoutes("recommended-destination-dates/{departureDate}")
    object RecommendedDestinationSelectPassenger : HomeRoutes("recommended_destination-passenger")
}
