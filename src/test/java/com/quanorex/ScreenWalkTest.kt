package com.quanorex

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity
import com.quanorex.common.picker.PickerForAirportActivity
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp, reached by real touches (a finger down and up
 * at the middle of the control, dispatched to the window as the system does): each control shown on them (a view or
 * Compose node that takes clicks, a text) has a size, lies on the screen (or in a part that scrolls to it) and, when it
 * takes clicks, is what a touch at its middle reaches, not a view over it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    @Test
    fun screensWithinThreeTouchesOfTheStartAreUsableOnAPhone() {
        // The first launch's onboarding and login reminder, then home.
        var screen = StartDriver.launch()
        for (button in listOf(R.string.button_delay, R.string.label_continue_as_guest)) {
            usable(screen)
            screen = touch(screen, text(button))
        }
        val home = screen
        usable(home)
        val search = touch(home, text(R.string.title_tabbar_booking))
        assertTrue(search.javaClass.name, search is BookingSearchActivity)
        usable(search)
        // Its origin field opens the airport picker.
        val airports = touchView(search, com.quanorex.android.R.id.departureCityContainer)
        assertTrue(airports.javaClass.name, airports is PickerForAirportActivity)
        usable(airports)
        airports.finish()
        back(home, search)
        val status = touch(home, text(R.string.title_tabbar_flight_status))
        assertTrue(status.javaClass.name, status is FlightStatusMainActivity)
        usable(status)
        back(home, status)
        touch(home, text(R.string.title_tabbar_more))
        usable(home)
        val passes = touch(home, text(R.string.title_boarding_passes))
        assertTrue(passes.javaClass.name, passes is BoardingPassListActivity)
        usable(passes)
        back(home, passes)
        visit(home) { touch(home, text(R.string.title_iberia_voucher)) }
        touch(home, text(R.string.title_tabbar_trips))
        usable(home)
        touch(home, text(R.string.title_tabbar_home))
        visit(home) { touchTag(home, EnumTag.Notifications.tag) }
        visit(home) { touchTag(home, EnumTag.Settings.tag) }
        visit(home) { touchTag(home, EnumTag.User.tag) }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    private val faults = mutableListOf<String>()

    /** Checks the screen [open] opens from [home], then goes back to home. */
    private fun visit(home: Activity, open: () -> Activity) {
        val screen = open()
        usable(screen)
        back(home, screen)
    }

    /** Back from [screen] to [home]: the screen closes, or home goes back within itself. */
    private fun back(home: Activity, screen: Activity) {
        if (screen === home) home.onBackPressed() else screen.finish()
        StartDriver.idle()
    }

    /** Touches the middle of the Compose node or text view that shows [label]; returns the screen it opened, or [activity]. */
    private fun touch(activity: Activity, label: String): Activity {
        val node = nodes(activity).firstOrNull { label in StartDriver.label(it) }
        val bounds = if (node != null) {
            val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            assertTrue("nothing to touch shows $label", target != null)
            target!!.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
        } else {
            val view = views(activity.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == label }
            assertTrue("no $label on ${StartDriver.texts(activity)}", view != null)
            onScreen(view!!)
        }
        return press(activity, label, bounds)
    }

    private fun touchTag(activity: Activity, tag: String): Activity {
        val node = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        return press(activity, tag, target.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) })
    }

    private fun touchView(activity: Activity, id: Int): Activity = press(activity, activity.resources.getResourceEntryName(id), onScreen(activity.findViewById(id)))

    /** A finger down and up at the middle of [bounds]; the control must have a size, lie on the screen and, touched, open or change the screen. */
    private fun press(activity: Activity, name: String, bounds: Rect): Activity {
        val root = activity.window.decorView
        assertTrue("$name on ${activity.javaClass.simpleName} is ${bounds.width()}x${bounds.height()} px", bounds.width() > 0 && bounds.height() > 0)
        assertTrue("$name on ${activity.javaClass.simpleName} at $bounds is off the ${root.width}x${root.height} screen",
            bounds.centerX() in 0 until root.width && bounds.centerY() in 0 until root.height)
        val before = StartDriver.texts(activity)
        val time = SystemClock.uptimeMillis()
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        StartDriver.idle()
        val opened = StartDriver.opened(activity)
        assertTrue("a touch on $name reached nothing on ${activity.javaClass.simpleName}", opened !== activity || StartDriver.texts(activity) != before)
        return opened
    }

    /** Notes each shown control of [activity] (its window and its dialogs') that is 0 px, off the screen or under another view. */
    private fun usable(activity: Activity) {
        val at = faults.size
        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        for (root in roots) {
            val screen = Rect(0, 0, root.width, root.height)
            for (view in views(root)) {
                if (!view.isShown || view === root) continue
                if (view is ViewRootForTest) {
                    faults += composeFaults(view, screen)
                    continue
                }
                val control = view.isClickable || (view is TextView && !view.text.isNullOrBlank())
                if (!control) continue
                val name = name(view)
                val bounds = onScreen(view)
                when {
                    view.width == 0 || view.height == 0 -> faults += "$name is ${view.width}x${view.height} px"
                    !Rect.intersects(bounds, screen) && !scrolls(view) -> faults += "$name at $bounds is off the screen"
                    view.isClickable && Rect.intersects(bounds, screen) -> {
                        val hit = hit(root, bounds.centerX(), bounds.centerY())
                        if (hit != null && hit !== view && !isAncestor(view, hit) && !isAncestor(hit, view)) faults += "$name is under ${name(hit)}"
                    }
                }
            }
        }
        for (i in at until faults.size) faults[i] = "${activity.javaClass.simpleName}: ${faults[i]}"
    }

    private fun composeFaults(view: ViewRootForTest, screen: Rect): List<String> =
        // Controls that show a word, an icon's description or a tag (home's destination card, the program's own, passes its picker empty content).
        JobPaths.nodes(view.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.mapNotNull { node ->
            val at = node.positionInWindow
            val name = (generateSequence(node) { it.parent }.firstNotNullOfOrNull { StartDriver.label(it).firstOrNull() }
                ?: JobPaths.nodes(node).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.TestTag) }) ?: return@mapNotNull null
            val scrolls = generateSequence(node.parent) { it.parent }.any { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            when {
                node.size.width == 0 || node.size.height == 0 -> "$name at $at is ${node.size} px"
                !scrolls && (at.x + node.size.width <= screen.left || at.x >= screen.right || at.y + node.size.height <= screen.top || at.y >= screen.bottom) ->
                    "$name at $at is off the screen"
                else -> null
            }
        }

    /** The view that a touch at ([x], [y]) reaches: the topmost shown view that takes clicks there, as the system dispatches. */
    private fun hit(view: View, x: Int, y: Int): View? {
        if (!view.isShown) return null
        val r = onScreen(view)
        if (!r.contains(x, y)) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    private fun isAncestor(ancestor: View, view: View): Boolean = generateSequence(view.parent) { it.parent }.any { it === ancestor }

    private fun scrolls(view: View) = generateSequence(view.parent) { it.parent }.any {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager
    }

    private fun onScreen(view: View): Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun name(view: View): String {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        return "${view.javaClass.simpleName} ${id ?: ""} \"${(view as? TextView)?.text ?: ""}\""
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { JobPaths.composeRoots(it) }.flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
}
