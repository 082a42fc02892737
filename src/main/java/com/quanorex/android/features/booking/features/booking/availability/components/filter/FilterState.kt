/*
 * Holds one immutable set of filter, sort, stop-over, price, departure, arrival and discount
 * selections; changes are made by copying it with new values.
 */
package com.quanorex.android.features.booking.features.booking.availability.components.filter

import com.quanorex.android.common.core_ui.components.filter.FilterByDiscountType
import com.quanorex.android.common.core_ui.components.filter.FilterByStopOver
import com.quanorex.android.common.core_ui.components.filter.Filters
import com.quanorex.android.common.core_ui.components.filter.SortingType

/**
 * Sorting, price range and discount list default to null, while both time ranges default to fixed
 * bounds, 7 to 16 and 16 to 23.
 */
data class FilterState(
    val filtersSelected: List<Filters> = emptyList(),
    val sorting: SortingType? = null,
    val stopOverFilter: FilterByStopOver = FilterByStopOver.ALL,
    val selectedPriceRange: ClosedFloatingPointRange<Float>? = null,
    val selectedDepartureRange: ClosedFloatingPointRange<Float> = 7f.rangeTo(16f),
    val selectedArrivalRange: ClosedFloatingPointRange<Float> = 16f.rangeTo(23f),
    val discountFilter: List<FilterByDiscountType>? = null
)
