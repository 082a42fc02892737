/*
 * Registers the change-passenger-name graph, starting at startIn's route, with one screen. All
 * back handling goes to the caller's onBackPressed, whose flag says whether to return to the root.
 * navController is accepted but not used here.
 */
package com.quanorex.android.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameScreen

fun NavGraphBuilder.changePassengerName(
    navController: IberiaNavController, startIn: NavItem,
    onBackPressed: (goRoot: Boolean) -> Unit
) {
    navigation(
        startDestination = startIn.completeRoute,
        route =
            BaseRoute.CHANGE_PASSENGER_NAME.route
    ) {
        composable(NavItem.ChangePassengerName()) {
            ChangePassengerNameScreen(
                onBackPressed = onBackPressed
            )
        }
    }
}
