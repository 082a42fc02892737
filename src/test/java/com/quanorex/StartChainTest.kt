package com.quanorex

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start chain (jobs 1-3) as a logged-out user meets it on the first launch, against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartChainTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Job 1: the first launch goes MainActivity -> SplashActivity -> the permissions onboarding screen. */
    @Test
    fun firstLaunchOpensPermissionsOnboarding() {
        val started = mutableListOf<String>()
        val activity = StartDriver.launch { started += it }
        assertEquals(listOf(MainActivity::class, SplashActivity::class, IberiaComposableActivity::class).map { "start: ${it.java.name}" }, started)
        assertTrue(StartDriver.texts(activity).toString(), text(R.string.button_delay) in StartDriver.texts(activity))
    }

    /** Jobs 2 and 3: delaying the permissions shows the login reminder; continuing as a guest opens the home screen. */
    @Test
    fun loggedOutUserIsRemindedToLogInThenReachesHome() {
        var activity = StartDriver.launch()
        assertTrue(StartDriver.tap(activity, text(R.string.button_delay)))
        activity = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(StartDriver.texts(activity).toString(), text(R.string.label_continue_as_guest) in StartDriver.texts(activity))
        assertTrue(StartDriver.tap(activity, text(R.string.label_continue_as_guest)))
        activity = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(StartDriver.texts(activity).toString(), text(R.string.label_home_not_logged_greeting) in StartDriver.texts(activity))
    }

    /** Job 1: a build older than the servers' minimum stops at the splash with the forced-update alert. */
    @Test
    fun outdatedBuildStopsAtTheForcedUpdateAlert() {
        val before = StartDriver.server.setMinimumBuild(DeviceDetails.versionCode + 1L)
        try {
            val started = mutableListOf<String>()
            val activity = StartDriver.launch { started += it }
            assertEquals(listOf(MainActivity::class, SplashActivity::class).map { "start: ${it.java.name}" }, started)
            assertTrue(StartDriver.texts(activity).toString(), text(R.string.alert_forced_update) in StartDriver.texts(activity))
        } finally {
            StartDriver.server.setMinimumBuild(before)
        }
    }
}
