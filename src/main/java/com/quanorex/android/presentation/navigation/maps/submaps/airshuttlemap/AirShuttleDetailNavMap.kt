/*
 * Builds the air shuttle details destination. It shares the AirShuttleViewModel scoped to the
 * AirShuttleRoute back-stack entry, so it sees the shuttle list loaded by that route. It picks the
 * shuttle whose segmentId matches the selected segment ID from the parameter service and shows
 * AirShuttleDetailsScreen for it. Fare navigation reuses that same segment ID.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.navigation.AirShuttleNavigator
import com.quanorex.android.presentation.components.flight.FlightSegmentExtendModel
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleDetailsScreen
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleViewModel

fun NavGraphBuilder.airShuttleDetailNavMap(
    navController: IberiaNavController,
    context: Context,
    navigator: AirShuttleNavigator
) {
    composable<CommonDestination.AirShuttleRoutes.AirShuttleDetailsRoute> {
            // remember keyed on this entry keeps the lookup out of each recomposition;
            // getBackStackEntry throws if AirShuttleRoute is not on the back stack, so this screen
            // must be opened from within that route.
            val backStackEntry = remember(it) {
                navController.getBackStackEntry(CommonDestination.AirShuttleRoutes.AirShuttleRoute)
            }

            // Obtén el ViewModel de forma segura y la data del detalle
            val viewModel = hiltViewModel<AirShuttleViewModel>(backStackEntry)
            val selectedSegmentId =
                (navController.getDataFromParameterService(NavArgsKeys.AirShuttleSelectedSegmentId.key) as String?)
                    ?: ""

            // Each new state emission recomposes this block, so the details can appear once the
            // shuttle list arrives.
            val uiState by viewModel.uiState.collectAsState()

            // The first match wins; for example, with segmentIds A, B, B and a selected B, the
            // second shuttle is shown.
            val airShuttleData = uiState.airShuttles.firstOrNull { shuttle ->
                shuttle.segmentId == selectedSegmentId
            }

            // With no matching shuttle, nothing is drawn, including no back handling from the
            // screen.
            airShuttleData?.let { data ->
                val flightDetailsData = FlightSegmentExtendModel(
                    data.flight, data.flightDetails
                )
                val locator = uiState.locator

                AirShuttleDetailsScreen(
                    flight = flightDetailsData,
                    locator = locator,
                    onClickFare = {
                        navigator.navigateToFare(
                            context as Activity,
                            selectedSegmentId
                        )
                    },
                    onBackPressed = {
                        navController.popBackStack()
                    }
                )
            }
        }
}
