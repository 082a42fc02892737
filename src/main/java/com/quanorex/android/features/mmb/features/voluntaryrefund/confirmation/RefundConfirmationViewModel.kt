/*
 * Reports a view event for the refund confirmation screen through the injected analytics manager
 * whenever init is called.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation

import androidx.lifecycle.ViewModel
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import javax.inject.Inject

class RefundConfirmationViewModel @Inject constructor(
    private val analyticsManager: IBAnalyticsManagerInterface
) : ViewModel() {
    /**
     * Each call sends the view event again, since nothing here tracks whether it was already sent.
     */
    fun init() {
        analyticsManager.sendViewEvent("confirmacionReembolso")
    }
}
