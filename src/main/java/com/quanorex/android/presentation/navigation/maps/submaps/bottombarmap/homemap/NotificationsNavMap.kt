/*
 * Registers the notification screen as a route whose transitions slide horizontally over 900 ms.
 * Its back action is wired to the controller's goBack().
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.homemap

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.quanorex.android.presentation.screens.notification.IberiaNotificationScreen

fun NavGraphBuilder.notificationsNavMap(
    navController: IberiaNavController,
) {

    // Forward navigation slides this screen in and out toward the left, and popping reverses to
    // the right, so going back mirrors arriving. All four animations share the same 900 ms tween.
    composable<CommonDestination.NotificationRoutes.NotificationRoute>(
        typeMap = mapOf(),
        deepLinks = emptyList(),
        enterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(900),
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left, tween(900)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(900),
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right, tween(900)
            )
        },
    ) {
        // The screen receives only a back callback and navigates nowhere else from this graph.
        IberiaNotificationScreen(
            onBack = { navController.goBack() },
        )
    }

}
