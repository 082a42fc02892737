package com.quanorex

import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity
import com.quanorex.android.common.common.R
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Air Shuttle (job 46): a shuttle booking found from the My Trips tab opens the shuttle trip screen, where a later flight of
 * the same day is chosen to change to; a shuttle flight within the check-in window: its passenger is checked in, a seat picked
 * on the seat map on the way, to a boarding pass.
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
     * Job 46: a shuttle booking whose flight leaves within the check-in window (SH4T2N / Serrano, IB 0704 in four hours): its
     * passengers and contact are confirmed, then check-in: the flight confirmed, the dangerous goods accepted (the stand-in accepts
     * the passenger) and the seat map opens for him, where a taken seat can't be picked and a free one is; confirmed, the flight's
     * boarding pass is downloaded and, kept on the device, opens from More with the passenger, the flight and his seat.
     */
    @Test
    fun shuttlePassengerPicksASeatAndIsCheckedInToABoardingPass() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        assertTrue(StartDriver.type(home, text(R.string.hint_surname), "Serrano"))
        assertTrue(StartDriver.type(home, text(R.string.hint_locator_or_ticket), "SH4T2N"))
        assertTrue(StartDriver.tap(home, text(R.string.button_search_booking)))
        val trip = StartDriver.opened(home)
        assertTrue(trip.javaClass.name, trip is AirShuttleResultsTripsActivity)
        // Passengers and contact: the booking's one passenger, confirmed as he is.
        assertTrue(trip.findViewById<View>(com.quanorex.R.id.passengerInfoButton).performClick())
        StartDriver.idle()
        val passengers = StartDriver.opened(trip)
        assertTrue(passengers.javaClass.name, passengers is com.quanorex.airShuttle.passengers.ui.PassengersAndContactActivity)
        assertTrue(StartDriver.texts(passengers).toString(), "Pablo Serrano" in StartDriver.texts(passengers))
        assertTrue(JobPaths.clickText(passengers, text(R.string.button_confirm)))
        assertTrue(passengers.isFinishing)
        // Check-in: the selected flight is confirmed, then the dangerous goods declaration accepted.
        assertTrue(trip.findViewById<View>(com.quanorex.R.id.airShuttleCheckIn).performClick())
        StartDriver.idle()
        val flight = StartDriver.opened(trip)
        assertTrue(StartDriver.texts(flight).toString(), StartDriver.texts(flight).containsAll(listOf("IB0704", "MAD", "BCN")))
        assertTrue(flight.findViewById<View>(com.quanorex.R.id.saveChangesButton).performClick())
        StartDriver.idle()
        val dangerous = StartDriver.opened(flight)
        assertTrue(dangerous.javaClass.name, dangerous is com.quanorex.common.dangerousItems.ui.DangerousItemsActivity)
        assertTrue(JobPaths.clickText(dangerous, text(R.string.button_accept_and_continue)))
        StartDriver.idle()
        // Back on the flight, the passenger is accepted and the seat map opens for him (the shuttle's seats are free).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(flight); callActivityOnResume(flight) }
        StartDriver.idle()
        val seats = StartDriver.opened(flight)
        assertTrue(seats.javaClass.name, seats is com.quanorex.airShuttle.seatMap.ui.SeatMapActivity)
        assertTrue(StartDriver.texts(seats).toString(), StartDriver.texts(seats).containsAll(listOf("Pablo Serrano", "Plane A320", "Free")))
        // Row 3 has an exit by its left seat only (flights.json): its row shows the left exit sign, not the right one.
        val exitRow = generateSequence(shownText(seats.findViewById(com.quanorex.R.id.seatMapView), "3")) { it.parent as? View }
            .first { it is com.quanorex.airShuttle.seatMap.ui.views.SeatRowView } as android.view.ViewGroup
        val exitSigns = (0 until exitRow.childCount).map { exitRow.getChildAt(it) }.filterIsInstance<android.widget.ImageView>()
        val shownSign = exitSigns.single { it.visibility == View.VISIBLE }
        assertTrue("exit sign on the right", (shownSign.layoutParams as android.widget.FrameLayout.LayoutParams).gravity != android.view.Gravity.RIGHT)
        assertTrue(exitSigns.single { it !== shownSign }.visibility == View.GONE)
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
        // Confirmed, the seat is his and the flight's boarding pass follows.
        assertTrue(seats.findViewById<View>(com.quanorex.R.id.confirmButton).performClick())
        StartDriver.idle()
        val download = StartDriver.opened(seats)
        assertTrue(download.javaClass.name, download is com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity)
        assertTrue(StartDriver.texts(download).toString(), StartDriver.texts(download).containsAll(listOf("IB0704", "MAD", "BCN")))
        assertTrue(download.findViewById<View>(com.quanorex.R.id.segmentBoardingPassDownload).performClick())
        StartDriver.idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(com.quanorex.R.id.shareBoardingImage).performClick())
        StartDriver.idle()
        // The pass kept on the device: More lists it under the passenger's name and it opens with the flight and his seat.
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_more)))
        assertTrue(StartDriver.tap(home, text(R.string.title_boarding_passes)))
        val list = StartDriver.opened(home)
        assertTrue(JobPaths.clickText(list, "Pablo Serrano"))
        val pass = StartDriver.texts(StartDriver.opened(list))
        assertTrue(pass.toString(), pass.containsAll(listOf("Serrano Pablo", "IB0704", "SH4T2N", "MAD", "BCN", "5A")))
    }

    private fun shownText(v: View, text: String): View? = when {
        v is android.widget.TextView && v.text?.toString() == text && v.isShown -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownText(v.getChildAt(it), text) }
        else -> null
    }
}
