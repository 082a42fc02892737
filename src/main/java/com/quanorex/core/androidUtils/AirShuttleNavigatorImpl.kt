/*
 * Turns air shuttle navigation requests into activity launches from a caller-supplied activity.
 * The fare, boarding pass, seat map and contact routes all tag their target with Flow.AIR_SHUTTLE.
 * The seat map and contact routes also pass an action that getAirShuttleAction parses from a
 * string. The boarding pass, seat map and contact launches add FLAG_ACTIVITY_NEW_TASK, while the
 * fare launch instead overrides the transition animation.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import android.content.Intent
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.seatMap.ui.SeatMapActivityStarter
import com.quanorex.android.R
import com.quanorex.android.common.common.navigation.AirShuttleNavigator
import com.quanorex.booking.summary.ui.BookingSummaryViewController
import com.quanorex.booking.summary.ui.FareSummaryActivityStarter
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.checkin.ui.activities.ContactInfoActivityStarter
import com.quanorex.core.entities.Flow
import com.quanorex.trips.mmbpassenger.ui.MMBPassengerActivity

class AirShuttleNavigatorImpl : AirShuttleNavigator {

    override fun navigateToFare(fromActivity: Activity, segmentId: String) {
        // The summary is limited to the fares of the single segment identified by segmentId.
        val bookingSummaryOptions =
            BookingSummaryOptions(
                BookingSummaryViewController.SummaryType.ONLY_FARES,
                segmentId
            )
        FareSummaryActivityStarter.start(
            fromActivity,
            bookingSummaryOptions,
            Flow.AIR_SHUTTLE
        )
        // This must follow the start call, because it replaces the animation of the transition
        // just requested: the new screen enters from the bottom while the current one stays still.
        fromActivity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
    }

    override fun navigateToBoardingPassDownload(fromActivity: Activity) {
        val intent = Intent(fromActivity, BoardingPassDownloadActivity::class.java).apply {
            putExtra("flow", Flow.AIR_SHUTTLE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        fromActivity.startActivity(intent)
    }

    override fun navigateToSeatMap(fromActivity: Activity, segmentId: String, airShuttleAction: String) {

        val intent = SeatMapActivityStarter.getIntent(
            fromActivity,
            segmentId,
            Flow.AIR_SHUTTLE,
            getAirShuttleAction(airShuttleAction)
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        fromActivity.startActivity(intent)
    }

    override fun navigateToContactData(
        fromActivity: Activity,
        passengerId: String,
        airShuttleAction: String,
    ) {
        val intent = ContactInfoActivityStarter.getIntent(
            fromActivity,
            passengerId,
            Flow.AIR_SHUTTLE,
            getAirShuttleAction(airShuttleAction)
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        fromActivity.startActivity(intent)
    }

    override fun navigateToSeatSelector(fromActivity: Activity) {
        // Intentionally does nothing.
    }

    /**
     * Unlike the other routes, this one adds no flow tag and no flags.
     */
    override fun navigateToPassengerAndContact(fromActivity: Activity) {
        val intent = Intent(fromActivity, MMBPassengerActivity::class.java)
        fromActivity.startActivity(intent)
    }

    /**
     * Only exact, case-sensitive names match, so text such as "checkin" yields null, and the
     * starters then receive no action.
     */
    private fun getAirShuttleAction(airShuttleAction: String): AirShuttleAction? {
        return when (airShuttleAction) {
            "BOARDING_PASS" -> AirShuttleAction.BOARDING_PASS
            "CHANGE_FLIGHT" -> AirShuttleAction.CHANGE_FLIGHT
            "CHANGE_SEAT" -> AirShuttleAction.CHANGE_SEAT
            "CHECKIN" -> AirShuttleAction.CHECKIN
            else -> null
        }
    }
}
