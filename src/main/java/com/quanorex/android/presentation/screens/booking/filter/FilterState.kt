/*
 * Immutable snapshot of the booking filter choices: chosen filters, optional sort order, stop-over
 * option, discount types and float ranges for price, departure and arrival.
 */
package com.quanorex.android.presentation.screens.booking.filter

import com.quanorex.android.common.core_ui.components.filter.FilterByDiscountType
import com.quanorex.android.common.core_ui.components.filter.FilterByStopOver
import com.quanorex.android.common.core_ui.components.filter.Filters
import com.quanorex.android.common.core_ui.components.filter.SortingType
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Only the price range and the discount list default to null, while the departure and arrival
 * ranges must always be given; sorting is nullable but has no default.
 */
data class FilterState(
	val filtersSelected: List<Filters>,
	val sorting: SortingType?,
	val stopOverFilter: FilterByStopOver,
	val selectedPriceRange: ClosedFloatingPointRange<Float>? = null,
	val selectedDepartureRange: ClosedFloatingPointRange<Float>,
	val selectedArrivalRange: ClosedFloatingPointRange<Float>,
	val discountFilter: List<FilterByDiscountType>? = null
)
