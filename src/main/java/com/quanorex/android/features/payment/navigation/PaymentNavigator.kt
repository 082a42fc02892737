/*
 * Declares every screen transition the payment feature can request without tying callers to the
 * screens that handle them. Each method takes the Activity to start from, plus whatever data the
 * target needs, such as a booking locator and surname, a URL or a flight change order. Two methods
 * also take an ActivityResultLauncher, so their results come back to the caller's registered
 * callback rather than through a return value.
 */
package com.quanorex.android.features.payment.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel

interface PaymentNavigator {
    fun navigateToBookingStart(fromActivity: Activity)
    fun navigateToHome(fromActivity: Activity)
    fun navigateToRegister(fromActivity: Activity)
    fun navigateToMMB(fromActivity: Activity, locator: String, surname: String)
    fun navigateToTermsAndConditions(fromActivity: Activity, url: String)
    /**
     * The caller must register the launcher before calling this and handles the outcome of the 3DS
     * step in that launcher's callback.
     */
    fun navigateTo3DS(
        fromActivity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        checkoutURL: String,
        formData: String
    )
    fun navigateToPriceBreakdown(fromActivity: Activity, flow: String)
    fun navigateToConfirmationIberiaPay(fromActivity: Activity, changeOrderModel: ChangeOrderModel)
    fun navigateToDownloadBoardingPass(fromActivity: Activity, flow: String)
    fun navigateToWebview(fromActivity: Activity, url: String)
    fun navigateToCustomTab(fromActivity: Activity, url: String)
    /**
     * As with navigateTo3DS, the result of this step arrives through the launcher the caller
     * passes in.
     */
    fun navigateToAFOP(
        fromActivity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        url: String,
    )
}
