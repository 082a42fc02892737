/*
 * Lists the one-shot navigation requests the passenger screen can emit. Each object or class
 * carries only the data its destination needs, such as a launcher for the login result or the
 * inputs for payment.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys

sealed interface BkiPassengerScreenAction {
    data object GoBack : BkiPassengerScreenAction
    data object BackToSearch : BkiPassengerScreenAction
    /**
     * The launcher is nullable, so whoever handles this action must cope with having no result
     * callback.
     */
    data class NavigateToLogin(val launcher: ActivityResultLauncher<Intent>?) : BkiPassengerScreenAction
    data class NavigateToAncillaries(val ancillariesData: AncillariesData) : BkiPassengerScreenAction
    data class NavigateToPayment(
        val isOnHold2Hs: Boolean,
        val onHoldNotificationModel: OnHoldNotificationModel?,
        val paymentDataBridge: PaymentDataBridge
    ) : BkiPassengerScreenAction

    /**
     * Carries only a key for the payment route, whereas NavigateToPayment passes the full payment
     * data bridge.
     */
    data class NavigateToNewPayment(val infoKey: PaymentNavArgKeys) : BkiPassengerScreenAction
}
