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
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.squareup.timessquare.CalendarCellView
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The ways into the jobs that several test classes take, from the program's start through StartDriver. */
object JobPaths {

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** What [activity] shows, prices' narrow and no-break spaces as plain ones. */
    fun shown(activity: Activity) = StartDriver.texts(activity).map { it.replace('\u202F', ' ').replace('\u00A0', ' ').trim() }

    /** From home (the first launch's, as a guest), finds the booking by locator and surname on the My Trips tab; returns the screen it opens. */
    fun findBooking(locator: String, surname: String, home: Activity = StartDriver.launchToHome()): Activity {
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        val trips = StartDriver.opened(home)
        assertTrue(StartDriver.type(trips, text(R.string.hint_surname), surname))
        assertTrue(StartDriver.type(trips, text(R.string.hint_locator_or_ticket), locator))
        assertTrue(StartDriver.tap(trips, text(R.string.button_search_booking)))
        return StartDriver.opened(trips)
    }

    /** Finds the booking as a guest, then launches the program again and opens My Trips, where the booking is kept. */
    fun tripsAfterFinding(locator: String, surname: String): Activity {
        findBooking(locator, surname)
        val home = relaunchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        return StartDriver.opened(home)
    }

    /** Launches the program again after its first launch: past the login reminder as a guest, to home. */
    fun relaunchToHome(): Activity {
        val login = StartDriver.launch()
        assertTrue(StartDriver.tap(login, text(R.string.label_continue_as_guest)))
        return StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
    }

    /** Signs Lucia in and opens her profile from the member card on home, which shows her card level (gold). */
    fun memberProfile(): Activity {
        val home = StartDriver.signInToHome("lucia.garcia@example.com", "Stand1n-Lucia")
        check(StartDriver.tap(home, text(R.string.label_card_level_oro)))
        return StartDriver.opened(home)
    }

