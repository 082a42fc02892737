package com.quanorex

import android.app.Activity
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.common.web.IberiaWebActivity
import com.quanorex.flightStatus.detail.ui.DetailActivity
import com.quanorex.notifications.PushMessageService
import com.quanorex.user.main.ui.ProfileMainActivity
import com.quanorex.widget.ibplus.ui.IBPlusWidget
import com.quanorex.widget.upcomingflights.ui.UpcomingFlightsWidget
import com.quanorex.widget.upcomingflights.ui.adapter.UpcomingFlightsListService
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Entry points from outside the home screen: links and launcher shortcuts (job 66), pushes (job 62) and the
 * home-screen widgets of upcoming flights (job 64) and of the IB Plus card (job 65).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EntryPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private val app get() = StartDriver.app

    private fun text(id: Int) = app.getString(id)

    /** Starts [intent] (MainActivity when it names no activity) as the system would in a new process and goes through the onboarding as a guest. */
    private fun openThroughOnboarding(intent: Intent): Activity {
        StartDriver.newProcess()
        var activity = StartDriver.follow(if (intent.component == null) intent.setClassName(app, MainActivity::class.java.name) else intent)
        for (button in listOf(R.string.button_delay, R.string.label_continue_as_guest)) {
            if (StartDriver.tap(activity, text(button))) activity = StartDriver.opened(activity)
        }
        return activity
    }

    /** Puts [provider]'s widget on the home screen, taps its view [id] and returns the activity intent the tap sends. */
    private fun tapWidget(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int, id: Int, shown: (View) -> Unit): Intent? {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val view = widgets.getViewFor(widgets.createWidget(provider, layout))
        shown(view)
        assertTrue(view.findViewById<View>(id).performClick())
        StartDriver.idle()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Job 66: a flight-status link with a flight and day (IB 6251 today) opens the flight status search, which finds the
     * flight and opens its detail; the flight-search shortcut opens the flight search, a flight-search link the search filled
     * in from it, a My Trips app link My Trips, and a referral link the trip it names.
     */
    @Test
    fun linkAndShortcutOpenTheScreensTheyName() {
        val status = openThroughOnboarding(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/en/flight-status/?FlightNumber=IB6251&date=${LocalDate.now()}")))
        assertTrue(status.javaClass.name, status is DetailActivity)
        assertTrue(StartDriver.texts(status).toString(), StartDriver.texts(status).containsAll(listOf("IB6251", "23:55")))
        val search = openThroughOnboarding(Intent("SHORTCUT_SEARCH"))
        assertTrue(search.javaClass.name, search is BookingSearchActivity)
        // A flight-search link fills in the search with its cities, passengers and day (three days on), and searching lists that day's flight.
        val date = LocalDate.now().plusDays(3)
        val form = openThroughOnboarding(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/en/flight-search/?BEGIN_CITY_01=MAD&END_CITY_01=LON" +
            "&TRIP_TYPE=1&ADT=2&BEGIN_DAY_01=${date.dayOfMonth}&BEGIN_MONTH_01=${date.monthValue}&BEGIN_YEAR_01=${date.year}")))
        StartDriver.idle()
        val shownDay = "${date.dayOfMonth} ${date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
        assertTrue(StartDriver.texts(form).toString(), StartDriver.texts(form).containsAll(listOf("Madrid", "MAD", "London", "LON", "2 Passengers", shownDay)))
        form.findViewById<View>(com.quanorex.android.R.id.submitButton).performClick()
        StartDriver.idle()
        val found = StartDriver.opened(form)
        assertTrue(StartDriver.texts(found).toString(), found !is BookingSearchActivity && StartDriver.texts(found).any { it.startsWith("09:35MAD") && it.endsWith("LHR") })
        val trips = openThroughOnboarding(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/iberia-app/my-trips")))
        assertTrue(StartDriver.texts(trips).toString(), StartDriver.texts(trips).containsAll(listOf(text(R.string.hint_locator_or_ticket), text(R.string.button_search_booking))))
        val day = LocalDate.now().plusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE)
        val referral = openThroughOnboarding(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/en/?ReferralId=META1&market=ES&ADT=1&TripType=ONE_WAY" +
            "&Slice1=1&Origin1=MAD&Destination1=LHR&Carrier1=IB&FlightNumber1=3166&DepartureDate1=$day&Cabin1=Economy")))
        StartDriver.idle()
        // The link's trip, flight IB3166 at 09:35 from Madrid to London, as the stand-in prices it.
        assertTrue(StartDriver.texts(referral).toString(), StartDriver.texts(referral).containsAll(listOf("09:35", "MAD", "12:05", "LON", text(R.string.button_continue))))
    }

    /** Job 67: a link to a page of the airline's own site opens that page in the in-app web page. */
    @Test
    fun linkToTheAirlinesSiteOpensTheInAppWebPage() {
        val url = "https://www.carrier.example/en/baggage/"
        val web = openThroughOnboarding(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        assertTrue(web.javaClass.name, web is IberiaWebActivity)
        assertEquals(url, web.intent.getStringExtra("com.quanorex.common.web.urlStarterKey"))
    }

    /** Job 62: a Marketing Cloud push is shown as a notification and listed in the notification inbox. */
    @Test
    fun pushIsShownAndListedInTheInbox() {
        val push = Bundle().apply {
            putString("_sid", "SFMC")
            putString("google.message_id", "push-1")
            putString("title", "Gate change")
            putString("alert", "Your flight leaves from gate 12")
            putString("_od", "https://www.carrier.example/en/flights/")
        }
        Robolectric.setupService(PushMessageService::class.java).onMessageReceived(RemoteMessage(push))
        StartDriver.idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Gate change"), notifications.map { it.extras.getString("android.title") })
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tapTag(home, EnumTag.Notifications.tag))
        val inbox = StartDriver.texts(StartDriver.opened(home))
        assertTrue(inbox.toString(), inbox.containsAll(listOf("Gate change", "Your flight leaves from gate 12")))
    }

    /** Job 62: tapped, a check-in push opens the trip's check-in, as its link does, and a DEEPLINK push to the profile the member's profile. */
    @Test
    fun pushesOpenTheScreensTheyName() {
        StartDriver.signInToHome("lucia.garcia@example.com", "Stand1n-Lucia")
        val tap = { url: String ->
            val push = Bundle().apply {
                putString("_sid", "SFMC")
                putString("google.message_id", url)
                putString("title", url)
                putString("alert", "Open")
                putString("_od", url)
            }
            Robolectric.setupService(PushMessageService::class.java).onMessageReceived(RemoteMessage(push))
            StartDriver.idle()
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.first { it.extras.getString("android.title") == url }
            StartDriver.newProcess()
            StartDriver.follow(shadowOf(shown.contentIntent).savedIntent)
        }
        val checkin = tap("https://www.carrier.example/en/autocheckin-online/?pnr=RK5W2J&surname=Ruiz")
        assertTrue(StartDriver.texts(checkin).toString(), StartDriver.texts(checkin).containsAll(listOf(text(R.string.title_flights_and_passengers).uppercase(), "Elena Ruiz")))
        val profile = tap("mobi.carrier://deeplink/profile")
        assertTrue(profile.javaClass.name, profile is ProfileMainActivity)
    }

    /**
     * Job 64: a guest's upcoming-flights widget shows no flights; tapping it starts the app, which opens the flight search.
     * Once a member has signed in and her trips have loaded in My Trips, the widget lists her next flight (Madrid-London in
     * three days; her trip to Seville has flown), as the list service's factory gives it to the home screen.
     */
    @Test
    fun upcomingFlightsWidgetStartsTheFlightSearchThenListsTheMembersFlights() {
        StartDriver.launchToHome()
        val started = tapWidget(UpcomingFlightsWidget::class.java, com.quanorex.android.R.layout.widget_upcoming_flights, com.quanorex.android.R.id.widgetUpcomingEmptyContainer) {
            assertEquals(View.GONE, it.findViewById<View>(com.quanorex.android.R.id.widgetUpcomingList).visibility)
        }
        assertEquals("WIDGET_UPCOMING_FLIGHTS_ACTION_SEARCH", started?.action)
        val search = openThroughOnboarding(started!!)
        assertTrue(search.javaClass.name, search is BookingSearchActivity)

        // Launched again, the app offers the login reminder (the permissions' onboarding was seen above).
        val login = StartDriver.launch()
        assertTrue(StartDriver.texts(login).toString(), StartDriver.tap(login, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.type(login, text(R.string.hint_ib_plus_mail), "lucia.garcia@example.com"))
        assertTrue(StartDriver.type(login, text(R.string.hint_password), "Stand1n-Lucia"))
        assertTrue(StartDriver.tap(login, text(R.string.label_login)))
        assertTrue(StartDriver.tap(login, text(R.string.button_no)))
        val home = StartDriver.opened(login)
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        StartDriver.opened(home)
        StartDriver.idle()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(UpcomingFlightsWidget::class.java, com.quanorex.android.R.layout.widget_upcoming_flights)
        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById<View>(com.quanorex.android.R.id.widgetUpcomingList).visibility)
        val list = Robolectric.setupService(UpcomingFlightsListService::class.java)
            .onGetViewFactory(Intent(app, UpcomingFlightsListService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        list.onCreate()
        list.onDataSetChanged()
        val rows = (0 until list.count).map { row ->
            val view = list.getViewAt(row).apply(app, FrameLayout(app)) as ViewGroup
            (0 until view.childCount).mapNotNull { (view.getChildAt(it) as? TextView)?.text?.toString() }
        }
        assertEquals(1, rows.size)
        assertTrue(rows.toString(), rows[0].containsAll(listOf("QX7K2M", "Madrid", "MAD", "London", "LON")))
    }

    /** Job 65: a guest's IB Plus widget offers the login, which the app opens; signed in there, the widget's card opens her profile. */
    @Test
    fun ibPlusWidgetOpensTheLoginThenTheProfile() {
        val widget = { id: Int, shown: Int -> tapWidget(IBPlusWidget::class.java, com.quanorex.android.R.layout.widget_ibplus, id) {
            assertEquals(View.VISIBLE, it.findViewById<View>(shown).visibility)
        }!! }
        val login = openThroughOnboarding(widget(com.quanorex.android.R.id.widgetIBPlusLoginButton, com.quanorex.android.R.id.widgetIBPlusEmptyContainer))
        assertTrue(StartDriver.texts(login).toString(), StartDriver.tap(login, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.type(login, text(R.string.hint_ib_plus_mail), "lucia.garcia@example.com"))
        assertTrue(StartDriver.type(login, text(R.string.hint_password), "Stand1n-Lucia"))
        assertTrue(StartDriver.tap(login, text(R.string.label_login)))
        StartDriver.tap(login, text(R.string.button_no))
        shadowOf(app).clearNextStartedActivities()
        val profile = openThroughOnboarding(widget(com.quanorex.android.R.id.widgetIBPlusInfoContainer, com.quanorex.android.R.id.widgetIBPlusInfoContainer))
        assertTrue(profile.javaClass.name, profile is ProfileMainActivity)
    }
}
