/*
 * Turns stored-card form state into a SaveCreditCardRequestV3 in one of two modes. build creates a
 * new card: mask and token come from the vault's card detail response, and profileCardId and alias
 * are null. buildForUpdate reuses the form's profile card id, card info list and alias, so it
 * needs no vault response. Both modes take the description, name, surname, default flag and expiry
 * from the form. Both call getAddressInfo, and both need cardType and expirationDate to be set, or
 * the !! throws NullPointerException.
 */
package com.quanorex.common.payment.common.net.request.builder

import com.quanorex.common.payment.common.net.request.SaveCreditCardRequestV3
import com.quanorex.core.services.iberiaPay.responses.IberiaPayCardDetailResponse
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.storedcardform.logic.StoredCardFormPresenterState
import javax.inject.Inject

class SaveCreditCardRequestBuilder @Inject constructor(
    val userState: UserState
) {

    /**
     * The response must not be null, because the !! on it throws. The request carries a single
     * card info entry with no card number, only the masked number and the token, and its type is
     * fixed to "IBERIAPAY".
     */
    fun build(
        presenterState: StoredCardFormPresenterState,
        iberiaPayCardDetailResponse: IberiaPayCardDetailResponse?
    ): SaveCreditCardRequestV3 {
        return SaveCreditCardRequestV3(
            profileCardId = null,
            cardTypeId = presenterState.cardType!!,
            description = presenterState.storeCardName,
            creditCardInfo = listOf(
                ProfileCard.CreditCardInfo(
                    cardNumber = null,
                    mask = iberiaPayCardDetailResponse!!.maskedCreditCard,
                    token = iberiaPayCardDetailResponse.tokenizedCreditCard,
                    type = "IBERIAPAY"
                )
            ),
            expiryDate = presenterState.expirationDate!!.toPlainString(),
            nameOnCard = presenterState.cardHolderName,
            surnameOnCard = presenterState.cardHolderSurname,
            defaultCard = presenterState.defaultCard,
            profileAddressInfo = getAddressInfo(presenterState),
            alias = null
        )
    }

    /**
     * The creditCardInfo list and the alias are passed on from the form state as they are, not
     * rebuilt from a vault response.
     */
    fun buildForUpdate(presenterState: StoredCardFormPresenterState): SaveCreditCardRequestV3 {
        return SaveCreditCardRequestV3(
            profileCardId = presenterState.profileCardId,
            cardTypeId = presenterState.cardType!!,
            description = presenterState.storeCardName,
            creditCardInfo = presenterState.creditCardInfo,
            expiryDate = presenterState.expirationDate!!.toPlainString(),
            nameOnCard = presenterState.cardHolderName,
            surnameOnCard = presenterState.cardHolderSurname,
            defaultCard = presenterState.defaultCard,
            profileAddressInfo = getAddressInfo(presenterState),
            alias = presenterState.alias
        )
    }

    /**
     * Only the country is filled in. A null issuingCountry is sent as an empty string.
     */
    private fun getAddressInfo(presenterState: StoredCardFormPresenterState): SaveCreditCardRequestV3.AddressInfo {
        return SaveCreditCardRequestV3.AddressInfo(
            country = presenterState.issuingCountry ?: ""
        )
    }
}
