package com.quanorex

import android.app.Activity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.quanorex.android.common.common.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Online check-in's steps from a found trip (bookings.json): the travel documents (APIS) form (job 39), the waiting list of a
 * passenger on standby (job 42) and the reminder it sets (job 63).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckinTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Finds the booking as a guest on My Trips, launches the program again and starts its online check-in there; returns that screen. */
    private fun checkIn(locator: String, surname: String): Activity {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        val trips = StartDriver.opened(home)
        assertTrue(StartDriver.type(trips, text(R.string.hint_surname), surname))
        assertTrue(StartDriver.type(trips, text(R.string.hint_locator_or_ticket), locator))
        assertTrue(StartDriver.tap(trips, text(R.string.button_search_booking)))
        StartDriver.opened(trips)
        val login = StartDriver.launch()
        assertTrue(StartDriver.tap(login, text(R.string.label_continue_as_guest)))
        val again = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(StartDriver.tap(again, text(R.string.title_tabbar_trips)))
        val kept = StartDriver.opened(again)
        assertTrue(StartDriver.tap(kept, text(R.string.label_go_to_checkin)))
        return StartDriver.opened(kept)
    }

    /** Job 39: a passenger whose travel documents check-in asks for opens the APIS form from the check-in screen. */
    @Test
    fun passengerNeedingTravelDocumentsOpensTheApisForm() {
        val checkin = checkIn("TD3V9A", "Vidal")
        assertTrue(StartDriver.tap(checkin, text(R.string.label_apis_form).uppercase()))
        val shown = StartDriver.texts(StartDriver.opened(checkin))
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.title_apis).uppercase(), text(R.string.hint_emergency_contact).uppercase())))
    }

    /** Job 42: a passenger on standby for their flight opens the flight's waiting list from check-in, with their place in it. */
    @Test
    fun standbyPassengerOpensTheWaitingList() {
        val checkin = checkIn("WL8S4C", "Navarro")
        assertTrue(StartDriver.tap(checkin, text(R.string.label_waiting_list)))
        val shown = StartDriver.texts(StartDriver.opened(checkin))
        assertTrue(shown.toString(), text(R.string.label_just_a_moment_ago) in shown)
    }

    /** Job 63: finding a trip with a passenger on standby sets a local reminder to check for a seat before the flight. */
    @Test
    fun standbyTripSetsAReminderToCheckForASeat() {
        checkIn("WL8S4C", "Navarro")
        val reminders = WorkManager.getInstance(StartDriver.app).getWorkInfosByTag("FREE-WL8S4C-Navarro").get()
        assertTrue(reminders.toString(), reminders.any { it.state == WorkInfo.State.ENQUEUED })
    }
}
