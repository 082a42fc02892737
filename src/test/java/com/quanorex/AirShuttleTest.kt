package com.quanorex

import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity
import com.quanorex.android.common.common.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Air Shuttle (job 46): a shuttle booking found from the My Trips tab opens the shuttle trip screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AirShuttleTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Job 46: searching a shuttle booking (bookings.json PNT5QH / Ruiz) in My Trips opens its Air Shuttle trip screen. */
    @Test
    fun tripsSearchOfAShuttleBookingOpensItsShuttleTrip() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        assertTrue(StartDriver.type(home, text(R.string.hint_surname), "Ruiz"))
        assertTrue(StartDriver.type(home, text(R.string.hint_locator_or_ticket), "PNT5QH"))
        assertTrue(StartDriver.tap(home, text(R.string.button_search_booking)))
        val trip = StartDriver.opened(home)
        val shown = StartDriver.texts(trip)
        assertTrue(trip.javaClass.name, trip is AirShuttleResultsTripsActivity)
        // The shuttle flight F7 of flights.json: IB 0700 Madrid - Barcelona.
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_manage_your_booking) + ": PNT5QH", "IB0700", "MAD", "BCN")))
    }
}
