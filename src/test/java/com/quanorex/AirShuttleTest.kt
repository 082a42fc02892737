package com.quanorex

import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity
import com.quanorex.android.common.common.R
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Air Shuttle (job 46): a shuttle booking found from the My Trips tab opens the shuttle trip screen, where a later flight of
 * the same day is chosen to change to; on a shuttle flight within the check-in window a seat is picked on its seat map and kept.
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

    /**
     * Job 46: searching a shuttle booking (bookings.json PNT5QH / Ruiz) in My Trips opens its Air Shuttle trip screen; changing its
     * flight lists that day's shuttle flights, the later one goes to the change's confirmation and, changed, the trip shows it.
     */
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
        // Change flight: the trip's day, then its flights that day (availability/shuttle), the later one chosen (F10, IB 0702 at 11:00).
        assertTrue(trip.findViewById<View>(com.quanorex.R.id.airShuttleChangeFlight).performClick())
        StartDriver.idle()
        val dates = StartDriver.opened(trip)
        assertTrue(dates.findViewById<View>(com.quanorex.R.id.submitButton).performClick())
        StartDriver.idle()
        val flights = StartDriver.opened(dates)
        assertTrue(StartDriver.texts(flights).toString(), StartDriver.texts(flights).containsAll(listOf("08:00", "11:00")))
        assertTrue(JobPaths.clickText(flights, "11:00"))
        val confirmation = StartDriver.opened(flights)
        val confirm = StartDriver.texts(confirmation)
        assertTrue(confirm.toString(), confirm.containsAll(listOf("IB0702", "11:00", "MAD", "BCN")))
        // Change this flight: the order's slice now flies IB 0702 and the trip, imported again, shows it.
        assertTrue(confirmation.findViewById<View>(com.quanorex.R.id.saveChangesButton).performClick())
        StartDriver.idle()
        val changed = StartDriver.opened(confirmation)
        val now = StartDriver.texts(changed)
        assertTrue(changed.javaClass.name, changed is AirShuttleResultsTripsActivity)
        assertTrue(now.toString(), now.containsAll(listOf("IB0702", "11:00", "MAD", "BCN")) && "IB0700" !in now)
    }

    /**
     * Job 46: a shuttle booking whose flight leaves within the check-in window (SH4T2N / Serrano, IB 0704 in four hours): changing
     * its seat accepts the passenger and opens the flight's seat map for him (the shuttle's seats are free); a taken seat can't be
     * picked, a free one tapped and confirmed goes on to the flight's boarding passes, and the map opened again shows it as his.
     */
    @Test
    fun shuttlePassengerPicksASeatOnTheMapThatStaysHis() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        assertTrue(StartDriver.type(home, text(R.string.hint_surname), "Serrano"))
        assertTrue(StartDriver.type(home, text(R.string.hint_locator_or_ticket), "SH4T2N"))
        assertTrue(StartDriver.tap(home, text(R.string.button_search_booking)))
        val trip = StartDriver.opened(home)
        assertTrue(trip.javaClass.name, trip is AirShuttleResultsTripsActivity)
        assertTrue(StartDriver.texts(trip).toString(), StartDriver.texts(trip).containsAll(listOf("IB0704", "MAD", "BCN")))
        assertTrue(trip.findViewById<View>(com.quanorex.R.id.airShuttleChangeSeat).performClick())
        StartDriver.idle()
        val seats = StartDriver.opened(trip)
        assertTrue(seats.javaClass.name, seats is com.quanorex.airShuttle.seatMap.ui.SeatMapActivity)
        val shown = StartDriver.texts(seats)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pablo Serrano", "MAD", "BCN", "Plane A320", "Free")))
        // The seats show no text: a row is found by its number in the aisle and its first seat tapped. 1A is taken (flights.json),
        // so it isn't his; 5A is free and becomes his.
        fun tapFirstSeatOfRow(row: String) {
            val rowNumber = shownText(seats.findViewById(com.quanorex.R.id.seatMapView), row)!!
            assertTrue(((rowNumber.parent as View).parent as android.view.ViewGroup).getChildAt(0).performClick())
            StartDriver.idle()
        }
        tapFirstSeatOfRow("1")
        assertTrue(StartDriver.texts(seats).toString(), "1A" !in StartDriver.texts(seats))
        tapFirstSeatOfRow("5")
        assertTrue(StartDriver.texts(seats).toString(), "5A" in StartDriver.texts(seats))
        // Confirmed (the shuttle's seats are free, so the stand-in seats him at once), the flight's boarding passes are offered.
        assertTrue(seats.findViewById<View>(com.quanorex.R.id.confirmButton).performClick())
        StartDriver.idle()
        val passes = StartDriver.opened(seats)
        assertTrue(passes.javaClass.name, passes is com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity)
        assertTrue(StartDriver.texts(passes).toString(), StartDriver.texts(passes).containsAll(listOf("IB0704", "MAD", "BCN")))
        // Back on the trip, changing the seat again shows 5A as his.
        assertTrue(trip.findViewById<View>(com.quanorex.R.id.airShuttleChangeSeat).performClick())
        StartDriver.idle()
        val again = StartDriver.opened(trip)
        assertTrue(again.javaClass.name, again is com.quanorex.airShuttle.seatMap.ui.SeatMapActivity && again !== seats)
        assertTrue(StartDriver.texts(again).toString(), StartDriver.texts(again).containsAll(listOf("Pablo Serrano", "5A")))
    }

    private fun shownText(v: View, text: String): View? = when {
        v is android.widget.TextView && v.text?.toString() == text && v.isShown -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownText(v.getChildAt(it), text) }
        else -> null
    }
}
