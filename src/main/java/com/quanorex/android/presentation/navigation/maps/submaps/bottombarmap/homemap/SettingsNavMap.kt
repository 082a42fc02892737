/*
 * Registers the settings home screen as a route. Its back press maps to goBack() on the given
 * controller, and its location press maps to goToSettingsApp() on the given context.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.homemap

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.quanorex.android.common.core_ui.utils.urlextension.goToSettingsApp
import com.quanorex.android.presentation.screens.settings.SettingsHomeScreen

fun NavGraphBuilder.settingsNavMap(
    navController: IberiaNavController,
    context: Context
) {

    composable<CommonDestination.SettingsRoutes.SettingsRoute>(
        typeMap = mapOf(),
        deepLinks = emptyList(),
    ) {
        // The lambdas capture the context passed at graph-build time.
        SettingsHomeScreen(
            onBackPressed = { navController.goBack() },
            onLocationPressed = { context.goToSettingsApp() },
        )
    }

}
