/*
 * Enumerates the discount kinds that a flight slice summary can carry.
 */
package com.quanorex.android.common.core_ui.components.card.flight.model

enum class DiscountImageType {
    CORPORATE,
    SANTANDER,
    IBERIA_CARDS,
    UNIVERSIA
}
