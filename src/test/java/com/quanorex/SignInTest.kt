package com.quanorex

import com.quanorex.android.common.common.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Signing in from the first launch's login reminder (job 2): the home screen greets the member the stand-in holds for that login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    @Test
    fun memberSignsInFromTheReminderAndIsGreetedOnHome() {
        var activity = StartDriver.launch()
        assertTrue(StartDriver.tap(activity, text(R.string.button_delay)))
        activity = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        println(StartDriver.texts(activity))
        assertTrue(StartDriver.type(activity, text(R.string.hint_ib_plus_mail), "lucia.garcia@example.com"))
        assertTrue(StartDriver.type(activity, text(R.string.hint_password), "Stand1n-Lucia"))
        assertTrue(StartDriver.tap(activity, text(R.string.label_login)))
        shadowOf(StartDriver.app).nextStartedActivity?.let { activity = StartDriver.follow(it) }
        println(StartDriver.texts(activity))
        assertTrue(StartDriver.texts(activity).toString(), StartDriver.texts(activity).any { "Lucia" in it })
    }
}
