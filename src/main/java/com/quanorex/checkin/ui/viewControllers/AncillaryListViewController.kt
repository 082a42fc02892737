/*
 * Declares what a check-in ancillary list screen must offer: showing the ancillary list and an
 * on-hold dialog, and navigating to each ancillary editor, the price breakdown, payment and
 * boarding pass download. It extends CheckinBaseViewController, so any implementer also meets that
 * base contract.
 */
package com.quanorex.checkin.ui.viewControllers

import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.checkin.ui.base.CheckinBaseViewController
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillaryListViewModel
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse

interface AncillaryListViewController: CheckinBaseViewController {
    fun showOnHoldDialog(bottomControlsViewModel: BottomControlsViewModel)
    fun showAncillaryList(viewModel: AncillaryListViewModel)
    fun navigateToFlexibilityAncillaryView()
    fun navigateToPriorityBoardingAncillaryView()
    /**
     * One baggage navigation entry serves both cases that the isSpecialEquipment flag selects.
     */
    fun navigateToBaggageAncillaryView(isSpecialEquipment : Boolean)
    fun navigateToSpecialMealsAncillaryView(isProposal : Boolean, url: String)
    fun navigateToPriceBreakdown()
    fun navigateToInsuranceAncillaryView()
    /**
     * The seats destination receives both responses and the seat map flag as arguments.
     */
    fun navigateToSeatsAncillary(ancillariesResponse: GetAncillariesResponse, ancillariesSummaryResponse: AncillariesSummaryResponse, isSeatMapEnable: Boolean)
    fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge)
    fun navigateToBoardingPassDownload()
}
