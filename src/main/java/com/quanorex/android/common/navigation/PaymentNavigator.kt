/*
 * Declares the payment-stage transitions: price breakdown, summary, terms, card authentication
 * pages, boarding pass download and exits to home or booking management. The on-hold choice is the
 * exception, because it is shown as a dialog through a FragmentManager.
 */
package com.quanorex.android.common.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.quanorex.android.domain.entities.order.OnHoldOption

interface PaymentNavigator {

    fun navigateToPriceBreakdown(fromActivity: Activity, flow: String)
    fun navigateToBookingSummary(fromActivity: Activity)
    fun navigateToBookingStart(fromActivity: Activity)

    fun navigateToTermsAndConditions(fromActivity: Activity, url: String)
    /**
     * Takes a launcher so the authentication page's result returns to the caller. The checkout URL
     * and form data are handed over as plain strings.
     */
    fun navigateTo3DS(fromActivity: Activity, launcher: ActivityResultLauncher<Intent>, checkoutURL: String, formData:String)
    fun navigateToAFOP(
        fromActivity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        url:String
    )
    fun navigateToDownloadBoardingPass(fromActivity: Activity, flow: String)
    /**
     * The callback receives the OnHoldOption the user picked in the dialog.
     */
    fun showOnHoldDialog(fragmentManager: FragmentManager, onOnHoldOptionSelected: ((OnHoldOption)->Unit))
    fun navigateToMMB(fromActivity: Activity, locator:String, surname:String)
    fun navigateToRegister(fromActivity: Activity)
    fun navigateToWebview(fromActivity:Activity,url:String)
    fun navigateToHome(fromActivity: Activity)
}
