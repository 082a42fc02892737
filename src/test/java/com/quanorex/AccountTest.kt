package com.quanorex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanorex.android.common.common.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in member's account, from the member card on home: the profile (job 52), account settings (job 54),
 * saved payment cards (job 55) and frequent companions (job 56).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Signs Lucia in and opens her profile from the member card on home. */
    private fun profile(): Activity {
        val home = StartDriver.signInToHome("lucia.garcia@example.com", "Stand1n-Lucia")
        check(StartDriver.tap(home, text(R.string.label_card_level_clasica)))
        return StartDriver.opened(home)
    }

    /** Clicks the classic view showing [label] (or the first ancestor of it that takes clicks); false when none does. */
    private fun click(activity: Activity, label: String): Boolean {
        fun find(view: View): View? = when {
            view is TextView && view.text?.toString() == label -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val shown = find(activity.window.decorView) ?: return false
        val target = generateSequence(shown) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: return false
        target.performClick()
        StartDriver.idle()
        return true
    }

    /** Job 52: the member card on home opens the member's profile, with her name, card number and Avios. */
    @Test
    fun memberCardOpensTheProfileWithTheMembersData() {
        val shown = StartDriver.texts(profile())
        assertTrue(shown.toString(), shown.containsAll(listOf("Lucia Garcia Lopez", "IB12345678", "24,500")))
    }

    /** Job 54: the profile's account settings open the security, communication and account information screens' entries. */
    @Test
    fun profileOpensAccountSettings() {
        val profile = profile()
        assertTrue(click(profile, text(R.string.label_accounts_settings)))
        val shown = StartDriver.texts(StartDriver.opened(profile))
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_security_and_login), text(R.string.label_account_information))))
    }

    /** Job 55: the profile's payment cards list the member's saved card. */
    @Test
    fun profileListsSavedPaymentCards() {
        val profile = profile()
        assertTrue(click(profile, text(R.string.label_title_profile_cards)))
        val shown = StartDriver.texts(StartDriver.opened(profile))
        assertTrue(shown.toString(), shown.any { "Visa personal" in it })
    }

    /** Job 56: the profile's frequent companions list the member's companion. */
    @Test
    fun profileListsFrequentCompanions() {
        val profile = profile()
        assertTrue(click(profile, text(R.string.label_my_frequent_companions)))
        val shown = StartDriver.texts(StartDriver.opened(profile))
        assertTrue(shown.toString(), shown.any { "Pablo" in it })
    }
}
