/*
 * Carries the details for saving a credit card: type, holder names, expiry, default flag, optional
 * country-only address and alias, reusing SaveCreditCardRequestDTO.CreditCardInfo.
 */
package com.quanorex.android.user_data.dto

data class SaveCreditCardRequestDTOV3(
    val profileCardId: String?,
    val cardTypeId: String,
    val description: String,
    val creditCardInfo:List<SaveCreditCardRequestDTO.CreditCardInfo>?,
    val expiryDate:String,
    val nameOnCard: String,
    val surnameOnCard: String,
    val defaultCard:Boolean,
    val profileAddressInfo: AddressInfo?,
    val alias: String?,

){
    data class AddressInfo(
        val country:String
    )
}
