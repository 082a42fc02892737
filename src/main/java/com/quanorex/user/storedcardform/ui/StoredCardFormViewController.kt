/*
 * Contract the presenter uses to redraw the card form, start a card scan, and close with an
 * optional toast message.
 */
package com.quanorex.user.storedcardform.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.storedcardform.logic.viewModel.StoredCardFormViewModel

interface StoredCardFormViewController : UserBaseViewController {

  fun update(viewModel: StoredCardFormViewModel)

  fun launchScan()

  fun navigateToStoredCards(toastText: String?)
}
