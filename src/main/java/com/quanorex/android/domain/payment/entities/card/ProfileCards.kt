/*
 * Models a profile's saved cards as immutable values, each nesting holder name, masked card detail
 * with expiry and a default flag.
 */
package com.quanorex.android.domain.payment.entities.card

data class ProfileCards(
    val cardList: List<ProfileCard>
) {
    data class ProfileCard(
        val id: String,
        val description: String,
        val holder: Holder,
        val detail: Detail,
        val isDefault: Boolean,
        val creditCardInfo: CreditCardInfo
    )

    data class Holder(
        val name: String,
        val surname: String
    )

    data class Detail(
        val cardType: String,
        val maskedCard: String,
        val expiration: Expiration
    )

    /**
     * Month and year are plain Ints with no range check here.
     */
    data class Expiration(
        val month: Int,
        val year: Int
    )
}
