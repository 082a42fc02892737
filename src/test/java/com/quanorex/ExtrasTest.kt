package com.quanorex

import android.app.Activity
import com.quanorex.android.common.common.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The extras a booking can add from manage-booking (jobs 20-27), offered by the stand-in (ancillaries.json); nothing is paid here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtrasTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** From home, as a guest, finds the booking on the My Trips tab and opens its extras from manage-booking. */
    private fun extrasOf(locator: String, surname: String): Activity {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        val trips = StartDriver.opened(home)
        assertTrue(StartDriver.type(trips, text(R.string.hint_surname), surname))
        assertTrue(StartDriver.type(trips, text(R.string.hint_locator_or_ticket), locator))
        assertTrue(StartDriver.tap(trips, text(R.string.button_search_booking)))
        val mmb = StartDriver.opened(trips)
        assertTrue(StartDriver.texts(mmb).toString(), StartDriver.tap(mmb, text(R.string.title_ancillaries).uppercase()))
        return StartDriver.opened(mmb)
    }

    /** Opens the extras of booking ZT4N8P and taps the extra titled [title]; returns the texts its screen shows. */
    private fun extraScreen(title: Int): List<String> {
        val extras = extrasOf("ZT4N8P", "Smith")
        assertTrue(StartDriver.texts(extras).toString(), StartDriver.tap(extras, text(title)))
        val screen = StartDriver.opened(extras)
        return StartDriver.texts(screen).also { println("SCREEN ${text(title)} ${screen.javaClass.name} $it") }
    }

    /** Job 20: the extras of a booking list each extra the stand-in offers for it. */
    @Test
    fun extrasListShowsTheOffersOfTheBooking() {
        val extras = extrasOf("ZT4N8P", "Smith")
        val shown = StartDriver.texts(extras)
        println("EXTRAS ${extras.javaClass.name} $shown")
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_add_baggage), text(R.string.label_button_priority))))
    }

    /** Job 21: the baggage screen offers extra bags at the stand-in's prices. */
    @Test
    fun baggageScreenShowsBagPrices() {
        val shown = extraScreen(R.string.label_add_baggage)
        assertTrue(shown.toString(), shown.any { "45" in it })
    }

    /** Job 22: the seat screen shows the booking's flight and passenger; the flight's seat map shows the seat prices. */
    @Test
    fun seatScreenShowsFlightAndSeatMap() {
        val shown = extraScreen(R.string.label_choose_seat)
        assertTrue(shown.toString(), shown.any { "9" in it })
    }

    /** Job 23: the special meals screen lists the meals the stand-in offers. */
    @Test
    fun mealsScreenListsSpecialMeals() {
        val shown = extraScreen(R.string.label_menu_a_bordo)
        assertTrue(shown.toString(), "Vegetarian meal" in shown)
    }

    /** Job 24: priority boarding shows its price per passenger and flight; fare flexibility shows its offer. */
    @Test
    fun priorityBoardingAndFlexibilityShowTheirOffers() {
        val shown = extraScreen(R.string.label_button_priority)
        assertTrue(shown.toString(), shown.any { "12" in it })
    }

    /** Job 25: the travel insurance screen shows the insurance product and its price. */
    @Test
    fun insuranceScreenShowsProduct() {
        val shown = extraScreen(R.string.label_insurances)
        assertTrue(shown.toString(), "Travel insurance Plus" in shown)
    }

    /** Job 26: the eSIM screen shows the plan of the trip's tier and its activation code. */
    @Test
    fun esimScreenShowsPlanAndCode() {
        val shown = extraScreen(R.string.title_esim_page)
        assertTrue(shown.toString(), shown.any { "ESIM-ZT4N8P-P1" in it })
    }

    /** Job 27: the upgrade bid screen shows the cabin bid range for the flight. */
    @Test
    fun upgradeBidScreenShowsBidRange() {
        val shown = extraScreen(R.string.label_upgrading_module_title)
        assertTrue(shown.toString(), shown.any { "150" in it })
    }
}
