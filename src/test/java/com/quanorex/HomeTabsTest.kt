package com.quanorex

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity
import com.quanorex.core.ui.views.CustomEditTextLayout
import com.quanorex.flightStatus.detail.ui.DetailActivity
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The home screen's tab bar: the More menu (job 4: its boarding passes and pages of the airline's site) and the vouchers it opens (job 58), the flight search (job 6)
 * and flight status (job 47: board, search by number, detail, favourites); its top bar: the settings gear (job 5: the currency chosen there) and the notification bell (job 61).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /**
     * The More menu's boarding passes; further down its list (job 4) "More on business" opens its page in a browser tab and
     * "Frequent questions" the FAQ page in the device's browser.
     */
    @Test
    fun moreTabOpensBoardingPassesAndTheSitesPages() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_more)))
        assertTrue(StartDriver.texts(home).toString(), text(R.string.title_boarding_passes) in StartDriver.texts(home))
        assertTrue(StartDriver.tap(home, text(R.string.title_boarding_passes)))
        assertEquals(BoardingPassListActivity::class.java.name, shadowOf(StartDriver.app).nextStartedActivity.component!!.className)
        // The device has a browser (Robolectric's has none).
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(StartDriver.app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(StartDriver.app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // The list composes its lower entries once scrolled to them.
        for (root in JobPaths.composeRoots(home.window.decorView)) for (node in JobPaths.nodes(root.semanticsOwner.unmergedRootSemanticsNode)) {
            node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 5000f)
        }
        StartDriver.idle()
        for ((entry, page) in listOf(R.string.label_more_on_business to "https://www.airline.example/on-business",
                R.string.label_frequent_questions to "https://www.airline.example/frequent-questions")) {
            assertTrue(StartDriver.texts(home).toString(), StartDriver.tap(home, text(entry)))
            val opened = shadowOf(StartDriver.app).nextStartedActivity
            assertTrue(opened.toString(), opened?.action == Intent.ACTION_VIEW && opened.dataString == page)
        }
    }

    @Test
    fun bookingTabOpensFlightSearch() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_booking)))
        val search = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(search.javaClass.name, search is BookingSearchActivity)
    }

    /**
     * Job 47: the flight status tab's board lists Madrid's next departure (IB 0424); IB 6251 (Madrid-New York, today at 23:55)
     * found by its number opens its detail with its times, and kept as a favourite it is listed in Favs.
     */
    @Test
    fun flightStatusFindsAFlightByNumberAndKeepsItInFavs() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_flight_status)))
        val status = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(status.javaClass.name, status is FlightStatusMainActivity)
        assertTrue(StartDriver.texts(status).toString(), "IB0424" in StartDriver.texts(status))
        // A flight from Delhi, whose time zone is UTC+5:30, is found too.
        status.findViewById<CustomEditTextLayout>(AppR.id.flightStatusFlightInputFlightNumber).editText.setText("6402")
        status.findViewById<View>(AppR.id.flightStatusFlightButtonSearch).performClick()
        StartDriver.idle()
        val delhi = StartDriver.opened(status)
        assertTrue(delhi.javaClass.name, delhi is DetailActivity)
        assertTrue(StartDriver.texts(delhi).toString(), StartDriver.texts(delhi).containsAll(listOf("IB6402", "DEL", "MAD", "02:25")))
        delhi.finish()
        status.findViewById<CustomEditTextLayout>(AppR.id.flightStatusFlightInputFlightNumber).editText.setText("6251")
        status.findViewById<View>(AppR.id.flightStatusFlightButtonSearch).performClick()
        StartDriver.idle()
        val detail = StartDriver.opened(status)
        assertTrue(detail.javaClass.name, detail is DetailActivity)
        val shown = StartDriver.texts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("IB6251", "MAD", "JFK", "23:55", "08:25", text(R.string.label_on_time))))
        detail.findViewById<View>(AppR.id.flightStatusDetailButtonFavorite).performClick()
        detail.finish()
        status.findViewById<TabLayout>(AppR.id.flightStatusMainPagerTabs).getTabAt(0)!!.view.performClick()
        StartDriver.idle()
        assertTrue(StartDriver.texts(status).toString(), "IB6251" in StartDriver.texts(status))
    }

    @Test
    fun moreTabOpensVouchers() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_more)))
        assertTrue(StartDriver.tap(home, text(R.string.title_iberia_voucher)))
        val vouchers = StartDriver.opened(home)
        val shown = StartDriver.texts(vouchers)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_voucher_search), text(R.string.label_voucher_merge))))
    }

    /**
     * Settings (job 5), from a signed-in member's home with a next flight: United Kingdom's pounds chosen there; home, gone back
     * to, reloads and shows the flight's cities; pounds stay chosen once the booking search has opened, and its fares and payment are in pounds.
     * Searching, he is first asked which of his two discount partners applies; the sheet asking still lists them once the phone is turned,
     * and he goes on without one.
     */
    @Test
    fun gearOpensSettingsWhoseCurrencyTheBookingSearchKeeps() {
        val home = StartDriver.signInToHome("james.smith@example.com", "Stand1n-James")
        assertTrue(StartDriver.tapTag(home, EnumTag.Settings.tag))
        val settings = StartDriver.opened(home)
        val shown = StartDriver.texts(settings)
        // The settings screen shows its section headers in capitals.
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_currency).uppercase(), text(R.string.label_permissions).uppercase())))
        val pounds = "United Kingdom (GBP)"
        assertTrue(StartDriver.tap(settings, text(R.string.label_currency).uppercase()))
        // Chosen, the currency list goes back to settings, which shows it; back again is home.
        assertTrue(StartDriver.texts(settings).toString(), StartDriver.tap(settings, pounds))
        assertTrue(StartDriver.texts(settings).toString(), pounds in StartDriver.texts(settings))
        settings.onBackPressed()
        StartDriver.idle()
        // Home reloads its modules: the member's next flight (Madrid-New York, within two days) shows its cities.
        val reloaded = StartDriver.texts(home)
        assertTrue(reloaded.toString(), reloaded.containsAll(listOf("Madrid", "New York", "MAD", "JFK")))
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_booking)))
        val search = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(search.javaClass.name, search is BookingSearchActivity)
        search.finish()
        StartDriver.idle()
        assertTrue(StartDriver.tapTag(home, EnumTag.Settings.tag))
        val again = StartDriver.texts(StartDriver.opened(home))
        assertTrue(again.toString(), pounds in again)
        // Searched again, the fares, the quote of the one chosen and the booking's extras and payment come in pounds.
        home.onBackPressed()
        StartDriver.idle()
        // James has two discount partners: the search asks for one first, and its sheet still lists them once the phone is turned.
        val turned = StartDriver.rotate(JobPaths.searchMadridToLondon(home))
        assertTrue(StartDriver.texts(turned).toString(), StartDriver.texts(turned).containsAll(listOf("SANTANDER CARD", "UNIVERSITY STUDENT")))
        // Turned, the search has started over: the sheet closed, he searches again from home and goes on without a discount.
        assertTrue(StartDriver.tap(turned, text(R.string.label_continue_without_discount)))
        turned.finish()
        StartDriver.idle()
        val asked = JobPaths.searchMadridToLondon(home)
        assertTrue(StartDriver.tap(asked, text(R.string.label_continue_without_discount)))
        val results = StartDriver.opened(asked)
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(JobPaths.tapLast(results, "£ 77"))
        val sheet = StartDriver.opened(results)
        val fares = JobPaths.shown(sheet)
        assertTrue(fares.toString(), fares.containsAll(listOf("Optima", "£ 119.54", "Basic", "£ 76.54")))
        assertTrue(StartDriver.tap(sheet, text(R.string.button_continue)))
        val quote = StartDriver.opened(sheet)
        val summary = JobPaths.shown(quote)
        assertTrue(summary.toString(), "£ 120" in summary)
        assertTrue(StartDriver.tap(quote, text(R.string.button_continue)))
        // The member's details fill the passengers' form.
        val form = StartDriver.opened(quote)
        assertTrue(StartDriver.texts(form).toString(), StartDriver.tap(form, text(R.string.button_continue)))
        val extras = StartDriver.opened(form)
        assertTrue(JobPaths.shown(extras).toString(), JobPaths.shown(extras).any { it.endsWith("£ 38.70") })
        assertTrue(StartDriver.tap(extras, text(R.string.button_continue)))
        val payment = JobPaths.shown(StartDriver.opened(extras))
        assertTrue(payment.toString(), "119.54 £" in payment)
    }

    @Test
    fun bellOpensTheEmptyNotificationInbox() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tapTag(home, EnumTag.Notifications.tag))
        val inbox = StartDriver.opened(home)
        val shown = StartDriver.texts(inbox)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.title_notifications_empty_page), text(R.string.label_notifications_empty_page))))
    }

    /** Job 3: a trip found before shows on home as the next flight; its "Checkin available" opens the flight's check-in. */
    @Test
    fun nextFlightsCheckInOpensTheFlightsCheckIn() {
        JobPaths.findBooking("RK5W2J", "Ruiz")
        val home = JobPaths.relaunchToHome()
        assertTrue(StartDriver.texts(home).toString(), StartDriver.tap(home, text(R.string.label_checkin_available)))
        // A booking's locator (not a ticket number) opens the trip in My Trips, where its check-in starts.
        val trips = StartDriver.opened(home)
        assertTrue(StartDriver.tap(trips, text(R.string.label_go_to_checkin)))
        val shown = StartDriver.texts(StartDriver.opened(trips))
        assertTrue(shown.toString(), shown.containsAll(listOf("IB0412", text(R.string.label_checkin_available), "Elena Ruiz")))
    }
}
