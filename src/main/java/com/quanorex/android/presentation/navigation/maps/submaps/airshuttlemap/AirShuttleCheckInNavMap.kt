/*
 * Registers the composable screen for the air shuttle check-in route. Like the change-flight
 * screen, it uses the AirShuttleViewModel scoped to the AirShuttleRoute entry. On each composition
 * it reads a redirection flag from the parameter service. When the flag is 0 and a stored
 * AirShuttleCKIModel exists, the screen sends a CheckInDirect event to the view model and makes
 * back finish the Activity. In every other case back just pops the stack. Confirming a flight
 * passes the segment's ids to the dangerous-items route.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleOpenSelectionFlights
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleViewModel
import com.quanorex.android.presentation.screens.checkin.airshuttle.UiEvent

internal fun NavGraphBuilder.airShuttleCheckInNavMap(
    navController: IberiaNavController,
    context: Context
) {
    composable<CommonDestination.AirShuttleRoutes.AirShuttleCkiRoute> { entry ->
        val viewModel: AirShuttleViewModel = hiltViewModel(
            remember(key1 = entry) {
                navController.getBackStackEntry(
                    CommonDestination.AirShuttleRoutes.AirShuttleRoute
                )
            }
        )
        // This is a var because the direct check-in branch below may swap it for an Activity
        // finish.
        var onBack: () -> Unit = remember(key1 = navController) {
            { navController.popBackStack() }
        }
        // A null value or any value other than 0 falls to the else branch, which leaves onBack as
        // a stack pop.
        val temporalRedirection: Int? =
            navController.getDataFromParameterService(
                key = NavArgsKeys.AirShuttleTemporalRedirection.key
            ) as Int?
        when (temporalRedirection) {
            0 -> {
                // If no model is stored, nothing changes even when the flag is 0: no event is sent
                // and back still pops.
                val ckiModel: AirShuttleCKIModel? =
                    navController.getDataFromParameterService(NavArgsKeys.AirShuttleCKIModel.key)
                        as AirShuttleCKIModel?
                if (ckiModel != null) {
                    // Keyed on Unit, the effect runs once while this branch stays in composition,
                    // so recompositions don't send the event again.
                    LaunchedEffect(Unit) {
                        viewModel.setUiEvent(uiEvent = UiEvent.CheckInDirect(airShuttleCKI = ckiModel))
                    }
                    // From here on, back closes the host Activity instead of returning to an
                    // earlier destination. The context must be an Activity for this cast.
                    onBack = remember(key1 = context) { { (context as Activity).finish() } }
                }
            }

            else -> {
                /* nothing */
            }
        }

        // Builds the same argument map as the change-flight screen, with originDestinationsId
        // wrapped in a single-element list.
        val onSegmentSelected: (FlightAvailableModel) -> Unit =
            remember(key1 = navController) {
                { flightSegment: FlightAvailableModel ->
                    navController.navigateToWithParameterService(
                        route = CommonDestination.AirShuttleRoutes
                            .AirShuttleDangerousItemsRoute,
                        arguments = mapOf(
                            NavArgsKeys.AirShuttleOfferItemId.key to flightSegment.offerItemId,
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

        // Back is whichever handler the redirection check left in onBack.
        AirShuttleOpenSelectionFlights(
            viewModel = viewModel,
            onClickConfirm = onSegmentSelected,
            onBackPressed = onBack
        )
    }
}
