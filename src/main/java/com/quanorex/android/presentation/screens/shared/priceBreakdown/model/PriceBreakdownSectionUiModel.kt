/*
 * Models one titled price breakdown section as subsections of priced items. Seat items and
 * passenger subsections extend the open base classes, so lists typed to the base classes can hold
 * either kind.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown.model

import com.quanorex.android.domain.entities.common.PassengerType

data class PriceBreakdownSectionUiModel(
    val title: Int,
    val sectionsList: List<SubSectionUIModel>
) {
    open class ItemUIModel(
        val itemNameRes: Int?,
        val itemName: String?,
        val price: String,
        val canDelete: Boolean,
    )

    open class SubSectionUIModel(val subSectionTitle: String?, val itemsList: List<ItemUIModel>)

    class SeatUIModel(
        itemNameRes: Int,
        val size: Int,
        itemName: String,
        price: String,
        canDelete: Boolean,
    ) :
        ItemUIModel(itemNameRes, itemName, price, canDelete)

    /**
     * Adds passenger types to a subsection; code holding the base type must type-check to read
     * them.
     */
    class PassengersSubSectionUIModel(
        val passsengers: List<PassengerType>,
        subSectionTitle: String?,
        itemsList: List<ItemUIModel>,
    ) :
        SubSectionUIModel(subSectionTitle, itemsList)
}
