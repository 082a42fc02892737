/*
 * Special-meals summary item listing SpecialMealInfo entries with the base type, total and
 * currency.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemSpecialMealsAncillary(
    currency: String?,
    total: Double?,
    type: String,
    val specialMeals: List<SpecialMealInfo>
) : SummaryItem(type, total, currency)
