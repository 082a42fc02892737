/*
 * Turns the summary's free special-meal entry into a price breakdown section, or returns null when
 * there is no such entry. Each meal entry becomes one subsection, titled through
 * PriceBreakdownMapperUtils.getTitle. Its passengers are grouped by meal code, so each code yields
 * one line with a head count, a description looked up in the onboard menu catalog and an included
 * label in place of a price.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData

object PriceBreakDownSpecialMealsItemMapper {
	fun getSpecialMealsSection(
		ancillariesData: AncillariesData
	): PriceBreakdownSection? {
		// May be null when the menu model is absent, and every line description then falls back to
		// an empty string.
		val specialMealsList = ancillariesData.ancillariesModel.menuOnBoardModel?.specialMeals
		val specialMealsFreeItem = ancillariesData.ancillariesSummaryModel.specialMealsFreeItem

		return specialMealsFreeItem?.let { specialMealsItem ->
			val specialMealsSubSectionResult =
				specialMealsItem.specialMeals.map { specialMealFreeItem ->

					val id = specialMealFreeItem.id
					val title = PriceBreakdownMapperUtils.getTitle(
						specialMealFreeItem.id,
						ancillariesData
					)

					// Groups keep first-seen order, so passengers with codes A, B, A give two
					// lines: A with quantity 2, then B with quantity 1.
					val passengers = specialMealFreeItem.passengers.groupBy {
						it.specialMealCode
					}

					val items: MutableList<PriceBreakdownItem> = mutableListOf()

					for (elementPassenger in passengers) {
						items.add(
							PriceBreakdownItem(
								quantity = UiText.DynamicString(elementPassenger.value.size.toString()),
								itemConcept = UiText.DynamicString(
									specialMealsList
										?.find { it.code == elementPassenger.key }?.description.orEmpty()
								),
								//Special meals are always included, so no price is shown
								price = UiText.StringResource(R.string.label_included),
								itemId = elementPassenger.key
							)
						)
					}
					// Pairs the lines with the entry id and title so the builder below can make
					// one subsection per meal entry, in the same order.
					items to (id to title)
				}

			// An empty meal list still yields a section, but one with no subsections.
			return@let PriceBreakdownSection(
				sectionId = "SPECIAL_MEALS",
				title = UiText.StringResource(R.string.label_special_meals),
				subSections = specialMealsSubSectionResult.map {
					PriceBreakdownSection.PriceBreakdownSubSectionModel(
						subSectionTitle = it.second.second,
						itemsList = it.first,
						subSectionId = it.second.first
					)
				}
			)
		}
	}
}
