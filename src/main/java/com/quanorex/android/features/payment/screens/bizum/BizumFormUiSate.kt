/*
 * Immutable state the Bizum form screen renders: footer price, input models, loading and dirty
 * flags, and optional discounts.
 */
package com.quanorex.android.features.payment.screens.bizum

import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel

/**
 * The defaults give an empty, idle, unchanged form with no discounts.
 */
data class BizumFormUiSate(
    val priceFooterModel: PriceFooterModel = PriceFooterModel(false, UiText.Empty, null, false),
    val inputFields: BizumFormInputs = BizumFormInputs(),
    val loading: Boolean = false,
    val formDirty: Boolean = false,
    val discounts: DiscountOptionsUiModel? = null
)
