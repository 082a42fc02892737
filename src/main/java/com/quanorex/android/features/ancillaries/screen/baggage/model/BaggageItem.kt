/*
 * Holds one baggage option for the baggage screen: its subtype, icon, description, price text and
 * chosen amount, with isSpecial read from the subtype.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.model

import androidx.annotation.DrawableRes
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType

data class BaggageItem(
    val subtype: BaggageType,
    @DrawableRes val icon: Int,
    val description: String,
    val price: String,
    val amount: Int,
    val canAdd: Boolean = true,
    val minAmount: Int = 0,
) {
    val isSpecial get() = subtype.isSpecial
}
