/*
 * Renders the picker's search bar bound to a shared filter state; each typed query is written back
 * into that same state, which the city rows also read.
 */
package com.quanorex.android.presentation.components.forms.picker

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.quanorex.android.presentation.components.text.SearchBar

/**
 * Extracted search bar composable for the airport picker filter.
 */
internal class AirportFormPickerFilterItem(private val filter: MutableState<String>) {

    @SuppressLint("ComposableNaming")
    @Composable
    operator fun LazyItemScope.invoke() {
        // Keyed on filter, so one listener is reused across recompositions until a different state
        // object is passed in.
        SearchBar(
            filter.value,
            remember(filter) { FilterQueryChangeListener(filter) }
        )
    }
}
