package com.quanorex

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The home screen's top bar icons: the settings gear (job 5) and the notification bell (job 61). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTopBarTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    @Test
    fun gearOpensSettings() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tapTag(home, EnumTag.Settings.tag))
        val settings = StartDriver.opened(home)
        val shown = StartDriver.texts(settings)
        // The settings screen shows its section headers in capitals.
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_currency).uppercase(), text(R.string.label_permissions).uppercase())))
    }

    @Test
    fun bellOpensTheEmptyNotificationInbox() {
        val home = StartDriver.launchToHome()
        assertTrue(StartDriver.tapTag(home, EnumTag.Notifications.tag))
        val inbox = StartDriver.opened(home)
        val shown = StartDriver.texts(inbox)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.title_notifications_empty_page), text(R.string.label_notifications_empty_page))))
    }
}
