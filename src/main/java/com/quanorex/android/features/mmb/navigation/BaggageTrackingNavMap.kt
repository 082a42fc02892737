/*
 * Registers three baggage tracking destinations on a navigation graph, each keyed by a typed route
 * class. The main screen pushes the help route through the controller and opens incident links
 * through the context. The help and empty screens step back through the controller.
 */
package com.quanorex.android.features.mmb.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingEmptyScreen
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingHelpScreen
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingScreen

fun NavGraphBuilder.baggageTrackingNavMap(
    navController: IberiaNavController,
    context: Context,
    onBackPressed: () -> Unit,
    openWebView: (String) -> Unit,
) {
    composable<CommonDestination.ManageMyBookingRoutes.BaggageTrackingRoute> {
        // Back from the main screen goes to the caller's onBackPressed rather than to the
        // controller, so the caller decides what leaving the flow does.
        BaggageTrackingScreen(
            onBackPressed = onBackPressed,
            onNavigateToHelp =
                { navController.navigateTo(CommonDestination.ManageMyBookingRoutes.BaggageTrackingHelpRoute) },
            onNavigateToIncidentWeb = { context.openUrl(it, WebInteractionLevel.LIGHT) },
        )
    }

    composable<CommonDestination.ManageMyBookingRoutes.BaggageTrackingHelpRoute> {
        // The ticket page is a fixed address handed to openWebView, whereas incident URLs come
        // from the screen itself.
        BaggageTrackingHelpScreen(onBackPressed = { navController.popBackStack() }, onNavigateToOpenTicket = {
            openWebView("https://baggage-help.example/QSP/client/home")
        })
    }

    composable<CommonDestination.ManageMyBookingRoutes.BaggageTrackingEmptyRoute> {
        BaggageTrackingEmptyScreen(onBackPressed = { navController.goBack() })
    }
}
