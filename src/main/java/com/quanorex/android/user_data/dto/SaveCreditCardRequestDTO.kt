/*
 * Holds the data for saving a profile credit card, with nested card-detail and billing-address
 * records, and converts itself into the V3 request shape. The conversion passes the top-level
 * fields through unchanged, keeps only the country from the address and sends the description
 * again as the alias.
 */
package com.quanorex.android.user_data.dto

data class SaveCreditCardRequestDTO(
    val profileCardId: String? = null,
    val cardTypeId: String,
    val description: String,
    val creditCardInfo: List<CreditCardInfo>? = null,
    val expiryDate: String,
    val nameOnCard: String,
    val surnameOnCard: String,
    val defaultCard: Boolean = false,
    val profileAddressInfo: ProfileAddressInfo
) {
    data class CreditCardInfo(
            val cardNumber: String? = null,
            val mask: String? = null,
            val token: String? = null,
            val type: String
    )

    /**
     * Every field is mutable and only country is required; toRequestV3 copies nothing here except
     * country.
     */
    data class ProfileAddressInfo(
            var street: String? = null,
            var streetNumber: String? = null,
            var block: String? = null,
            var zipCode: String? = null,
            var city: String? = null,
            var state: String? = null,
            var region: String? = null,
            var country: String,
            var additionalInfo: String? = null
    )

    fun toRequestV3(): SaveCreditCardRequestDTOV3 {
         /**
          * A list of two cards becomes a one-element list holding the first, while a null or empty
          * list becomes null rather than an empty list.
          */
         return SaveCreditCardRequestDTOV3(
            profileCardId = profileCardId,
            cardTypeId = cardTypeId,
            description = description,
            // Only the first card is sent in the V3 request
            creditCardInfo = creditCardInfo?.firstOrNull()?.let { listOf(it) },
            expiryDate = expiryDate,
            nameOnCard = nameOnCard,
            surnameOnCard = surnameOnCard,
            defaultCard = defaultCard,
            profileAddressInfo = SaveCreditCardRequestDTOV3.AddressInfo(country = profileAddressInfo.country),
            alias = description,
        )

    }
}
