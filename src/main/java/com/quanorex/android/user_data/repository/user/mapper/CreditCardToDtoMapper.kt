/*
 * Converts a domain credit card record into the request body for saving a card. Most fields are
 * copied one to one, while the card details become a nested list and the issuer country is wrapped
 * in an address object.
 */
package com.quanorex.android.user_data.repository.user.mapper

import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTO

object CreditCardToDtoMapper {
    fun toDto(creditCardInfo: CreditCardInfo) = SaveCreditCardRequestDTO(
        profileCardId = creditCardInfo.profileCardId,
        cardTypeId = creditCardInfo.cardTypeId,
        description = creditCardInfo.description,
        creditCardInfo = creditCardInfo.creditCardDetails?.map {
            // A null details list stays null. Otherwise each detail becomes one entry, with its
            // bin sent as cardNumber and its type sent as the enum constant's name.
            SaveCreditCardRequestDTO.CreditCardInfo(
                cardNumber = it.bin,
                mask = it.maskedCreditCard,
                token = it.tokenizedCreditCard,
                type = it.creditCardType.name
            )
        },
        expiryDate = creditCardInfo.expiryDate,
        nameOnCard = creditCardInfo.nameOnCard,
        surnameOnCard = creditCardInfo.surnameOnCard,
        defaultCard = creditCardInfo.defaultCard,
        profileAddressInfo = SaveCreditCardRequestDTO.ProfileAddressInfo(
            country = creditCardInfo.issuerCountry
        )
    )
}
