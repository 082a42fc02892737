/*
 * Holds the data sent to save a credit card to a profile as one immutable value, with small nested
 * value types for a card type and an address.
 */
package com.quanorex.common.payment.common.net.request

import com.quanorex.core.services.ppm.responses.entities.ProfileCard

data class SaveCreditCardRequestV3(
    val profileCardId: String?,
    val cardTypeId: String,
    val description: String,
    val creditCardInfo: List<ProfileCard.CreditCardInfo>?,
    val expiryDate: String,
    val nameOnCard: String,
    val surnameOnCard: String,
    val defaultCard: Boolean,
    val profileAddressInfo: AddressInfo?,
    val alias: String?
) {
    data class CardType(
        val code: String,
        val description: String
    )

    data class AddressInfo(
        val country: String
    )
}
