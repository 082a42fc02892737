package com.quanorex

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quanorex.android.common.common.R
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.mmb.AircheckDocumentsActivity
import com.quanorex.android.presentation.screens.payment.PaymentActivity
import com.quanorex.standin.StandInServer
import com.quanorex.trips.mmbpassenger.ui.MMBPassengerActivity
import com.quanorex.trips.mmbspecialneeds.ui.MMBSpecialNeedsActivity
import com.quanorex.trips.onhold.ui.OnHoldActivity
import com.quanorex.trips.onholdcancel.ui.OnHoldCancelActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Manage-booking actions (jobs 30-37) on a trip found in My Trips (or a member's trip), from its actions menu, on the bookings of
 * the stand-in (bookings.json) and their manage-booking data (mmb.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManageBookingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Opens manage-booking's actions (the toolbar's action button) and taps the action showing [action]; returns the screen it opens. */
    private fun act(mmb: Activity, action: String): Activity {
        shadowOf(mmb).clickMenuItem(com.quanorex.R.id.mmbAction)
        StartDriver.idle()
        assertTrue(StartDriver.texts(mmb).toString(), click(mmb, action))
        return StartDriver.opened(mmb)
    }

    /** Taps the passenger named Smith in manage-booking's passengers carousel (job 33 corrects their first name); returns their detail. */
    private fun openPassenger(mmb: Activity): Activity {
        fun named(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text?.endsWith(" Smith") == true }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { named(view.getChildAt(it)) }
            else -> null
        }
        val name = named(mmb.findViewById(com.quanorex.R.id.mmbPaxCarousel))!!
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        StartDriver.idle()
        return StartDriver.opened(mmb)
    }

    /** The order the stand-in's order service now imports for [locator] and [surname] (its JSON). */
    private fun importedOrder(locator: String, surname: String): String {
        val order = URL(StartDriver.server.baseUrl() + "api/sse-orm/rs/v6/order/import").openConnection() as HttpURLConnection
        order.requestMethod = "POST"
        order.doOutput = true
        order.setRequestProperty("Content-Type", "application/json")
        order.outputStream.use { it.write("""{"locator":"$locator","surname":"$surname"}""".toByteArray()) }
        return order.inputStream.bufferedReader().readText()
    }

    /** Taps the last Compose node showing [text] in [activity] or a dialog (a sheet) over it, and lets it run. */
    private fun tapOver(activity: Activity, text: String): Boolean {
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val node = windows.flatMap { JobPaths.composeRoots(it) }.flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: return false
        val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        target.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /** Taps the first tappable Compose node showing no text next to the one showing [text] (a checkbox beside its label). */
    private fun tapBeside(activity: Activity, text: String): Boolean {
        val node = JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: return false
        val box = generateSequence(node.parent) { it.parent }.firstNotNullOfOrNull { parent ->
            JobPaths.nodes(parent).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && JobPaths.nodes(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null } }
        } ?: return false
        box.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /** Clicks the classic view (or an ancestor of it) showing [text], in the activity or a dialog over it. */
    private fun click(activity: Activity, text: String): Boolean {
        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val view = roots.firstNotNullOfOrNull { find(it, text) } ?: return false
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: return false
        target.performClick()
        StartDriver.idle()
        return true
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text?.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Scrolls [activity]'s scrollable Compose lists to their end, as a swipe up would, and lets it settle. */
    private fun scrollDown(activity: Activity) {
        JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        StartDriver.idle()
    }

    /**
     * Job 29: a found trip's passenger opens their detail, whose special needs open to be changed; assistance for the blind,
     * ticked and saved, is listed in the detail and held by the order.
     */
    @Test
    fun passengerDetailOpensItsSpecialNeeds() {
        val mmb = JobPaths.findBooking("ZT4N8P", "Smith")
        val pax = openPassenger(mmb)
        val shown = StartDriver.texts(pax)
        assertTrue(shown.toString(), pax is MMBPassengerActivity && shown.any { it.endsWith(" Smith") } && text(R.string.label_special_needs) in shown)
        assertTrue(click(pax, text(R.string.label_special_needs)))
        val needs = StartDriver.opened(pax)
        val blind = text(R.string.label_special_need_blind)
        assertTrue(StartDriver.texts(needs).toString(), needs is MMBSpecialNeedsActivity && StartDriver.texts(needs).any { it.endsWith(" Smith") } && blind !in shown)
        find(needs.window.decorView, blind)!!.performClick()
        StartDriver.idle()
        assertTrue(click(needs, text(R.string.button_save)))
        assertTrue(StartDriver.texts(needs).toString(), needs.isFinishing)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(pax); callActivityOnResume(pax) }
        StartDriver.idle()
        assertTrue(StartDriver.texts(pax).toString(), blind in StartDriver.texts(pax))
        assertTrue(importedOrder("ZT4N8P", "Smith").contains("\"serviceCode\":\"BLND\""))
    }

    /** Job 33: a passenger's name is corrected from their detail; the order then holds the new name. */
    @Test
    fun passengerNameCorrectionIsSent() {
        val mmb = JobPaths.findBooking("ZT4N8P", "Smith")
        val pax = openPassenger(mmb)
        pax.findViewById<View>(com.quanorex.R.id.mmbPaxInfoEditName).performClick()
        StartDriver.idle()
        val form = StartDriver.opened(pax)
        // A name without its surname is refused, and the form says so.
        assertTrue(StartDriver.type(form, text(R.string.hint_name), "Jaime"))
        assertTrue(StartDriver.tap(form, text(R.string.button_save)))
        assertTrue(tapOver(form, text(R.string.button_accept)))
        assertTrue(StartDriver.texts(form).toString(), text(R.string.label_change_personal_data_error_412_title) in StartDriver.texts(form))
        assertTrue(tapOver(form, text(R.string.button_accept)))
        assertTrue(StartDriver.type(form, text(R.string.hint_surname), "Smith"))
        assertTrue(StartDriver.tap(form, text(R.string.button_save)))
        assertTrue(tapOver(form, text(R.string.button_accept)))
        assertTrue(StartDriver.texts(form).toString(), form.isFinishing)
        assertTrue(importedOrder("ZT4N8P", "Smith").contains("\"name\":\"Jaime\""))
    }

    /**
     * Job 30: a found trip's flight is changed (change dates): a new date picked for it offers that day's other flight, which,
     * cheaper, is priced as a refund of the difference (the summary and its breakdown); confirmed, the trip flies the new flight.
     */
    @Test
    fun changeDatesOpensVoluntaryFlightChange() {
        val change = act(JobPaths.findBooking("VC4F7R", "Herrera"), text(R.string.label_change_dates))
        assertTrue(StartDriver.texts(change).toString(), change is IberiaComposableActivity && "IB0586" in StartDriver.texts(change))
        assertTrue(StartDriver.texts(change).toString(), StartDriver.tap(change, text(R.string.label_change_this_flight)))
        assertTrue(StartDriver.texts(change).toString(), StartDriver.tap(change, text(R.string.label_new_date)))
        // The calendar: the flight's own day, nine days on (its month's header, then the day's number).
        val date = LocalDate.now().plusDays(9)
        val header = "${date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${date.year}".uppercase()
        val windows = listOf(change.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val all = windows.flatMap { JobPaths.composeRoots(it) }.flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val shows = { node: SemanticsNode, t: String -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == t } }
        val day = all.drop(all.indexOfFirst { shows(it, header) }).first { shows(it, date.dayOfMonth.toString()) }
        generateSequence(day) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(StartDriver.texts(change).toString(), StartDriver.tap(change, text(R.string.button_select_date)))
        // Continue, below the slice's card, comes into the list once it scrolls there.
        scrollDown(change)
        assertTrue(StartDriver.texts(change).toString(), StartDriver.tap(change, text(R.string.button_continue)))
        // The day's other flight only (not the one the trip flies), at its fare; chosen, the change is priced: 15 € cheaper, refunded.
        var shown = StartDriver.texts(change)
        assertTrue(shown.toString(), shown.any { it.startsWith("19:40MAD") } && shown.none { it.startsWith("07:10MAD") })
        assertTrue(JobPaths.tapLast(change, "64 €"))
        assertTrue(StartDriver.tap(change, text(R.string.button_continue)))
        shown = StartDriver.texts(change).map { it.replace('\u00A0', ' ').replace('\u202F', ' ').trim() }
        assertTrue(shown.toString(), shown.containsAll(listOf("IB0590", "19:40", text(R.string.label_total_refund).uppercase(), "15 €")))
        // Its breakdown, then back to the summary to accept the change's conditions and confirm it.
        assertTrue(JobPaths.tapLast(change, "15 €"))
        shown = StartDriver.texts(change).map { it.replace('\u00A0', ' ').replace('\u202F', ' ').trim() }
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_refund_breakdown).uppercase(), "15 €")))
        assertTrue(StartDriver.tap(change, text(R.string.button_accept)))
        scrollDown(change)
        assertTrue(JobPaths.toggleBeside(change, "I have read and accept the conditions of the flight change."))
        assertTrue(StartDriver.tap(change, text(R.string.button_change_flight_confirmation)))
        shown = StartDriver.texts(change)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_flight_change_and_refund_successful), "VC4F7R", "IB0590", "19:40")))
        // The trip now flies the new flight.
        assertTrue(importedOrder("VC4F7R", "Herrera").contains("\"marketingFlightNumber\":\"0590\""))
    }

    /**
     * Job 31: requesting the refund of a found trip quotes the cash refund of cancelling it, its price less the penalty, with its
     * flights among what the refund includes; confirmed, the booking is cancelled and the refund shown, and the trip then
     * shows cancelled.
     */
    @Test
    fun refundRequestQuotesAndConfirmsTheCashRefund() {
        val refund = act(JobPaths.findBooking("QX7K2M", "Garcia"), text(R.string.label_request_refund))
        var shown = StartDriver.texts(refund)
        assertTrue(shown.toString(), refund is IberiaComposableActivity && shown.any { it.trim() == "298" })
        // Its fares are all refundable: what the refund includes lists the flights, not what it leaves out.
        assertTrue(StartDriver.tap(refund, text(R.string.label_we_tell_you)))
        val concepts = StartDriver.texts(refund)
        val included = concepts.indexOf(text(R.string.label_refunds_included_section_title).uppercase())
        val leftOut = concepts.indexOf(text(R.string.label_refunds_not_included_section_title).uppercase())
        assertTrue(concepts.toString(), concepts.indexOf(text(R.string.label_flights)) in included + 1 until leftOut)
        assertTrue(StartDriver.tap(refund, text(R.string.button_close)))
        assertTrue(StartDriver.tap(refund, text(R.string.button_refunds_breakdown)))
        assertTrue(StartDriver.tap(refund, text(R.string.button_continue)))
        // The sheet over the breakdown asks to confirm the cancellation with its own Continue.
        assertTrue(StartDriver.texts(refund).toString(), tapOver(refund, text(R.string.button_continue)))
        shown = StartDriver.texts(refund)
        assertTrue(shown.toString(), text(R.string.label_refunds_confirmation_title) in shown && shown.any { it.trim() == "298" })
        // The booking is cancelled: the order service now gives it as CANCELLED.
        assertTrue(importedOrder("QX7K2M", "Garcia").contains("\"status\":\"CANCELLED\""))
    }

    /**
     * Job 32: a booking on hold found in My Trips opens the hold management with its flight; its price opens the breakdown
     * of what it owes; Continue hands it on to payment, where it is paid by card (the bank accepting through the test's
     * own switch) to its confirmation, and the booking then imports issued, no longer on hold. Another booking on hold,
     * given up (the dialog's Accept), has the hold's cancellation confirmed and is then cancelled.
     */
    @Test
    fun heldBookingGoesOnToPayment() {
        val held = JobPaths.findBooking("HD7P4Q", "Navarro")
        val shown = StartDriver.texts(held)
        assertTrue(shown.toString(), held is OnHoldActivity && "IB1712" in shown)
        held.findViewById<View>(com.quanorex.R.id.priceBreakdownAccess).performClick()
        StartDriver.idle()
        val breakdown = StartDriver.opened(held)
        val owed = StartDriver.texts(breakdown).map { it.replace('\u00A0', ' ').replace('\u202F', ' ').trim() }
        assertTrue(owed.toString(), owed.containsAll(listOf(text(R.string.label_fare), "39", text(R.string.label_taxes_and_fees), "0", text(R.string.label_total))))
        breakdown.finish()
        assertTrue(click(held, text(R.string.button_continue)))
        val payment = StartDriver.opened(held)
        // The payment of what the held order owes, with the methods offered for it.
        val due = StartDriver.texts(payment)
        assertTrue(due.toString(), payment is PaymentActivity && due.any { it.replace('\u00A0', ' ').replace('\u202F', ' ').trim() == "39 €" })
        val before = StandInServer.acceptCardPayments(true)
        try {
            JobPaths.payByCard(payment)
        } finally {
            StandInServer.acceptCardPayments(before)
        }
        assertTrue(StartDriver.texts(payment).toString(), text(R.string.label_booking_confirmation_success) in StartDriver.texts(payment))
        val issued = importedOrder("HD7P4Q", "Navarro")
        assertTrue(issued, issued.contains("\"status\":\"ISSUED\"") && !issued.contains("\"onHoldInformation\":{"))
        // Another booking on hold, found after a new launch, given up.
        val other = JobPaths.findBooking("HD2M6T", "Castillo", JobPaths.relaunchToHome())
        assertTrue(StartDriver.texts(other).toString(), other is OnHoldActivity)
        other.findViewById<View>(com.quanorex.R.id.onHoldCancel).performClick()
        StartDriver.idle()
        assertTrue(StartDriver.texts(other).toString(), text(R.string.alert_onhold_cancel) in StartDriver.texts(other))
        assertTrue(click(other, text(R.string.button_accept)))
        val cancelled = StartDriver.opened(other)
        assertTrue(StartDriver.texts(cancelled).toString() + cancelled.title, cancelled is OnHoldCancelActivity && text(R.string.title_confirmation) in StartDriver.texts(cancelled))
        assertTrue(importedOrder("HD2M6T", "Castillo").contains("\"status\":\"CANCELLED\""))
    }

    /** Job 33: a found trip is given a booking name, which its name form then offers to update or delete. */
    @Test
    fun bookingNameIsKeptForTheTrip() {
        val mmb = JobPaths.findBooking("ZT4N8P", "Smith")
        val form = act(mmb, text(R.string.button_booking_name))
        assertTrue(StartDriver.type(form, text(R.string.label_booking_name_field), "New York week"))
        assertTrue(StartDriver.tap(form, text(R.string.button_accept)))
        assertTrue(form.isFinishing)
        // The form opens again as the edit of the kept name (its field's value is not a text on screen).
        val shown = StartDriver.texts(act(mmb, text(R.string.button_booking_name)))
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.button_update), text(R.string.button_delete))))
    }

    /** Job 34: the invoice request of a found trip lists its ticket, by route; selected and given the billing data, it is issued. */
    @Test
    fun invoiceRequestIssuesTheTicketsInvoice() {
        val invoice = act(JobPaths.findBooking("ZT4N8P", "Smith"), text(R.string.title_invoice_request))
        // The ticket's status once issued (the success snackbar goes by on a timer, so the status is what stays shown).
        val requested = text(R.string.label_invoice_requested).uppercase()
        assertTrue(StartDriver.texts(invoice).toString(), "MAD-JFK" in StartDriver.texts(invoice) && requested !in StartDriver.texts(invoice))
        assertTrue(tapBeside(invoice, text(R.string.label_invoice_request_select_items)))
        assertTrue(StartDriver.tap(invoice, text(R.string.button_continue)))
        for ((label, value) in listOf(R.string.hint_name to "John", R.string.label_surname to "Smith", R.string.label_NIF to "X1234567",
            R.string.label_email to "john.smith@example.com", R.string.label_fiscal_address to "1 High Street", R.string.hint_address_zip to "SW1A 1AA",
            R.string.label_population to "London")) {
            assertTrue(text(label), StartDriver.type(invoice, text(label), value))
        }
        assertTrue(StartDriver.tap(invoice, text(R.string.label_country)))
        assertTrue(StartDriver.texts(invoice).toString(), tapOver(invoice, "United Kingdom"))
        assertTrue(StartDriver.type(invoice, text(R.string.hint_address_state), "Greater London"))
        assertTrue(StartDriver.tap(invoice, text(R.string.button_continue)))
        assertTrue(StartDriver.tap(invoice, text(R.string.button_continue)))
        val shown = StartDriver.texts(invoice)
        assertTrue(shown.toString(), requested in shown)
        // Leaves the invoice screen, as the next launch of the program would otherwise wait behind it.
        invoice.finish()
        StartDriver.idle()
    }

    /** Job 35: a signed-in member's trip offers the VIP lounge invitations of their tier; one is sent, and counted. */
    @Test
    fun memberTripSendsAVipLoungeInvitation() {
        val home = StartDriver.signInToHome("lucia.garcia@example.com", "Stand1n-Lucia")
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_trips)))
        val trips = StartDriver.opened(home)
        assertTrue(StartDriver.tap(trips, text(R.string.button_show_booking)))
        val mmb = StartDriver.opened(trips)
        val vip = act(mmb, text(R.string.title_invitation_vip_room))
        val shown = StartDriver.texts(vip)
        // A member of tier ORO is given two invitations on the flight from Madrid.
        assertTrue(shown.toString(), text(R.string.label_invite_number_vip_room).replace("{{n}}", "2") in shown)
        assertTrue(StartDriver.tap(vip, text(R.string.label_invite_number_vip_room).replace("{{n}}", "1")))
        val form = StartDriver.opened(vip)
        for ((label, value) in listOf(R.string.label_form_name_invitee_vip_room to "Ana", R.string.label_form_surname_invitee_vip_room to "Lopez",
            R.string.label_form_email_invitee_vip_room to "ana.lopez@example.com", R.string.label_form_flight_number_invitee_vip_room to "IB3170")) {
            assertTrue(text(label), StartDriver.type(form, text(label), value))
        }
        assertTrue(StartDriver.tap(form, text(R.string.button_submit)))
        val list = StartDriver.opened(form)
        val after = StartDriver.texts(list)
        // The invitation sent shows with its guest; one of the two is left.
        assertTrue(after.toString(), after.any { "Ana" in it } && text(R.string.label_invite_number_vip_room).replace("{{n}}", "2") !in after)
    }

    /** Job 36: baggage tracking from a found trip shows the checked bag's tracking events from the baggage service. */
    @Test
    fun baggageTrackingShowsTheCheckedBagsEvents() {
        val tracking = act(JobPaths.findBooking("ZT4N8P", "Smith"), text(R.string.label_baggage_tracking))
        val shown = StartDriver.texts(tracking)
        assertTrue(shown.toString(), "#IB604511" in shown && shown.any { it.equals("Loaded on board", ignoreCase = true) })
    }

    /** Job 37: the flight documents action of a found trip opens the Aircheck documents check of its passengers. */
    @Test
    fun flightDocumentsOpenAircheckForThePassengers() {
        val aircheck = act(JobPaths.findBooking("QX7K2M", "Garcia"), text(R.string.label_flight_documents))
        val shown = StartDriver.texts(aircheck)
        assertTrue(shown.toString(), aircheck is AircheckDocumentsActivity && shown.containsAll(listOf("Lucia Garcia", "Pablo Garcia")))
        // A passenger opens the documents page of that passenger.
        assertTrue(StartDriver.tap(aircheck, "Pablo Garcia"))
        val page = shadowOf(StartDriver.app).nextStartedActivity
        assertTrue(page?.toString(), page?.action == Intent.ACTION_VIEW && page.data.toString().endsWith("/aircheck/QX7K2M/P2"))
    }
}
