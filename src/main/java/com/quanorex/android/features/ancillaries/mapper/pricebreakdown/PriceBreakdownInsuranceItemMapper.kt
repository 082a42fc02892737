/*
 * Builds the insurance price breakdown section for one summary item. The item's external code
 * selects the matching product in the full model. That product's display-name message, its product
 * name or the summary name becomes the line text. The total is formatted with a locale built from
 * getLanguage and the issue country. A section with one untitled subsection holding one line is
 * always returned, even though the return type allows null.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.toFormattedPrice
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import java.util.Locale

object PriceBreakdownInsuranceItemMapper {
	fun getInsuranceSection(
		summaryItem: AncillariesSummaryModel.SummaryItemAllianzFusion,
		fullAncillaryModel: AncillariesModel.AncillaryModel.AllianzFusionModel,
		ancillariesData: AncillariesData
	): PriceBreakdownSection? {
			// For language "es" and issue country "ES" the tag is "es-ES"; for check-in data the
			// language part is also derived from the country.
			val local =
				Locale.forLanguageTag(getLanguage(ancillariesData) + "-" + ancillariesData.ancillariesSummaryModel.context.issueCountry)

			val quote = fullAncillaryModel.products.firstOrNull {
				it.externalCode == summaryItem.externalCode
			}

			// Falls back from the DisplayProductName message to the product name, then to the
			// summary name, then to an empty string, so a missing quote still gives a label.
			val fusionSubSectionTitle: String = quote?.productSpecificMessages?.firstOrNull {
				it.type == "DisplayProductName"
			}?.text ?: quote?.productName ?: summaryItem.productName ?: ""

        	// A missing total shows as zero and a missing currency symbol as €. The external code,
        	// or an empty string when it is absent, serves as both the item id and the subsection
        	// id.
        	return PriceBreakdownSection(
				sectionId = "ALLIANZ_FUSION",
				title = UiText.StringResource(R.string.title_insurances_v2),
				subSections = listOf(
					PriceBreakdownSection.PriceBreakdownSubSectionModel(
						subSectionTitle = UiText.Empty,
						itemsList = listOf(
							PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
								itemConcept = fusionSubSectionTitle.asUiText(),
								price = (summaryItem.total ?: 0.0).toFormattedPrice(
									ancillariesData.ancillariesSummaryModel.currency.symbol
										?: "€", local
								).asUiText(),
								itemId = summaryItem.externalCode ?: ""
							)
						),
						subSectionId = summaryItem.externalCode ?: ""
					)
				)
			)
	}

	/**
	 * Booking and MMB data use the order context language when present; otherwise, and always for
	 * check-in, the lowercased issue country is used.
	 */
	private fun getLanguage(ancillariesData: AncillariesData): String {
		val defaultLang =
			ancillariesData.ancillariesSummaryModel.context.issueCountry.lowercase()

		return when (ancillariesData) {
			is AncillariesData.FromBooking -> {
				ancillariesData.orderModel.contextMetadata.language ?: defaultLang
			}
			is AncillariesData.FromMMB -> {
				ancillariesData.importOrderModel.contextMetadata.language ?: defaultLang
			}
			is AncillariesData.FromCheckIn -> {
				defaultLang
			}
		}
	}
}
