/*
 * Renders a picker's full-screen body: a top bar whose back action dismisses, an optional search
 * field, a fixed gap, then one row per option. The typed search text lives in remembered state. It
 * narrows the options by a case-insensitive substring match on each option's toString before the
 * list is built. Each row receives the same entry and onValuePicked callback.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.text.SearchBar
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle

@Composable
fun <T> PickerDialogBody(
    entry: FieldPickerEntry<T>,
    onValuePicked: (T) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts empty so every option shows, and keeps its text across recompositions.
    var filter by remember { mutableStateOf("") }

    // Blank or whitespace-only text skips filtering, so "  " shows every option rather than only
    // those containing spaces.
    val options = if (filter.isNotBlank()) {
        entry.options.filter {
            // The true argument ignores case, so "app" matches "Apple".
            it.toString().contains(filter, true)
        }
    } else {
        entry.options
    }

    Scaffold(
        topBar = {
            CustomTopBar(
                style = CustomTopBarStyle.FlatGray,
                title = entry.title,
                onBackPressed = onDismiss
            )
        },
        content = {
            LazyColumn(
                modifier = Modifier.padding(it)
            ) {
                item {
                    // With search disabled this item is still emitted but empty, so the spacer
                    // stays the second item.
                    if(entry.allowsSearch) SearchBar(value = filter) {
                        filter = it
                    }
                }
                item {
                    Dashboard36Spacer()
                }
                // Rows index into the filtered list, so when nothing matches only the search bar
                // and spacer remain.
                items(options.size) {index ->
                    PickerDialogItem(
                        item = options[index],
                        entry = entry,
                        onValuePicked = onValuePicked
                    )
                }
            }
        }
    )
}

// Fixed 36dp gap between the search bar and the first option.
@Composable
private fun Dashboard36Spacer() {
    Spacer(modifier = Modifier.height(36.dp))
}
