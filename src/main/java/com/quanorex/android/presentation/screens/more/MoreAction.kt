package com.quanorex.android.presentation.screens.more

/**
 * The clicks of the More screen handled by MoreViewModel.onAction. Sealed, so a when over these
 * actions must cover every case.
 */
sealed class MoreAction {
    data object OnClickFaq : MoreAction()
    data object OnClickIBV : MoreAction()
    data object OnClickVoucher : MoreAction()
    data object OnClickChatBot : MoreAction()
    data object OnClickHotelsWebsite : MoreAction()
    data object OnClickCarsWebsite : MoreAction()
    data object OnClickBoardingPasses : MoreAction()
    data object OnClickBagOnBoard : MoreAction()
    data object OnClickAirShuttle : MoreAction()
    data object OnClickHelpUsImprove : MoreAction()
    data object OnClickOnBusiness : MoreAction()
    data object OnClickCO2 : MoreAction()
    data object OnClickSmartVel : MoreAction()
    data object OnClickSAF : MoreAction()
}
