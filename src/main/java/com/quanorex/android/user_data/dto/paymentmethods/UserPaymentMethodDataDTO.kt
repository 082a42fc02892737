/*
 * Payload with the user's saved cards and vault; either may be absent.
 */
package com.quanorex.android.user_data.dto.paymentmethods

data class UserPaymentMethodDataDTO(
    val cards: List<CardDTO>?,
    val vault: VaultDTO?
)
