package com.android.core.navigation

import kotlinx.serialization.Serializable

/**
 * Marking the sealed parent serializable lets each route object be encoded polymorphically as a
 * CommonDestination.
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

}
