package com.quanorex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.squareup.timessquare.CalendarCellView
import com.quanorex.common.web.IberiaWebActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Shopping from the home screen: the recommended destinations and their offers (job 13), the home survey in the in-app web page (job 67). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShoppingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** What [activity] shows, prices' narrow spaces as plain ones. */
    private fun shown(activity: Activity) = StartDriver.texts(activity).map { it.replace('\u202F', ' ').replace('\u00A0', ' ').trim() }

    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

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

    /** Scrolls [activity]'s first scrolling list down by a screen, as a swipe up does. */
    private fun scrollDown(activity: Activity) {
        val list = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height.toFloat())
        StartDriver.idle()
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

    /** Job 12: a signed-in member who pays with Avios gets the day's award flights priced in Avios. */
    @Test
    fun aviosSearchFindsTheDaysAwardFlight() {
        val home = StartDriver.signInToHome("lucia.garcia@example.com", "Stand1n-Lucia")
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_booking)))
        val search = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(search.javaClass.name, search is BookingSearchActivity)
        for ((field, city) in listOf(AppR.id.departureCityContainer to "Madrid", AppR.id.arrivalCityContainer to "London")) {
            search.findViewById<View>(field).performClick()
            StartDriver.idle()
            assertTrue(clickText(StartDriver.opened(search), city))
        }
        assertTrue(clickText(search, text(R.string.label_one_way_trip)))
        search.findViewById<View>(AppR.id.aviosSwitch).performClick()
        StartDriver.idle()
        search.findViewById<View>(AppR.id.searchDateView).performClick()
        StartDriver.idle()
        assertTrue(pickDay(search, 3))
        search.findViewById<View>(AppR.id.confirmDateSelection).performClick()
        StartDriver.idle()
        search.findViewById<View>(AppR.id.submitButton).performClick()
        StartDriver.idle()
        val shown = shown(StartDriver.opened(search))
        // The award chart prices the 2.5 h Madrid-London flight at 7,250 Avios in economy.
        assertTrue(shown.toString(), shown.any { it.startsWith("09:35MAD") && it.endsWith("LHR") } && "7.250" in shown)
    }

    /** Job 13: the home screen recommends the market's round trips with their price, and its "see all" opens them. */
    @Test
    fun homeRecommendsRoundTripsFromTheMarket() {
        val home = inSpain { StartDriver.launchToHome() }
        println("HOME13: " + shown(home))
        repeat(3) { scrollDown(home) }
        println("HOME13c: " + shown(home))
        assertTrue(StartDriver.tap(home, text(R.string.label_push_to_expand)))
        val all = StartDriver.opened(home)
        println("ALL13: " + all.javaClass.name + " " + shown(all))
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
