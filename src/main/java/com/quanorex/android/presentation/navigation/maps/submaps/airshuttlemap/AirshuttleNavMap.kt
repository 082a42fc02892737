/*
 * Groups every Air Shuttle sub-graph behind one NavGraphBuilder call, passing each one only the
 * controller, context and navigator it takes.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap

import android.content.Context

import androidx.navigation.NavGraphBuilder

import com.android.core.navigation.IberiaNavController
import com.quanorex.android.common.common.navigation.AirShuttleNavigator

/**
 * Registers all the Air Shuttle destinations in the navigation graph.
 */
fun NavGraphBuilder.airShuttleNavMap(
    navController: IberiaNavController,
    context: Context,
    navigator: AirShuttleNavigator
) {
    airShuttleMMBNavMap(navController = navController, context = context, navigator = navigator)
    // The check-in and change flight maps take no navigator, and the date and seat maps take only
    // the controller.
    airShuttleCheckInNavMap(navController = navController, context = context)
    airShuttleDetailNavMap(navController = navController, context = context, navigator = navigator)
    airShuttleDangerousNavMap(navController = navController, context = context, navigator = navigator)
    // The date picker looks up the AirShuttleRoute back stack entry when it opens, so that entry
    // must already exist.
    airShuttleSelectDateNavMap(navController = navController)
    airShuttleChangeFlightNavMap(navController = navController, context = context)
    airShuttleSeatSelectorNavMap(navController = navController)
}
