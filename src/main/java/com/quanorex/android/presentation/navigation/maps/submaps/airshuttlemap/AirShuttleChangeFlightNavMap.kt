/*
 * Registers the composable screen for the change-flight route and connects it to navigation. The
 * screen's AirShuttleViewModel is scoped to the AirShuttleRoute back stack entry instead of this
 * entry, so it shares one instance with the other air shuttle screens under that parent. That
 * parent entry must be on the back stack for the lookup to succeed. The screen gets three
 * callbacks: finish the Activity, go back one step, or go forward to the dangerous-items route
 * with the chosen segment's ids.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleCloseSelectionFlights
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleViewModel

internal fun NavGraphBuilder.airShuttleChangeFlightNavMap(
    navController: IberiaNavController,
    context: Context
) {
    composable<CommonDestination.AirShuttleRoutes.AirShuttleChangeFlightRoute> { entry ->
        val viewModel: AirShuttleViewModel = hiltViewModel(
            remember(key1 = entry) {
                // The parent-entry lookup is remembered per entry, so recompositions reuse the
                // same entry. All screens under AirShuttleRoute then resolve the same view model
                // and see the same state.
                navController.getBackStackEntry(
                    CommonDestination.AirShuttleRoutes.AirShuttleRoute
                )
            }
        )

        // This cast needs the context to be an Activity. Finishing it closes the whole host, not
        // just this destination.
        val onFinish: () -> Unit = remember(key1 = context) { { (context as Activity).finish() } }

        // Ids go through the parameter service as a map rather than as route arguments.
        // originDestinationsId is wrapped in a one-element list, while the other five ids are
        // passed unchanged.
        val onSegmentSelected: (FlightAvailableModel) -> Unit =
            remember(key1 = navController) {
                { flightSegment: FlightAvailableModel ->
                    navController.navigateToWithParameterService(
                        route = CommonDestination.AirShuttleRoutes
                            .AirShuttleDangerousItemsRoute,
                        arguments = mapOf(
                            NavArgsKeys.AirShuttleOfferItemId.key to
                                    flightSegment.offerItemId,
                            NavArgsKeys.AirShuttleOriginDestinationId.key to
                                    listOf(flightSegment.originDestinationsId),
                            NavArgsKeys.AirShuttleSelectedSegmentId.key to
                                    flightSegment.selectedSegmentId,
                            NavArgsKeys.AirShuttleFlowId.key to flightSegment.flowId,
                            NavArgsKeys.AirShuttleOrderId.key to flightSegment.orderId,
                            NavArgsKeys.AirShuttleSelectedSliceId.key to
                                    flightSegment.selectedSliceId
                        )
                    )
                }
            }

        // Back only pops this destination, so the shared view model under AirShuttleRoute stays
        // alive.
        val onBack: () -> Unit = remember(key1 = navController) {
            { navController.popBackStack() }
        }

        AirShuttleCloseSelectionFlights(
            viewModel = viewModel,
            onFinish = onFinish,
            onSegmentSelected = onSegmentSelected,
            onBack = onBack
        )
    }
}
