/*
 * Carries everything a price breakdown shows: a required total with optional dccTotal and partial
 * totals, ordered sections, and optional Avios, fare-condition, tax and special-info blocks. Title
 * falls back to the label_total string resource.
 */
package com.quanorex.android.common.core_ui.model.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.utils.UiText

data class PriceBreakDownUiModel(

    val total: UiText,
    val dccTotal: UiText? = null,
    val partialTotal: UiText? = null,

    val sections: List<PriceBreakdownSection>,
    val aviosSectionInfoUiModel: AviosSectionInfoUiModel? = null,
    val faresConditions: List<FareConditions>? = null,
    val taxesItems: List<TaxItemModel>? = null,
    val specialInfo: UiText? = null,
    val title: UiText = UiText.StringResource(R.string.label_total)

) {
    /**
     * Plain string keys shared with callers; nothing in this class reads them.
     */
    companion object {
        const val DISCOUNT = "DISCOUNT"
        const val FEE = "FEE"
        const val PASSENGERS = "PASSENGERS"
        const val PAYMENT_DISCOUNT = "PAYMENT_DISCOUNT"
    }
}
