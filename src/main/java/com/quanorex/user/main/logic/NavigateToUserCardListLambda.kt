/*
 * Hides loading and opens the card list screen with the vault id, the cards and the card types
 * from the payment method data.
 */
package com.quanorex.user.main.logic

import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.quanorex.android.domain.user.paymentmethods.entities.UserPaymentMethodData

private suspend fun ProfileMainPresenter.navigateToUserCardList(data: UserPaymentMethodData) {
  view?.hideLoading()
  view?.navigateToUserCardList(
    UserCardListScreenModel(data.vault.id, data.cards, data.cardTypes)
  )
}
