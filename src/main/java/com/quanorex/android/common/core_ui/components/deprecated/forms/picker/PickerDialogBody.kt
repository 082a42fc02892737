/*
 * Renders a full-screen picker for a FieldPickerEntry: a flat gray top bar showing the entry title
 * with a back button that calls onDismiss, an optional search field, a divider, then one row per
 * option. The search term is local remembered state, so each keystroke recomposes and refilters
 * the options. Each row is drawn by PickerDialogItem, which receives onValuePicked.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.search.SearchBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun <T> PickerDialogBody(
    entry: FieldPickerEntry<T>,
    onValuePicked: (T) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts empty so the full option list shows first; being plain remember, the term is not
    // saved across configuration changes.
    val search = remember { mutableStateOf("") }
    // Options whose text contains the search term, ignoring case; all options when the term is blank
    val items: List<T> =
        if (search.value.isNotBlank()) {
            entry.options.filter {
                // Matching runs on each option's toString, so T's toString decides what is
                // searchable; for example "mad" matches "Madrid".
                it.toString().contains(search.value, ignoreCase = true)
            }
        } else {
            entry.options
        }
    // The Scaffold's padding is applied to the LazyColumn so rows start below the top bar.
    Scaffold(
        topBar = {
            IberiaTopBar(
                style = CustomTopBarStyle.FlatGray,
                model = IberiaTopBarModel(
                    title = UiText.DynamicString(entry.title),
                    navigationIcon = { BackButton(onClick = remember(onDismiss) { { onDismiss() } }) },
                )
            )
        },
    ) { paddingValues ->

        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            content = remember(entry, items, onValuePicked) {
                {
                    // The search bar is the first lazy item, so it scrolls with the rows; when
                    // allowsSearch is false this item is empty and the term stays blank.
                    item {
                        if (entry.allowsSearch) {
                            SearchBar(
                                value = search.value,
                                onValueChange = remember { { search.value = it } },
                            )
                        }
                    }
                    item {
                        HorizontalDivider()
                    }
                    // Count and lookup both use the filtered list, so indexes always refer to the
                    // options currently shown.
                    items(
                        count = items.size,
                        itemContent = { index ->
                            val item = items[index]
                            PickerDialogItem(onValuePicked = onValuePicked, item = item, entry = entry)
                        }
                    )
                }
            }
        )
    }
}
