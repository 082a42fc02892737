/*
 * Payment card record whose nested types group the card's number, token and type, and its type
 * code and description; every field at each level is nullable.
 */
package com.quanorex.android.user_data.dto.paymentmethods

data class CardDTO(
    val alias: String?,
    val card_info: CardInfoDTO?,
    val card_type: CardTypeDTO?,
    val card_type_id: String?,
    val default_card: Boolean?,
    val description: String?,
    val expiry_date: String?,
    val name_on_card: String?,
    val profile_card_id: String?,
    val surname_on_card: String?
) {
    data class CardInfoDTO(
        val card_number: String?,
        val token: String?,
        val type: String?
    )

    data class CardTypeDTO(
        val code: String?,
        val description: String?
    )
}
