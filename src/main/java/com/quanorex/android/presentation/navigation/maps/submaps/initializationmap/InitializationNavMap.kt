/*
 * Adds the permissions and login-reminder screens of the start-up graph. Each screen callback
 * becomes either a direct navController call or a MapEvent passed to
 * navDependencies.onActionEvent. Both screens can finish with the same
 * NavigateToContinueInitialNavigationNextStep event, so the handler of that event, not these
 * screens, decides which start-up step comes next.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.initializationmap

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.core_ui.utils.urlextension.goToSettingsApp
import com.quanorex.android.features.user.features.signin.login.LoginNavigation
import com.quanorex.android.features.user.features.signin.login.LoginRemainderScreen
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies
import com.quanorex.android.presentation.screens.permissions.PermissionsScreen

fun NavGraphBuilder.initializationNavMap(navDependencies: NavigationDependencies) {
    composable<CommonDestination.InitializationRoutes.PermissionRoute> {
        // Only the continue action goes through onActionEvent. The settings shortcut uses the
        // stored context, and back is handled on the controller directly.
        PermissionsScreen(
            onContinue = {
                navDependencies.onActionEvent(
                    MapEvent.NavigateToContinueInitialNavigationNextStep(
                    )
                )
            },
            onPermissionPressed = { navDependencies.context.goToSettingsApp() },
            onBack = { navDependencies.navController.goBack() }
        )
    }

    composable<CommonDestination.InitializationRoutes.LoginRemainderRoute> {
        LoginRemainderScreen(
            onNavigation = { openAction ->
                when (openAction) {
                    is LoginNavigation.OnExpiredPassword -> {
                        // The identification from the expired-password action is passed under the
                        // RegisterEmail key, which is the argument name the expired-password route
                        // receives it by.
                        navDependencies.navController.navigateToWithParameterService(
                            CommonDestination.LoginRoutes.ExpiredPasswordRoute,
                            mapOf(
                                NavArgsKeys.RegisterEmail.key to openAction.identification
                            )
                        )
                    }

                    LoginNavigation.NavigateToRegister -> {
                        // Register is reached through navigateSafely on the controller, while
                        // forgotten password and the login redirect are handed off as MapEvents.
                        navDependencies.navController.navigateSafely(CommonDestination.LoginRoutes.RegisterRoute)
                    }

                    LoginNavigation.NavigateToForgetPassword -> {
                        navDependencies.onActionEvent(
                            MapEvent.NavigateToForgetPassword
                        )
                    }

                    is LoginNavigation.RedirectToLogin -> {
                        // The launcher carried by the action is forwarded unchanged inside the
                        // RedirectToLogin event.
                        navDependencies.onActionEvent(
                            MapEvent.RedirectToLogin(
                                openAction.launcher
                            )
                        )
                    }

                    is LoginNavigation.OnContinueNextSep -> {
                        // This sends the same next-step event as the permissions screen's continue
                        // callback.
                        navDependencies.onActionEvent(
                            MapEvent.NavigateToContinueInitialNavigationNextStep()
                        )
                    }
                }
            }
        )
    }
}
