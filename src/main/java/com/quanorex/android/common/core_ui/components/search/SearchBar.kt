/*
 * Draws a full-width search row with a search icon, a one-line text field and a clear button, all
 * inside a shaped, coloured box on a grey strip. The caller holds the text and passes it in as
 * value. Typing and the clear button both report through onValueChange. SearchBarUiModel supplies
 * the inner colour, shape and icon tint.
 */
package com.quanorex.android.common.core_ui.components.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Declared once at top level, so every SearchBar passes the same lambda to its clear button. The
 * cancel icon takes the ambient content colour and has no content description.
 */
private val searchIconButtonContent: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Filled.Cancel,
            contentDescription = null,
            tint = LocalContentColor.current
        )
    }

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    value: String,
    uiModel: SearchBarUiModel = SearchBarUiModel(),
    onValueChange: (String) -> Unit,
) {
    // Order matters here. The grey background fills the whole width first. Padding then insets
    // what follows, so clip and the model's background draw a smaller shaped box inside the grey
    // strip.
    Row(
        modifier = modifier.fillMaxWidth().background(ibColorGrey100).padding(horizontal = spacingRegular, vertical = spacingMedium).clip(uiModel.shape).background(uiModel.backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon uses leadingIconColor when it is set and falls back to the ambient content
        // colour when it is null.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.padding(spacingMedium),
            tint = uiModel.leadingIconColor ?: LocalContentColor.current
        )
        // weight(1f) gives the field all leftover width, which pushes the clear button to the end.
        // The field shows only value, so the caller must feed each change back.
        BasicTextField(
            modifier = Modifier.weight(1f),
            value = value,
            onValueChange = onValueChange
        )
        // Clear button stays in the layout but is invisible while the field is blank
        IconButton(
            modifier = Modifier.alpha(if (value.isBlank()) 0f else 1f),
            onClick = { onValueChange("") },
            content = searchIconButtonContent
        )
    }
}

@FontScalePreviews
@Composable
private fun SearchBarPreview() {
    IberiaTheme {
        // Previewed with empty text, so the clear button is invisible.
        SearchBar(
            value = "",
            onValueChange = {}
        )
    }
}
