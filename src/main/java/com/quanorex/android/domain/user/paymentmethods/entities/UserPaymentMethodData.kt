package com.quanorex.android.domain.user.paymentmethods.entities

import com.quanorex.android.domain.common.entities.payment.CreditCardType

/**
 * Bundles the user's saved cards, vault details and card types into one result.
 */
data class UserPaymentMethodData(
    val cards: List<CardModel>,
    val vault: VaultModel,
    val cardTypes: List<CreditCardType>
)
