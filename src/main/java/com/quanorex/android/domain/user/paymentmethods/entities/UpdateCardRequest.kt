package com.quanorex.android.domain.user.paymentmethods.entities

/**
 * Carries the single default-card flag sent when updating a saved card.
 */
data class UpdateCardRequest(
    val default_card: Boolean
)
