/*
 * Adds a nested navigation graph under the ancillaries route that starts at startIn's route and
 * holds a passenger seat assignment screen. The seat map and next-screen callbacks are passed as
 * empty lambdas.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.presentation.screens.ancillary.seat.PassengerSeatAssignmentScreen
import com.quanorex.android.presentation.screens.composable.IberiaNavController

fun NavGraphBuilder.ancillary(navController: IberiaNavController, startIn: NavItem, context: Context){
    navigation(startIn.completeRoute, BaseRoute.ANCILLARIES.route){
        composable(
            NavItem.AncillarySeatSelection()
        ){
            PassengerSeatAssignmentScreen(
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        val activity = context as Activity
                        activity.finish()
                    }
                },
                navigateToSeatMap = {},
                onGoToNextScreen = {},
            )
        }
    }
}
