/*
 * Closed set of navigation requests the payment card list can emit; being sealed, a `when` over it
 * needs no else branch.
 */
package com.quanorex.android.features.user.features.paymentcards

import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.user.paymentmethods.entities.CardModel

sealed interface UserCardListNavigation {

    /**
     * Opens details of an existing card, carrying its vault id and the accepted card types.
     */
    data class NavigateToCardInfo(
        val vaultId: String,
        val card: CardModel,
        val cardTypes: List<CreditCardType>
    ) : UserCardListNavigation
    data class NavigateToAddCard(
        val vaultId: String,
        val cardTypes: List<CreditCardType>
    ) : UserCardListNavigation
    data object NavigateBack : UserCardListNavigation
}
