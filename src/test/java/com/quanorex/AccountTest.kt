package com.quanorex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.quanorex.android.common.common.R
import com.quanorex.android.R as AppR
import com.quanorex.standin.StandInServer
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in member's account, from the member card on home: the profile (job 52), account settings (job 54),
 * saved payment cards (job 55), frequent companions (job 56), family account (job 57) and the change of password (job 51);
 * a guest's register form (job 50) and forgotten password (job 51) from the login screen.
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

    /**
     * Job 54: the profile's account settings lead to the communication preferences; the member turns marketing
     * communications on, then the surveys, and both are still on when she opens the preferences again.
     */
    @Test
    fun accountSettingsCommunicationPreferencesStayChanged() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_accounts_settings)))
        val settings = StartDriver.opened(profile)
        val shown = StartDriver.texts(settings)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_security_and_login), text(R.string.label_account_information))))
        assertTrue(StartDriver.tap(settings, text(R.string.label_communication_preferences)))
        val preferences = StartDriver.opened(settings)
        val marketing = text(AppR.string.dashboard_user_profile_communication_preferences_marketing_communication_title)
        assertTrue(StartDriver.texts(preferences).toString(), marketing in StartDriver.texts(preferences))
        assertTrue(switches(preferences).toString(), switches(preferences).first() == ToggleableState.Off)
        firstSwitch(preferences).config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(switches(preferences).toString(), switches(preferences).first() == ToggleableState.On)
        // Then the surveys: their request carries the marketing consent just given, which stays on.
        toggles(preferences).last().config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        preferences.onBackPressed()
        StartDriver.idle()
        assertTrue(StartDriver.tap(settings, text(R.string.label_communication_preferences)))
        val again = StartDriver.opened(settings)
        assertTrue(switches(again).toString(), switches(again).first() == ToggleableState.On && switches(again).last() == ToggleableState.On)
    }

    private fun toggles(activity: Activity) = JobPaths.composeRoots(activity.window.decorView)
        .flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun switches(activity: Activity) = toggles(activity).map { it.config[SemanticsProperties.ToggleableState] }

    private fun firstSwitch(activity: Activity) = toggles(activity).first()

    /**
     * Job 54: from account settings a member deletes her account, giving her reason and confirming; she is taken home as a
     * guest and can no longer sign in.
     */
    @Test
    fun memberDeletesHerAccountAndCanNoLongerSignIn() {
        val home = StartDriver.signInToHome("sofia.delgado@example.com", "Stand1n-Sofia")
        check(StartDriver.tap(home, text(R.string.label_card_level_clasica)))
        val profile = StartDriver.opened(home)
        assertTrue(JobPaths.clickText(profile, text(R.string.label_accounts_settings)))
        val settings = StartDriver.opened(profile)
        assertTrue(StartDriver.tap(settings, text(R.string.label_delete_my_account)))
        val reasons = StartDriver.opened(settings)
        assertTrue(StartDriver.tap(reasons, text(R.string.label_other_reasons)))
        assertTrue(JobPaths.tapLast(reasons, text(R.string.label_delete_member)))
        val confirm = StartDriver.opened(reasons)
        assertTrue(StartDriver.texts(confirm).toString(), text(R.string.label_delete_member_warning_screen_selector) in StartDriver.texts(confirm))
        firstSwitch(confirm).config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(JobPaths.tapLast(confirm, text(R.string.label_delete_member)))
        val after = StartDriver.texts(StartDriver.opened(confirm))
        assertTrue(after.toString(), text(R.string.label_home_not_logged_greeting) in after)
        val login = StartDriver.launch()
        assertTrue(StartDriver.texts(login).toString(), StartDriver.tap(login, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.type(login, text(R.string.hint_ib_plus_mail), "sofia.delgado@example.com"))
        assertTrue(StartDriver.type(login, text(R.string.hint_password), "Stand1n-Sofia"))
        assertTrue(StartDriver.tap(login, text(R.string.label_login)))
        assertTrue(StartDriver.texts(login).toString(), text(R.string.label_title_error_pass_login) in StartDriver.texts(login))
    }

    /**
     * Job 51: from account settings > security and login a member changes her password; the one-time code mailed to her is
     * asked for, a wrong one refused, hers accepted and the form closes. Signed out, her old password is refused and the
     * new one signs her in. (James's password is read by no other test of this class: the forgotten password only asks by e-mail.)
     */
    @Test
    fun memberChangesHerPasswordWithTheCodeMailedToHer() {
        val home = StartDriver.signInToHome("james.smith@example.com", "Stand1n-James")
        check(StartDriver.tap(home, text(R.string.label_card_level_clasica)))
        val profile = StartDriver.opened(home)
        assertTrue(JobPaths.clickText(profile, text(R.string.label_accounts_settings)))
        val settings = StartDriver.opened(profile)
        assertTrue(StartDriver.tap(settings, text(R.string.label_security_and_login)))
        assertTrue(StartDriver.texts(settings).toString(), StartDriver.tap(settings, text(R.string.label_password)))
        assertTrue(StartDriver.type(settings, text(R.string.hint_current_password), "Stand1n-James"))
        assertTrue(StartDriver.type(settings, text(R.string.hint_new_password_change), "Stand2n-James"))
        assertTrue(StartDriver.tap(settings, text(R.string.button_update)))
        assertTrue(StartDriver.texts(settings).toString(), StartDriver.texts(settings).containsAll(listOf(text(R.string.title_generic_otp), "james.smith@example.com")))
        val code = StandInServer.securityCodeSentTo("james.smith@example.com")!!
        enterCode(settings, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertTrue(StartDriver.texts(settings).toString(), StartDriver.texts(settings).any { text(R.string.label_email_OTP_code_error) in it })
        enterCode(settings, code)
        val after = StartDriver.texts(settings)
        assertTrue(after.toString(), text(R.string.label_connection_via_username_and_password) in after && text(R.string.title_change_password_v2) !in after)
        // She closes her session (the profile's bottom bar) and signs in again: the old password is refused, the new one lets her in.
        val login = closeSession(profile)
        assertTrue(StartDriver.tap(login, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.type(login, text(R.string.hint_ib_plus_mail), "james.smith@example.com"))
        assertTrue(StartDriver.type(login, text(R.string.hint_password), "Stand1n-James"))
        assertTrue(StartDriver.tap(login, text(R.string.label_login)))
        assertTrue(StartDriver.texts(login).toString(), text(R.string.label_title_error_pass_login) in StartDriver.texts(login))
        assertTrue(StartDriver.type(login, text(R.string.hint_password), "Stand2n-James"))
        assertTrue(StartDriver.tap(login, text(R.string.label_login)))
        assertTrue(StartDriver.tap(login, text(R.string.button_no)))
        val again = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        val greeting = text(R.string.label_home_logged_greeting).replace("{{name}}", "James")
        assertTrue(StartDriver.texts(again).toString(), greeting in StartDriver.texts(again))
    }

    private fun dialogView(v: View, text: String): View? = when {
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { dialogView(v.getChildAt(it), text) }
        else -> null
    }

    private fun enterCode(activity: Activity, code: String) {
        val field = JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        StartDriver.idle()
    }

    /** Job 55: the profile's payment cards list the member's saved card; a card she adds (an expiry month 00 refused first) is listed with its masked number. */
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
        assertTrue(StartDriver.type(cards, text(R.string.hint_card_description), "Work card"))
        // A month 00 is no month: the form keeps the card.
        assertTrue(StartDriver.type(cards, text(R.string.hint_expiration), "0030"))
        assertTrue(StartDriver.tap(cards, text(R.string.button_save)))
        assertTrue(StartDriver.texts(cards).toString(), text(R.string.hint_card_description) in StartDriver.texts(cards))
        assertTrue(StartDriver.type(cards, text(R.string.hint_expiration), "1130"))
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

    /**
     * Job 57: the profile's family account, past its onboarding, shows the household's pending invitation. The member
     * invites another by her card number and gives the code mailed to her (a wrong one is refused); the new invitation
     * is listed as pending. A member in no household creates one: her birth date confirmed, her first invitation sent (a
     * card number failing its check digit refused). The member Lucia invited accepts from the invitation's link, giving
     * Lucia's birth date (a wrong one refused) and her code, and is then listed among the household's members.
     */
    @Test
    fun profileOpensTheFamilyAccountWithItsPendingInvitation() {
        val profile = JobPaths.memberProfile()
        assertTrue(JobPaths.clickText(profile, text(R.string.label_family_account)))
        val family = StartDriver.opened(profile)
        assertTrue(StartDriver.texts(family).toString(), text(R.string.button_omit) in StartDriver.texts(family))
        // The onboarding's pages lead on with Next; the last one closes it.
        repeat(2) { assertTrue(StartDriver.tap(family, text(R.string.button_next))) }
        assertTrue(StartDriver.tap(family, text(R.string.button_close)))
        val shown = StartDriver.texts(family)
        assertTrue(shown.toString(), text(R.string.label_pending_guests) in shown && shown.any { "87654321" in it })
        assertTrue(StartDriver.tap(family, text(R.string.button_send_invitation)))
        // With no companion holding a card number the screen asks for the number at once.
        StartDriver.tap(family, text(R.string.button_number_ibclub))
        assertTrue(StartDriver.texts(family).toString(), StartDriver.type(family, text(R.string.hint_ib_plus), "33300047"))
        firstSwitch(family).config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(StartDriver.tap(family, text(R.string.button_continue)))
        assertTrue(StartDriver.texts(family).toString(), text(R.string.title_generic_otp) in StartDriver.texts(family))
        val code = StandInServer.securityCodeSentTo("lucia.garcia@example.com")!!
        enterCode(family, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertTrue(StartDriver.texts(family).toString(), StartDriver.texts(family).any { text(R.string.label_email_OTP_code_error) in it })
        enterCode(family, code)
        val after = StartDriver.texts(family)
        assertTrue(after.toString(), after.any { "87654321" in it } && after.any { "33300047" in it })

        // Lucia closes her session and Pilar, in no household, signs in and creates one: she confirms her birth date and
        // sends her first invitation by card number (one that fails the number's check digit is refused by the form) with
        // the code mailed to her; it is listed as pending.
        val login = closeSession(profile)
        assertTrue(StartDriver.tap(login, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.type(login, text(R.string.hint_ib_plus_mail), "pilar.moreno@example.com"))
        assertTrue(StartDriver.type(login, text(R.string.hint_password), "Stand1n-Pilar"))
        assertTrue(StartDriver.tap(login, text(R.string.label_login)))
        assertTrue(StartDriver.tap(login, text(R.string.button_no)))
        val home = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        check(StartDriver.tap(home, text(R.string.label_card_level_clasica)))
        val pilar = StartDriver.opened(home)
        assertTrue(JobPaths.clickText(pilar, text(R.string.label_family_account)))
        val create = StartDriver.opened(pilar)
        if (StartDriver.tap(create, text(R.string.button_next))) {
            assertTrue(StartDriver.tap(create, text(R.string.button_next)))
            assertTrue(StartDriver.tap(create, text(R.string.button_close)))
        }
        // The button below the empty state's text, which says the same.
        assertTrue(StartDriver.texts(create).toString(), JobPaths.tapLast(create, text(R.string.button_create_family_account)))
        assertTrue(StartDriver.texts(create).toString(), StartDriver.texts(create).any { "1982" in it })
        assertTrue(StartDriver.tap(create, text(R.string.button_confirm_and_continue)))
        StartDriver.tap(create, text(R.string.button_number_ibclub))
        assertTrue(StartDriver.texts(create).toString(), StartDriver.type(create, text(R.string.hint_ib_plus), "87654321"))
        firstSwitch(create).config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(StartDriver.tap(create, text(R.string.button_continue)))
        assertTrue(StartDriver.texts(create).toString(), text(R.string.label_invalid_format_numbers) in StartDriver.texts(create))
        assertTrue(StartDriver.type(create, text(R.string.hint_ib_plus), "55500011"))
        assertTrue(StartDriver.tap(create, text(R.string.button_continue)))
        enterCode(create, StandInServer.securityCodeSentTo("pilar.moreno@example.com")!!)
        val created = StartDriver.texts(create)
        assertTrue(created.toString(), text(R.string.label_account_activation) in created && created.any { "55500011" in it })

        // Pilar closes her session. Elena (33300047) opens Lucia's invitation's link and signs in on the login it asks for;
        // the invitation opens. She confirms the administrator's birth date (a wrong one is refused) and the code mailed to
        // her, and then belongs to Lucia's household.
        closeSession(pilar)
        StartDriver.newProcess()
        var link = StartDriver.follow(android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("https://www.carrier.example/en/mi-iberia/?tab=household-account&invitation-id=INV-33300047"))
            .setClassName(StartDriver.app, MainActivity::class.java.name))
        if (StartDriver.tap(link, text(R.string.button_delay))) link = StartDriver.opened(link)
        assertTrue(StartDriver.texts(link).toString(), StartDriver.tap(link, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.type(link, text(R.string.hint_ib_plus_mail), "elena.ruiz@example.com"))
        assertTrue(StartDriver.type(link, text(R.string.hint_password), "Stand1n-Elena"))
        assertTrue(StartDriver.tap(link, text(R.string.label_login)))
        assertTrue(StartDriver.tap(link, text(R.string.button_no)))
        val accept = StartDriver.opened(link)
        val birthHint = text(R.string.hint_date_of_birth_administrator).replace("{{name}}", "Lucia Garcia")
        assertTrue(StartDriver.texts(accept).toString(), birthHint in StartDriver.texts(accept))
        pickDate(accept, birthHint, "01011980")
        firstSwitch(accept).config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(StartDriver.tap(accept, text(R.string.button_continue)))
        val refused = StartDriver.texts(accept)
        assertTrue(refused.toString(), "the administrator's date of birth does not match" in refused && text(R.string.title_generic_otp) !in refused)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        pickDate(accept, birthHint, "04121988")
        assertTrue(StartDriver.tap(accept, text(R.string.button_continue)))
        assertTrue(StartDriver.texts(accept).toString(), text(R.string.title_generic_otp) in StartDriver.texts(accept))
        enterCode(accept, StandInServer.securityCodeSentTo("elena.ruiz@example.com")!!)
        val member = StartDriver.texts(accept)
        assertTrue(member.toString(), member.containsAll(listOf(text(R.string.label_family_account_members), "Lucia Garcia", "Elena Ruiz")))
    }

    /** Closes the session from the [profile]'s bottom bar, as its dialog asks; returns the login screen it opens. */
    private fun closeSession(profile: Activity): Activity {
        assertTrue(StartDriver.texts(profile).toString(), JobPaths.clickText(profile, text(R.string.label_close_sesion)))
        val yes = dialogView(ShadowDialog.getLatestDialog().window!!.decorView, text(R.string.button_yes))!!
        generateSequence(yes) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        StartDriver.idle()
        return StartDriver.opened(profile)
    }

    /** Picks [date] (digits of its MM/DD/YYYY pattern) in the date picker the field showing [hint] opens. */
    private fun pickDate(activity: Activity, hint: String, date: String) {
        assertTrue(StartDriver.tap(activity, hint))
        val dateField = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { JobPaths.composeRoots(it.window!!.decorView) }.flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        dateField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(date))
        StartDriver.idle()
        assertTrue(StartDriver.tap(activity, text(R.string.button_accept)))
    }

    /** Launches the program afresh and stays on the first launch's login reminder, as a guest. */
    private fun loginScreen(): Activity {
        val start = StartDriver.launch()
        check(StartDriver.tap(start, text(R.string.button_delay)))
        return StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
    }

    /**
     * Job 50: a guest registers with the loyalty programme's form on the login screen (an e-mail already taken is refused with
     * the program's message); she can then sign in with what she typed.
     */
    @Test
    fun guestRegistersAndThenSignsIn() {
        val login = loginScreen()
        assertTrue(StartDriver.tap(login, text(R.string.label_register)))
        val form = StartDriver.opened(login)
        val shown = StartDriver.texts(form)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.hint_name), text(R.string.hint_first_surname), text(R.string.label_register_ib_plus))))
        // The terms switch shows the terms and conditions text beside it.
        assertTrue(shown.toString(), text(R.string.label_register_terms_and_conditions_v2) in shown)
        // First with an e-mail a member already has: the program says so, and "try another account" leads back to the form.
        for ((field, value) in listOf(R.string.hint_email to "lucia.garcia@example.com", R.string.hint_password to "Stand1n-Elena",
                R.string.hint_name to "Elena", R.string.hint_first_surname to "Navarro")) {
            assertTrue(StartDriver.type(form, text(field), value))
        }
        // The switches in order: over 18, terms and conditions, promotions.
        val switches = JobPaths.composeRoots(form.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switches.take(2).forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        StartDriver.idle()
        assertTrue(StartDriver.tap(form, text(R.string.label_register_ib_plus)))
        val taken = StartDriver.texts(form)
        assertTrue(taken.toString(), text(R.string.label_invalid_user_exists) in taken)
        // She tries to log in there: with no password the field shows as invalid; once she has typed one (hers for the new
        // account, refused) it no longer does.
        assertTrue(StartDriver.tap(form, text(R.string.label_login)))
        assertTrue(showsInvalid(form, text(R.string.hint_password)))
        assertTrue(StartDriver.type(form, text(R.string.hint_password), "Stand1n-Elena"))
        assertTrue(StartDriver.tap(form, text(R.string.label_login)))
        assertTrue(StartDriver.texts(form).toString(), text(R.string.label_title_error_pass_login) in StartDriver.texts(form))
        assertTrue(StartDriver.tap(form, text(R.string.button_accept)))
        assertTrue("the password still shows as invalid", !showsInvalid(form, text(R.string.hint_password)))
        assertTrue(StartDriver.tap(form, text(R.string.label_try_logging_another_account)))
        assertTrue(StartDriver.type(form, text(R.string.hint_email), "elena.navarro@example.com"))
        assertTrue(StartDriver.tap(form, text(R.string.label_register_ib_plus)))
        // The program signs her in with the password she typed and offers her personal area.
        val welcome = StartDriver.texts(StartDriver.opened(form))
        assertTrue(welcome.toString(), welcome.containsAll(listOf(text(R.string.label_user_ib_plus_register_success), "elena.navarro@example.com", text(R.string.label_go_to_my_personal_area))))
        // Back on the login screen (the form, then the login with e-mail), she signs in with the e-mail and password she typed.
        repeat(2) { login.onBackPressed(); StartDriver.idle() }
        assertTrue(StartDriver.tap(login, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.type(login, text(R.string.hint_ib_plus_mail), "elena.navarro@example.com"))
        assertTrue(StartDriver.type(login, text(R.string.hint_password), "Stand1n-Elena"))
        assertTrue(StartDriver.tap(login, text(R.string.label_login)))
        assertTrue(StartDriver.tap(login, text(R.string.button_no)))
        val home = StartDriver.follow(shadowOf(StartDriver.app).nextStartedActivity)
        val greeting = text(R.string.label_home_logged_greeting).replace("{{name}}", "Elena")
        assertTrue(StartDriver.texts(home).toString(), greeting in StartDriver.texts(home))
    }

    /**
     * Job 51: a guest's forgotten password on the login screen: an e-mail no member has is refused with the program's
     * message, her own e-mail is accepted and she is told to check her inbox.
     */
    @Test
    fun forgottenPasswordIsRefusedForAnUnknownEmailAndAcceptedForHers() {
        val login = loginScreen()
        assertTrue(StartDriver.tap(login, text(R.string.label_login_user_password)))
        assertTrue(StartDriver.tap(login, text(R.string.label_forget_pin)))
        val recovery = StartDriver.opened(login)
        assertTrue(recovery.javaClass.name, recovery is ForgottenPasswordActivity)
        val field = editText(recovery.findViewById(AppR.id.etForgottenPasswordEmailOrIBPlusNumber))
        val recover = recovery.findViewById<View>(AppR.id.btForgottenPasswordEmailOrIBPlusNumberRecoverPassword)
        field.setText("nobody@example.com")
        recover.performClick()
        StartDriver.idle()
        val refused = StartDriver.texts(recovery)
        assertTrue(refused.toString(), text(AppR.string.label_wrong_ib_plus_number_message) in refused && !recovery.isFinishing)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        field.setText("james.smith@example.com")
        recover.performClick()
        StartDriver.idle()
        val inbox = StartDriver.texts(StartDriver.opened(recovery))
        assertTrue(inbox.toString(), text(AppR.string.label_password_recovered) in inbox)
    }

    /** Whether the text field labelled [label] shows as invalid (its error state, which a screen reader also announces). */
    private fun showsInvalid(activity: Activity, label: String): Boolean =
        JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { label in StartDriver.label(it) }
            .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .any { it.config.getOrNull(SemanticsProperties.Error) != null }

    private fun editText(group: ViewGroup): EditText =
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOf { it as? EditText ?: (it as? ViewGroup)?.let(::editTextOrNull) }

    private fun editTextOrNull(group: ViewGroup): EditText? =
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.let(::editTextOrNull) }
}
