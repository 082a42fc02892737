/*
 * Builds the external booking graph. bkiNav opens a nested graph at startIn's route and delegates
 * to externalBooking, which registers the booking destination screen for that same item. Going
 * back finishes the hosting activity. Continuing drops all eleven values the screen reports and
 * only calls navigateToPassengersActivity.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.presentation.screens.bookingdestinations.BookingDestinationScreen

fun NavGraphBuilder.bkiNav(
    navController: NavController,
    context: Context,
    startIn: NavItem,
    navigateToPassengersActivity: () -> Unit
) {
    navigation(
        startDestination = startIn.completeRoute,
        route = BaseRoute.EXTERNAL_BKI.route
    ) {
        externalBooking(
            startIn,
            navController,
            context,
            navigateToPassengersActivity
        )
    }
}

/**
 * Takes navController without using it. The context passed in must be an Activity, because the
 * back action casts it to one and finishes it.
 */
private fun NavGraphBuilder.externalBooking(
    startIn: NavItem,
    navController: NavController,
    context: Context,
    onContinue: () -> Unit
) {
    // Registered under startIn itself, so it always matches the graph's start destination.
    composable(navItem = startIn) {
        // On error the hosting activity is closed
        BookingDestinationScreen(
            onBack = {
                val activity = context as Activity
                activity.finish()
            },
            onContinue = { _, _, _, _, _, _, _, _, _, _, _ -> onContinue() }
        )
    }
}
