/*
 * Builds a one-line price breakdown for the insurance offer the user has chosen. The offer is
 * found by matching each offer's code against the code held in the insurance form state, and its
 * premium, formatted in the summary currency, becomes both the total and the single line's price.
 * The resulting structure has one group holding one element, which in turn holds one detail row.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.PriceBreakdownViewModel
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceAncillary
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceOffer
import com.quanorex.core.utils.CurrencyUtils
import javax.inject.Inject

class InsurancePriceBreakdownViewModelBuilder @Inject constructor(
	private val localizationUtils: LocalizationUtils,
	private val currencyUtils: CurrencyUtils
) {

	/**
	 * Requires insuranceAncillary, insuranceFormState and ancillariesSummaryResponse to be set and
	 * an offer with the chosen code to exist; otherwise a NullPointerException is thrown.
	 */
	fun build(state: SuitableForAncillariesState): PriceBreakdownViewModel {
		val insuranceAncillary: InsuranceAncillary? = state.insuranceAncillary
		val totalPriceString = getTotalPrice(state)
		val totalTitle = localizationUtils.get(R.string.label_total)
		val groupTitle = localizationUtils.get(R.string.label_insurance)
		// For example, with offers coded A and B and form code B, offer B supplies the row name
		// here and the premium in getTotalPrice.
		val offer: InsuranceOffer = insuranceAncillary!!.offers
			.firstOrNull { it.code == state.insuranceFormState!!.insuranceCode }!!

		// The row reuses the total string, so the row price and the total always match.
		val insuranceElement = BreakdownDetailViewModel("", offer.name, totalPriceString, false, false)
		val element = BreakdownElementViewModel("", "", listOf(insuranceElement))
		val groupElement = BreakdownGroupViewModel("", groupTitle, listOf(element))

		// The last two arguments are passed as null because this breakdown has nothing more to
		// show.
		return PriceBreakdownViewModel(totalPriceString,totalTitle, listOf(groupElement), null, null)
	}

	private fun getTotalPrice(hasAncillariesState: SuitableForAncillariesState): String {
		val insuranceAncillary: InsuranceAncillary = hasAncillariesState.insuranceAncillary!!
		// Repeats the lookup from build, so both find the same offer; firstOrNull picks the first
		// match if several offers share a code.
		val selectedOffer: InsuranceOffer = insuranceAncillary.offers
			.firstOrNull { it.code == hasAncillariesState.insuranceFormState!!.insuranceCode }!!
		return currencyUtils.getAsString(
			selectedOffer.premium,
			hasAncillariesState.ancillariesSummaryResponse!!.currency
		)
	}
}
