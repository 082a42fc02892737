package com.quanorex

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quanorex.android.common.common.R
import com.google.gson.JsonParser
import com.quanorex.standin.StandInServer
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The extras a booking can add from manage-booking (jobs 20-27), offered by the stand-in (ancillaries.json); the basket is paid by card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtrasTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartDriver.startServer()
    }

    private fun text(id: Int) = StartDriver.app.getString(id)

    /** What [activity] shows, with the no-break spaces of formatted prices as plain spaces. */
    private fun screenTexts(activity: Activity) = StartDriver.texts(activity).map { it.replace('\u00A0', ' ').replace('\u202F', ' ') }

    /** From home, as a guest, finds the booking on the My Trips tab and opens its extras from manage-booking. */
    private fun extrasOf(locator: String, surname: String): Activity {
        val mmb = JobPaths.findBooking(locator, surname)
        assertTrue(StartDriver.texts(mmb).toString(), StartDriver.tap(mmb, text(R.string.title_ancillaries).uppercase()))
        return StartDriver.opened(mmb)
    }

    /** Opens the extras of booking [locator] (ZT4N8P unless given) and taps the extra titled [title]; returns its screen. */
    private fun openExtra(title: Int, locator: String = "ZT4N8P", surname: String = "Smith"): Activity {
        val extras = extrasOf(locator, surname)
        assertTrue(screenTexts(extras).toString(), StartDriver.tap(extras, text(title)))
        return StartDriver.opened(extras)
    }

    /** Taps the first switch or check box shown off. */
    private fun tapToggle(activity: Activity): Boolean {
        val node = JobPaths.composeRoots(activity.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.Off && it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        return true
    }

    /** The extras' summary the stand-in holds for the flow [flowId] (what the booking holds: pending, free and issued items). */
    private fun summary(flowId: String) =
        JsonParser.parseString(URL(StartDriver.server.baseUrl() + "api/ass-fass/rs/fass/v6/$flowId/ancillaries-summary").readText()).asJsonObject

    /** Job 20: the extras of a booking list each extra the stand-in offers for it. */
    @Test
    fun extrasListShowsTheOffersOfTheBooking() {
        val extras = extrasOf("ZT4N8P", "Smith")
        val shown = screenTexts(extras)
        val titles = listOf(R.string.label_choose_seat, R.string.label_add_baggage, R.string.label_insurances, R.string.title_flexibility_on_demand,
            R.string.label_menu_a_bordo, R.string.label_button_priority, R.string.label_upgrading_module_title, R.string.title_esim_page)
        assertTrue(shown.toString(), shown.containsAll(titles.map { text(it) }) && shown.any { it.endsWith(" 45 €") } && shown.any { it.endsWith(" 12 €") })
    }

    /**
     * Job 21: the baggage screen offers extra bags at the stand-in's prices; one added reaches the extras' basket and its
     * total, and is paid by card: the bank's refusal is shown first, then (the bank accepting through the test's own switch)
     * the payment goes on to the confirmation; the booking (its extras' summary at the stand-in) then holds the bag as issued.
     */
    @Test
    fun aBagAddedIsPaidFromTheBasket() {
        val bags = openExtra(R.string.label_add_baggage, "BG6W3N", "Ruiz")
        val shown = screenTexts(bags)
        assertTrue(shown.toString(), shown.containsAll(listOf("23 kg", "Elena Ruiz", "0")) && shown.any { it.endsWith(" 45 €") })
        assertTrue(JobPaths.addOne(bags))
        assertTrue(screenTexts(bags).toString(), "1" in screenTexts(bags))
        assertTrue(StartDriver.tap(bags, text(R.string.button_continue)))
        assertTrue(screenTexts(bags).toString(), screenTexts(bags).takeLast(2) == listOf("45 €", text(R.string.button_continue)))
        assertTrue(StartDriver.tap(bags, text(R.string.button_continue)))
        val payment = StartDriver.opened(bags)
        assertTrue(screenTexts(payment).toString(), "45 €" in screenTexts(payment))
        JobPaths.payByCard(payment, "elena.ruiz@example.com")
        assertTrue(screenTexts(payment).toString(), "Your bank has declined the payment. Please try another card." in screenTexts(payment))
        while (StartDriver.tap(payment, text(R.string.alert_button_ok).uppercase())) Unit
        val before = StandInServer.acceptCardPayments(true)
        try {
            // The form keeps what was typed: Finish again goes through the bank's 3-D Secure page once more.
            assertTrue(screenTexts(payment).toString(), StartDriver.tap(payment, text(R.string.button_finish)))
            val secure = org.robolectric.Shadows.shadowOf(StartDriver.app).nextStartedActivity
            assertTrue(screenTexts(payment).toString(), secure?.component?.className == com.quanorex.common.web.IberiaWebActivity::class.java.name)
            org.robolectric.Shadows.shadowOf(payment).receiveResult(secure, Activity.RESULT_OK, null)
            StartDriver.idle()
        } finally {
            StandInServer.acceptCardPayments(before)
        }
        assertTrue(screenTexts(payment).toString(), text(R.string.label_booking_confirmation_success) in screenTexts(payment))
        val summary = summary("FLOW-BG6W3N")
        assertTrue(summary.toString(), summary["issuedItems"].asJsonArray.any { it.asJsonObject["type"].asString == "BAGGAGE" } && summary["pendingPaymentItems"].asJsonArray.isEmpty)
    }

    /**
     * Job 22: the seat screen shows the booking's flight and passenger; adding a seat opens the flight's seat map (its seat
     * columns); a front-row seat picked there is the passenger's and reaches the extras' basket at the upfront price.
     */
    @Test
    fun aSeatPickedOnTheMapReachesTheBasket() {
        val seats = openExtra(R.string.label_choose_seat)
        assertTrue(screenTexts(seats).toString(), "James Smith" in screenTexts(seats) && screenTexts(seats).any { it.endsWith("23:55") })
        assertTrue(StartDriver.tap(seats, text(R.string.button_add)))
        val map = StartDriver.opened(seats)
        val shown = screenTexts(map)
        assertTrue(shown.toString(), "James Smith" in shown && shown.containsAll("ABCDEFGHK".map { it.toString() }))
        // The map's seats show no text: the first one after the passenger's tab is 1A.
        val seat = JobPaths.composeRoots(map.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.drop(1).first()
        seat.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idle()
        assertTrue(screenTexts(map).toString(), screenTexts(map).containsAll(listOf("1A", "25 €")))
        assertTrue(StartDriver.tap(map, text(R.string.button_select_seat)))
        assertTrue(StartDriver.tap(map, text(R.string.button_continue)))
        assertTrue(screenTexts(map).toString(), "1A · ECONOMY" in screenTexts(map))
        assertTrue(StartDriver.tap(map, text(R.string.button_continue)))
        assertTrue(screenTexts(map).toString(), screenTexts(map).takeLast(2) == listOf("25 €", text(R.string.button_continue)))
    }

    /** Job 23: the special meals screen lists the meals the stand-in offers; one chosen reaches the booking's extras (free, so nothing to pay). */
    @Test
    fun aSpecialMealChosenReachesTheExtras() {
        val screen = openExtra(R.string.label_menu_a_bordo)
        val shown = screenTexts(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf("Vegetarian menu without dairy or eggs", "Menu without gluten")))
        assertTrue(StartDriver.tap(screen, "Vegetarian menu without dairy or eggs"))
        assertTrue(StartDriver.tap(screen, text(R.string.button_continue)))
        assertTrue(screenTexts(screen).toString(), text(R.string.title_ancillaries).uppercase() in screenTexts(screen))
        val free = summary("FLOW-ZT4N8P")["freeItems"].asJsonArray.map { it.asJsonObject }
        assertTrue(free.toString(), free.any { it["type"].asString == "SPECIAL_MEALS" && it.toString().contains("VGML") })
    }

    /**
     * Job 24: priority boarding shows its price per passenger and flight; fare flexibility shows its offer. Each one
     * chosen reaches the extras' basket: its total grows by each price.
     */
    @Test
    fun priorityBoardingAndFlexibilityReachTheBasket() {
        val screen = openExtra(R.string.label_button_priority)
        val priority = screenTexts(screen)
        assertTrue(priority.toString(), priority.any { it.endsWith(" 12 €") } && "James Smith" in priority)
        assertTrue(tapToggle(screen))
        assertTrue(StartDriver.tap(screen, text(R.string.button_accept)))
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).takeLast(2) == listOf("12 €", text(R.string.button_continue)))
        assertTrue(StartDriver.tap(screen, text(R.string.title_flexibility_on_demand)))
        val flexibility = screenTexts(screen)
        assertTrue(flexibility.toString(), flexibility.any { it.equals("Free change of date", ignoreCase = true) } && "35 €" in flexibility)
        assertTrue(StartDriver.tap(screen, flexibility.first { it.equals("Free change of date", ignoreCase = true) }))
        assertTrue(StartDriver.tap(screen, text(R.string.button_accept)))
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).takeLast(2) == listOf("47 €", text(R.string.button_continue)))
    }

    /**
     * Job 25: the travel insurance screen shows the insurance product and its price; with its policy holder chosen (the
     * booking's passenger; the stand-in asks for no holder data), it reaches the extras' basket.
     */
    @Test
    fun insuranceWithItsHolderReachesTheBasket() {
        val screen = openExtra(R.string.label_insurances)
        val shown = screenTexts(screen)
        assertTrue(shown.toString(), shown.any { it.equals("Travel insurance Plus", ignoreCase = true) } && "18.50 €" in shown && text(R.string.label_undetermined) in shown)
        assertTrue(StartDriver.tap(screen, text(R.string.label_undetermined)))
        assertTrue(StartDriver.tap(screen, "James Smith"))
        assertTrue(StartDriver.tap(screen, text(R.string.button_continue)))
        assertTrue(StartDriver.tap(screen, text(R.string.button_continue)))
        assertTrue(screenTexts(screen).toString(), "James Smith" in screenTexts(screen) && text(R.string.label_undetermined) !in screenTexts(screen))
        assertTrue(StartDriver.tap(screen, text(R.string.button_add_insurance)))
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).takeLast(2) == listOf("18,50 €", text(R.string.button_continue)))
    }

    /**
     * Job 26: the eSIM screen shows the plan of the trip's tier and its activation code; the code is copied (the device's
     * clipboard then holds it) and the plan's provider page opens on the plan's link. The plan is included with the
     * trip: the app offers no purchase of it (DeleteAncillaryRequestBuilder: "ESIM is read-only").
     */
    @Test
    fun esimCodeIsCopiedAndItsProviderPageOpens() {
        val screen = openExtra(R.string.title_esim_page)
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).containsAll(listOf(text(R.string.title_esim_tier2), "ESIM-ZT4N8P-P1")))
        assertTrue(StartDriver.tap(screen, text(R.string.label_copy)))
        val clip = StartDriver.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertTrue(clip.toString(), clip?.getItemAt(0)?.text == "ESIM-ZT4N8P-P1")
        assertTrue(StartDriver.tap(screen, text(R.string.label_esim_go_to_holafly)))
        val page = org.robolectric.Shadows.shadowOf(StartDriver.app).nextStartedActivity
        assertTrue(page.toString(), page?.action == android.content.Intent.ACTION_VIEW && page.dataString == "https://esim.example.com/activate")
    }

    /**
     * Job 27: the upgrade bid screen shows the cabin's bid range for the flight; a bid of 300 set on its slider is the
     * total to offer, is sent (the extras' basket) and paid by card (the test's own accept switch) to the confirmation;
     * the booking (its extras' summary at the stand-in) then holds the bid for Business at 300.
     */
    @Test
    fun anUpgradeBidSetOnTheSliderIsRegistered() {
        val screen = openExtra(R.string.label_upgrading_module_title)
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).containsAll(listOf("150 €", "600 €")))
        val slider = JobPaths.composeRoots(screen.window.decorView).flatMap { JobPaths.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(300f)
        StartDriver.idle()
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).takeLast(2) == listOf("300 €", text(R.string.button_upgrading_screen_offer)))
        assertTrue(StartDriver.tap(screen, text(R.string.button_upgrading_screen_offer)))
        val payment = StartDriver.opened(screen)
        assertTrue(screenTexts(payment).toString(), "300 €" in screenTexts(payment))
        val before = StandInServer.acceptCardPayments(true)
        try {
            JobPaths.payByCard(payment, "james.smith@example.com")
        } finally {
            StandInServer.acceptCardPayments(before)
        }
        assertTrue(screenTexts(payment).toString(), text(R.string.label_upgrading_confirmation_subtitle) in screenTexts(payment))
        val bid = summary("FLOW-ZT4N8P")["issuedItems"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["type"].asString == "UPGRADING_BID" }
        assertTrue(bid.toString(), bid != null && bid.toString().contains("\"type\":\"BUSINESS\"") && bid.toString().contains("\"amountPax\":300.0"))
    }
}
