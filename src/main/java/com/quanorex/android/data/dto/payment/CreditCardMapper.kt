package com.quanorex.android.data.dto.payment

import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTO
import com.quanorex.android.domain.entities.payment.CreditCardDetail
import com.quanorex.android.domain.entities.payment.CreditCardInfo

object CreditCardMapper {

    /**
     * Every card built here is tagged IBERIAPAY, whatever the response holds.
     */
    fun toDomain(cardDetail: IberiaPayDTO.CardDetail) =
        CreditCardDetail(
            cardDetail.bin,
            cardDetail.tokenizedCreditCard,
            cardDetail.maskedCreditCard,
            CreditCardDetail.CreditCardType.IBERIAPAY,
        )

    /**
     * Fields pass through one to one, except the issuer country, which is nested into the profile
     * address.
     */
    fun toDto(creditCardInfo: CreditCardInfo) =
        SaveCreditCardRequestDTO(
            profileCardId = creditCardInfo.profileCardId,
            cardTypeId = creditCardInfo.cardTypeId,
            description = creditCardInfo.description,
            creditCardInfo = creditCardInfo.creditCardDetails?.map {
                // Each detail sends its BIN as cardNumber and its card type as the enum constant's
                // name; null details leave the whole list null.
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
