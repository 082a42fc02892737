/*
 * Builds the footer price as a single dynamic string. The booking flow takes the total of the
 * first available payment method, optionally prefixed by an avios amount. The MMB flow sums the
 * totals of all pending payment items.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods

class PriceFooterItemMapper {

    fun mapToPriceFooterItemFromBooking(avios: Int? = null, methods: AvailablePaymentMethods?): PriceFooterModel {
        // A non-null avios puts its formatted text and " + " before the total; a null avios adds
        // nothing.
        val aviosText = avios?.let{ "${CurrencyUtils.getAviosText(it)} + " } ?: ""
        // Null methods give an empty total, and a missing first available method formats 0.0 in
        // the methods' currency.
        val total = methods?.let {
            CurrencyUtils.getAsString(
                    it.firstAvailablePaymentMethod?.total ?: 0.0,
                    it.currency
            )
        } ?: ""

        return PriceFooterModel(
                price = UiText.DynamicString(aviosText + total)
        )
    }

    fun mapToPriceFooterItemFromMMB(ancillariesSummaryModel: AncillariesSummaryModel): PriceFooterModel {
        // Null item totals count as 0.0, so an empty list formats as 0.0.
        val totalPrice = ancillariesSummaryModel.pendingPaymentItems.sumByDouble { it.total ?: 0.0 }

        return PriceFooterModel(
                price = UiText.DynamicString(CurrencyUtils.getAsString(totalPrice, ancillariesSummaryModel.currency))
        )
    }
}
