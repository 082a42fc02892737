/*
 * Builds a new profile-card list in which each card's bin and card type come from a tokenized-card
 * lookup, then passes that list to the callback.
 */
package com.quanorex.core.managers

import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.responses.GetProfileCardsResponseV3

/**
 * Fills in the bin and card type of every profile card from its tokenized card.
 */
internal suspend fun UserManager.loadTokenizedProfileCards(
    profileCards: GetProfileCardsResponseV3?,
    successCallback: SuccessCallback<GetProfileCardsResponseV3>?
) {
    val newList: GetProfileCardsResponseV3 = GetProfileCardsResponseV3()
    // profileCards must not be null, and each element needs at least one creditCardInfo entry,
    // because an empty list makes first() throw. Only the first entry's token is looked up.
    profileCards!!.forEach { element ->
        val card = element.creditCardInfo.first()

        // Lookups run one after another. A failed lookup gives null, so that card gets an empty
        // bin and card type.
        val tokenizedCard = this.getTokenizedCardUseCase.execute(card.token.orEmpty()).getDataOrNull()
        val bin = tokenizedCard?.bin.orEmpty()
        val cardTypeCode = tokenizedCard?.cardTypeCode.orEmpty()

        newList.add(element.copy(bin = bin, creditCardType = cardTypeCode))
    }
    successCallback?.apply(newList)
}
