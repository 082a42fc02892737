/*
 * Shows a full-screen dialog that lists options and lets the user pick one, with an optional text
 * search over them. The query lives in local state. Each change to it recomputes a filtered list
 * from the option description, trailing text and supporting text, then feeds that list to a
 * LazyColumn of FormPickerItem rows. A pick is forwarded to onSelected, while the back button and
 * system back both go to onDismiss. The three previews cover search on, search off and an empty
 * list.
 */
package com.quanorex.android.common.core_ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.search.SearchBar
import com.quanorex.android.common.core_ui.components.search.SearchBarUiModel
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asResource

@Composable
fun FullScreenPicker(
    modifier: Modifier = Modifier,
    uiModel: FullScreenPickerModel,
    onSelected: (OptionItem) -> Unit,
    onDismiss: () -> Unit
) {
    // Needed because description, trailingText and supportingText are resources that are only
    // turned into strings through asString(context) inside the filter.
    val context = LocalContext.current
    // Starts empty, so the full list shows first. It is held with remember, so the query is lost
    // whenever the picker leaves composition.
    val searchValue = remember { mutableStateOf("") }
    // The filter is keyed on the options list and the current query, so it is rebuilt when either
    // changes. The result is a State and is read through .value when the rows are built.
    val filteredOptions by remember(uiModel.options, searchValue.value) {
        mutableStateOf(derivedStateOf {
            // An empty query returns the options untouched. When allowSearch is false no search
            // bar is shown, so the query stays empty and the whole list is always shown.
            if (searchValue.value.isEmpty()) {
                uiModel.options
            } else {
                // The query is normalised once and reused for the trailing and supporting checks.
                // The description check below compares the raw query with the raw description,
                // ignoring case only.
                val sanitizedRawSearch = StringUtils.getDiacriticInsensitive(searchValue.value)

                val byDescription = uiModel.options
                    .filter {
                        val itemDescription = it.description.asString(context)
                        itemDescription.contains(searchValue.value, ignoreCase = true)
                    }

                // Options already matched by description are not repeated
                val byTrailingText = uiModel.options
                    .filter { option ->
                        val trailingText = option.trailingText
                            ?.asString(context)
                            ?.let { StringUtils.getDiacriticInsensitive(it) }

                        // Exclusion compares option identity, so options sharing a trailing text
                        // with a description match are still kept.
                        byDescription.none {
                            it === option
                        } &&
                                trailingText?.contains(sanitizedRawSearch, ignoreCase = true) ?: false
                    }

                // Options already matched by description or trailing text are not repeated
                val supportingText = uiModel.options
                    .filter { option ->
                        val supportingText = option.supportingText
                            ?.asString(context)
                            ?.let { StringUtils.getDiacriticInsensitive(it) }

                        // An option is dropped only if it is itself a description match or a
                        // trailing-text match.
                        byDescription.none {
                            it === option
                        } &&
                                byTrailingText.none {
                                    it === option
                                } &&
                                supportingText?.contains(sanitizedRawSearch, true) ?: false
                    }

                // Description matches come first, then trailing-text matches, then supporting-text
                // matches, each group in the original list order. With the preview data, "2"
                // matches option 2 by description, so it is skipped in the later groups and the
                // result is [2]. "text" matches no description but every trailing text, so all
                // four options come back in order and the supporting group is empty.
                byDescription + byTrailingText + supportingText
            }
        })
    }

    // usePlatformDefaultWidth = false lets the fillMaxSize column below span the whole screen
    // instead of a default dialog width. The back press routes to the same onDismiss as the top
    // bar button.
    Dialog(
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = { onDismiss() }
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = ibColorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = uiModel.title,
                    navigationIcon = {
                        BackButton(onClick = { onDismiss() })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )

            // Both the search bar and its separator exist only when search is allowed. Typing
            // writes straight into searchValue, which triggers the filter above.
            if(uiModel.allowSearch) {
                SearchBar(
                    uiModel = SearchBarUiModel(ibColorPrimaryRed700, ibColorGrey300),
                    value = searchValue.value,
                    onValueChange = { searchValue.value = it },
                )
                LineSeparator()
            }

            // weight(1f) gives the list the height left under the top bar and the optional search
            // bar, so only the list scrolls.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Each row receives onSelected directly. This composable does not call onDismiss
                // after a pick, so closing the dialog is left to the caller.
                items(filteredOptions.value) { option ->
                    FormPickerItem(item = option, onValuePicked = onSelected)
                }
            }
        }
    }

}

@FontScalePreviews
@Composable
private fun FullScreenPickerWithSearchPreview() = IberiaTheme(false) {
    // Each of the four options has all three texts set, so a query can match through any of the
    // three filter groups.
    FullScreenPicker(
        uiModel = FullScreenPickerModel(
            title = "Title".asResource(),
            options = listOf(
                OptionItem(
                    id = "1",
                    description = "Description 1".asResource(),
                    supportingText = "Supporting Text 1".asResource(),
                    trailingText = "Trailing Text 1".asResource()
                ), OptionItem(
                    id = "2",
                    description = "Description 2".asResource(),
                    supportingText = "Supporting Text 2".asResource(),
                    trailingText = "Trailing Text 2".asResource()
                ), OptionItem(
                    id = "3",
                    description = "Description 3".asResource(),
                    supportingText = "Supporting Text 3".asResource(),
                    trailingText = "Trailing Text 3".asResource()
                ), OptionItem(
                    id = "4",
                    description = "Description 4".asResource(),
                    supportingText = "Supporting Text 4".asResource(),
                    trailingText = "Trailing Text 4".asResource()
                )
            ),
            allowSearch = true
        ),
        onSelected = {},
        onDismiss = {}
    )
}

@FontScalePreviews
@Composable
private fun FullScreenPickerSelectedPreview() = IberiaTheme(false) {
    // Same options with search off, so only the top bar and the unfiltered list are drawn.
    FullScreenPicker(
        uiModel = FullScreenPickerModel(
            title = "Title".asResource(),
            options = listOf(
                OptionItem(
                    id = "1",
                    description = "Description 1".asResource(),
                    supportingText = "Supporting Text 1".asResource(),
                    trailingText = "Trailing Text 1".asResource()
                ), OptionItem(
                    id = "2",
                    description = "Description 2".asResource(),
                    supportingText = "Supporting Text 2".asResource(),
                    trailingText = "Trailing Text 2".asResource()
                ), OptionItem(
                    id = "3",
                    description = "Description 3".asResource(),
                    supportingText = "Supporting Text 3".asResource(),
                    trailingText = "Trailing Text 3".asResource()
                ), OptionItem(
                    id = "4",
                    description = "Description 4".asResource(),
                    supportingText = "Supporting Text 4".asResource(),
                    trailingText = "Trailing Text 4".asResource()
                )
            ),
            allowSearch = false
        ),
        onSelected = {},
        onDismiss = {}
    )
}

@FontScalePreviews
@Composable
private fun FullScreenPickerEmptyPreview() = IberiaTheme(false) {
    // With no options and no search, the list area under the top bar stays blank.
    FullScreenPicker(
        uiModel = FullScreenPickerModel(
            title = "Title".asResource(),
            options = listOf(),
            allowSearch = false
        ),
        onSelected = {},
        onDismiss = {}
    )
}
