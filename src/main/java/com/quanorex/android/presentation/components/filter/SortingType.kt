/*
 * Pairs each sorting option with the string resource id of its label; all lists the options in
 * declaration order, DEPARTURE first, and getString resolves the id, so it must run inside a
 * composable.
 */
package com.quanorex.android.presentation.components.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.presentation.R

enum class SortingType(val type: Int) {
    DEPARTURE(R.string.label_departureDateTime),
    ARRIVAL(R.string.label_arrivalDateTime),
    PRICE(R.string.label_lowest_price),
    DURATION(R.string.label_duration);

    companion object {
        val all: List<SortingType>
            get() {
                return values().toList()
            }

        @Composable
        fun getString(sortingType: SortingType): String {
            return stringResource(sortingType.type)
        }
    }

}
