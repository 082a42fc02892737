/*
 * Contract the stored-cards presenter uses to push a new screen state to its view and to ask it to
 * open the card form with a scan type and an optional prefilled card.
 */
package com.quanorex.user.storedcards.ui

import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.storedcards.logic.viewModel.ScanType
import com.quanorex.user.storedcards.logic.viewModel.StoredCardsViewModel

interface StoredCardsViewController : UserBaseViewController {
    fun update(viewModel: StoredCardsViewModel)
    fun navigateToCardForm(scanType: ScanType, creditCardInfo: CreditCardInfo?)
}
