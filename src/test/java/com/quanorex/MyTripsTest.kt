package com.quanorex

import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.trips.mmb.ui.MMBActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * My Trips as a guest and as a member (job 28), the manage-booking detail of a trip (job 29) and online check-in from a trip (job 38), on the
 * bookings of the stand-in (bookings.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyTripsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Job 28: a booking found by locator and surname is kept in My Trips, listed with its destination and actions. */
    @Test
    fun bookingFoundByLocatorAndSurnameIsListedInMyTrips() {
        val trips = JobPaths.tripsAfterFinding("QX7K2M", "garcia")
        val shown = StartDriver.texts(trips)
        assertTrue(shown.toString(), shown.any { it.startsWith("QX7K2M") } && shown.containsAll(listOf("LHR", text(R.string.button_show_booking))))
    }

    /** Job 29: finding a booking opens manage-booking, which shows its flight, passenger and his documents check. */
    @Test
    fun foundBookingOpensManageBookingWithFlightAndPassenger() {
        val mmb = JobPaths.findBooking("ZT4N8P", "Smith")
        assertTrue(mmb.javaClass.name, mmb is MMBActivity)
        val shown = StartDriver.texts(mmb)
        assertTrue(shown.toString(), shown.containsAll(listOf("IB6251", "James Smith", "New York")))
        // His documents for New York sent to Aircheck and still being checked (mmb.json): the card says so, not closed.
        assertTrue(shown.toString(), text(AppR.string.label_mmb_aircheck_checking_doc) in shown)
    }

    /** Job 38: online check-in started from a found trip shows its flight, open for check-in, and its passenger. */
    @Test
    fun checkInFromFoundTripShowsPassengersAndSegments() {
        val trips = JobPaths.tripsAfterFinding("RK5W2J", "Ruiz")
        assertTrue(StartDriver.tap(trips, text(R.string.label_go_to_checkin)))
        val checkin = StartDriver.opened(trips)
        val shown = StartDriver.texts(checkin)
        assertTrue(shown.toString(), shown.containsAll(listOf("IB0412", text(R.string.label_checkin_available), "Elena Ruiz")))
    }

    /** Job 28 (member): a signed-in member sees the trips they hold on the My Trips tab. */
    @Test
    fun signedInMemberSeesTheirTripsInMyTrips() {
        val home = StartDriver.signInToHome("lucia.garcia@example.com", "Stand1n-Lucia")
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        val shown = StartDriver.texts(StartDriver.opened(home))
        assertTrue(shown.toString(), shown.any { it.startsWith("QX7K2M") } && "LHR" in shown)
    }
}
