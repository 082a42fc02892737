/*
 * Groups a vault id, its cards and the accepted card types into one value that
 * kotlinx.serialization can encode and decode.
 */
package com.android.core.navigation.model.user.usercards

import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.user.paymentmethods.entities.CardModel
import kotlinx.serialization.Serializable

@Serializable
data class UserCardListScreenModel(
    val vaultId: String,
    val cardList: List<CardModel>,
    val cardTypes: List<CreditCardType>,
)
