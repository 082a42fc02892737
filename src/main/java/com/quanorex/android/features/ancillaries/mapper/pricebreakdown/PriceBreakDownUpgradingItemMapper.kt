/*
 * Builds the upgrading price breakdown section for check-in data, or returns null when the summary
 * has no pending upgrade. Segments that have an offer supply the route title. The first offer tied
 * to a known segment supplies the cabin class text. The pending total, or zero when it is missing,
 * is formatted with the summary currency as the price of the single line.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel

object PriceBreakDownUpgradingItemMapper {
	fun getUpgradingSection(
		ancillariesData: AncillariesData.FromCheckIn
	): PriceBreakdownSection? {
		val upgradingItem = ancillariesData.ancillariesSummaryModel.upgradingPendingItem

		return upgradingItem?.let { upgradingPending ->
			val allSegments = ancillariesData.checkInInfoModel.allSegments

			val upgradingOfferList = upgradingPending.upgrading?.offerSegmentsClass
			// Keeps the order of allSegments, not the order of the offers, and is empty when there
			// is no offer list.
			val offer = allSegments.filter { checkInSegmentModel ->
				upgradingOfferList?.firstOrNull { it.segmentId == checkInSegmentModel.id } != null
			}
			// The inner test holds whenever some segment has the offer's id, so this takes the
			// first offer whose segment exists; when there is none, the text is empty.
			val cabinClass = upgradingPending.upgrading?.offerSegmentsClass?.firstOrNull { segmentOffer ->
				allSegments.firstOrNull { it.id == segmentOffer.segmentId }?.id == segmentOffer.segmentId
			}?.cabinClass?.description.orEmpty()


			PriceBreakdownSection(
				sectionId = "UPGRADING",
				title = UiText.StringResource(R.string.label_upgrading),
				subSections = listOf(
					PriceBreakdownSection.PriceBreakdownSubSectionModel(
						subSectionTitle = getTitle(offer),
						itemsList = listOf(
							PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
								itemConcept = if(ancillariesData.checkInInfoModel.passengers.size > 1) {
									"${ancillariesData.checkInInfoModel.passengers.size} $cabinClass".asUiText()
								} else {
									// With three passengers and cabin text X the line reads "3 X";
									// with one passenger it shows only X.
									cabinClass.toString().asUiText()
								},
								price = UiText.DynamicString(
									CurrencyUtils.getAsString(
										upgradingPending.total ?: 0.0,
										ancillariesData.ancillariesSummaryModel.currency
									)
								),
								itemId = ""
							)
						)
					)
				)
			)
		}
	}

	/**
	 * Joins the first offered segment's departure and the last one's arrival, so offered legs AAA
	 * to BBB and BBB to CCC give the form "name (AAA) · name (CCC)".
	 */
	private fun getTitle(offer: List<CheckInInfoModel.CheckInSegmentModel>): UiText {
		return (offer.firstOrNull()?.departure?.airport?.description +
				" (" + offer.firstOrNull()?.departure?.airportCode + ")" + " · " +
				offer.lastOrNull()?.arrival?.airport?.description + " (" +
				offer.lastOrNull()?.arrival?.airportCode + ")").asUiText()
	}
}
