package com.quanorex

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.user.assignEmail.ui.AssignEmailToFFActivity
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.logic.adapter.AviosNotAnnotatedListAdapter
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedDetailsActivity
import com.quanorex.user.invitations.ui.InvitationSentActivity
import com.quanorex.user.invitations.ui.InvitationsActivity
import com.quanorex.user.main.ui.ProfileMainActivity
import com.quanorex.user.personalInfo.ui.PersonalInfoActivity
import com.quanorex.user.redirectLogin.ui.RedirectLoginActivity
import com.quanorex.user.transactions.ui.TransactionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in member's area, from the profile the member card on home opens: editing her personal data and travel
 * preferences (job 53), her Avios movements and a missing-Avios claim (job 59) and the friends she invited (job 60); and the
 * social sign-in on the login reminder (job 49).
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

    /**
     * Job 53: the profile's personal details lead to the personal data form, filled with the member's data; her passport
     * (a loyalty member's name is not editable there, her document is) is saved with Update and shown again on reopening;
     * likewise a special diet picked in her travel preferences.
     */
    @Test
    fun profileOpensThePersonalDataFormWithTheMembersData() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_personal_title)))
        val details = StartDriver.opened(profile)
        val personalData = text(R.string.label_personal_data).uppercase()
        assertTrue(JobPaths.clickText(details, personalData))
        val form = StartDriver.opened(details)
        val shown = StartDriver.texts(form)
        assertTrue(shown.toString(), form is PersonalInfoActivity && shown.containsAll(listOf("Lucia", "Garcia Lopez")))
        // Update first asks for the document a loyalty member must give.
        form.findViewById<View>(AppR.id.bottomControlsButton1).performClick()
        StartDriver.idle()
        assertTrue(!form.isFinishing)
        editText(form.findViewById(AppR.id.personalInfoPickerTypeDocument))
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        StartDriver.idle()
        assertTrue(JobPaths.clickText(StartDriver.opened(form), text(AppR.string.zenmeto_id_passport)))
        editText(form.findViewById(AppR.id.personalInfoInputDocumentNumber)).setText("XDA123456")
        form.findViewById<View>(AppR.id.bottomControlsButton1).performClick()
        StartDriver.idle()
        assertTrue(StartDriver.texts(form).toString(), form.isFinishing)
        assertTrue(JobPaths.clickText(details, personalData))
        val again = StartDriver.texts(StartDriver.opened(details))
        assertTrue(again.toString(), again.containsAll(listOf(text(AppR.string.zenmeto_id_passport), "XDA123456")))
        // Her travel preferences load (window seat, no diet); a special diet picked is kept and shown on reopening.
        assertTrue(JobPaths.clickText(profile, text(R.string.label_travel_preferences)))
        val preferences = StartDriver.opened(profile)
        val loaded = fieldValues(preferences)
        assertTrue(loaded.toString(), loaded.containsAll(listOf(text(R.string.label_profile_window_preference_v2), text(R.string.label_diet_no_preference))))
        assertTrue(StartDriver.tap(preferences, text(R.string.label_special_diet_data)))
        assertTrue(StartDriver.tap(preferences, text(R.string.label_diet_preferences_vegan)))
        preferences.finish()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_travel_preferences)))
        val kept = fieldValues(StartDriver.opened(profile))
        assertTrue(kept.toString(), text(R.string.label_diet_preferences_vegan) in kept && text(R.string.label_diet_no_preference) !in kept)
    }

    /** The values the Compose text fields of [activity] show. */
    private fun fieldValues(activity: Activity) = JobPaths.composeRoots(activity.window.decorView)
        .flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    private fun editText(group: ViewGroup): EditText = (0 until group.childCount).map { group.getChildAt(it) }
        .firstNotNullOf { it as? EditText ?: (it as? ViewGroup)?.let(::editTextOrNull) }

    private fun editTextOrNull(group: ViewGroup): EditText? = (0 until group.childCount).map { group.getChildAt(it) }
        .firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.let(::editTextOrNull) }

    /** Job 59: the Avios and elite points on the profile open the member's Avios movements, all eleven, past the first page of ten. */
    @Test
    fun profileAviosOpenTheMembersMovements() {
        val profile = JobPaths.memberProfile()
        val summary = StartDriver.texts(profile).first { text(R.string.label_elite_points_since_register) in it }
        assertTrue(JobPaths.clickText(profile, summary))
        val movements = StartDriver.opened(profile)
        val shown = StartDriver.texts(movements)
        assertTrue(shown.toString(), movements is TransactionsActivity && shown.containsAll(listOf("Flight MAD-BCN IB0F1", "Hotel stay Lisboa")))
        StartDriver.idle()
        assertEquals(11, movements.findViewById<androidx.recyclerview.widget.RecyclerView>(AppR.id.transactionsResults).adapter!!.itemCount)
    }

    /**
     * Job 59: a claim for a flight's missing Avios, sent from the movements (airports and date from their pickers), shows
     * its detail as sent and is listed with its status; with her ten earlier claims the list runs one past its first page of ten and shows each claim once.
     */
    @Test
    fun aClaimForMissingAviosIsSentAndListed() {
        val profile = JobPaths.memberProfile()
        val summary = StartDriver.texts(profile).first { text(R.string.label_elite_points_since_register) in it }
        assertTrue(JobPaths.clickText(profile, summary))
        val movements = StartDriver.opened(profile)
        movements.findViewById<android.view.View>(AppR.id.transactionsTvRequestIt).performClick()
        StartDriver.idle()
        val claims = StartDriver.opened(movements)
        claims.findViewById<android.view.View>(AppR.id.lyAviosNotAnnotatedListAddButton).performClick()
        StartDriver.idle()
        val form = StartDriver.opened(claims)
        JobPaths.fill(form, AppR.id.etNewAvioNotNotedFirstName, "Lucia")
        JobPaths.fill(form, AppR.id.etNewAvioNotNotedFamilyName, "Garcia")
        JobPaths.fill(form, AppR.id.etNewAvioNotNotedFlightNumber, "IB3456")
        JobPaths.fill(form, AppR.id.etNewAvioNotNotedTicketNumber, "0751234567890")
        for ((field, city) in listOf(AppR.id.etNewAvioNotNotedOrigin to "Madrid", AppR.id.etNewAvioNotNotedDestiny to "Barcelona")) {
            val edit = form.findViewById<android.view.View>(field).findViewById<android.view.View>(AppR.id.editText)
            edit.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
            StartDriver.idle()
            val picker = StartDriver.opened(form)
            assertTrue(JobPaths.clickText(picker, city))
        }
        form.findViewById<android.view.View>(AppR.id.etNewAvioNotNotedDate).performClick()
        StartDriver.idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartDriver.idle()
        form.findViewById<android.view.View>(AppR.id.btNewAvioNotNotedSend).performClick()
        StartDriver.idle()
        val detail = StartDriver.opened(form)
        val sent = StartDriver.texts(detail)
        // Just sent, the claim is not awarded yet: its detail shows it sent, as the list shows it pending.
        assertTrue(sent.toString(), detail is AviosNotAnnotatedDetailsActivity && AviosNotAnnotated.Status.SENT.value in sent
            && AviosNotAnnotated.Status.AWARDED.value !in sent)
        movements.findViewById<android.view.View>(AppR.id.transactionsTvRequestIt).performClick()
        StartDriver.idle()
        val list = StartDriver.opened(movements)
        val shown = StartDriver.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf(java.time.LocalDate.now().toString(), "1234567890", text(R.string.label_invitations_status_pending))))
        StartDriver.idle()
        val listed = (list.findViewById<androidx.recyclerview.widget.RecyclerView>(AppR.id.rvAviosNotAnnotatedList).adapter as AviosNotAnnotatedListAdapter).currentList
        assertEquals((7011 downTo 7001).map { "CLM-$it" }, listed?.map { it?.id })
    }

    /** Job 60: the profile's invitations list the friends the member invited; a friend she invites is listed too. */
    @Test
    fun profileListsTheFriendsTheMemberInvited() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_invitations_menu)))
        val invitations = StartDriver.opened(profile)
        var shown = StartDriver.texts(invitations)
        assertTrue(shown.toString(), invitations is InvitationsActivity && shown.containsAll(listOf("Marta", "marta.ruiz@example.com")))
        invitations.findViewById<android.view.View>(AppR.id.bottomControlsButton1).performClick()
        StartDriver.idle()
        val form = StartDriver.opened(invitations)
        JobPaths.fill(form, AppR.id.etNewInvitationFirstName, "Elena")
        JobPaths.fill(form, AppR.id.etNewInvitationFamilyName, "Soto")
        JobPaths.fill(form, AppR.id.etNewInvitationEmail, "elena.soto@example.com")
        form.findViewById<android.view.View>(AppR.id.btNewInvitationSend).performClick()
        StartDriver.idle()
        assertTrue(StartDriver.opened(form) is InvitationSentActivity)
        assertTrue(JobPaths.clickText(profile, text(R.string.label_invitations_menu)))
        shown = StartDriver.texts(StartDriver.opened(profile))
        assertTrue(shown.toString(), shown.containsAll(listOf("Elena", "elena.soto@example.com", text(R.string.label_invitations_status_pending))))
    }

    /**
     * Job 49: Google sign-in on the login reminder opens the Google sign-in page in a browser tab; the member signs in
     * there, the browser hands the page's redirect back to the app and the sign-in screen signs her in with its tokens,
     * on to home greeting her by name. Facebook opens its own sign-in page the same way.
     */
    @Test
    fun googleSignInThroughTheBrowserTabSignsTheMemberIn() {
        val start = StartDriver.launch()
        check(StartDriver.tap(start, text(R.string.button_delay)))
        val login = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        val (facebook, facebookTab) = openTab(login, text(R.string.label_login_rrss_facebook))
        assertTrue(facebookTab, facebookTab.contains("/sso/facebook/") && "<form" in page(facebookTab))
        facebook.pause().stop().destroy()
        val (google, tab) = openTab(login, text(R.string.label_login_rrss_google))
        assertTrue(tab, tab.contains("/sso/google/") && "<form" in page(tab))
        // The browser's part: the member's e-mail and password posted on the page, its redirect handed to the app.
        val post = java.net.URL(tab).openConnection() as java.net.HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("email=lucia.garcia%40example.com&password=Stand1n-Lucia".toByteArray()) }
        val back = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(post.getHeaderField("Location")))
            .addCategory(android.content.Intent.CATEGORY_BROWSABLE)
        val receiver = StartDriver.app.packageManager.resolveActivity(back, 0)?.activityInfo?.name
        assertTrue(receiver.toString(), receiver == RedirectLoginActivity::class.java.name)
        google.newIntent(back)
        for (step in 1..10) if (!google.get().isFinishing) StartDriver.idle()
        val result = shadowOf(google.get())
        assertTrue(StartDriver.texts(google.get()).toString(), result.resultCode == Activity.RESULT_OK)
        shadowOf(login).receiveResult(google.get().intent, result.resultCode, result.resultIntent)
        StartDriver.idle()
        // Signed in, she is asked for the e-mail to link to her account (the program asks after every social sign-in from
        // the reminder); with hers linked, her profile opens with her name. Back from it, the program leaves the reminder in
        // place; going on from there takes her home, still signed in, greeted by name.
        val linking = StartDriver.opened(login)
        assertTrue(linking.toString(), linking is AssignEmailToFFActivity)
        editText(linking.findViewById(AppR.id.emailTextField)).setText("lucia.garcia@example.com")
        linking.findViewById<View>(AppR.id.updateEmailButton).performClick()
        StartDriver.idle()
        val profile = StartDriver.opened(linking)
        assertTrue(StartDriver.texts(profile).toString(), profile is ProfileMainActivity && "Lucia Garcia Lopez" in StartDriver.texts(profile))
        profile.onBackPressed()
        StartDriver.idle()
        assertTrue(StartDriver.tap(login, text(R.string.label_continue_as_guest)))
        val home = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        val greeting = text(R.string.label_home_logged_greeting).replace("{{name}}", "Lucia")
        assertTrue(StartDriver.texts(home).toString(), greeting in StartDriver.texts(home))
    }

    /** Taps [label] on the login reminder: the sign-in screen it starts and the address of the browser tab that opens. */
    private fun openTab(login: Activity, label: String): Pair<org.robolectric.android.controller.ActivityController<RedirectLoginActivity>, String> {
        assertTrue(StartDriver.tap(login, label))
        val redirect = shadowOf(StartDriver.app).nextStartedActivity
        assertTrue(redirect.toString(), redirect.component?.className == RedirectLoginActivity::class.java.name)
        val controller = Robolectric.buildActivity(RedirectLoginActivity::class.java, redirect).setup()
        val tab = shadowOf(StartDriver.app).nextStartedActivity
        assertTrue(tab.toString(), tab.action == android.content.Intent.ACTION_VIEW)
        // The sign-in address's path starts with "//", which the stand-in's HTTP server (the JDK's) refuses as a request
        // line; the page is asked for at the same path with one slash, as the airline's server takes it.
        return controller to tab.dataString.orEmpty().replace(Regex("(?<=[^/:])//+"), "/")
    }

    /** The page at [url], as the browser tab loads it. */
    private fun page(url: String) = java.net.URL(url).readText()
}
