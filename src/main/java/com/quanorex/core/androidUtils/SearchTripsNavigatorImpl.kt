/*
 * Opens the trip-search and trip-management screens from a caller Activity. Most routes pass
 * through the private startActivity helper, which launches the intent and then sets a
 * slide-in-from-right enter animation. The composable air-shuttle route bypasses the helper: it
 * stores its two models as Gson JSON strings, starts the host activity with the system's default
 * transition, and finishes the caller. MMB is opened in a cleared new task but still gets the
 * helper's animation.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import android.content.Intent

import com.android.core.navigation.NavArgsKeys
import com.google.gson.Gson
import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity
import com.quanorex.airShuttle.results.ui.ResultsCKIActivity
import com.quanorex.android.R
import com.quanorex.android.common.common.navigation.SearchTripsNavigator
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.trips.flightChanges.ui.FlightChangesActivity
import com.quanorex.trips.mmb.ui.MMBActivity
import com.quanorex.trips.onhold.ui.OnHoldActivity

class SearchTripsNavigatorImpl : SearchTripsNavigator {
    /**
     * Opens the same ResultsCKIActivity as navigateToAirShuttleResult, with no extras.
     */
    override fun navigateToAirShuttleCKIResults(fromActivity: Activity) {
        val intent = Intent(fromActivity, ResultsCKIActivity::class.java)
        startActivity(fromActivity, intent)
    }

    override fun navigateToAirShuttleComposable(fromActivity: Activity, airShuttle: AirShuttleModel, airShuttleCKI: AirShuttleCKIModel) {
        val intent = Intent(fromActivity, IberiaComposableActivity::class.java)
        // A single composable host activity serves many screens, and the "startIn" extra tells it
        // which one to open, here "airShuttle".
        intent.putExtra("startIn", "airShuttle")
        // Each model is put in as a JSON string made by a fresh Gson instance, so the receiver
        // must parse it back with a compatible type.
        if (airShuttle != null) { intent.putExtra(NavArgsKeys.AirShuttleInfo.key, Gson().toJson(airShuttle)) }
        if (airShuttleCKI != null) { intent.putExtra(NavArgsKeys.AirShuttleCKIModel.key, Gson().toJson(airShuttleCKI)) }
        fromActivity.startActivity(intent)
        // Finishing the caller right after the start removes it from the back stack, so Back from
        // the composable screen does not return here.
        fromActivity.finish()
    }

    override fun navigateToOnHold(fromActivity: Activity, isFromPayment: Boolean) {
        val intent = Intent(fromActivity, OnHoldActivity::class.java)
        intent.putExtra("IS_FROM_PAYMENT", isFromPayment)
        startActivity(fromActivity, intent)
    }

    override fun navigateToFlightChanges(fromActivity: Activity) {
        val intent = Intent(fromActivity, FlightChangesActivity::class.java)
        startActivity(fromActivity, intent)
    }

    override fun navigateToMMB(fromActivity: Activity, isFromPayment: Boolean, fromTripTab: Int) {
        val intent = Intent(fromActivity, MMBActivity::class.java)
        intent.putExtra("IS_FROM_PAYMENT", isFromPayment)
        // tripTab passes the caller's trip-tab index through unchanged as an Int extra.
        intent.putExtra("tripTab", fromTripTab)
        // CLEAR_TASK together with NEW_TASK makes MMB the only activity in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(fromActivity, intent)
    }

    override fun navigateToAirShuttleTripsResults(fromActivity: Activity) {
        val intent = Intent(fromActivity, AirShuttleResultsTripsActivity::class.java)
        startActivity(fromActivity, intent)
    }

    override fun navigateToAirShuttleResult(fromActivity: Activity) {
        val intent = Intent(fromActivity, ResultsCKIActivity::class.java)
        startActivity(fromActivity, intent)
    }

    /**
     * overridePendingTransition is called right after startActivity, so it applies to that launch.
     * The new screen enters from the right while the outgoing one has no animation.
     */
    private fun startActivity(fromActivity: Activity, intent: Intent) {
        fromActivity.startActivity(intent)
        fromActivity.overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_none)
    }

}
