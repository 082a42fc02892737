/*
 * Declares what a screen's UI layer offers its logic: navigation targets, bottom sheets and
 * toasts, sharing, wallet passes, URLs and calendar events. Callers pass domain models, and every
 * member returns nothing except the wallet availability check. update hands over a whole
 * MMBViewModel for rendering.
 */
package com.quanorex.trips.mmb.ui

import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.RefundErrorType
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.viewModels.CalendarEvent
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModel
import com.quanorex.trips.mmb.ui.view.BottomSheetItemViewModel

/**
 * Extends BaseViewController, so implementers must also provide its members.
 */
interface MMBViewController : BaseViewController {
    fun navigateToTripSearch()
    fun navigateToChangeBookingName(locator: String)
    fun navigateToDetail()
    fun navigateToMMBPassenger()
    fun navigateToPriceBreakdown()
    fun navigateToPurchaseBreakdown()
    fun navigateToBrowser(externalUrl: String)
    /**
     * Needs the imported order together with the refund details, and the voluntary flight change
     * takes the same pairing.
     */
    fun navigateToVoluntaryRefund(voluntaryRefundInfoModel: VoluntaryRefundInfoModel, importOrderModel: ImportOrderModel)
    fun navigateToRefund(navigateToSelection: Boolean)
    fun navigateToVoluntaryRefundError(error: RefundErrorType)
    fun navigateToAircheckDocumentation()
    fun navigateToVoluntaryFlightChange(reShopConditionModel: ReShopConditionModel, importOrderModel: ImportOrderModel)
    fun navigateToVipLoungesInvitations(vipLoungesModel: VipLoungesModel)
    fun navigateToBoardingPassList(locator: String)
    fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge)
    fun navigateToCheckin(locatorAndSurname: LocatorAndSurname)
    /**
     * The locator is passed apart from the tracking info, and the empty case has its own method
     * with no arguments.
     */
    fun navigateToBaggageTracking(baggageTrackingInfo: BaggageTrackingInfo, locator: String)
    fun navigateToBaggageTrackingEmpty()
    fun navigateToInvoiceRequest(flowId: String,invoiceList: List<InvoiceModel.InvoiceDetailModel>)
    fun navigateToAncillaries()
    fun showPdfDownloadBottomSheet(inputPdf: GetBoardingPassPrintedDocumentUseCase.Input)
    fun showSurveyToast()
    fun update(viewModel: MMBViewModel)
    fun showActions(model: List<BottomSheetItemViewModel>)
    /**
     * Takes a JWT string, while checkGoogleWalletAvailability returns a Boolean that callers can
     * check before calling this.
     */
    fun addPassesToWallet(jwt: String)
    fun checkGoogleWalletAvailability(): Boolean
    fun showPriceBreakdown(model: PriceBreakDownUiModel)
    /**
     * The remote config flag is passed along with the link, the text and the share UI model, and
     * the implementer decides how each one is used.
     */
    fun shareBooking(remoteConfigValue: Boolean,
                     link: String,
                     textToShare: String, shareUiModel: ShareUiModel)

    /**
     * externalBrowser defaults to false, so a call with only the URL takes the non-external path.
     */
    fun launchUrl(url: String, externalBrowser: Boolean = false)


    /**
     * Receives the whole event list in one call.
     */
    fun addEventsToCalendar(calendarEvents: List<CalendarEvent>)
}
