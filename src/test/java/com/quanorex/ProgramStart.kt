package com.quanorex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.quanorex.android.common.common.R
import java.io.File
import java.io.FileOutputStream
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B test -Dtest=ProgramStart`): starts the stand-in for the airline's
 * servers on this machine and points the program's base URLs at it before the application is created,
 * lets Robolectric start the launcher activity as the system would and follows the activities the
 * program starts. On a first launch the program shows its permissions onboarding and then the login
 * reminder; the run taps "delay" and "continue as guest" as a user would, and prints what each screen
 * shows, the home screen last (a screenshot of it goes to target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    @Test
    fun start() {
        var activity = StartDriver.launch { println(it) }
        for (button in listOf(R.string.button_delay, R.string.label_continue_as_guest)) {
            show(activity)
            if (!StartDriver.tap(activity, StartDriver.app.getString(button))) break
            println("tap: ${StartDriver.app.getString(button)}")
            activity = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity ?: break) { println(it) }
        }
        show(activity)
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(File("target/start-screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun show(activity: Activity) {
        println("screen: ${activity.javaClass.name}")
        StartDriver.texts(activity).forEach { println("  $it") }
    }
}
