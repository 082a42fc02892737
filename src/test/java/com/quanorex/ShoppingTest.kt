package com.quanorex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.common.web.IberiaWebActivity
import com.quanorex.standin.StandInServer
import com.squareup.timessquare.CalendarCellView
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Shopping: the flight search's price calendar (job 8), award flights paid with Avios (job 12), the home screen's recommended destinations (job 13) and its survey in the
 * in-app web page (job 67). The debug menu (job 68) is not in this build (BuildConfig.DEBUG is false).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShoppingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    /** Taps the day [days] after today in the search screen's calendar. */
    private fun pickDay(activity: Activity, days: Int): Boolean {
        fun cells(v: View): List<CalendarCellView> = when (v) {
            is CalendarCellView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { cells(v.getChildAt(it)) }
            else -> emptyList()
        }
        val month = cells(activity.window.decorView).filter { it.isCurrentMonth }
        val cell = month.getOrNull(month.indexOfFirst { it.isToday } + days) ?: return false
        cell.performClick()
        StartDriver.idle()
        return true
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** What the price calendar shows in [date]'s day (its number under its month's header): the number and the day's price. */
    private fun calendarDay(calendar: Activity, date: LocalDate): List<String> {
        val header = "${date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${date.year}".uppercase()
        val texts = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.replace('\u202F', ' ').replace('\u00A0', ' ').trim() } }
        val all = composeRoots(calendar.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val day = all.drop(all.indexOfFirst { header in texts(it) }).first { date.dayOfMonth.toString() in texts(it) }
        return nodes(generateSequence(day) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }).flatMap(texts).filter { it.isNotEmpty() }
    }

    /** Runs [block] on a device set up in Spain: a guest's market is the device's country. */
    private fun <T> inSpain(block: () -> T): T {
        val before = Locale.getDefault()
        Locale.setDefault(Locale("es", "ES"))
        try {
            return block()
        } finally {
            Locale.setDefault(before)
        }
    }

    /**
     * Job 12: a signed-in member who pays with Avios gets the day's award flights priced in Avios, chooses one's fare and
     * gets its price in Avios and money; that option chosen, her details as the passenger, she pays the Avios and the
     * money by card and gets the booking's confirmation.
     */
    @Test
    fun aviosSearchFindsTheDaysAwardFlight() {
        val search = JobPaths.madridToLondonOneWay(StartDriver.signInToHome("lucia.garcia@example.com", "Stand1n-Lucia"))
        search.findViewById<CompoundButton>(AppR.id.aviosSwitch).isChecked = true
        StartDriver.idle()
        search.findViewById<View>(AppR.id.searchDateView).performClick()
        StartDriver.idle()
        assertTrue(pickDay(search, 3))
        search.findViewById<View>(AppR.id.confirmDateSelection).performClick()
        StartDriver.idle()
        search.findViewById<View>(AppR.id.submitButton).performClick()
        StartDriver.idle()
        val results = StartDriver.opened(search)
        val shown = JobPaths.shown(results)
        // The award chart prices the 2.5 h Madrid-London flight at 7,250 Avios in economy (grouped as the locale the
        // program's number format first ran in groups it); its premium economy, sold out, comes without a price.
        assertTrue(shown.toString(), shown.any { it.startsWith("09:35MAD") && it.endsWith("LHR") } && ("7,250" in shown || "7.250" in shown))
        // The flight chosen: its award fares, economy's Avios.
        assertTrue(JobPaths.tapLast(results, if ("7,250" in shown) "7,250" else "7.250"))
        val sheet = StartDriver.opened(results)
        val fares = JobPaths.shown(sheet)
        assertTrue(fares.toString(), fares.containsAll(listOf("Economy", "BUSINESS")) && fares.any { it.matches(Regex("7[,.]250 ?Avios")) })
        // Economy's offer (the first shown) selected: the fare priced for the member, 7,250 Avios plus the taxes in money.
        assertTrue(StartDriver.tap(StartDriver.opened(sheet), "Select offers"))
        val options = JobPaths.shown(StartDriver.opened(sheet))
        assertTrue(options.toString(), "AVIOS AND MONEY" in options && options.any { it.matches(Regex("7[,.]250 AVIOS \\+ 35 €")) })
        // The option chosen (the screen preselects none, and Accept goes nowhere without one), accepted: the member's
        // details fill the passengers' form, which goes on to the payment.
        val fee = StartDriver.opened(sheet)
        assertTrue(StartDriver.tap(fee, StartDriver.texts(fee).first { it.replace('\u202F', ' ').replace('\u00A0', ' ').trim().endsWith("35 €") }))
        assertTrue(StartDriver.tap(fee, text(R.string.button_accept)))
        val form = StartDriver.opened(fee)
        val passengers = JobPaths.shown(form)
        assertTrue(passengers.toString(), passengers.containsAll(listOf("Lucia Garcia Lopez", "7,250Avios + 35,00 €")))
        assertTrue(StartDriver.tap(form, text(R.string.button_continue)))
        val payment = StartDriver.opened(form)
        assertTrue(JobPaths.shown(payment).toString(), "7250 Avios + 35 €" in JobPaths.shown(payment))
        // The 35 € paid by card (the bank accepts): the booking is confirmed.
        val before = StandInServer.acceptCardPayments(true)
        try {
            JobPaths.payByCard(payment)
        } finally {
            StandInServer.acceptCardPayments(before)
        }
        val done = StartDriver.opened(payment)
        val confirmed = JobPaths.shown(done)
        assertTrue(confirmed.toString(), text(R.string.label_booking_confirmation_success) in confirmed && confirmed.any { it.matches(Regex("NW[0-9]{4}")) })
    }

    /** Job 8: a guest choosing the date of a Madrid-London flight gets the months' calendar with each day's cheapest price. */
    @Test
    fun dateChoiceShowsEachDaysCheapestPrice() {
        val search = JobPaths.madridToLondonOneWay(JobPaths.spainsMarket(StartDriver.launchToHome()))
        search.findViewById<View>(AppR.id.searchDateView).performClick()
        StartDriver.idle()
        val calendar = StartDriver.opened(search)
        assertTrue(StartDriver.texts(calendar).toString(), text(R.string.title_price_calendar) in StartDriver.texts(calendar))
        // The flight three days on, at its 89 € basic fare (the device's English format).
        val date = LocalDate.now().plusDays(3)
        assertEquals(listOf(date.dayOfMonth.toString(), "€89"), calendarDay(calendar, date))
    }

    /**
     * Job 13: a guest in Spain is recommended round trips from Spain; the home module's "see all" lists them with their price, and one leads to its flights and the passengers.
     * First, home asks her once whether to personalise tracking (job 3), both answers named; one closes the question.
     */
    @Test
    fun homeRecommendsRoundTripsFromTheMarket() {
        val home = inSpain { StartDriver.launchToHome() }
        val asked = StartDriver.texts(home)
        assertTrue(asked.toString(), asked.containsAll(listOf(text(R.string.title_alert_tracking_personalization), text(R.string.button_deny), text(R.string.button_accept))))
        assertTrue(StartDriver.tap(home, text(R.string.button_deny)))
        assertTrue(text(R.string.title_alert_tracking_personalization) !in StartDriver.texts(home))
        assertTrue(StartDriver.tap(home, text(R.string.label_push_to_expand)))
        val list = StartDriver.opened(home)
        val shown = JobPaths.shown(list)
        // Madrid-London: the 89 € flight out and the 95 € one back.
        assertTrue(shown.toString(), shown.containsAll(listOf("London", "184 €", "Barcelona")))
        // The first card's offer, London: its cities, dates and passengers as offered, its flights, on to the passengers' form.
        assertTrue(StartDriver.tap(list, text(R.string.button_home_recommendedDestinations).uppercase()))
        var screen = StartDriver.opened(list)
        repeat(3) {
            assertTrue(JobPaths.shown(screen).toString(), StartDriver.tap(screen, text(R.string.button_continue)))
            screen = StartDriver.opened(screen)
        }
        val flights = JobPaths.shown(screen)
        assertTrue(flights.toString(), flights.containsAll(listOf("09:35", "89 €", "18:10", "95 €", "184,00 €")))
        assertTrue(StartDriver.tap(screen, text(R.string.button_continue)))
        val form = JobPaths.shown(StartDriver.opened(screen))
        assertTrue(form.toString(), form.containsAll(listOf("Passenger x 1", text(R.string.title_contact_data), "184,00 €")))
    }

    /** Job 67: the home survey opens its page in the in-app web view. */
    @Test
    fun homeSurveyOpensInTheInAppWebPage() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.label_myexperience_typeform)))
        val web = StartDriver.opened(home)
        assertTrue(web.javaClass.name, web is IberiaWebActivity)
        assertEquals("https://research.airline.example/to/hm26x", shadowOf(webView(web.window.decorView)!!).lastLoadedUrl)
    }
}
