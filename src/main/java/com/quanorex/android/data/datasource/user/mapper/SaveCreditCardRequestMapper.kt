/*
 * Builds the request for saving a card from a card payment choice, a description, and the card's
 * masked and tokenized forms. fromDomain assembles the card entries, expiry, holder name and
 * surname and card type id, and hands the address block to getAddressInfo.
 */
package com.quanorex.android.data.datasource.user.mapper

import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTO
import com.quanorex.android.domain.entities.payment.PayerInfo
import com.quanorex.android.domain.entities.payment.PaymentChoice
import java.time.format.DateTimeFormatter

object SaveCreditCardRequestMapper {
    fun fromDomain(
        paymentChoice: PaymentChoice.Card,
        description: String,
        maskedCreditCard: String,
        tokenizedCard: String
    ): SaveCreditCardRequestDTO {
        val formatter = DateTimeFormatter.ofPattern("MMyy")
        val name = paymentChoice.payerInfo.name
        val lastnames = paymentChoice.payerInfo.surname
        // The same card is sent as two entries, each with its own type string: the first carries
        // only the mask and token, and the second carries only the raw number.
        val creditCardInfo = listOf(
            SaveCreditCardRequestDTO.CreditCardInfo(
                cardNumber = null,
                mask = maskedCreditCard,
                token = tokenizedCard,
                type = "IBERIAPAY"
            ),
            SaveCreditCardRequestDTO.CreditCardInfo(
                cardNumber = paymentChoice.number,
                mask = null,
                token = null,
                type = "RESIBER"
            )
        )
        // The MMyy pattern writes a two-digit month and then a two-digit year, so month 3 with
        // year-of-century 27 becomes "0327".
        val expDate = paymentChoice.expiration.format(formatter)

        return SaveCreditCardRequestDTO(
            profileAddressInfo = getAddressInfo(paymentChoice.payerInfo),
            description = description,
            creditCardInfo = creditCardInfo,
            expiryDate = expDate,
            nameOnCard = name,
            surnameOnCard = lastnames,
            cardTypeId = paymentChoice.typeId
        )
    }

    private fun getAddressInfo(payerInfo: PayerInfo): SaveCreditCardRequestDTO.ProfileAddressInfo {
        val postalCode = payerInfo.zipCode
        val city = payerInfo.city
        val provinceState = payerInfo.state?.code.orEmpty()
        // Country falls back to the issuer country when country or its code is null. If both are
        // missing, it becomes an empty string, as the province does when state is missing.
        val country = payerInfo.country?.code ?: payerInfo.issuerCountry?.code.orEmpty()

        // Only the postal code, city, province and country are filled in, and the other five
        // positional arguments are null.
        return SaveCreditCardRequestDTO.ProfileAddressInfo(
            null,
            null,
            null,
            postalCode,
            city,
            provinceState,
            null,
            country,
            null
        )
    }
}
