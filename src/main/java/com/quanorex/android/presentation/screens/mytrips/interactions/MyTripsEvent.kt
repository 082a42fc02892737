/*
 * Declares the sealed family of events the trips screen can raise, with each subtype bundling the
 * values its handler needs; because the hierarchy is sealed, a when over MyTripsEvent can cover
 * every case without an else branch.
 */
package com.quanorex.android.presentation.screens.mytrips.interactions

import com.android.core.navigation.BottomNavItem
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.presentation.screens.securityotp.SecurityOtpScreenModel

sealed interface MyTripsEvent {

    data class NavigateToSecurityOtp(
        val screenModel: SecurityOtpScreenModel
    ) : MyTripsEvent

    data class GoToPayment(val paymentDataBridge: PaymentDataBridge) : MyTripsEvent

    /**
     * passengerInformation is nullable, so whoever handles this event must cope with it being
     * absent; waitingListError travels as a plain flag alongside the model.
     */
    data class GoToCheckIn(
        val model: CheckInInfoModel,
        val passengerInformation: PassengerFreeInformation?,
        val waitingListError: Boolean
    ) : MyTripsEvent

    data class GoToDuplicatedSurname(
        val locator: String,
        val checkinId: CheckinId
    ) : MyTripsEvent


    data class NavigateToBottomNavItem(
        val item: BottomNavItem
    ) : MyTripsEvent

    data class OpenWebView(val url: String) : MyTripsEvent
    data class InvoiceRequestedClicked(
        val flowId: String,
        val invoicesDetail: List<InvoiceModel.InvoiceDetailModel>
    ) : MyTripsEvent

    /**
     * Carries no data, so a single shared instance serves every click.
     */
    data object NotificationClicked : MyTripsEvent
}
