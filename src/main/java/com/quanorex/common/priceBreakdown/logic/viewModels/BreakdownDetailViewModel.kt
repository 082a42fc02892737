/*
 * One line of the breakdown: a name with a preformatted price string, plus flags for how it is
 * displayed and whether it can be deleted.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels

open class BreakdownDetailViewModel(
    val id: String = "",
    val name: String,
    val price: String,
    val isPriceIncluded: Boolean = false,
    val canDelete: Boolean = false,
    val isDiscount: Boolean = false,
    val showFreeText: Boolean = true
)
