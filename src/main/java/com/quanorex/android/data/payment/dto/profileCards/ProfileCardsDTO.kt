/*
 * Describes a profile's list of saved cards, each with an id, description, holder name, masked
 * number, card type, expiration month and year, and a default flag. Every field and the list
 * itself is nullable, so any reader must handle absent values.
 */
package com.quanorex.android.data.payment.dto.profileCards

data class ProfileCardsDTO(val cardList: List<CardDTO>?) {
    data class CardDTO(val id: String?,
                       val description: String?,
                       val holder: HolderDTO?,
                       val detail: DetailDTO?,
                       val default: Boolean?)

    data class HolderDTO(val name: String?,
                         val surname: String?)

    data class DetailDTO(val cardType: String?,
                         val maskedCard: String?,
                         val expiration: ExpirationDTO?)

    data class ExpirationDTO(val month: Int?,
                             val year: Int?)
}
