/*
 * Complete model for the price breakdown screen: the total price and its label, the grouped lines,
 * and optional fare conditions, airport taxes and avios section. The nullable fields default to
 * null, and the text fields default to empty.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels

import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel

class PriceBreakdownViewModel (
    val priceTotal: String,
    val totalText: String,
    val priceBreakdownGroups: List<BreakdownGroupViewModel>,
    val fareConditions: List<BreakdownFareConditionViewModel>? = null,
    val airportTaxes: List<BreakdownDetailViewModel>? = null,
    val fullBreakdown: Boolean = false,
    val pendingPrice: String = "",
    val aviosInfo: AviosSectionInfoUiModel? = null,
    val myCurrencyPriceText: String = ""
)
