/*
 * Declares passenger-flow transitions from a caller Activity: passes with an optional ancillaries
 * summary, contact data, per-passenger edit data, booking search, payment from a
 * PaymentDataBridge, and login.
 */
package com.quanorex.android.common.common.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel

interface PassengerNavigator {
    fun navigateToPasses(
        fromActivity: Activity,
        ancillariesSummaryModel: AncillariesSummaryModel?,
    )
    fun navigateToContactData(fromActivity: Activity)

    fun navigateToEditData(fromActivity: Activity, passengerId: String)
    /**
     * Both flags default to false, so callers pass only the ones they need.
     */
    fun navigateToBookingSearchActivity(
        fromActivity: Activity,
        shouldSearch: Boolean = false,
        shouldResetAvios: Boolean = false,
    )
    fun navigateToPaymentScreen(
        paymentDataBridge: PaymentDataBridge,
        fromActivity: Activity
    )
    /**
     * The login outcome is delivered to the callback registered with the given launcher.
     */
    fun navigateToLoginActivityFromBKI(
        fromActivity: Activity,
        launcher: ActivityResultLauncher<Intent>,
    )

}
