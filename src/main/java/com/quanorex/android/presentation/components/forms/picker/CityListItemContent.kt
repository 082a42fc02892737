/*
 * Draws one clickable city row of the lazy picker list, looking the city up by position in the
 * captured items. A click hands that city to onValueChange, and the current filter text is passed
 * along to CityItem with it, followed by a separator line.
 */
package com.quanorex.android.presentation.components.forms.picker

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.presentation.components.misc.LineSeparator

/**
 * Extracted content lambda for each ListItem
 * with captured [items], [onValueChange] and [filter].
 */
public class CityListItemContent(
    private val items: List<City>,
    private val onValueChange: (City) -> Unit,
    private val filter: MutableState<String>
) {

    @SuppressLint("ComposableNaming")
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index comes from the lazy list and must lie within items; an out-of-range index
        // throws.
        val city = items[index]
        // modifier
        val clickable = Modifier.clickable(onClick = CityRowClickAction(onValueChange, city))
        // content
        Column(
            modifier = clickable,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading filter.value here makes each row recompose whenever the search query
            // changes.
            CityItem(city, filter.value)
            // separator
            LineSeparator()
        }
    }
}
