package com.quanorex

import android.view.View
import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.booking.search.ui.BookingSearchActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Shopping and booking: the flight search (job 6), its results and fares, one way and round trip (job 7), the fare upsell (job 9), the passenger details (job 10); the voucher check and merge (job 14). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Job 6: the search form takes origin, destination and date from its pickers and runs the search. */
    @Test
    fun searchFromTheBookingTabFindsTheDaysFlight() {
        val results = JobPaths.searchMadridToLondon()
        val shown = StartDriver.texts(results)
        assertTrue(shown.toString(), results !is BookingSearchActivity && shown.any { it.startsWith("09:35MAD") && it.endsWith("LHR") })
    }

    /** Job 7: the availability results list the flight's fares with their prices. */
    @Test
    fun resultsShowTheFlightsFaresToChooseFrom() {
        val results = JobPaths.searchMadridToLondon()
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(JobPaths.tapLast(results, "89 €"))
        val shown = JobPaths.shown(StartDriver.opened(results))
        assertTrue(shown.toString(), shown.containsAll(listOf("Basic", "89,00 €", "Optima", "139,00 €")))
    }

    /**
     * Job 7: a round trip for two adults, Madrid to London and back a week later: both flights' fares chosen, the passengers'
     * details (the form first refuses them blank) and the contact's, on to payment with the total for both.
     */
    @Test
    fun roundTripForTwoChoosesBothFaresAndReachesPayment() {
        val home = JobPaths.spainsMarket(StartDriver.launchToHome())
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_booking)))
        val search = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        for ((field, city) in listOf(AppR.id.departureCityContainer to "Madrid", AppR.id.arrivalCityContainer to "London")) {
            search.findViewById<View>(field).performClick()
            StartDriver.idle()
            assertTrue(JobPaths.clickText(StartDriver.opened(search), city))
        }
        search.findViewById<View>(AppR.id.passengersLabelView).performClick()
        StartDriver.idle()
        search.findViewById<View>(AppR.id.plusView).performClick()
        search.findViewById<View>(AppR.id.passengerSelectionButtonOk).performClick()
        StartDriver.idle()
        search.findViewById<View>(AppR.id.searchDateView).performClick()
        StartDriver.idle()
        JobPaths.pickDays(search, 3, 10)
        search.findViewById<View>(AppR.id.submitButton).performClick()
        StartDriver.idle()
        val results = StartDriver.opened(search)
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(JobPaths.tapLast(results, "89 €"))
        val outbound = StartDriver.opened(results)
        assertTrue(StartDriver.tap(outbound, text(R.string.button_select)))
        assertTrue(StartDriver.tap(outbound, text(R.string.button_continue)))
        // The return flights of the basic brand chosen out: London-Madrid's 95 €.
        val back = StartDriver.opened(outbound)
        assertTrue(JobPaths.tapLast(back, "95 €"))
        val returnFare = StartDriver.opened(back)
        assertTrue(StartDriver.tap(returnFare, text(R.string.button_continue)))
        val summary = StartDriver.opened(returnFare)
        // Both flights for two: 2 x 89 € out, 2 x 95 € back.
        assertTrue(JobPaths.shown(summary).toString(), JobPaths.shown(summary).containsAll(listOf("178 €", "190 €", "368 €")))
        assertTrue(StartDriver.tap(summary, text(R.string.button_continue)))
        val form = StartDriver.opened(summary)
        val shown = JobPaths.shown(form)
        assertTrue(shown.toString(), shown.containsAll(listOf("Passenger x 1", "Passenger x 2", "368,00 €")))
        assertTrue(StartDriver.tap(form, text(R.string.button_continue)))
        assertTrue(StartDriver.texts(form).toString(), text(R.string.alert_message_some_passenger_invalid) in StartDriver.texts(form))
        assertTrue(StartDriver.tap(form, text(R.string.button_accept)))
        val extras = JobPaths.fillPassengers(form, Triple("Mrs", "Lucia", "Garcia"), Triple("Mr", "Pablo", "Garcia"))
        assertTrue(StartDriver.tap(extras, text(R.string.button_continue)))
        val payment = JobPaths.shown(StartDriver.opened(extras))
        assertTrue(payment.toString(), payment.containsAll(listOf(text(R.string.label_payment_method).uppercase(), "368 €")))
    }

    /** Job 10: after choosing a fare, the booking asks for the passenger's and the contact's details. */
    @Test
    fun choosingAFareOpensThePassengerDetailsForm() {
        val results = JobPaths.searchMadridToLondon()
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(JobPaths.tapLast(results, "89 €"))
        var screen = StartDriver.opened(results)
        repeat(2) {
            assertTrue(StartDriver.texts(screen).toString(), StartDriver.tap(screen, text(R.string.button_continue)))
            screen = StartDriver.opened(screen)
        }
        val shown = StartDriver.texts(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_passenger_x).replace("{{n}}", "1"), text(R.string.title_contact_data))))
    }

    /** Job 9: the fare sheet offers the upper brand first; choosing the basic one carries it, at its price, to the upselling summary. */
    @Test
    fun choosingTheBasicFareOverTheOfferedUpgradeCarriesItToTheSummary() {
        val results = JobPaths.searchMadridToLondon()
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(JobPaths.tapLast(results, "89 €"))
        val fares = StartDriver.opened(results)
        assertTrue(StartDriver.tap(fares, text(R.string.button_select)))
        assertTrue(StartDriver.tap(fares, text(R.string.button_continue)))
        val shown = JobPaths.shown(StartDriver.opened(fares))
        assertTrue(shown.toString(), shown.containsAll(listOf("Basic", "89 €")) && "Optima" !in shown)
    }

    /**
     * Job 14: the voucher check form (More, vouchers) takes a holder's e-mail and voucher code and shows the voucher's conditions;
     * from there the voucher merges with another of hers (the form first refuses a missing second code) into one voucher of both amounts.
     */
    @Test
    fun voucherCheckShowsTheVoucherWhichThenMergesWithAnother() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_more)))
        assertTrue(StartDriver.tap(home, text(R.string.title_iberia_voucher)))
        val vouchers = StartDriver.opened(home)
        assertTrue(StartDriver.tap(vouchers, text(R.string.label_voucher_search)))
        val form = StartDriver.opened(vouchers)
        assertTrue(StartDriver.type(form, text(R.string.hint_email), "lucia.garcia@example.com"))
        assertTrue(StartDriver.type(form, text(R.string.hint_voucher_code), "VX-5122-LG"))
        assertTrue(StartDriver.tap(form, text(R.string.button_check_voucher)))
        val voucher = StartDriver.opened(form)
        var shown = JobPaths.shown(voucher)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_voucher_remain), "40 €", "VX-5122-LG")))
        assertTrue(StartDriver.tap(voucher, text(R.string.title_voucher_merge)))
        val merge = StartDriver.opened(voucher)
        assertTrue(StartDriver.tap(merge, text(R.string.button_continue)))
        assertTrue(JobPaths.shown(merge).toString(), text(R.string.alert_voucher_merge_min) in JobPaths.shown(merge))
        assertTrue(JobPaths.typeLast(merge, text(R.string.hint_voucher_code), "VX-5123-LG"))
        assertTrue(StartDriver.tap(merge, text(R.string.button_continue)))
        val confirm = StartDriver.opened(merge)
        shown = JobPaths.shown(confirm)
        assertTrue(shown.toString(), shown.containsAll(listOf("VX-5122-LG", "VX-5123-LG", "65,00 €")))
        // The new voucher's uses (job 58): one of VX-5122-LG and two of VX-5123-LG, three uses, no placeholder left.
        assertTrue(shown.toString(), text(R.string.label_voucher_num_uses).replace("{{maxUsage}}", "3") in shown && shown.none { "{{" in it })
        assertTrue(JobPaths.toggleBeside(confirm, text(R.string.label_voucher_merge_conditions)))
        assertTrue(StartDriver.tap(confirm, text(R.string.button_continue)))
        val merged = StartDriver.opened(confirm)
        shown = JobPaths.shown(merged)
        assertTrue(shown.toString(), text(R.string.label_voucher_merge_confirmed) in shown && shown.any { it.matches(Regex("VX-\\d+-MG")) })
    }
}
