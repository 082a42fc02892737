/*
 * Builds the app's root navigation graph as a Compose NavHost driven by the controller held in
 * NavigationDependencies. The host opens on an empty transition route, then registers each
 * feature's subgraph by calling its builder extension inside the NavHost block. Each builder
 * receives either the whole dependency bundle or just the controller, context and action callback
 * it takes. The security OTP destination is declared inline here with slide animations, and every
 * action it reports returns to the previous entry by popping the back stack.
 */
package com.quanorex.android.presentation.navigation.maps

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.quanorex.android.common.common.navigation.AirShuttleNavigator
import com.quanorex.android.features.ancillaries.navigation.ancillaryNavMap
import com.quanorex.android.features.booking.navigation.bkiNavMap
import com.quanorex.android.features.mmb.navigation.manageMyBookingNavMap
import com.quanorex.android.features.payment.navigation.paymentNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap.airShuttleNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.bottomBarNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.bookingsearchmap.bookingSearchNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.homemap.homeNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.mytripsmap.myTripsNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.ckimap.checkInNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.initializationmap.initializationNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.loginmaps.loginNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.loginmaps.signInNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.usermaps.userNavMap
import com.quanorex.android.presentation.screens.securityotp.SecurityOtpScreen
import com.quanorex.android.presentation.screens.securityotp.SecurityOtpScreenAction

/**
 * Callers supply the dependency bundle and the Air Shuttle navigator; modifier is applied only to
 * the NavHost itself.
 */
@Composable
fun NavigationMap(
    modifier: Modifier = Modifier,
    navDependencies: NavigationDependencies,
    airShuttleNavigator: AirShuttleNavigator
) {

    // startDestination must name a route registered in this builder, which is why TransitionRoute
    // gets a composable entry below.
    NavHost(
        navController = navDependencies.navHostController,
        startDestination = CommonDestination.TransitionRoute,
        modifier = modifier
    ) {
        // Empty content, so the start destination draws nothing until something navigates away
        // from it.
        composable<CommonDestination.TransitionRoute> { }

        // Each submap call adds its destinations to this same graph, so all of them live on one
        // back stack.
        bottomBarNavMap(navDependencies)
        initializationNavMap(navDependencies)
        loginNavMap(navDependencies)
        signInNavMap(navDependencies)
        homeNavMap(navDependencies)
        myTripsNavMap(navDependencies)
        userNavMap(navDependencies)
        bookingSearchNavMap(navDependencies)
        // Some feature maps take only individual pieces of the bundle instead of
        // NavigationDependencies itself.
        bkiNavMap(navDependencies.navController, navDependencies.onActionEvent)
        checkInNavMap(navDependencies)
        manageMyBookingNavMap(
            navDependencies.navController,
            navDependencies.context,
            navDependencies.onActionEvent )

        ancillaryNavMap(navDependencies.navController, navDependencies.onActionEvent)

        // Air Shuttle nav map
        airShuttleNavMap(navDependencies.navController, navDependencies.context, airShuttleNavigator)
        
        // payment nav map
        paymentNavMap(navDependencies.navController, navDependencies.onActionEvent)

        // Forward navigation slides this screen in, and the outgoing one out, toward the left over
        // 900 ms; popping reverses the direction to the right with the same duration.
        composable<CommonDestination.SecurityOtpValidationRoute>(
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(900)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(900)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(900)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(900)
                )
            }
        ) {
            // All three handled actions, back and both success outcomes, do the same thing: pop
            // this screen off the navHostController back stack, returning to whichever entry
            // opened it.
            SecurityOtpScreen(onAction = { action ->
                when (action) {
                    is SecurityOtpScreenAction.OnBack -> {
                        navDependencies.navHostController.popBackStack()
                    }

                    is SecurityOtpScreenAction.OnSuccessValidationCheckIn -> {
                        navDependencies.navHostController.popBackStack()
                    }

                    is SecurityOtpScreenAction.OnSuccessValidationImportOrder -> {
                        navDependencies.navHostController.popBackStack()
                    }
                }

            })
        }
    }
}
