/*
 * Declares the app's main navigation calls, each starting from a caller Activity, with default
 * bodies that route some entry points onto others. Booking search called without options clears
 * the task. The boarding pass, summary, web and voucher entry points hand off to the boarding pass
 * list, manage booking, custom tab or external URI, and voucher check form calls. openExternalUri
 * fires a view intent itself instead of relying on another member.
 */
package com.quanorex.android.common.common.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.quanorex.android.domain.common.entities.home.iberiapass.IberiaPassUrlInfo
import java.io.Serializable

interface AppNavigator {
    fun navigateToCustomTab(fromActivity: Activity, url: String)
    fun navigateToForgetPass(fromActivity: Activity)
    fun navigateToAirShuttleCKIResults(fromActivity: Activity)
    fun navigateToCheckinStart(
        fromActivity: Activity,
        intentExtras: List<Pair<String, Serializable>>? = null,
    )
    fun navigateToHome(fromActivity: Activity)
    /**
     * Both home overloads accept a single Activity argument; Kotlin resolves
     * navigateToHome(activity) to the one-parameter version, because a candidate that needs no
     * defaults wins.
     */
    fun navigateToHome(
        fromActivity: Activity,
        intentExtras: List<Pair<String, Serializable>>? = null,
    )

    fun navigateToBookingSearch(fromActivity: Activity) {
        // CLEAR_TASK only takes effect together with NEW_TASK, and the pair makes booking search
        // the root of a fresh task with no earlier screens beneath it.
        navigateToBookingSearch(fromActivity, { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun navigateToBookingSearch(fromActivity: Activity, intentCustomization: (Intent) -> Unit)
    fun navigateToBoardingPasses(fromActivity: Activity, isAirShuttle: Boolean)
    fun navigateToManageBooking(fromActivity: Activity, locator: String, surname: String)
    fun navigateToVoucherCheckForm(fromActivity: Activity)
    fun navigateToVoucherMergeForm(fromActivity: Activity)
    fun navigateToNotifications(fromActivity: Activity)

    fun navigateToUserArea(fromActivity: Activity)

    fun navigateToTrips(fromActivity: Activity,
                        intentExtras: List<Pair<String, Serializable>>? = null,
                        fromTripsTab: Int? = null)

    fun navigateToEditUserData(fromActivity: Activity)
    fun navigateToEditContactData(fromActivity: Activity)
    fun navigateToTransactions(fromActivity: Activity)
    fun navigateToBaggageTracking(fromActivity: Activity)
    fun navigateToFlightStatus(fromActivity: Activity)
    fun navigateToEnrollment(
        fromActivity: Activity,
        onInfoLoaded: () -> Unit = {},
    )

    fun navigateToBoardingPassesList(fromActivity: Activity)

    fun navigateToIberiaPass(fromActivity: Activity, iberiaPassUrlInfo: IberiaPassUrlInfo)

    // The trip carries "locator" and "surname" pairs.
    fun navigateToBoardingPass(activity: Activity, trip: Array<Pair<String, String>>) {
        navigateToBoardingPassesList(activity)
    }

    fun navigateToSummary(activity: Activity, trip: Array<Pair<String, String>>) {
        // toMap keeps the last value for a repeated key, and a missing locator or surname reaches
        // navigateToManageBooking as an empty string.
        val values = trip.toMap()
        navigateToManageBooking(activity, values["locator"].orEmpty(), values["surname"].orEmpty())
    }

    // launch opens the url outside the app; otherwise it is shown in a closeable custom tab.
    fun navigateToWebFlies(url: String, closeable: Boolean, launch: Boolean, activity: Activity) {
        if (launch) openExternalUri(activity, url) else navigateToCustomTab(activity, url)
    }

    fun navigateToVouchers(activity: Activity, cuid: String, launch: Boolean) {
        navigateToVoucherCheckForm(activity)
    }

    fun openExternalUri(fromActivity: Activity, externalUri: String) {
        // Uri.parse does not validate the string; if no installed activity handles the view
        // intent, startActivity throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUri))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)

        fromActivity.startActivity(intent)
    }
}
