/*
 * Rebuilds a held price breakdown so its discount section reflects the voucher and partner
 * currently applied to the payment methods. getModel filters the old discount items, turns the
 * applied voucher and partner into new items, and rebuilds the model. The held model is the only
 * state, and any caller may replace it between calls.
 */
package com.quanorex.android.common.core_ui.model.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods

class BasicPriceBreakdownProvider(var priceBreakDownUiModel: PriceBreakDownUiModel? = null) : PriceBreakdownProvider {

    /**
     * Returns null whenever no model is held. Only the first subsection of the first DISCOUNT
     * section is read. With sections FARE and DISCOUNT holding A and PAYMENT_DISCOUNT plus a
     * voucher applied, the result is FARE then DISCOUNT holding A and the voucher item.
     */
    override fun getModel(paymentMethods: AvailablePaymentMethods?): PriceBreakDownUiModel? {
        // Existing discounts, without the payment ones, which are rebuilt from the payment methods
        val discounts = priceBreakDownUiModel?.sections?.firstOrNull {
            it.sectionId == "DISCOUNT"
        }?.subSections?.firstOrNull()?.itemsList?.filter {
            it.itemId != "PAYMENT_DISCOUNT"
        } ?: emptyList()
        val paymentDiscounts = mapPriceDiscounts(paymentMethods)

        // When there are neither kept discounts nor payment discounts, the discount section is
        // dropped entirely rather than left empty.
        val discountSubsection = if (discounts.isNotEmpty() || paymentDiscounts.isNotEmpty()) {
            PriceBreakdownSection(
                sectionId = "DISCOUNT",
                title = UiText.StringResource(R.string.title_discounts),
                subSections = listOf(
                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                        subSectionTitle = UiText.Empty,
                        itemsList = discounts + paymentDiscounts,
                    ),
                ),
            )
        } else {
            null
        }

        // Every DISCOUNT section is removed and the rebuilt one, if any, is appended last, so it
        // always ends up at the end of the list.
        val sections = priceBreakDownUiModel?.sections?.filter { it.sectionId != "DISCOUNT" }
        return priceBreakDownUiModel?.copy(
            sections = discountSubsection?.let {
                sections?.plus(it)
            } ?: sections ?: emptyList(),
        )
    }

    override suspend fun removeItem(sectionId: String, subsection: String, itemId: String): Result<Unit> {
        // Nothing is removed from the held model; the call always reports success.
        return Result.success(Unit)
    }

    /**
     * Gives at most two items, the voucher first and then the partner; a null payment methods
     * object yields an empty list.
     */
    private fun mapPriceDiscounts(paymentMethods: AvailablePaymentMethods?): List<PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem> {
        val currency = paymentMethods?.currency
        val voucher = paymentMethods?.appliedVoucher
        val partner = paymentMethods?.appliedPartner
        // The concept uses the description unless it is null or empty, then the id, then an empty
        // text, and the amount is formatted in the payment currency with a leading minus sign.
        val vouchers = if (voucher != null) {
            listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    UiText.DynamicString(""),
                    itemConcept = UiText.DynamicString(
                        voucher.description.takeUnless { it.isNullOrEmpty() } ?: voucher.id.orEmpty(),
                    ),
                    price = "- ${CurrencyUtils.getAsString(voucher.discount, currency)}".asUiText(),
                ),
            )
        } else {
            emptyList()
        }
        val partners = if (partner != null) {
            listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    UiText.DynamicString(""),
                    itemConcept = UiText.DynamicString(
                        partner.description.takeUnless { it.isNullOrEmpty() } ?: partner.id.orEmpty(),
                    ),
                    price = "- ${CurrencyUtils.getAsString(partner.discount, currency)}".asUiText(),
                ),
            )
        } else {
            emptyList()
        }
        return vouchers + partners
    }
}
