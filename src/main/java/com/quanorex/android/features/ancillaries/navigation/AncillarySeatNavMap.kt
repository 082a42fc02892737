/*
 * Builds the two-step seat flow: a passenger assignment screen that opens a seat map for one
 * segment, and the seat map itself. The two screens communicate through saved-state results. The
 * map sets Refresh or NavToInit on its way out, and the assignment screen reads them when it is
 * shown again, forwarding NavToInit one level further back.
 */
package com.quanorex.android.features.ancillaries.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import com.quanorex.android.features.ancillaries.screen.seat.map.SeatMapScreen
import com.quanorex.android.features.ancillaries.screen.seat.selector.PassengerSeatAssignmentScreen

public fun NavGraphBuilder.ancillarySeatNavMap(
    navController: IberiaNavController,
    onContinue: () -> Unit
) {
    composable<CommonDestination.AncillaryRoutes.SeatSelectionRoute> { backStackEntry ->
        // A pending "back to init" result is consumed here and forwarded further back
        if (backStackEntry.savedStateHandle.get<Boolean>(NavArgsKeys.NavToInit.key) == true) {
            // The flag is removed before forwarding so it does not fire again when this composable
            // recomposes.
            backStackEntry.savedStateHandle.remove<Boolean>(NavArgsKeys.NavToInit.key)
            navController.goBackWithResult(
                key = NavArgsKeys.NavToInit.key,
                value = true
            )
        }
        // A missing key counts as no refresh, so a first visit loads normally.
        val refresh: Boolean = backStackEntry.savedStateHandle[NavArgsKeys.Refresh.key] ?: false
        val onRefresh = remember(navController) {
            {
                navController.goBackWithResult(NavArgsKeys.Refresh.key)
            }
        }
        val onSeatMapNavigate = remember(navController) {
            { seatMapModel: SeatMapModel, segment: SegmentPassengersSeatModel, flowId: String ->
                navController.navigateToWithParameterService(
                    route = CommonDestination.AncillaryRoutes.SeatMapRoute,
                    arguments = mapOf(
                        NavArgsKeys.AncillarySeatMapModel.key to seatMapModel,
                        NavArgsKeys.AncillarySegment.key to segment,
                        NavArgsKeys.ID.key to flowId
                    )
                )
            }
        }
        val onContinueRefresh = remember(
            navController,
            onContinue
        ) {
            {
                // The Refresh result is set with handleBack false before onContinue runs. The step
                // that actually leaves the screen belongs to the caller, for example the plain
                // goBack supplied by ancillaryNavMap.
                navController.goBackWithResult(
                    key = NavArgsKeys.Refresh.key,
                    handleBack = false
                )
                onContinue()
            }
        }
        PassengerSeatAssignmentScreen(
            shouldRefresh = refresh,
            onBackClick = onRefresh,
            navigateToSeatMap = onSeatMapNavigate,
            onConfirmationSeats = onContinueRefresh
        )
    }
    composable<CommonDestination.AncillaryRoutes.SeatMapRoute> {
        val onRefresh = remember(navController) {
            {
                // Confirming a seat reports Refresh = true, which is the key the assignment screen
                // reads into shouldRefresh.
                navController.goBackWithResult(
                    key = NavArgsKeys.Refresh.key,
                    value = true
                )
            }
        }
        val onBack: (Boolean) -> Unit = remember(navController) {
            { navToInit: Boolean ->
                if (navToInit) {
                    // When navToInit is true, the flag is set with handleBack false and
                    // popBackStack below performs the single pop. A true flag therefore reaches
                    // the assignment screen, which forwards it further back.
                    navController.goBackWithResult(
                        key = NavArgsKeys.NavToInit.key,
                        handleBack = false
                    )
                }
                navController.popBackStack()
            }
        }
        SeatMapScreen(
            onConfirmation = onRefresh,
            onBack = onBack
        )
    }
}
