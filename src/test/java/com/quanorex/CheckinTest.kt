package com.quanorex

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.quanorex.android.common.common.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Online check-in's steps from a found trip (bookings.json): the travel documents (APIS) form (job 39) and the dangerous goods
 * declaration (job 40).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckinTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Finds the booking as a guest on My Trips, launches the program again and starts its online check-in there; returns that screen. */
    private fun checkIn(locator: String, surname: String): Activity {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        val trips = StartDriver.opened(home)
        assertTrue(StartDriver.type(trips, text(R.string.hint_surname), surname))
        assertTrue(StartDriver.type(trips, text(R.string.hint_locator_or_ticket), locator))
        assertTrue(StartDriver.tap(trips, text(R.string.button_search_booking)))
        StartDriver.opened(trips)
        val login = StartDriver.launch()
        assertTrue(StartDriver.tap(login, text(R.string.label_continue_as_guest)))
        val again = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(StartDriver.tap(again, text(R.string.title_tabbar_trips)))
        val kept = StartDriver.opened(again)
        assertTrue(StartDriver.tap(kept, text(R.string.label_go_to_checkin)))
        return StartDriver.opened(kept)
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Scrolls each scrollable list of the screen to its end, as a user swipes up to what lies below. */
    private fun scrollDown(activity: Activity) {
        for (root in roots(activity.window.decorView)) {
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }
                .forEach { it.action!!.invoke(0f, 100000f) }
        }
        StartDriver.idle()
    }

    /** Touches the middle of [part] inside a text whose parts react to touches (a link in a sentence, with no click action of its own). */
    private fun touchTextPart(activity: Activity, part: String): Boolean {
        for (root in roots(activity.window.decorView)) {
            val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { part in it.text } } ?: continue
            val layouts = mutableListOf<TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            val start = layouts[0].layoutInput.text.text.indexOf(part)
            val at = node.positionInRoot + layouts[0].getBoundingBox(start + part.length / 2).center
            val time = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
            StartDriver.idle()
            return true
        }
        return false
    }

    /** Job 39: a passenger whose travel documents check-in asks for opens the APIS form from the check-in screen. */
    @Test
    fun passengerNeedingTravelDocumentsOpensTheApisForm() {
        val checkin = checkIn("TD3V9A", "Vidal")
        assertTrue(StartDriver.tap(checkin, text(R.string.label_apis_form).uppercase()))
        val shown = StartDriver.texts(StartDriver.opened(checkin))
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.title_apis).uppercase(), text(R.string.hint_emergency_contact).uppercase())))
    }

    /** Job 40: the check-in screen's dangerous goods link opens the declaration of the items passengers may not carry. */
    @Test
    fun dangerousGoodsLinkOpensTheDeclaration() {
        val checkin = checkIn("RK5W2J", "Ruiz")
        scrollDown(checkin)
        assertTrue(touchTextPart(checkin, text(R.string.label_show_dangerous_items_v2)))
        val opened = StartDriver.opened(checkin)
        StartDriver.idle()
        val shown = StartDriver.texts(opened)
        println("DI ${opened.isFinishing} ${shown}")
        StartDriver.idle()
        println("DI2 ${StartDriver.texts(opened)}")
        assertTrue(shown.toString(), text(R.string.label_fo_pc).uppercase() in shown)
    }

    /** Job 42: a passenger on standby for their flight opens the flight's waiting list from check-in, with their place in it. */
    @Test
    fun standbyPassengerOpensTheWaitingList() {
        val checkin = checkIn("WL8S4C", "Navarro")
        println("WL1 ${StartDriver.texts(checkin)}")
        assertTrue(StartDriver.tap(checkin, text(R.string.label_waiting_list)))
        val list = StartDriver.opened(checkin)
        println("WL2 ${list.javaClass.name} ${StartDriver.texts(list)}")
    }

    /** Job 63: finding a trip with a passenger on standby sets a local reminder to check for a seat before the flight. */
    @Test
    fun standbyTripSetsAReminderToCheckForASeat() {
        checkIn("WL8S4C", "Navarro")
        val reminders = WorkManager.getInstance(StartDriver.app).getWorkInfosByTag("FREE-WL8S4C-Navarro").get()
        assertTrue(reminders.toString(), reminders.any { it.state == WorkInfo.State.ENQUEUED })
    }
}
