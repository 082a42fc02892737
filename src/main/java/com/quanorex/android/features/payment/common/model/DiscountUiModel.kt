/*
 * Defines the closed set of discount kinds; each one overrides discountPrice so the price can be
 * read from the base type.
 */
package com.quanorex.android.features.payment.common.model

import androidx.annotation.DrawableRes
import com.quanorex.android.common.core_ui.utils.UiText

sealed class DiscountUiModel(open val discountPrice: UiText?) {
    data class VoucherDiscountUIState(
        val activated: Boolean = false,
        val filled: Boolean = false,
        override val discountPrice: UiText? = null,
        val discountId : String? = null,
    ) : DiscountUiModel(discountPrice)

    /**
     * Every field has a default, so an empty instance has no options, no selection and a
     * totalAvios of zero.
     */
    data class AviosDiscountUIState(
        override val discountPrice: UiText? = null,
        val aviosRequired: Int? = null,
        val filled: Boolean = false,
        val aviosOptions: List<AviosOption> = emptyList(),
        val totalAvios: Int = 0,
        val selectedAvios: AviosOption? = null
    ) : DiscountUiModel(discountPrice)

    /**
     * Unlike the other kinds, description and icon have no defaults and must be supplied; icon
     * takes a drawable resource id.
     */
    data class PartnerDiscountUIModel(
        override val discountPrice: UiText? = null,
        val activated: Boolean = false,
        val description: String,
        @DrawableRes val icon: Int,
    ) : DiscountUiModel(discountPrice)
}
