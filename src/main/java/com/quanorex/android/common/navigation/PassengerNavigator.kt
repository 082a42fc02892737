/*
 * Declares the transitions of the passenger and booking steps, from booking search through contact
 * data, payment, ancillaries and passes. The caller's Activity is passed to every one of them.
 */
package com.quanorex.android.common.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.quanorex.android.common.utils.bridges.PaymentDataBridge

interface PassengerNavigator {

    /**
     * When shouldSearch is not given, it defaults to false.
     */
    fun navigateToBookingSearchActivity(fromActivity: Activity, shouldSearch:Boolean=false)
    fun navigateToPassengerInfoActivity(fromActivity: Activity)
    fun navigateToContactData(fromActivity: Activity)
    /**
     * The bridge is nullable, so implementations must accept a payment screen opened without
     * payment data.
     */
    fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge?, fromActivity: Activity)
    fun navigateToAncillaries(fromActivity: Activity, flow: String)
    /**
     * The caller registers the launcher beforehand, so the login result is delivered back to that
     * caller's callback.
     */
    fun navigateToLoginActivityFromBKI(fromActivity: Activity, launcher: ActivityResultLauncher<Intent>)
    fun navigateToEditData(fromActivity: Activity, passengerId: String)
    fun navigateToPasses(fromActivity: Activity)
    fun navigateToUpgrading(fromActivity: Activity)
}