    /** Opens the flight search from [home]'s booking tab and fills in a one-way trip from Madrid to London; returns the search. */
    fun madridToLondonOneWay(home: Activity): Activity {
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_booking)))
        val search = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(search.javaClass.name, search is BookingSearchActivity)
        for ((field, city) in listOf(AppR.id.departureCityContainer to "Madrid", AppR.id.arrivalCityContainer to "London")) {
            search.findViewById<View>(field).performClick()
            StartDriver.idle()
            assertTrue(clickText(StartDriver.opened(search), city))
        }
        assertTrue(clickText(search, text(R.string.label_one_way_trip)))
        return search
    }

    /**
     * Chooses Spain's market (euros) in settings from [home] and goes back to it: a guest's first market is the device's
     * country, and the stand-in's fares are in euros.
     */
    fun spainsMarket(home: Activity): Activity {
        assertTrue(StartDriver.tapTag(home, EnumTag.Settings.tag))
        assertTrue(StartDriver.tap(home, text(R.string.label_currency).uppercase()))
        assertTrue(StartDriver.texts(home).toString(), StartDriver.tap(home, "España (EUR)"))
        home.onBackPressed()
        StartDriver.idle()
        return home
    }

    /**
     * From [home]'s booking tab (by default a first launch's, Spain's market chosen): one-way Madrid to London (cities of the
     * stand-in's flights) three days on (in the price calendar, or in the search's own calendar for a currency the price
     * calendar doesn't serve), search; returns the results.
     */
    fun searchMadridToLondon(home: Activity = spainsMarket(StartDriver.launchToHome())): Activity {
        val search = madridToLondonOneWay(home)
        search.findViewById<View>(AppR.id.searchDateView).performClick()
        StartDriver.idle()
        if (shadowOf(StartDriver.app).peekNextStartedActivity() != null) pickDay(search, 3) else pickOwnCalendarsDay(search, 3)
        search.findViewById<View>(AppR.id.submitButton).performClick()
        StartDriver.idle()
        return StartDriver.opened(search)
    }

    /**
     * In the price calendar [search]'s date field opened: taps the day [days] after today (its number under its month's header),
     * selects it and goes back to [search], which comes to the front again.
     */
    fun pickDay(search: Activity, days: Int) = pickDays(search, days)

    /** In [search]'s own calendar: taps the day [days] after today (its cell of that month under the month's title) and confirms. */
    fun pickOwnCalendarsDay(search: Activity, days: Int) {
        val date = LocalDate.now().plusDays(days.toLong())
        val title = "${date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${date.year}"
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val views = all(search.window.decorView)
        views.drop(views.indexOfFirst { (it as? TextView)?.text?.toString() == title }).filterIsInstance<CalendarCellView>()
            .first { it.isCurrentMonth && it.dayOfMonthTextView.text.toString() == date.dayOfMonth.toString() }.performClick()
        StartDriver.idle()
        assertTrue(StartDriver.texts(search).toString(), clickText(search, text(R.string.button_confirm)))
    }

    /** As [pickDay], tapping each of the [days] after today in turn (a round trip's outbound and return). */
    fun pickDays(search: Activity, vararg days: Int) {
        val calendar = StartDriver.opened(search)
        for (d in days) {
            val date = LocalDate.now().plusDays(d.toLong())
            val header = "${date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${date.year}".uppercase()
            val all = composeRoots(calendar.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            val shows = { node: SemanticsNode, text: String -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            val day = all.drop(all.indexOfFirst { shows(it, header) }).first { shows(it, date.dayOfMonth.toString()) }
            generateSequence(day) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            StartDriver.idle()
        }
        assertTrue(StartDriver.tap(calendar, text(R.string.button_select_dates)))
        assertTrue(StartDriver.texts(calendar).toString(), calendar.isFinishing)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(search); callActivityOnResume(search) }
        StartDriver.idle()
    }

    /**
     * Clicks the classic view showing [text] (or its first ancestor that takes clicks): a shown one first, else one whose
     * visibility isn't set yet (the profile's rows); false when none has it.
     */
    fun clickText(activity: Activity, text: String): Boolean {
        val view = find(activity.window.decorView, text, true) ?: find(activity.window.decorView, text, false) ?: return false
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: return false
        target.performClick()
        StartDriver.idle()
        return true
    }

    private fun find(v: View, text: String, shownOnly: Boolean): View? = when {
        v is TextView && v.text?.toString() == text && (v.isShown || !shownOnly) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text, shownOnly) }
        else -> null
    }

    /** Taps the last Compose node showing [text] (a list's row rather than a header showing the same). */
    fun tapLast(activity: Activity, text: String): Boolean {
        val node = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.replace('\u202F', ' ').replace('\u00A0', ' ').trim() == text } } ?: return false
        val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        target.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /** The Compose roots under [view]. */
    fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** [node] and all the nodes under it. */
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Types [value] into the last Compose text field labelled [label] (a form's newest of several alike); false when none is. */
    fun typeLast(activity: Activity, label: String, value: String): Boolean {
        val node = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } ?: return false
        val field = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: return false
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        StartDriver.idle()
        return true
    }

    /** Toggles the Compose switch in the row of the text [label] (a form's switch that only takes taps on itself); false when none is. */
    fun toggleBeside(activity: Activity, label: String): Boolean {
        val node = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } ?: return false
        val switch = generateSequence(node) { it.parent }.firstNotNullOfOrNull { row ->
            nodes(row).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsActions.OnClick) != null }
        } ?: return false
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /** Types [value] into the text field inside the classic view [id] (a form's labelled field), as the keyboard would. */
    fun fill(activity: Activity, id: Int, value: String) {
        fun edit(v: View): android.widget.EditText? = when (v) {
            is android.widget.EditText -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { edit(v.getChildAt(it)) }
            else -> null
        }
        edit(activity.findViewById(id))!!.setText(value)
        StartDriver.idle()
    }

    /** The node the program tags [tag] (or "<grouping>_[tag]"), from the payment forms' fields and options. */
    private fun tagged(activity: Activity, tag: String): SemanticsNode? = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { val t = it.config.getOrNull(SemanticsProperties.TestTag); t == tag || t?.substringAfter('_') == tag }

    /** Runs [action] on [node]'s first node below or above it that takes it. */
    private fun <T : Function<Boolean>> act(node: SemanticsNode?, key: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<T>>, run: (T) -> Unit): Boolean {
        val target = node?.let { n -> (nodes(n) + generateSequence(n.parent) { it.parent }).firstOrNull { it.config.getOrNull(key) != null } } ?: return false
        run(target.config[key].action!!)
        StartDriver.idle()
        return true
    }

    /**
     * On the payment screen [payment], pays with a test Visa card typed in (holder Lucia Garcia), the terms accepted,
     * finish; the bank's 3-D Secure page opens and the payer comes back from it. The bank's answer is then shown.
     * [email] goes into the payer's email field, which the form asks for when the booking has no contact email.
     */
    fun payByCard(payment: Activity, email: String? = null) {
        assertTrue(act(tagged(payment, "cardOption"), SemanticsActions.OnClick) { it() })
        assertTrue(StartDriver.tap(payment, text(R.string.button_continue)))
        for ((field, value) in listOf("card_number" to "4111111111111111", "holder_name" to "Lucia", "holder_surname" to "Garcia")) {
            assertTrue(field, act(tagged(payment, field), SemanticsActions.SetText) { it(androidx.compose.ui.text.AnnotatedString(value)) })
        }
        assertTrue(StartDriver.tap(payment, text(R.string.hint_expiration)))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartDriver.idle()
        assertTrue(act(tagged(payment, "cvv"), SemanticsActions.SetText) { it(androidx.compose.ui.text.AnnotatedString("737")) })
        email?.let { assertTrue(StartDriver.texts(payment).toString(), StartDriver.type(payment, text(R.string.hint_email), it)) }
        assertTrue(act(tagged(payment, "termsFormSwitch"), SemanticsActions.OnClick) { it() })
        assertTrue(StartDriver.tap(payment, text(R.string.button_finish)))
        val secure = shadowOf(StartDriver.app).nextStartedActivity
        assertTrue(StartDriver.texts(payment).toString(), secure?.component?.className == com.quanorex.common.web.IberiaWebActivity::class.java.name)
        shadowOf(payment).receiveResult(secure, Activity.RESULT_OK, null)
        StartDriver.idle()
    }

    /** Taps the add (+) icon of the first stepper, the one beside its count "0" (an extra's screen, e.g. bags). */
    fun addOne(activity: Activity): Boolean {
        val node = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "0" } } ?: return false
        val siblings = node.parent?.children ?: return false
        val plus = siblings.drop(siblings.indexOfFirst { it.id == node.id } + 1).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        plus.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /**
     * Fills in the booking's passengers' form [form] as a guest: each of [passengers] (title, name, surname) in turn, the
     * carousel's "Passenger x n" opening the next one's form (its fields tagged as the first's), then the contact's e-mail
     * and phone; continue ([next]: the button that goes on). Returns the screen it opens (the new booking's extras).
     */
    fun fillPassengers(form: Activity, vararg passengers: Triple<String, String, String>, next: String = text(R.string.button_continue)): Activity {
        passengers.forEachIndexed { i, (title, name, surname) ->
            if (i > 0) assertTrue(StartDriver.tap(form, text(R.string.label_passenger_x).replace("{{n}}", "${i + 1}")))
            assertTrue(act(tagged(form, "TITLE"), SemanticsActions.OnClick) { it() })
            assertTrue(StartDriver.tap(form, title))
            for ((field, value) in listOf("NAME" to name, "SURNAME" to surname)) {
                assertTrue(field, act(tagged(form, field), SemanticsActions.SetText) { it(androidx.compose.ui.text.AnnotatedString(value)) })
            }
        }
        assertTrue(StartDriver.tap(form, text(R.string.title_contact_data)))
        for ((field, value) in listOf("CONTACT_NAME" to "lucia.garcia@example.com", "CONTACT_PHONE" to "612345678")) {
            assertTrue(field, act(tagged(form, field), SemanticsActions.SetText) { it(androidx.compose.ui.text.AnnotatedString(value)) })
        }
        assertTrue(StartDriver.texts(form).toString(), StartDriver.tap(form, next))
        return StartDriver.opened(form)
    }

    /**
     * Runs the program's local reminder WorkManager holds enqueued under [tag] as WorkManager runs it when its delay is up
     * (the delay isn't waited out), with the input it stored; false when none is enqueued.
     */
    fun runReminder(tag: String): Boolean {
        val work = WorkManager.getInstance(StartDriver.app).getWorkInfosByTag(tag).get().singleOrNull { it.state == WorkInfo.State.ENQUEUED } ?: return false
        val manager = WorkManagerImpl.getInstance(StartDriver.app)
        val spec = manager.workTaskExecutor.serialTaskExecutor.let { CompletableFuture.supplyAsync({ manager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!! }, it) }.get()
        val params = WorkerParameters(
            work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), Dispatchers.Default,
            manager.workTaskExecutor, manager.configuration.workerFactory, WorkProgressUpdater(manager.workDatabase, manager.workTaskExecutor),
            WorkForegroundUpdater(manager.workDatabase, manager.processor, manager.workTaskExecutor),
        )
        (manager.configuration.workerFactory.createWorkerWithDefaultFallback(StartDriver.app, spec.workerClassName, params) as Worker).doWork()
        StartDriver.idle()
        return true
    }
}
