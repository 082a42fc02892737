/*
 * Registers the insurance ancillary screen and its policy-holder sub-screen in a navigation graph,
 * routing their callbacks through the shared controller. The main screen passes the ancillary data
 * bridge forward to the holders screen, and returns to its caller with a refresh flag. The holders
 * screen hands its selection back through the saved state of the entry beneath it, then pops.
 */
package com.quanorex.android.features.ancillaries.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination.AncillaryRoutes.AllianzFusionHoldersRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.AllianzFusionRoute
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.features.ancillaries.screen.allianz.AllianzFusionScreen
import com.quanorex.android.features.ancillaries.screen.allianz.holders.AllianzFusionHoldersScreen

internal fun NavGraphBuilder.ancillaryInsuranceGraph(
    controller: IberiaNavController,
) {
    composable(
        route = AllianzFusionRoute::class,
    ) {
        // Leaving this screen always goes back with true under the RefreshAncillaries key, whether
        // or not anything changed.
        AllianzFusionScreen(
            onBackPressed = {
                controller.goBackWithResult(
                    key = NavArgsKeys.RefreshAncillaries.key,
                    value = true,
                )
            },
            onNavigateToPolicyHolder = { ancillaryDataBridge ->
                controller.navigateSafelyToWithParameterService(
                    route = AllianzFusionHoldersRoute,
                    mapOf(NavArgsKeys.AncillaryDataBridge.key to ancillaryDataBridge),
                )
            },
        )
    }

    composable(route = AllianzFusionHoldersRoute::class) {
        AllianzFusionHoldersScreen(onBackPressed = { allianzFusionPolicyHolders ->
            allianzFusionPolicyHolders?.let {
                // The result is written only when the holders screen returns a non-null value;
                // null just pops. It must be written before goBack, because after popping the
                // previous entry would be a different screen.
                controller.getPreviousBackStackEntry()?.savedStateHandle?.set(
                    key = NavArgsKeys.PolicyHolderResult.key,
                    value = allianzFusionPolicyHolders,
                )
            }
            controller.goBack()
        })
    }
}
