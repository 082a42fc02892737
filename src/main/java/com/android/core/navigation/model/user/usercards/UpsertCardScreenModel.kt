/*
 * Kotlinx-serializable arguments for a card upsert screen, holding a new-card flag, a vault id,
 * optional card details and the selectable card types.
 */
package com.android.core.navigation.model.user.usercards

import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.user.paymentmethods.entities.CardModel
import kotlinx.serialization.Serializable

@Serializable
data class UpsertCardScreenModel(
    val isNewCard: Boolean,
    val vaultId: String,
    val cardInfo: CardModel? = null,
    val cardTypes: List<CreditCardType>,
)
