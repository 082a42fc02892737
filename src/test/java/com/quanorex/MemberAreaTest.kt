package com.quanorex

import com.quanorex.android.common.common.R
import com.quanorex.user.invitations.ui.InvitationsActivity
import com.quanorex.user.personalInfo.ui.PersonalInfoActivity
import com.quanorex.user.redirectLogin.ui.RedirectLoginActivity
import com.quanorex.user.transactions.ui.TransactionsActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in member's area, from the profile the member card on home opens: editing her personal data (job 53),
 * her vouchers (job 58), her Avios movements (job 59) and the friends she invited (job 60); and the social sign-in on the login reminder (job 49).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MemberAreaTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Job 53: the profile's personal details lead to the personal data form, filled with the member's data. */
    @Test
    fun profileOpensThePersonalDataFormWithTheMembersData() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_personal_title)))
        val details = StartDriver.opened(profile)
        assertTrue(JobPaths.clickText(details, text(R.string.label_personal_data).uppercase()))
        val form = StartDriver.opened(details)
        val shown = StartDriver.texts(form)
        assertTrue(shown.toString(), form is PersonalInfoActivity && shown.containsAll(listOf("Lucia", "Garcia Lopez")))
    }

    /** Job 59: the Avios and elite points on the profile open the member's Avios movements. */
    @Test
    fun profileAviosOpenTheMembersMovements() {
        val profile = JobPaths.memberProfile()
        val summary = StartDriver.texts(profile).first { text(R.string.label_elite_points_since_register) in it }
        assertTrue(JobPaths.clickText(profile, summary))
        val movements = StartDriver.opened(profile)
        val shown = StartDriver.texts(movements)
        assertTrue(shown.toString(), movements is TransactionsActivity && shown.containsAll(listOf("Flight MAD-BCN IB0F1", "Hotel stay Lisboa")))
    }

    /** Job 60: the profile's invitations list the friends the member invited. */
    @Test
    fun profileListsTheFriendsTheMemberInvited() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_invitations_menu)))
        val invitations = StartDriver.opened(profile)
        val shown = StartDriver.texts(invitations)
        assertTrue(shown.toString(), invitations is InvitationsActivity && shown.containsAll(listOf("Marta", "marta.ruiz@example.com")))
    }

    /**
     * Job 58: the profile's benefits and vouchers list the member's vouchers; one opens with its conditions, and two of them
     * merge into one voucher of both amounts.
     */
    @Test
    fun profileListsTheMembersVouchersOneOpensAndTwoMerge() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_benefits_and_bonuses)))
        val area = StartDriver.opened(profile)
        assertTrue(StartDriver.tap(area, text(R.string.label_bonuses)))
        var shown = StartDriver.texts(area)
        assertTrue(shown.toString(), shown.containsAll(listOf("120 €", "35,50 €")))
        assertTrue(StartDriver.tap(area, "120 €"))
        shown = StartDriver.texts(area)
        assertTrue(shown.toString(), shown.containsAll(listOf("VX-7731-LG", text(R.string.label_voucher_remain), "120 €")))
        (area as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartDriver.idle()
        assertTrue(StartDriver.tap(area, text(R.string.title_voucher_merge)))
        assertTrue(StartDriver.tap(area, "VX-7731-LG"))
        assertTrue(StartDriver.tap(area, "VX-1198-LG"))
        assertTrue(StartDriver.tap(area, text(R.string.button_merge_voucher)))
        shown = StartDriver.texts(area)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_voucher_merge_confirm_total), "155,50 €")))
        assertTrue(JobPaths.toggleBeside(area, text(R.string.label_voucher_merge_conditions)))
        assertTrue(StartDriver.tap(area, text(R.string.button_continue)))
        shown = StartDriver.texts(area)
        assertTrue(shown.toString(), text(R.string.label_voucher_merge_confirmed) in shown && shown.any { it.matches(Regex("VX-\\d+-MG")) })
    }

    /** Job 49: Google sign-in on the login reminder hands the user over to the Google sign-in page in a browser tab. */
    @Test
    fun googleSignInOpensTheSignInPageInABrowserTab() {
        val start = StartDriver.launch()
        check(StartDriver.tap(start, text(R.string.button_delay)))
        val login = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(StartDriver.tap(login, text(R.string.label_login_rrss_google)))
        val redirect = shadowOf(StartDriver.app).nextStartedActivity
        assertTrue(redirect.toString(), redirect.component?.className == RedirectLoginActivity::class.java.name)
        Robolectric.buildActivity(RedirectLoginActivity::class.java, redirect).setup()
        val tab = shadowOf(StartDriver.app).nextStartedActivity
        assertTrue(tab.toString(), tab.action == android.content.Intent.ACTION_VIEW && tab.dataString.orEmpty().contains("/sso/google/"))
    }
}
