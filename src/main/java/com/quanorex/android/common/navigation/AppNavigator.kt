/*
 * Declares the app-wide moves from an Activity to home, trips, booking search, check-in, vouchers
 * and user areas. Most members are abstract. The parameterless booking search overload and
 * openExternalUri carry default bodies.
 */
package com.quanorex.android.common.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.Serializable

interface AppNavigator {

    /**
     * Delegates to the two-argument overload with a null customization, so implementers supply
     * only that one.
     */
    fun navigateToBookingSearch(fromActivity: Activity) = navigateToBookingSearch(fromActivity, null)
    fun navigateToBookingSearch(fromActivity: Activity, intentCustomization: ((Intent) -> Unit)?)
    fun navigateToHome(fromActivity: Activity)
    /**
     * A call with just an Activity resolves to the single-parameter overload above, because Kotlin
     * prefers the candidate that needs no default arguments.
     */
    fun navigateToHome(fromActivity: Activity, intentExtras: List<Pair<String, Serializable?>>? = null)
    fun navigateToTrips(fromActivity: Activity, intentExtras: List<Pair<String, Serializable?>>? = null)
    fun navigateToEnrollment(fromActivity: Activity, onInfoLoaded: () -> Unit = { })
    fun navigateToMore(fromActivity: Activity)
    fun navigateToManageBooking(fromActivity: Activity, locator: String, surname: String)
    fun navigateToTransactions(fromActivity: Activity)
    fun navigateToNotifications(fromActivity: Activity)
    fun navigateToUserArea(fromActivity: Activity)

    /**
     * Unlike home and trips, check-in extras take non-null Serializable values.
     */
    fun navigateToCheckinStart(
        fromActivity: Activity,
        intentExtras: List<Pair<String, Serializable>>? = null
    )
    fun navigateToAirShuttleCKIResults(fromActivity: Activity)
    fun navigateToBoardingPasses(fromActivity: Activity, isAirShuttle : Boolean)
    fun navigateToFlightStatus(fromActivity: Activity)
    fun navigateToVoucherCheckForm(fromActivity: Activity)
    fun navigateToVoucherMergeForm(fromActivity: Activity)
    fun navigateToBaggageTracking(fromActivity: Activity)
    /**
     * Builds a browsable ACTION_VIEW intent from the parsed URI. When no app handles it,
     * startActivity throws ActivityNotFoundException to the caller.
     */
    fun openExternalUri(fromActivity: Activity, externalUri: String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUri)).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        fromActivity.startActivity(intent)
    }
}
