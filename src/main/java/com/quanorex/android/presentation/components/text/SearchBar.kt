/*
 * Draws a full-width search field whose text is owned by the caller. It shows `value` and reports
 * every edit through `onValueChange`, and keeps no state of its own. A search icon, the text field
 * and a clear button sit in one pill-shaped row. The clear button sends an empty string through
 * the same callback, so the caller must feed the new value back in for the field to update.
 */
package com.quanorex.android.presentation.components.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Marked deprecated, so every call site gets a compiler warning while it is still used here.
 */
@Deprecated("Move to CoreUi")
@Composable
fun SearchBar(
    value: String,
    onValueChange: (String) -> Unit,
) {
    // The outer surface spans the full width and paints the grey strip behind the pill.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
    ) {
        // Padding comes before clip and background, so the light grey pill is inset by that
        // padding and the strip color shows around it.
        Row(
            modifier = Modifier
                .padding(horizontal = spacingRegular, vertical = spacingMedium)
                .clip(CircleShape)
                .background(Color.LightGray),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The padding spaces the icon from the rounded edge of the pill.
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier
                    .padding(spacingMedium)
            )
            
            // Weight 1 gives the field all the width the two icons leave. Because the clear button
            // is only made transparent, not removed, that width stays the same whether the query
            // is blank or not.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
            )
            
            // Clear button, hidden while the query is blank
            IconButton(
                modifier = Modifier
                    .alpha(if (value.isBlank()) 0f else 1f),
                onClick = {
                    onValueChange("")
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * With an empty value, the preview shows the clear button invisible but still holding its space.
 */
@Preview
@Composable
fun SearchBarPreview() {
    IberiaTheme() {
        SearchBar(
            value = "",
            onValueChange = {}
        )
    }
}
