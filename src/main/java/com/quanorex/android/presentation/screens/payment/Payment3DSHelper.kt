package com.quanorex.android.presentation.screens.payment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.features.payment.navigation.PaymentNavigator
import javax.inject.Inject

/**
 * Starts the 3DS step of a payment in the web screen. The result comes back through the launcher
 * the activity registered, together with the Adyen action type from actionType.
 */
class Payment3DSHelper @Inject constructor(
    private val navigator: PaymentNavigator,
    private val encodingUtils: EncodingUtils,
    private val iBAnalyticsManager: IBAnalyticsManagerInterface,
) {

    /**
     * The redirect URL wins over the component URL. Redirect data is posted as a UTF-8 form body;
     * without it the form data is empty.
     */
    fun navigateTo3DS(fromActivity: Activity, launcher: ActivityResultLauncher<Intent>, threeDS: ThreeDS) {
        val checkoutURL = threeDS.redirectURL ?: threeDS.component?.url ?: throw IllegalStateException("3DS without URL")
        navigator.navigateTo3DS(
            fromActivity = fromActivity,
            launcher = launcher,
            checkoutURL = checkoutURL,
            formData = threeDS.redirectData?.let { encodingUtils.encodeMapToUTF8Form(it) }.orEmpty()
        )
    }

    /**
     * The action type PaymentRootViewModel.onAdyenResult expects for this 3DS step.
     */
    fun actionType(threeDS: ThreeDS): String = when (threeDS.component?.type) {
        ThreeDS.Component.ComponentType.Fingerprint -> "threeDS2Fingerprint"
        ThreeDS.Component.ComponentType.Challenge -> "threeDS2Challenge"
        else -> "redirect"
    }
}
