/*
 * Registers the three registration destinations of the sign-in flow and turns each screen's
 * navigation callbacks into either moves on the shared nav controller or map events passed to the
 * dependencies' action handler. The register screen goes to one of two result destinations,
 * passing its registration data as named parameters. Those result screens mostly leave the graph
 * through events, but the successful-register screen can reopen the register route. All three
 * blocks use the same navDependencies captured when the graph is built.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.loginmaps

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.features.user.features.signin.existinguser.IbPlusExistingUserRegisterNavigation
import com.quanorex.android.features.user.features.signin.existinguser.IberiaPlusExistingUserRegisterScreen
import com.quanorex.android.features.user.features.signin.register.IberiaPlusRegisterNavigation
import com.quanorex.android.features.user.features.signin.register.IberiaPlusRegisterScreen
import com.quanorex.android.features.user.features.signin.registerconfirmation.IberiaPlusSuccessfulRegisterScreen
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies

fun NavGraphBuilder.signInNavMap(
    navDependencies: NavigationDependencies
) {
    // Only the register route sets custom transitions: forward moves slide left and back moves
    // slide right, each over 900 ms, while the other two destinations keep the builder's defaults.
    composable<CommonDestination.LoginRoutes.RegisterRoute>(
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(900)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(900)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(900)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(900)) }
    ) {
        IberiaPlusRegisterScreen { registerNavigation ->
            when (registerNavigation) {
                IberiaPlusRegisterNavigation.NavigateBack -> navDependencies.navController.goBack()
                is IberiaPlusRegisterNavigation.NavigateToInvalidUser -> {
                    // Only the identifier is passed, under the RegisterIdentifier key, so the
                    // existing-user route receives nothing else from the registration.
                    navDependencies.navController.navigateToWithParameterService(
                        CommonDestination.LoginRoutes.UserAlreadyExistsRoute,
                        mapOf(
                            NavArgsKeys.RegisterIdentifier.key to registerNavigation.identifier,
                        )
                    )
                }

                is IberiaPlusRegisterNavigation.NavigateToValidUser -> {
                    // Four fields of registerInfo are flattened into one map, each under its own
                    // NavArgsKeys key: email, identifier, isLoginOk and program.
                    navDependencies.navController.navigateToWithParameterService(
                        route = CommonDestination.LoginRoutes.ValidUserRoute,
                        mapOf(
                            NavArgsKeys.RegisterEmail.key to registerNavigation.registerInfo.email,
                            NavArgsKeys.RegisterIdentifier.key to registerNavigation.registerInfo.identifier,
                            NavArgsKeys.RegisterIsLoginOk.key to registerNavigation.registerInfo.isLoginOk,
                            NavArgsKeys.RegisterProgram.key to registerNavigation.registerInfo.program
                        )
                    )
                }
            }
        }
    }

    composable<CommonDestination.LoginRoutes.UserAlreadyExistsRoute> {
        IberiaPlusExistingUserRegisterScreen { existinUserNavigation ->
            when (existinUserNavigation) {
                IbPlusExistingUserRegisterNavigation.NavigateBack -> navDependencies.navController.goBack()
                // Forgot-password and profile leave this graph by emitting map events instead of
                // calling the nav controller, and profile sends NavigateToUserArea with true.
                IbPlusExistingUserRegisterNavigation.NavigateForgetPassword -> navDependencies.onActionEvent(
                    MapEvent.NavigateToForgetPassword
                )

                IbPlusExistingUserRegisterNavigation.NavigateToProfile ->
                    navDependencies.onActionEvent(MapEvent.NavigateToUserArea(true))
            }
        }
    }

    composable<CommonDestination.LoginRoutes.ValidUserRoute> {
        // Personal area and login both emit the identical NavigateToUserArea(true) event, so the
        // two callbacks end in the same place. Flight search emits the booking-search event with
        // both flags false, and join navigates back to the register route.
        IberiaPlusSuccessfulRegisterScreen(
            goToPersonalArea = {
                navDependencies.onActionEvent(MapEvent.NavigateToUserArea(true))
            },
            goToLogin = {
                navDependencies.onActionEvent(MapEvent.NavigateToUserArea(true))
            },
            goToFlightSearch = {
                navDependencies.onActionEvent(MapEvent.NavigateToBookingSearchActivity(false, false))
            },
            onJoinIberiaPlusClick = {
                navDependencies.navController.navigateTo(
                    CommonDestination.LoginRoutes.RegisterRoute)
            }
        )
    }
}
