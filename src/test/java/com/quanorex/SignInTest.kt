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
        assertTrue(StartDriver.type(activity, text(R.string.hint_ib_plus_mail), "lucia.garcia@example.com"))
        assertTrue(StartDriver.type(activity, text(R.string.hint_password), "Stand1n-Lucia"))
        assertTrue(StartDriver.tap(activity, text(R.string.label_login)))
        // Robolectric's device offers biometrics: the program asks to keep the login for them; the member declines.
        assertTrue(StartDriver.texts(activity).toString(), StartDriver.tap(activity, text(R.string.button_no)))
        activity = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        val greeting = text(R.string.label_home_logged_greeting).replace("{{name}}", "Lucia")
        assertTrue(StartDriver.texts(activity).toString(), greeting in StartDriver.texts(activity))
    }
}
