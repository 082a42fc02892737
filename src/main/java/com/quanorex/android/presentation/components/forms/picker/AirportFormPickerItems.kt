/*
 * Builds the contents of a lazy list for picking a City: an optional search field first, then the
 * cities, where tapping a row passes its city to onValueChange. The class is itself a
 * LazyListScope builder, so an instance can be passed wherever list content is expected. The
 * shared filter text decides the layout: blank text gives sections by initial, any other text
 * gives one flat list. filteredOptions is shown as given and is not filtered here.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.misc.LineSeparator

private class AirportFormPickerItems(
    private val entry: FieldPickerEntry<City>,
    private val filteredOptions: List<City>,
    private val filter: MutableState<String>,
    private val onValueChange: (City) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            if (entry.allowsSearch) {
                item { with(AirportFormPickerFilterItem(filter)) { invoke() } }
            }
            item { ElevatedCard { } }
            // Without a filter the options are shown in sections by their first letter
            if (filter.value.isBlank()) {
                // groupBy keeps keys in order of first appearance, so sections follow
                // filteredOptions' order: Berlin, Athens, Bonn gives section B (Berlin, Bonn),
                // then A (Athens).
                val groupedByInitial = filteredOptions.groupBy { it.description.first() }
                // Here entry is the map entry from initial to cities, shadowing the class
                // property.
                groupedByInitial.forEach { entry ->
                    item { with(GroupHeaderItem(entry)) { invoke() } }
                    items(items = entry.value) { city ->
                        Column(
                            Modifier.clickable { onValueChange(city) }
                        ) { CityItem(city); LineSeparator() }
                    }
                }
            } else {
                items(items = filteredOptions) { city ->
                    Column(
                        Modifier.clickable { onValueChange(city) }
                    ) {
                        CityItem(city)
                        LineSeparator()
                    }
                }
            }
        }
    }
}
