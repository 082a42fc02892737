/*
 * Immutable payload describing a card to save to a profile: card type and details, holder name,
 * expiry, a default-card flag and a nested address.
 */
package com.quanorex.common.payment.common.net.request

import com.quanorex.core.services.ppm.responses.entities.ProfileCard

data class SaveCreditCardRequest constructor(
    val profileCardId: String?,
    val cardTypeId: String,
    val description: String,
    val creditCardInfo: List<ProfileCard.CreditCardInfo>?,
    val expiryDate: String,
    val nameOnCard: String,
    val surnameOnCard: String,
    val defaultCard: Boolean,
    val profileAddressInfo: ProfileAddressInfo
) {

    /**
     * Address fields are vars, so they can be changed after construction; country is the only
     * non-null field.
     */
    class ProfileAddressInfo(var street: String?,
                             var streetNumber: String?,
                             var block: String?,
                             var zipCode: String?,
                             var city: String?,
                             var state: String?,
                             var region: String?,
                             var country: String,
                             var additionalInfo: String?)
}
