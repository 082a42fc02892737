package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.runtime.MutableState

/**
 * Extracted [onValueChange] lambda for the filter query.
 */
internal class FilterQueryChangeListener(private val filter: MutableState<String>) :
    (String) -> Unit {

    /**
     * Writing the state recomposes every composable that reads filter.value.
     */
    override fun invoke(query: String) {
        filter.value = query
    }
}
