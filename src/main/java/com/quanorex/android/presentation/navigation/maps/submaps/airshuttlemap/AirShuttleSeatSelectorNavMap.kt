/*
 * Registers the Air Shuttle seat selection destination and shows the passenger seat assignment
 * screen, whose back action pops this entry off the navigation stack.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import com.quanorex.android.features.ancillaries.screen.seat.selector.PassengerSeatAssignmentScreen

fun NavGraphBuilder.airShuttleSeatSelectorNavMap(
    navController: IberiaNavController
) {
    composable<CommonDestination.AirShuttleRoutes.AirShuttleSeatSelectionRoute> {
        // Keyed on navController, so the back lambda keeps its identity across recompositions and
        // is rebuilt only if a different controller instance is passed.
        val onBack = remember(navController) {
            {
                navController.popBackStack()
            }
        }
        val onSeatSelected = remember {
            { seatMapModel: SeatMapModel, segment:SegmentPassengersSeatModel, flowId: String ->

            }
        }
        val onContinue = remember {
            { }
        }
        // shouldRefresh is fixed to false for this route; the seat map and confirmation callbacks
        // are the remembered lambdas above.
        PassengerSeatAssignmentScreen(
            shouldRefresh = false,
            onBackClick = { onBack() },
            navigateToSeatMap = onSeatSelected,
            onConfirmationSeats = onContinue,
        )
    }
}
