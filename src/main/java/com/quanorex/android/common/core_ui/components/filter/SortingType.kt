/*
 * Defines the sort orders the filter UI offers, each tied to the string resource id of its label.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

enum class SortingType(val type: Int) {
    DEPARTURE(R.string.label_departureDateTime),
    ARRIVAL(R.string.label_arrivalDateTime),
    PRICE(R.string.label_lowest_price),
    DURATION(R.string.label_duration);

    companion object {
        /**
         * Builds a new list on each read, in declaration order.
         */
        val all get() = SortingType.values().toList()

        @Composable
        fun getString(sortingType: SortingType) = stringResource(id = sortingType.type)
    }
}
