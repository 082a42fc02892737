package com.quanorex

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkerFactory
import com.google.gson.JsonParser
import com.quanorex.android.common.common.R
import com.quanorex.android.presentation.screens.payment.PaymentActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.checkin.contactData.ui.CheckinContactDataActivity
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity
import com.quanorex.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/**
 * Online check-in's steps from a found trip (bookings.json): the travel documents (APIS) form, its passport saved (job 39), the dangerous goods
 * declaration and the contact data screen (job 40), the boarding pass downloaded (QR, PDF) and e-mailed after check-in (job 44) and the list of passes kept (job 43), the cabin
 * upgrade offered once checked in, taken and handed to payment (job 41), the waiting list of a passenger on standby (job 42)
 * and the reminder it sets (job 63), a bag offered once checked in, added and paid (jobs 20, 21).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckinTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** Finds the booking as a guest on My Trips, launches the program again and starts its online check-in there; returns that screen. */
    private fun checkIn(locator: String, surname: String): Activity {
        val kept = JobPaths.tripsAfterFinding(locator, surname)
        assertTrue(StartDriver.tap(kept, text(R.string.label_go_to_checkin)))
        return StartDriver.opened(kept)
    }

    /**
     * Job 39: a passenger whose route leaves the country (PS2L6R, Barcelona-London) is asked for her passport in the APIS form; a
     * malformed number gets the form's own error and nothing is sent, a good one is saved and check-in goes on.
     */
    @Test
    fun passengerNeedingTravelDocumentsOpensTheApisForm() {
        val checkin = checkIn("PS2L6R", "Herrera")
        assertTrue(StartDriver.tap(checkin, text(R.string.label_apis_form).uppercase()))
        val form = StartDriver.opened(checkin)
        val shown = StartDriver.texts(form)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.title_apis).uppercase(), text(R.string.hint_document_number))))
        assertTrue(StartDriver.tap(form, text(R.string.hint_document_type)))
        assertTrue(StartDriver.tap(form, "Passport"))
        assertTrue(StartDriver.type(form, text(R.string.hint_document_number), "X-1"))
        scrollDown(form)
        assertTrue(StartDriver.tap(form, text(R.string.button_continue)))
        assertTrue(StartDriver.texts(form).toString(), text(R.string.alert_message_error_passenger_form) in StartDriver.texts(form))
        assertTrue(StartDriver.tap(form, text(R.string.button_accept)))
        assertTrue(StartDriver.tap(form, text(R.string.hint_title)))
        assertTrue(StartDriver.tap(form, "Mrs"))
        assertTrue(StartDriver.tap(form, text(R.string.hint_phone_prefix)))
        assertTrue(StartDriver.tap(form, "United Kingdom/+44"))
        assertTrue(StartDriver.type(form, text(R.string.label_name_and_surname), "Pablo Herrera"))
        assertTrue(StartDriver.type(form, text(R.string.hint_phone_number), "7700900123"))
        assertTrue(StartDriver.type(form, text(R.string.hint_document_number), "XK1234567"))
        // The success message is a snackbar on a timer: it is read as soon as it shows.
        val done = listOf(text(R.string.label_form_completed).uppercase(), text(R.string.label_fill_form_success).uppercase())
        assertTrue(StartDriver.tap(form, text(R.string.button_continue)) { StartDriver.texts(checkin).containsAll(done) })
        val back = StartDriver.texts(checkin)
        assertTrue(back.toString(), back.containsAll(done))
    }

    /** Scrolls the screen's lists to their end, where a Compose list composes the items it had left out (Continue, the declaration's button). */
    private fun scrollDown(activity: Activity) {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        for (root in roots(activity.window.decorView)) for (node in nodes(root.semanticsOwner.unmergedRootSemanticsNode)) {
            val scroll = node.config.getOrNull(SemanticsActions.ScrollBy) ?: continue
            repeat(3) { scroll.action!!.invoke(0f, 5000f) }
            StartDriver.idle()
        }
    }

    /**
     * Job 40: continuing with the passengers a check-in has chosen asks them to declare they carry no dangerous goods: the
     * declaration opens on its headline and, further down, shows the warning and its button.
     */
    @Test
    fun continuingCheckInAsksForTheDangerousGoodsDeclaration() {
        val checkin = checkIn("RK5W2J", "Ruiz")
        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_continue)))
        // The declaration opens on its headline, above the forbidden items.
        assertTrue(StartDriver.texts(checkin).toString(), text(R.string.title_forbidden_objects) in StartDriver.texts(checkin))
        scrollDown(checkin)
        val shown = StartDriver.texts(checkin)
        assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.label_fo_warning), text(R.string.button_accept_and_continue))))
    }

    /**
     * Job 40: a passenger whose check-in asks for contact and emergency data (CE3M7D, flying to New York) gives her frequent-flyer
     * card from her data menu (saved, and shown when she opens it again); after the declaration the contact data screen with her
     * name asks for her phone and an emergency contact: sent empty it gets the form's own error; filled in (each phone's prefix
     * picked from the phone codes) it is saved and check-in goes on to her boarding pass.
     */
    @Test
    fun passengerAskedForContactDataReachesTheContactDataScreen() {
        val checkin = checkIn("CE3M7D", "Molina")
        assertTrue(StartDriver.tap(checkin, text(R.string.label_mmb_edit_info)))
        val menu = StartDriver.opened(checkin)
        fun frequentFlyer(): Activity {
            assertTrue(menu.findViewById<View>(com.quanorex.R.id.frequentFlyerMenuOption).performClick())
            StartDriver.idle()
            return StartDriver.opened(menu)
        }
        val card = frequentFlyer()
        // The company field asks for the companies on its first tap and lists them on the next.
        val company = card.findViewById<ViewGroup>(com.quanorex.R.id.frequentFlyerCompanyView)
        touch(company)
        touch(company)
        val companies = StartDriver.opened(card)
        assertTrue(companies.javaClass.name + StartDriver.texts(companies), JobPaths.clickText(companies, "Partner Air Club"))
        JobPaths.fill(card, com.quanorex.R.id.frequentFlyerNumber, "PA7781234")
        card.findViewById<View>(com.quanorex.R.id.submitButton).performClick()
        StartDriver.idle()
        assertTrue(StartDriver.texts(card).toString(), card.isFinishing)
        val again = StartDriver.texts(frequentFlyer())
        assertTrue(again.toString(), again.containsAll(listOf("Partner Air Club", "PA7781234")))

        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_continue)))
        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_accept_and_continue)))
        val data = StartDriver.opened(checkin)
        assertTrue(data.javaClass.name, data is CheckinContactDataActivity)
        assertTrue(StartDriver.texts(data).toString(), "Irene Molina" in StartDriver.texts(data))
        data.findViewById<View>(com.quanorex.R.id.submitButton).performClick()
        StartDriver.idle()
        assertTrue(StartDriver.texts(data).toString(), text(R.string.alert_message_error_passenger_form) in StartDriver.texts(data))
        ShadowDialog.getLatestDialog().dismiss()
        StartDriver.idle()
        // Her flight lands in the United States: both emergency-data checks are shown, ticked for a passenger who must give one.
        for (check in listOf(com.quanorex.R.id.emergencyContactSwitch1, com.quanorex.R.id.emergencyContactSwitch2)) {
            val shown = data.findViewById<View>(check)
            assertTrue(shown.isShown && shown.findViewById<android.widget.CompoundButton>(com.quanorex.R.id.customSwitchSwitch).isChecked)
        }
        pickPhoneCode(data, com.quanorex.R.id.contactPhoneView, "España/+34")
        typeIn(data, com.quanorex.R.id.contactPhoneView, "600111222")
        JobPaths.fill(data, com.quanorex.R.id.passengerEmail, "irene.molina@example.com")
        JobPaths.fill(data, com.quanorex.R.id.emergencyNameTextView, "Pedro Molina")
        pickPhoneCode(data, com.quanorex.R.id.emergencyPhone, "España/+34")
        typeIn(data, com.quanorex.R.id.emergencyPhone, "600333444")
        val filled = StartDriver.texts(data)
        assertTrue(filled.toString(), filled.containsAll(listOf("+34", "600111222", "Pedro Molina", "600333444")))
        data.findViewById<View>(com.quanorex.R.id.submitButton).performClick()
        StartDriver.idle()
        val pass = StartDriver.opened(data)
        assertTrue(pass.javaClass.name, pass is BoardingPassDownloadActivity)
        assertTrue(StartDriver.texts(pass).toString(), StartDriver.texts(pass).containsAll(listOf("IB6253", "Irene Molina")))
    }

    /** Taps the picker field [field] as a finger lifted from it would. */
    private fun touch(field: View) {
        edit(field)!!.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        StartDriver.idle()
    }

    /** Types [number] into the number field of the phone view [phone] on [activity]. */
    private fun typeIn(activity: Activity, phone: Int, number: String) {
        activity.findViewById<View>(phone).findViewById<View>(com.quanorex.R.id.phoneNumberView).let { edit(it)!!.setText(number) }
        StartDriver.idle()
    }

    private fun edit(v: View): EditText? = if (v is EditText) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

    /** Taps the phone prefix of the phone view [phone] on [activity] and picks [label] from the list it opens. */
    private fun pickPhoneCode(activity: Activity, phone: Int, label: String) {
        touch(activity.findViewById<View>(phone).findViewById<ViewGroup>(com.quanorex.R.id.phoneCodeView))
        val picker = StartDriver.opened(activity)
        assertTrue(StartDriver.texts(picker).toString(), JobPaths.clickText(picker, label))
    }

    /**
     * Accepts the declaration of a check-in (the stand-in checks the passengers in), then downloads the boarding pass of the
     * flight checked in, as a QR image; returns the download screen.
     */
    private fun downloadQrBoardingPass(locator: String, surname: String): Activity {
        val checkin = checkIn(locator, surname)
        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_continue)))
        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_accept_and_continue)))
        val download = StartDriver.opened(checkin)
        assertTrue(download.javaClass.name, download is BoardingPassDownloadActivity)
        assertTrue(download.findViewById<View>(com.quanorex.R.id.segmentBoardingPassDownload).performClick())
        StartDriver.idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(com.quanorex.R.id.shareBoardingImage).performClick())
        StartDriver.idle()
        return download
    }

    /**
     * Job 44: after check-in the flight's boarding pass downloads as a QR image into the device's downloads, then as a PDF, and is
     * sent by e-mail.
     */
    @Test
    fun checkedInPassengerDownloadsTheQrBoardingPass() {
        val download = downloadQrBoardingPass("RK5W2J", "Ruiz")
        val saved = File(download.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "BP_RK5W2J_IB0412_Ruiz.png")
        assertTrue(saved.toString(), saved.isFile && BitmapFactory.decodeFile(saved.path) != null)
        // The same pass as PDF: saved to the device's downloads, which notify it by its name.
        assertTrue(download.findViewById<View>(com.quanorex.R.id.segmentBoardingPassDownload).performClick())
        StartDriver.idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(com.quanorex.R.id.shareBoardingPdf).performClick())
        StartDriver.idle()
        val notified = shadowOf(StartDriver.app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        assertTrue(notified.toString(), "BP_RK5W2J_IB0412.pdf" in notified)
        // Shared by e-mail as PDF: sent to the address typed, and check-in goes on to its confirmation.
        assertTrue(download.findViewById<View>(com.quanorex.R.id.bottomControlsButton2).performClick())
        StartDriver.idle()
        val share = StartDriver.opened(download)
        val email = share.findViewById<View>(com.quanorex.R.id.emailView).findViewById<EditText>(com.quanorex.R.id.editText)
        email.setText("elena.ruiz@example.com")
        assertTrue(JobPaths.clickText(share, "PDF"))
        assertTrue(share.findViewById<View>(com.quanorex.R.id.submitButton).performClick())
        StartDriver.idle()
        val confirmed = StartDriver.opened(share)
        assertTrue(confirmed.javaClass.name, confirmed is CheckinConfirmationActivity)
    }

    /**
     * Job 43: a downloaded boarding pass stays on the device: after a relaunch More lists it, once though downloaded twice, and it
     * opens with its seat; deleted from the list and confirmed, it is gone, also when the list opens again.
     */
    @Test
    fun downloadedBoardingPassIsListedAfterARelaunchAndOpens() {
        val download = downloadQrBoardingPass("RK5W2J", "Ruiz")
        assertTrue(download.findViewById<View>(com.quanorex.R.id.segmentBoardingPassDownload).performClick())
        StartDriver.idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(com.quanorex.R.id.shareBoardingImage).performClick())
        StartDriver.idle()
        val home = JobPaths.relaunchToHome()
        assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_more)))
        assertTrue(StartDriver.tap(home, text(R.string.title_boarding_passes)))
        val list = StartDriver.opened(home)
        assertEquals(StartDriver.texts(list).toString(), 1, StartDriver.texts(list).count { it == "Elena Ruiz" })
        assertTrue(JobPaths.clickText(list, "Elena Ruiz"))
        val pass = StartDriver.texts(StartDriver.opened(list))
        assertTrue(pass.toString(), pass.containsAll(listOf("Ruiz Elena", "8D")))
        // Deleted from its row and confirmed, the pass leaves the list, and is gone when the list opens again.
        assertTrue(list.findViewById<View>(com.quanorex.R.id.rightContainer).performClick())
        StartDriver.idle()
        assertTrue(StartDriver.texts(list).toString(), text(R.string.label_boarding_pass_list_delete_confirm) in StartDriver.texts(list))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(com.quanorex.R.id.positiveButton).performClick())
        StartDriver.idle()
        assertTrue(StartDriver.texts(list).toString(), list.findViewById<View>(com.quanorex.R.id.boardingPassListEmptyText).isShown)
        list.finish()
        assertTrue(StartDriver.tap(home, text(R.string.title_boarding_passes)))
        val again = StartDriver.opened(home)
        assertTrue(again.javaClass.name, again is BoardingPassListActivity)
        assertTrue(StartDriver.texts(again).toString(), again.findViewById<View>(com.quanorex.R.id.boardingPassListEmptyText).isShown && "Elena Ruiz" !in StartDriver.texts(again))
    }

    /**
     * Job 41: a passenger the booking offers an upgrade is offered Business once checked in (its fare less the one booked), takes it and
     * goes on to its payment screen, which offers a card for the upgrade's price; paid by a card the bank accepts, the check-in
     * shows her seat in Business, and the pass kept on the device (More, after a relaunch) shows the new cabin.
     */
    @Test
    fun checkedInPassengerTakesTheOfferedUpgradeAndGoesOnToPay() {
        val checkin = checkIn("UG5B8K", "Ortega")
        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_continue)))
        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_accept_and_continue)))
        val offer = StartDriver.opened(checkin)
        fun shown() = StartDriver.texts(offer).map { it.replace('\u202F', ' ') }
        val upgrade = text(R.string.label_upgrade_to_class).replace("{{class}}", "Business")
        assertTrue(shown().toString(), shown().containsAll(listOf(text(R.string.label_class_upgrade).uppercase(), upgrade, "90 €", text(R.string.button_continue_without_upgrade))))
        val switch = JobPaths.composeRoots(offer.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(shown().toString(), StartDriver.tap(offer, text(R.string.button_continue)))
        val payment = StartDriver.opened(offer)
        assertTrue(payment.javaClass.name, payment is PaymentActivity)
        val pay = StartDriver.texts(payment).map { it.replace('\u202F', ' ') }
        assertTrue(pay.toString(), pay.containsAll(listOf(text(R.string.label_credit_card), "90 €")))
        val before = StandInServer.acceptCardPayments(true)
        try {
            JobPaths.payByCard(payment)
            val paid = StartDriver.opened(payment)
            assertTrue(paid.javaClass.name, paid is BoardingPassDownloadActivity)
            assertTrue(StartDriver.texts(paid).toString(), StartDriver.texts(paid).containsAll(listOf("Lucia Ortega", "14C · Business")))
            assertTrue(paid.findViewById<View>(com.quanorex.R.id.segmentBoardingPassDownload).performClick())
            StartDriver.idle()
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(com.quanorex.R.id.shareBoardingImage).performClick())
            StartDriver.idle()
            val home = JobPaths.relaunchToHome()
            assertTrue(StartDriver.tap(home, text(R.string.title_tabbar_more)))
            assertTrue(StartDriver.tap(home, text(R.string.title_boarding_passes)))
            val list = StartDriver.opened(home)
            assertTrue(JobPaths.clickText(list, "Lucia Ortega"))
            val pass = StartDriver.texts(StartDriver.opened(list))
            assertTrue(pass.toString(), pass.containsAll(listOf("Ortega Lucia", "14C", "U - Business")))
        } finally {
            StandInServer.acceptCardPayments(before)
        }
    }

    /**
     * Jobs 20, 21 at check-in: once checked in, a passenger whose booking is offered extras (BC7X4N) is shown them; a bag added
     * reaches the basket (45 €) and goes on to payment, paid by a card the bank accepts to her boarding pass; the check-in (its
     * extras' summary at the stand-in) then holds the bag as issued.
     */
    @Test
    fun checkedInPassengerAddsABagOfferedAtCheckInAndPaysIt() {
        val checkin = checkIn("BC7X4N", "Campos")
        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_continue)))
        scrollDown(checkin)
        assertTrue(StartDriver.tap(checkin, text(R.string.button_accept_and_continue)))
        val extras = StartDriver.opened(checkin)
        assertTrue(StartDriver.texts(extras).toString(), StartDriver.tap(extras, text(R.string.label_add_baggage)))
        val bags = StartDriver.opened(extras)
        fun shown() = StartDriver.texts(bags).map { it.replace('\u202F', ' ').replace('\u00A0', ' ') }
        assertTrue(shown().toString(), JobPaths.addOne(bags))
        assertTrue(StartDriver.tap(bags, text(R.string.button_continue)))
        assertTrue(shown().toString(), shown().takeLast(2) == listOf("45 €", text(R.string.button_continue)))
        assertTrue(StartDriver.tap(bags, text(R.string.button_continue)))
        val payment = StartDriver.opened(bags)
        assertTrue(payment.javaClass.name, payment is PaymentActivity)
        assertTrue(StartDriver.texts(payment).toString(), "45 €" in StartDriver.texts(payment).map { it.replace('\u202F', ' ') })
        val before = StandInServer.acceptCardPayments(true)
        try {
            JobPaths.payByCard(payment)
            val paid = StartDriver.opened(payment)
            assertTrue(paid.javaClass.name, paid is BoardingPassDownloadActivity)
        } finally {
            StandInServer.acceptCardPayments(before)
        }
        val summary = JsonParser.parseString(URL(StartDriver.server.baseUrl() + "api/ass-fass/rs/fass/v6/CKI-BC7X4N/ancillaries-summary").readText()).asJsonObject
        assertTrue(summary.toString(), summary["issuedItems"].asJsonArray.any { it.asJsonObject["type"].asString == "BAGGAGE" } && summary["pendingPaymentItems"].asJsonArray.isEmpty)
    }

    /**
     * Job 42: a passenger on standby for their flight opens the flight's waiting list from check-in, with their place in it: the
     * flight's seats not checked in and the two waiting (as the stand-in counts them), Marta Vidal first and Jorge Navarro second.
     */
    @Test
    fun standbyPassengerOpensTheWaitingList() {
        val checkin = checkIn("WL8S4C", "Navarro")
        assertTrue(StartDriver.tap(checkin, text(R.string.label_waiting_list)))
        val shown = StartDriver.texts(StartDriver.opened(checkin))
        assertTrue(shown.toString(), text(R.string.label_just_a_moment_ago) in shown)
        val free = (URL(StartDriver.server.baseUrl() + "api/sse-favl/rs/v2/passengers/free-information").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"locator":"WL8S4C","surname":"Navarro"}""".toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject["flights"].asJsonArray[0].asJsonObject["seatMap"].asJsonArray[0].asJsonObject
        }
        assertTrue(shown.toString(), java.util.Collections.indexOfSubList(shown, listOf(free["notCheckedSeats"].asString, "Economy")) >= 0)
        for (row in listOf(listOf("2", "Economy"), listOf("1", "Marta Vidal"), listOf("2", "Jorge Navarro"))) {
            assertTrue(shown.toString(), java.util.Collections.indexOfSubList(shown, row) >= 0)
        }
    }

    /**
     * Job 63: finding a trip with a passenger on standby sets a local reminder to check for a seat before the flight; when it
     * fires, its notification opens the trip's check-in with its waiting list.
     */
    @Test
    fun standbyTripSetsAReminderToCheckForASeat() {
        checkIn("WL8S4C", "Navarro")
        // WorkManager runs the reminder's worker with the input it stored (the wait until the flight isn't waited out).
        assertTrue(JobPaths.runReminder("FREE-Navarro-WL8S4C"))
        val reminder = shadowOf(StartDriver.app.getSystemService(NotificationManager::class.java)).allNotifications
            .first { it.extras.getString("android.text") == text(R.string.push_waitlist_check_seat) }
        StartDriver.newProcess()
        val checkin = StartDriver.follow(shadowOf(reminder.contentIntent).savedIntent)
        assertTrue(StartDriver.texts(checkin).toString(), StartDriver.texts(checkin).containsAll(listOf("Jorge Navarro", text(R.string.label_waiting_list))))
    }
}
