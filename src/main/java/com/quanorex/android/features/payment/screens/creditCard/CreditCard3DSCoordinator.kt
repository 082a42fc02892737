package com.quanorex.android.features.payment.screens.creditCard

import androidx.fragment.app.FragmentActivity
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.Threeds2ChallengeAction
import com.adyen.checkout.components.model.payments.response.Threeds2FingerprintAction
import com.quanorex.android.domain.payment.entities.dopayment.AdyenInfo

/**
 * Runs the 3-D Secure 2 steps (fingerprint and challenge) of a card payment for the credit card
 * form. init binds the result callbacks, each called with the action type the step ran
 * ("threeDS2Fingerprint" or "threeDS2Challenge"); launchFingerPrint and launchChallenge build the
 * provider's action from the payment's AdyenInfo and hand it to the provider's 3DS2 component.
 *
 * The provider's 3DS2 component (Adyen Checkout) is not part of this build, so no step can be
 * completed here: every launched step reports onDetailsError, never a result, and the payment is
 * not finalised without the 3-D Secure check.
 */
class CreditCard3DSCoordinator {

    private var onDetailsResult: ((ActionComponentData, String) -> Unit)? = null
    private var onDetailsError: ((ComponentError, String) -> Unit)? = null

    fun init(
        activity: FragmentActivity,
        onDetailsResult: (ActionComponentData, String) -> Unit,
        onDetailsError: (ComponentError, String) -> Unit,
    ) {
        this.onDetailsResult = onDetailsResult
        this.onDetailsError = onDetailsError
    }

    fun launchFingerPrint(activity: FragmentActivity, adyenInfo: AdyenInfo) {
        handleAction(
            activity,
            Threeds2FingerprintAction(adyenInfo.token).apply {
                type = FINGERPRINT_ACTION_TYPE
                paymentData = adyenInfo.paymentData
                paymentMethodType = adyenInfo.paymentMethodType
            }
        )
    }

    fun launchChallenge(activity: FragmentActivity, adyenInfo: AdyenInfo) {
        handleAction(
            activity,
            Threeds2ChallengeAction(adyenInfo.token).apply {
                type = CHALLENGE_ACTION_TYPE
                paymentData = adyenInfo.paymentData
                paymentMethodType = adyenInfo.paymentMethodType
            }
        )
    }

    private fun handleAction(activity: FragmentActivity, action: Action) {
        val actionType = action.type.orEmpty()
        // No 3DS2 component to run the action: the step fails.
        onDetailsError?.invoke(
            ComponentError(UnsupportedOperationException("3DS2 component unavailable for $actionType")),
            actionType
        )
    }

    private companion object {
        const val FINGERPRINT_ACTION_TYPE = "threeDS2Fingerprint"
        const val CHALLENGE_ACTION_TYPE = "threeDS2Challenge"
    }
}
