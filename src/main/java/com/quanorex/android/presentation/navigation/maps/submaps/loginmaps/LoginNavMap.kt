/*
 * Registers four login destinations in a Compose navigation graph and wires each screen's
 * callbacks to navigation outcomes. The two expiration routes share ExpiredPasswordErrorScreen and
 * differ only in their ExpirationType. In both, a successful request leads to
 * PasswordEmailSentRoute. Each outcome either moves within navDependencies.navController, hands a
 * MapEvent to navDependencies.onActionEvent, or finishes the hosting Activity. That last path
 * casts navDependencies.context to Activity and throws ClassCastException if it is anything else.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.loginmaps

import android.app.Activity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.MapEvent
import com.quanorex.android.features.user.features.signin.expired_password.create_pass.CreateNewPasswordScreen
import com.quanorex.android.features.user.features.signin.expired_password.email_sent.ExpiredPasswordEmailSentScreen
import com.quanorex.android.features.user.features.signin.expired_password.error.ExpirationType
import com.quanorex.android.features.user.features.signin.expired_password.error.ExpiredPasswordErrorScreen
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies

/**
 * Extension on NavGraphBuilder, so callers add these routes inside a NavHost builder; every
 * destination here passes an empty deepLinks list, so none can be opened by deep link.
 */
fun NavGraphBuilder.loginNavMap(navDependencies: NavigationDependencies) {
    composable<CommonDestination.LoginRoutes.ExpiredPasswordRoute>(
        deepLinks = emptyList()
    ) {
        // Selects the expired-password variant of the shared error screen; the ExpiredAccessRoute
        // destination below passes EXPIRED_ACCESS to the same composable.
        val type = ExpirationType.EXPIRED_PASSWORD
        ExpiredPasswordErrorScreen(
            expirationType = type,
            onRequestSuccess = {
                navDependencies.navController.navigateTo(CommonDestination.LoginRoutes.PasswordEmailSentRoute)
            },
            onContinueNextStep = {
                if (!navDependencies.navController.isIberiaClassicLastActivity()) {
                    // When isIberiaClassicLastActivity() returns false, the flow continues through
                    // a MapEvent; when it returns true, the hosting Activity is finished instead.
                    navDependencies.onActionEvent(
                        MapEvent.NavigateToContinueInitialNavigationNextStep(),
                    )
                } else {
                    (navDependencies.context as Activity).finish()
                }
            },
            onBack = {
                if (!navDependencies.navController.isIberiaClassicLastActivity()) {
                    // onBack and backToLogin behave the same on this route: navigateUp when the
                    // check is false, otherwise NavigateToUserArea(true).
                    navDependencies.navController.navigateUp()
                } else {
                    navDependencies.onActionEvent(
                        MapEvent.NavigateToUserArea(true),
                    )
                }
            },
            backToLogin = {
                if (!navDependencies.navController.isIberiaClassicLastActivity()) {
                    navDependencies.navController.navigateUp()
                } else {
                    navDependencies.onActionEvent(
                        MapEvent.NavigateToUserArea(true),
                    )
                }
            },
        )
    }

    composable<CommonDestination.LoginRoutes.PasswordEmailSentRoute>(
        deepLinks = emptyList()
    ) {
        // Computed when this destination composes, so both callbacks below use the back-stack
        // state from composition time, not from the moment of the tap.
        val hasDestinationInBackStack =
            navDependencies.navController.hasDestinationInBackStack(
                CommonDestination.InitializationRoutes.LoginRemainderRoute,
            )
        ExpiredPasswordEmailSentScreen(
            onBack = {
                if (hasDestinationInBackStack) {
                    // inclusive = false pops only the entries above LoginRemainderRoute and keeps
                    // that route on the stack.
                    navDependencies.navController.popBackStackTo(
                        CommonDestination.InitializationRoutes.LoginRemainderRoute,
                        inclusive = false,
                    )
                } else {
                    navDependencies.onActionEvent(
                        MapEvent.NavigateToUserArea(true),
                    )
                }
            },
            continueToHome = {
                if (hasDestinationInBackStack) {
                    // If LoginRemainderRoute is on the stack, the initial navigation continues;
                    // otherwise the Activity is finished.
                    navDependencies.onActionEvent(
                        MapEvent.NavigateToContinueInitialNavigationNextStep(),
                    )
                } else {
                    (navDependencies.context as Activity).finish()
                }
            },
        )
    }

    composable<CommonDestination.LoginRoutes.ExpiredPasswordResetRoute>(
        deepLinks = emptyList()
    ) {
        // After a new password is created, Home is shown with the back stack cleared, so Back
        // cannot return to the reset screen.
        CreateNewPasswordScreen(
            onContinueToHome = {
                navDependencies.navController.goToNavItemAndClearBackStack(CommonDestination.BottomBarRoutes.HomeRoute)
            },
        )
    }

    composable<CommonDestination.LoginRoutes.ExpiredAccessRoute>(
        deepLinks = emptyList()
    ) {
        val type = ExpirationType.EXPIRED_ACCESS
        ExpiredPasswordErrorScreen(
            expirationType = type,
            onRequestSuccess = {
                navDependencies.navController.navigateTo(CommonDestination.LoginRoutes.PasswordEmailSentRoute)
            },
            onContinueNextStep = {
                navDependencies.onActionEvent(
                    MapEvent.NavigateToContinueInitialNavigationNextStep(),
                )
            },
            onBack = {
                navDependencies.navController.goToNavItemAndClearBackStack(CommonDestination.InitializationRoutes.LoginRemainderRoute)
            },
            backToLogin = {
                if (!navDependencies.navController.isIberiaClassicLastActivity()) {
                    navDependencies.navController.navigateUp()
                } else {
                    navDependencies.onActionEvent(
                        MapEvent.NavigateToUserArea(true),
                    )
                }
            },
        )
    }
}
