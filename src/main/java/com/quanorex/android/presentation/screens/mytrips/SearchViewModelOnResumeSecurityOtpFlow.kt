/*
 * Resumes a manage-booking flow that paused for a security OTP step, sending the imported order to
 * the success handler that matches the flow's internal step. Navigation also carries along the tab
 * that was selected, purchase-on-hold also passes the user booking, and invoice requests pass only
 * the order.
 */
package com.quanorex.android.presentation.screens.mytrips

import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.flow.CurrentMMBFlow
import com.quanorex.android.domain.common.entities.flow.CustomParentFlow
import com.quanorex.android.domain.common.entities.order.ImportOrderModel

internal suspend fun SearchViewModel.onResumeSecurityOtpFlow(
    flow: CustomParentFlow,
    userBookingModel: UserBookingModel,
    importOrderModel: ImportOrderModel
) {
    // The cast throws ClassCastException unless the flow is CustomParentFlow.MMB, so callers may
    // pass only manage-booking flows.
    when (val internalFlow = (flow as CustomParentFlow.MMB).internalFlow) {
        is CurrentMMBFlow.OnNavigate -> {
            // The selected tab stored in the navigate step is passed on so the destination opens
            // on that tab.
            onSuccessImportOrderNavigate(
                userBookingModel = userBookingModel,
                importOrder = importOrderModel,
                selectedTab = internalFlow.selectedTab
            )
        }

        CurrentMMBFlow.OnPurchaseOnHold -> {
            onSuccessImportOrderPurchaseOnHold(
                importOrder = importOrderModel,
                userBookingModel = userBookingModel,

                )
        }

        CurrentMMBFlow.OnRequestInvoice -> {
            onSuccessImportOrderToRequestInvoice(
                importOrder = importOrderModel
            )
        }
    }
}
