/*
 * Models one payment card as immutable data that kotlinx.serialization can encode and decode, with
 * its card info and card type held as nested records.
 */
package com.quanorex.android.domain.user.paymentmethods.entities

import kotlinx.serialization.Serializable

@Serializable
data class CardModel(
    val alias: String,
    val cardInfo: CardInfoModel,
    val cardType: CardTypeModel,
    val cardTypeId: String,
    val defaultCard: Boolean,
    val description: String,
    val expiryDate: String,
    val nameOnCard: String,
    val profileCardId: String,
    val surnameOnCard: String
) {
    /**
     * This and CardTypeModel must stay annotated, because the serializer generated for CardModel
     * needs a serializer for every property type.
     */
    @Serializable
    data class CardInfoModel(
        val cardNumber: String,
        val token: String,
        val type: String
    )

    @Serializable
    data class CardTypeModel(
        val codeId: String,
        val code: String,
        val description: String,
        val alias: String
    )
}
