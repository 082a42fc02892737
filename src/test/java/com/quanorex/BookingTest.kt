package com.quanorex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.booking.search.ui.BookingSearchActivity
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Shopping and booking: the flight search (job 6), its results and fares (job 7), the fare upsell (job 9), the passenger details (job 10); the voucher check (job 14). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** What [activity] shows, prices' narrow spaces as plain ones. */
    private fun shown(activity: Activity) = StartDriver.texts(activity).map { it.replace('\u202F', ' ').replace('\u00A0', ' ').trim() }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text?.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun clickText(activity: Activity, text: String): Boolean {
        val view = find(activity.window.decorView, text) ?: return false
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: return false
        target.performClick()
        StartDriver.idle()
        return true
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Taps the last Compose node showing [text] (a list's row rather than a header showing the same). */
    private fun tapLast(activity: Activity, text: String): Boolean {
        val node = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.replace('\u202F', ' ').replace('\u00A0', ' ').trim() == text } } ?: return false
        val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        target.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /**
     * In the price calendar [search]'s date field opened: taps the day [days] after today (its number under its month's header),
     * selects it and goes back to [search], which comes to the front again.
     */
    private fun pickDay(search: Activity, days: Int) {
        val calendar = StartDriver.opened(search)
        val date = LocalDate.now().plusDays(days.toLong())
        val header = "${date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${date.year}".uppercase()
        val all = composeRoots(calendar.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val shows = { node: SemanticsNode, text: String -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val day = all.drop(all.indexOfFirst { shows(it, header) }).first { shows(it, date.dayOfMonth.toString()) }
        generateSequence(day) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(StartDriver.tap(calendar, text(R.string.button_select_dates)))
        assertTrue(StartDriver.texts(calendar).toString(), calendar.isFinishing)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(search); callActivityOnResume(search) }
        StartDriver.idle()
    }

    /** From the booking tab: one-way Madrid to London (cities of the stand-in's flights) three days on, search; returns the results. */
    private fun searchMadridToLondon(): Activity {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_booking)))
        val search = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(search.javaClass.name, search is BookingSearchActivity)
        for ((field, city) in listOf(AppR.id.departureCityContainer to "Madrid", AppR.id.arrivalCityContainer to "London")) {
            search.findViewById<View>(field).performClick()
            StartDriver.idle()
            assertTrue(clickText(StartDriver.opened(search), city))
        }
        assertTrue(clickText(search, text(R.string.label_one_way_trip)))
        search.findViewById<View>(AppR.id.searchDateView).performClick()
        StartDriver.idle()
        pickDay(search, 3)
        search.findViewById<View>(AppR.id.submitButton).performClick()
        StartDriver.idle()
        return StartDriver.opened(search)
    }

    /** Job 6: the search form takes origin, destination and date from its pickers and runs the search. */
    @Test
    fun searchFromTheBookingTabFindsTheDaysFlight() {
        val results = searchMadridToLondon()
        val shown = StartDriver.texts(results)
        assertTrue(shown.toString(), results !is BookingSearchActivity && shown.any { it.startsWith("09:35MAD") && it.endsWith("LHR") })
    }

    /** Job 7: the availability results list the flight's fares with their prices. */
    @Test
    fun resultsShowTheFlightsFaresToChooseFrom() {
        val results = searchMadridToLondon()
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(tapLast(results, "89 €"))
        val shown = shown(StartDriver.opened(results))
        assertTrue(shown.toString(), shown.containsAll(listOf("Basic", "89,00 €", "Optima", "139,00 €")))
    }

    /** Job 10: after choosing a fare, the booking asks for the passenger's and the contact's details. */
    @Test
    fun choosingAFareOpensThePassengerDetailsForm() {
        val results = searchMadridToLondon()
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(tapLast(results, "89 €"))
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
        val results = searchMadridToLondon()
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(tapLast(results, "89 €"))
        val fares = StartDriver.opened(results)
        assertTrue(StartDriver.tap(fares, text(R.string.button_select)))
        assertTrue(StartDriver.tap(fares, text(R.string.button_continue)))
        val shown = shown(StartDriver.opened(fares))
        assertTrue(shown.toString(), shown.containsAll(listOf("Basic", "89 €")) && "Optima" !in shown)
    }

    /** Job 14: the voucher check form (More, vouchers) takes a holder's e-mail and voucher code and shows the voucher's conditions. */
    @Test
    fun voucherCheckShowsTheVouchersRemainingAmount() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_more)))
        assertTrue(StartDriver.tap(home, text(R.string.title_iberia_voucher)))
        val vouchers = StartDriver.opened(home)
        assertTrue(StartDriver.tap(vouchers, text(R.string.label_voucher_search)))
        val form = StartDriver.opened(vouchers)
        assertTrue(StartDriver.type(form, text(R.string.hint_email), "lucia.garcia@example.com"))
        assertTrue(StartDriver.type(form, text(R.string.hint_voucher_code), "VX-7731-LG"))
        assertTrue(StartDriver.tap(form, text(R.string.button_check_voucher)))
        val shown = shown(StartDriver.opened(form))
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_voucher_remain), "120 €", "FLEX")))
    }
}
