/*
 * Renders the letter header for one group of cities, taken from an entry of a letter-to-cities
 * map.
 */
package com.quanorex.android.presentation.components.forms.picker

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quanorex.android.domain.entities.location.City

/**
 * Extracted stateless capture of the groups on letters.
 */
internal class GroupHeaderItem(private val group: Map.Entry<Char, List<City>>) {

    @SuppressLint("ComposableNaming")
    @Composable
    operator fun LazyItemScope.invoke() {
        // Only the letter key is used; the group's city list is not read.
        Section(group.key.toString())
    }
}
