/*
 * A single-line search field whose text is owned by the caller: it shows value and sends each edit
 * through onValueChange, so typed text only appears once the caller passes the new value back. The
 * clear button sends an empty string through that same callback, and CustomSearchBarUiModel
 * supplies the shape, icon tint and container color.
 */
package com.quanorex.android.common.core_ui.components.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun CustomSearchBar(
    modifier: Modifier = Modifier,
    value: String,
    uiModel: CustomSearchBarUiModel = CustomSearchBarUiModel(),
    onValueChange: (String) -> Unit,
) {
    // Both container colors use backgroundColor and both indicators are transparent, so focus does
    // not change the look; a null leadingIconColor falls back to the surrounding content color.
    TextField(
        modifier = modifier.fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        shape = uiModel.shape,
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier,
                tint = uiModel.leadingIconColor ?: LocalContentColor.current,
            )
        },
        trailingIcon = {
            // Clear button, only shown while there is text to clear
            if (value.isNotEmpty()) {
                // Keyed on onValueChange, this keeps one lambda across recompositions until a
                // different callback is passed, giving IconButton a stable onClick.
                val clear: () -> Unit = remember(onValueChange) {
                    { onValueChange("") }
                }
                IconButton(
                    onClick = clear,
                    modifier = Modifier,
                    content = { Icon(Icons.Filled.Clear, contentDescription = null) }
                )
            }
        },
        colors = TextFieldDefaults.colors().copy(
            focusedContainerColor = uiModel.backgroundColor,
            unfocusedContainerColor = uiModel.backgroundColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )
}

///////////////// ----------- PREVIEW ----------- /////////////////

@FontScalePreviews
@Composable
private fun CustomSearchBarPreview() {
    IberiaTheme {
        // The non-empty value makes the clear button show; with a no-op callback the text never
        // changes.
        CustomSearchBar(
            value = "search",
            onValueChange = {}
        )
    }
}
