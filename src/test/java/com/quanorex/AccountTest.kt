package com.quanorex

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.quanorex.android.common.common.R
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in member's account, from the member card on home: the profile (job 52), account settings (job 54),
 * saved payment cards (job 55), frequent companions (job 56) and family account (job 57); a guest's register form
 * (job 50) and forgotten password (job 51) from the login screen.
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

    /** Job 52: the member card on home opens the member's profile, with her name, card number and Avios. */
    @Test
    fun memberCardOpensTheProfileWithTheMembersData() {
        val shown = StartDriver.texts(JobPaths.memberProfile())
        assertTrue(shown.toString(), shown.containsAll(listOf("Lucia Garcia Lopez", "IB12345678", "24,500")))
    }

    /** Job 54: the profile's account settings open the security, communication and account information screens' entries. */
    @Test
    fun profileOpensAccountSettings() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_accounts_settings)))
        val shown = StartDriver.texts(StartDriver.opened(profile))
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_security_and_login), text(R.string.label_account_information))))
    }

    /** Job 55: the profile's payment cards list the member's saved card; a card she adds is listed with its masked number. */
    @Test
    fun profileListsSavedPaymentCards() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_title_profile_cards)))
        val cards = StartDriver.opened(profile)
        assertTrue(StartDriver.texts(cards).toString(), StartDriver.texts(cards).any { it.contains("Visa personal", ignoreCase = true) })
        assertTrue(StartDriver.tap(cards, text(R.string.label_add_card)))
        assertTrue(StartDriver.type(cards, text(R.string.hint_card_number), "5555555555554444"))
        assertTrue(StartDriver.type(cards, text(R.string.hint_card_owner_name), "Lucia"))
        assertTrue(StartDriver.type(cards, text(R.string.hint_card_owner_surname), "Garcia"))
        assertTrue(StartDriver.type(cards, text(R.string.hint_expiration), "1130"))
        assertTrue(StartDriver.type(cards, text(R.string.hint_card_description), "Work card"))
        assertTrue(StartDriver.tap(cards, text(R.string.button_save)))
        val shown = StartDriver.texts(cards)
        assertTrue(shown.toString(), shown.containsAll(listOf("WORK CARD", "************4444", "11/30")))
    }

    /** Job 56: the profile's frequent companions list the member's companion; one she adds (a child, no document asked) is listed too. */
    @Test
    fun profileListsFrequentCompanions() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_my_frequent_companions)))
        val companions = StartDriver.opened(profile)
        assertTrue(StartDriver.texts(companions).toString(), StartDriver.texts(companions).any { "Pablo" in it })
        assertTrue(StartDriver.tap(companions, text(R.string.label_add_passenger)))
        assertTrue(StartDriver.tap(companions, text(R.string.label_title_ms)))
        assertTrue(StartDriver.type(companions, text(R.string.hint_name), "Sara"))
        assertTrue(StartDriver.type(companions, text(R.string.hint_first_surname), "Garcia"))
        assertTrue(StartDriver.tap(companions, text(R.string.hint_birth_date)))
        // The date picker's dialog takes the date typed in its own field (input mode), as digits of its MM/DD/YYYY pattern.
        val dateField = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { JobPaths.composeRoots(it.window!!.decorView) }.flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        dateField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("03152016"))
        StartDriver.idle()
        assertTrue(StartDriver.tap(companions, text(R.string.button_accept)))
        assertTrue(StartDriver.tap(companions, text(R.string.label_relationship)))
        assertTrue(StartDriver.tap(companions, text(R.string.label_children)))
        assertTrue(StartDriver.tap(companions, text(R.string.button_save)))
        val shown = StartDriver.texts(companions)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pablo Garcia Ruiz", "Sara Garcia")))
    }

    /** Job 57: the profile's family account, past its onboarding, shows the household's pending invitation. */
    @Test
    fun profileOpensTheFamilyAccountWithItsPendingInvitation() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_family_account)))
        val family = StartDriver.opened(profile)
        // The onboarding's pages lead on with Next; the last one closes it.
        repeat(2) { assertTrue(StartDriver.tap(family, text(R.string.button_next))) }
        assertTrue(StartDriver.tap(family, text(R.string.button_close)))
        val shown = StartDriver.texts(family)
        assertTrue(shown.toString(), text(R.string.label_pending_guests) in shown && shown.any { "87654321" in it })
    }

    /** Launches the program afresh and stays on the first launch's login reminder, as a guest. */
    private fun loginScreen(): Activity {
        val start = StartDriver.launch()
        check(StartDriver.tap(start, text(R.string.button_delay)))
        return StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
    }

    /** Job 50: a guest's Register on the login screen opens the loyalty programme's registration form. */
    @Test
    fun loginScreenOpensTheRegisterForm() {
        val login = loginScreen()
        assertTrue(StartDriver.tap(login, text(R.string.label_register)))
        val shown = StartDriver.texts(StartDriver.opened(login))
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.hint_name), text(R.string.hint_first_surname), text(R.string.label_register_ib_plus))))
    }

    /** Job 51: a guest's forgotten password on the login screen opens the password recovery. */
    @Test
    fun loginScreenOpensForgottenPassword() {
        val login = loginScreen()
        assertTrue(StartDriver.tap(login, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.tap(login, text(R.string.label_forget_pin)))
        val recovery = StartDriver.opened(login)
        assertTrue(recovery.javaClass.name, recovery is ForgottenPasswordActivity)
    }
}
