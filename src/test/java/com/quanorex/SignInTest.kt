package com.quanorex

import com.quanorex.android.common.common.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        // Robolectric's device offers biometrics: the program asks to keep the login for them; the member declines.
        val activity = StartDriver.signInToHome("lucia.garcia@example.com", "Stand1n-Lucia")
        val greeting = text(R.string.label_home_logged_greeting).replace("{{name}}", "Lucia")
        assertTrue(StartDriver.texts(activity).toString(), greeting in StartDriver.texts(activity))
    }
}
