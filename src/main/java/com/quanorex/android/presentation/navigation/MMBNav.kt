/*
 * Registers the MMB nested graph, whose start route comes from startIn. Its entry destination
 * forwards once to baggage tracking, from which the help screen can be opened, and from help a web
 * page. Back on tracking finishes the host activity; back on help pops the stack.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.mmb.baggageTracking.BaggageTrackingHelpScreen
import com.quanorex.android.presentation.screens.mmb.baggageTracking.BaggageTrackingScreen

fun NavGraphBuilder.MMBNav(
    navController: IberiaNavController,
    startIn: NavItem,
    context: Context,
    openWebView: (String) -> Unit
) {
    navigation(
        startDestination = startIn.completeRoute,
        route = BaseRoute.MMB.route
    ) {
        // The entry destination shows no UI; it forwards to baggage tracking with the start item's data.
        composable(NavItem.ContentMain(BaseRoute.MMB)) {
            // startIn must be a NavItem.MMB here; any other item makes this cast throw.
            val mmb = startIn as NavItem.MMB
            // Saved across recreation, so coming back to this entry or restoring state does not
            // forward a second time.
            var forwarded by rememberSaveable { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                if (forwarded) return@LaunchedEffect
                forwarded = true
                navController.goToNavItem(
                    NavItem.BaggageTracking().addArguments(mmb.baggageTracking, mmb.locator)
                )
            }
        }
        composable(NavItem.BaggageTracking()) {
            // context must be an Activity, or this cast throws when back is pressed.
            BaggageTrackingScreen(
                onBackPressed = { (context as Activity).finish() },
                onNavigateToHelp = { navController.goToNavItem(NavItem.BaggageTrackingHelp()) }
            )
        }
        composable(NavItem.BaggageTrackingHelp()) {
            // The help page opens through openWebView rather than through navigation inside this
            // graph.
            BaggageTrackingHelpScreen(
                onBackPressed = { navController.popBackStack() },
                onNavigateToOpenTicket = { openWebView("https://baggage-help.example/QSP/client/home") }
            )
        }
    }
}
