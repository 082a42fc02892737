/*
 * Holds the state of the Nemuru form screen, from price footer and inputs to loading, dirty and
 * discount data.
 */
package com.quanorex.android.features.payment.screens.nemuru

import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel

/**
 * The defaults give a footer with empty text, default inputs, no loading, a clean form and no
 * discounts, so the state can be built with no arguments.
 */
data class NemuruFormUiSate(
    val priceFooterModel: PriceFooterModel = PriceFooterModel(false, UiText.Empty, null, false),
    val inputFields: NemuruFormInputs = NemuruFormInputs(),
    val loading: Boolean = false,
    val formDirty: Boolean = false,
    val discounts: DiscountOptionsUiModel? = null,
)
