/*
 * Turns priority boarding selections into price breakdown content. map builds a complete UI model
 * with one non-deletable section from all slices of the given entries. Its total is the sum of
 * each entry's getTotalPriceSelected. mapPriorityBoardingSection instead derives entries from
 * AncillariesData, keeps only selected slices and returns a deletable section, or null when
 * nothing is selected. Both rely on mapSubsections, which groups slices by id into one subsection
 * per route.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.priority.AncillaryPriorityBoarding
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.features.ancillaries.screen.priority.mapper.PriorityBoardingModelMapper

class PriceBreakDownPriorityBoardingItemMapper {

    fun map(
        ancillaryPriorityBoarding: List<AncillaryPriorityBoarding>, currency: Currency?
    ): PriceBreakDownUiModel {
        // Unselected slices are passed here too. A route with no selected slice still gets a
        // subsection, with quantity "0" and a zero price.
        val priceBreakdownProductItem = mapSubsections(
            slices = ancillaryPriorityBoarding
                .flatMap {
                    it.slices
                }, false, currency
        )

        // The total comes from each entry's own selected-price method, not from the slice prices
        // summed below, so the two can differ if those methods disagree.
        val totalPrice = UiText.DynamicString(CurrencyUtils.getAsString(ancillaryPriorityBoarding.sumOf {
            it.getTotalPriceSelected()
        }, currency))

        return PriceBreakDownUiModel(
            total = totalPrice, sections = listOf(
                PriceBreakdownSection(
                    title = UiText.StringResource(R.string.label_button_priority), subSections = priceBreakdownProductItem
                )
            )
        )
    }

    fun mapPriorityBoardingSection(ancillariesData: AncillariesData): PriceBreakdownSection? {
        val selectedPriorityBoarding = PriorityBoardingModelMapper()
            .map(ancillariesData)
            .flatMap {
                it.slices
            }
            .filter {
                it.selected
            }
        // With no selected slice the section is omitted entirely instead of shown empty.
        return if (selectedPriorityBoarding.isNotEmpty()) {
            PriceBreakdownSection(
                sectionId = "PRIORITY_BOARDING",
                title = UiText.StringResource(R.string.label_button_priority),
                subSections = mapSubsections(
                    slices = selectedPriorityBoarding,
                    canDelete = true,
                    ancillariesData.ancillariesSummaryModel.currency
                )
            )
        } else {
            null
        }
    }

    private fun mapSubsections(
        slices: List<AncillaryPriorityBoarding.PrioritySlice>, canDelete: Boolean, currency: Currency?
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> = slices.distinctBy { it.id }.map { priorityBoarding ->
        PriceBreakdownSection.PriceBreakdownSubSectionModel(
            subSectionTitle = UiText.DynamicString(
                "${priorityBoarding.departureName} " + "(${priorityBoarding.departureCode}) \u00B7 ${priorityBoarding.arrivalName} " + "(${priorityBoarding.arrivalCode})"
            ), itemsList = listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    quantity = UiText.DynamicString(slices.filter { it.id == priorityBoarding.id }
                        .count { it.selected }.toString()),
                    itemConcept = UiText.StringResource(R.string.label_button_priority),
                    deletable = canDelete,
                    price = UiText.DynamicString(CurrencyUtils.getAsString(slices.filter {
                        it.id == priorityBoarding.id && it.selected
                    }.sumOf { it.price ?: 0.0 }, currency))
                )
            )
        )
    }
}
