/*
 * Holds the offer rows and preformatted total string that the flexibility screen renders.
 */
package com.quanorex.common.ancillaries.flexibility.logic

class FlexibilitySelectionViewModel(
    val flexibiltyOffersList: List<FlexibilityOfferViewModel>,
    val total: String
) {

}
