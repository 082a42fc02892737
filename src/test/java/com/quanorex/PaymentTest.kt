package com.quanorex

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonParser
import com.quanorex.android.common.common.R
import com.quanorex.common.web.IberiaWebActivity
import com.quanorex.standin.StandInServer
import com.quanorex.trips.onhold.ui.OnHoldActivity
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Paying a new booking: its price breakdown (job 11), by card through 3-D Secure, refused by the bank (job 15), Google Pay where the device has none (job 16),
 * Bizum through the bank to the confirmation (job 17), a voucher applied to the payment (job 18), the confirmation of a card payment the bank accepts (job 19),
 * a booking held at payment and its reminders (job 63).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class PaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Types [value] into the form field the program tags "<grouping>_[field]" (its form fields show their names only once focused). */
    private fun fill(activity: Activity, field: String, value: String): Boolean {
        val node = JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.substringAfter('_') == field } ?: return false
        val target = (JobPaths.nodes(node) + generateSequence(node.parent) { it.parent }).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: return false
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        StartDriver.idle()
        return true
    }

    /** Taps the form picker the program tags "<grouping>_[field]". */
    private fun pick(activity: Activity, field: String): Boolean {
        val node = JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.substringAfter('_') == field } ?: return false
        val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        target.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /** Madrid to London's economy fare in [results] (the sheet offers Optima first), its summary, continue; returns the passengers' form. */
    private fun passengersForm(results: Activity = JobPaths.searchMadridToLondon()): Activity {
        assertTrue(StartDriver.tap(results, "ECONOMY"))
        assertTrue(JobPaths.tapLast(results, "89 €"))
        var screen = StartDriver.opened(results)
        repeat(2) {
            assertTrue(StartDriver.texts(screen).toString(), StartDriver.tap(screen, text(R.string.button_continue)))
            screen = StartDriver.opened(screen)
        }
        return screen
    }

    /**
     * Books that fare as a guest in the passengers' form [screen]: the passenger's and the contact's details, continue; the
     * new booking's extras are offered (the stand-in offers bags on this flight), [extras] chooses some, continue; returns
     * the payment screen.
     */
    private fun bookToPayment(screen: Activity = passengersForm(), extras: (Activity) -> Unit = {}): Activity {
        val list = JobPaths.fillPassengers(screen, Triple("Mrs", "Lucia", "Garcia"))
        assertTrue(StartDriver.texts(list).toString(), text(R.string.label_add_baggage) in StartDriver.texts(list))
        extras(list)
        assertTrue(StartDriver.tap(list, text(R.string.button_continue)))
        return StartDriver.opened(list)
    }

    private fun tags(activity: Activity) = JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /** Chooses the payment method the program tags [tag] (its radio button takes the tap). */
    private fun choose(activity: Activity, tag: String): Boolean {
        val node = JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: return false
        val target = JobPaths.nodes(node).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        target.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /** Job 16: the payment methods leave Google Pay out where the device can't pay with it (the stand-in's Wallet reports it unavailable), though the airline offers it. */
    @Test
    fun paymentMethodsLeaveGooglePayOutWhereTheDeviceHasNone() {
        val payment = bookToPayment()
        val options = tags(payment)
        assertTrue(options.toString(), options.containsAll(listOf("cardOption", "bizumOption", "paypalOption")) && "googlePayOption" !in options)
    }

    /** Taps the payment footer's button (Bizum's shows only its logo): the last button with no label. */
    private fun tapFooter(activity: Activity) {
        val button = JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && JobPaths.nodes(n).none { it.config.getOrNull(SemanticsProperties.Text) != null || it.config.getOrNull(SemanticsProperties.ContentDescription) != null } }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
    }

    /**
     * Job 17: Bizum is offered for a Spanish payer; choosing it shows how Bizum pays; its form (name, surnames, phone
     * prefix and number, terms) sends the payer to the bank's page, and once back the bank's acceptance ends on the
     * booking's confirmation.
     */
    @Test
    fun aBizumPaymentGoesThroughTheBankToTheConfirmation() {
        val payment = bookToPayment()
        assertTrue(text(R.string.label_bizum_info) !in StartDriver.texts(payment))
        assertTrue(choose(payment, "bizumOption"))
        assertTrue(StartDriver.texts(payment).toString(), text(R.string.label_bizum_info) in StartDriver.texts(payment))
        tapFooter(payment)
        // The form comes filled in with the booking's first passenger (its fields then label themselves in capitals).
        assertTrue(StartDriver.texts(payment).toString(), StartDriver.type(payment, text(R.string.hint_name).uppercase(), "Lucia"))
        assertTrue(StartDriver.type(payment, text(R.string.hint_surnames).uppercase(), "Garcia Lopez"))
        assertTrue(StartDriver.type(payment, text(R.string.hint_phone_number), "600123456"))
        assertTrue(pick(payment, "phonePrefix"))
        assertTrue(StartDriver.texts(payment).toString(), StartDriver.tap(payment, "España/+34"))
        assertTrue(choose(payment, "termsFormSwitch"))
        val before = StandInServer.acceptCardPayments(true)
        try {
            tapFooter(payment)
            val bank = shadowOf(StartDriver.app).nextStartedActivity
            assertTrue(StartDriver.texts(payment).toString(), bank?.component?.className == IberiaWebActivity::class.java.name)
            // The bank's page sends the payer back to the app's Bizum return address.
            shadowOf(payment).receiveResult(bank, Activity.RESULT_OK, Intent().putExtra("EXTRA_BIZUM_RESULT", true))
            StartDriver.idle()
            val shown = StartDriver.texts(payment)
            assertTrue(shown.toString(), text(R.string.label_booking_confirmation_success) in shown && shown.any { it.matches(Regex("NW[0-9]{4}")) })
        } finally {
            StandInServer.acceptCardPayments(before)
        }
    }

    /**
     * Job 11: before payment, the passengers' footer price opens the price breakdown, with the fare and the taxes that make
     * the total; at payment, the footer's arrow opens the same breakdown.
     */
    @Test
    fun thePriceBreakdownShowsTheFareAndTaxesOfTheTotal() {
        val form = passengersForm()
        assertTrue(JobPaths.tapLast(form, "139,00 €"))
        // The stand-in's taxes are a fifth of the price.
        val sheet = JobPaths.shown(form)
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Fare", "111,20 €", "Taxes and fees", "27,80 €", "139,00 €")))
        // Its header closes it.
        assertTrue(StartDriver.tap(form, text(R.string.label_total).uppercase()))
        val payment = bookToPayment(form)
        assertTrue(JobPaths.shown(payment).toString(), "111,20 €" !in JobPaths.shown(payment))
        assertTrue(JobPaths.tapLast(payment, "139 €"))
        val breakdown = JobPaths.shown(payment)
        assertTrue(breakdown.toString(), breakdown.containsAll(listOf("Fare", "111,20 €", "Taxes and fees", "27,80 €")))
    }

    /** Job 18: a voucher's code entered at payment takes its amount off the total to pay. */
    @Test
    fun aVoucherTakesItsAmountOffTheTotalToPay() {
        val payment = bookToPayment()
        assertTrue("139 €" in JobPaths.shown(payment))
        assertTrue(StartDriver.tap(payment, text(R.string.button_add)))
        assertTrue(StartDriver.type(payment, text(R.string.hint_discount_code), "VX-7731-LG"))
        assertTrue(StartDriver.tap(payment, text(R.string.label_apply_discounts)))
        val shown = JobPaths.shown(payment)
        assertTrue(shown.toString(), "19 €" in shown && "139 €" !in shown)
    }

    /**
     * Pays the booking with a test Visa card typed in: its type is looked up by its number, the terms accepted, finish;
     * the bank asks for 3-D Secure (its page opens) and the payer comes back from it. Returns the payment screen.
     */
    private fun payByCard(payment: Activity = bookToPayment()): Activity {
        assertTrue(choose(payment, "cardOption"))
        assertTrue(StartDriver.tap(payment, text(R.string.button_continue)))
        assertTrue(tags(payment).toString(), fill(payment, "card_number", "4111111111111111"))
        assertTrue(fill(payment, "holder_name", "Lucia"))
        assertTrue(fill(payment, "holder_surname", "Garcia"))
        assertTrue(StartDriver.tap(payment, text(R.string.hint_expiration)))
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartDriver.idle()
        assertTrue(fill(payment, "cvv", "737"))
        assertTrue(choose(payment, "termsFormSwitch"))
        assertTrue(StartDriver.tap(payment, text(R.string.button_finish)))
        val secure = shadowOf(StartDriver.app).nextStartedActivity
        assertTrue(StartDriver.texts(payment).toString(), secure?.component?.className == IberiaWebActivity::class.java.name)
        shadowOf(payment).receiveResult(secure, Activity.RESULT_OK, null)
        StartDriver.idle()
        return payment
    }

    /** Job 15: a card typed in is recognised by its number, the payment goes through 3-D Secure, and the bank's refusal is shown. */
    @Test
    fun aCardPaymentTheBankRefusesShowsItsRefusal() {
        val shown = StartDriver.texts(payByCard())
        assertTrue(shown.toString(), "Your bank has declined the payment. Please try another card." in shown)
    }

    /**
     * Job 19: a card payment the bank accepts ends on the booking's confirmation; the new booking is then found in My Trips by its locator.
     * Jobs 20, 21 in the booking flow: a bag added from the new booking's extras reaches the total to pay (139 + 45 €) and is
     * paid with the booking, which (its extras' summary at the stand-in) then holds it as issued.
     */
    @Test
    fun aCardPaymentTheBankAcceptsShowsTheConfirmation() {
        val payment = bookToPayment { extras ->
            assertTrue(StartDriver.tap(extras, text(R.string.label_add_baggage)))
            val bags = StartDriver.opened(extras)
            assertTrue(JobPaths.shown(bags).toString(), JobPaths.shown(bags).containsAll(listOf("23 kg", "From: 45 €", "0")))
            assertTrue(JobPaths.addOne(bags))
            assertTrue(StartDriver.tap(bags, text(R.string.button_continue)))
            assertTrue(JobPaths.shown(extras).toString(), JobPaths.shown(extras).takeLast(2) == listOf("184 €", text(R.string.button_continue)))
        }
        assertTrue(JobPaths.shown(payment).toString(), "184 €" in JobPaths.shown(payment))
        val before = StandInServer.acceptCardPayments(true)
        try {
            val shown = StartDriver.texts(payByCard(payment))
            assertTrue(shown.toString(), text(R.string.label_booking_confirmation_success) in shown && shown.any { it.matches(Regex("NW[0-9]{4}")) })
            val orderId = "ORD-" + shown.first { it.matches(Regex("NW[0-9]{4}")) }
            val summary = JsonParser.parseString(URL(StartDriver.server.baseUrl() + "api/ass-fass/rs/fass/v6/$orderId/ancillaries-summary").readText()).asJsonObject
            assertTrue(summary.toString(), summary["issuedItems"].asJsonArray.any { it.asJsonObject["type"].asString == "BAGGAGE" } && summary["pendingPaymentItems"].asJsonArray.isEmpty)
            val home = JobPaths.relaunchToHome()
            assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
            val trips = StartDriver.opened(home)
            assertTrue(StartDriver.type(trips, text(R.string.hint_surname), "Garcia"))
            assertTrue(StartDriver.type(trips, text(R.string.hint_locator_or_ticket), shown.first { it.matches(Regex("NW[0-9]{4}")) }))
            assertTrue(StartDriver.tap(trips, text(R.string.button_search_booking)))
            val found = StartDriver.texts(StartDriver.opened(trips))
            assertTrue(found.toString(), found.containsAll(listOf("IB3166", "Lucia Garcia")))
            // Job 63: a new booking held at payment: the passengers' form offers its fare's hold (72 hours for 15 €, the
            // stand-in's flights.json); taken, the hold's fee is paid by card and the booking held, its reminders set for 24 and
            // 2 hours before the hold ends; the first one's notification, once WorkManager runs it, opens the held booking.
            val hold = JobPaths.fillPassengers(passengersForm(JobPaths.searchMadridToLondon(JobPaths.relaunchToHome())), Triple("Mrs", "Lucia", "Garcia"), next = text(R.string.button_onhold_one_option))
            assertTrue(JobPaths.shown(hold).toString(), "15 €" in JobPaths.shown(hold))
            val held = StartDriver.texts(payByCard(hold))
            val locator = held.first { it.matches(Regex("NW[0-9]{4}")) }
            val later = WorkManager.getInstance(StartDriver.app).getWorkInfosByTag("${locator}2h").get()
            assertTrue(later.toString(), later.any { it.state == WorkInfo.State.ENQUEUED })
            assertTrue(JobPaths.runReminder("${locator}24h"))
            val reminder = shadowOf(StartDriver.app.getSystemService(NotificationManager::class.java)).allNotifications
                .first { it.extras.getString("android.text") == text(R.string.label_onhold_confirm_push_short).replace("{{hours}}", "24") }
            StartDriver.newProcess()
            val opened = StartDriver.follow(shadowOf(reminder.contentIntent).savedIntent)
            assertTrue(StartDriver.texts(opened).toString(), opened is OnHoldActivity && "IB3166" in StartDriver.texts(opened))
        } finally {
            StandInServer.acceptCardPayments(before)
        }
    }
}
