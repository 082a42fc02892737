/*
 * Draws a clickable clear icon of size dimenRegular, but only while isVisible is true. When
 * isVisible is false it emits nothing. The caller owns the text state and decides in onClick what
 * clearing means.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular

@Composable
fun FormClearIcon(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    onClick: () -> Unit
) {
    // Because nothing is composed when this is false, the hidden icon takes no space and receives
    // no clicks.
    if (isVisible)
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = "clear text",
            modifier = modifier
                .clickable {
                    onClick()
                }
                .size(dimenRegular)
        )
}

@Preview
@Composable
private fun FormClearIconPrev() {
    IberiaTheme {
        // The preview shows only the visible case, because the hidden case renders nothing.
        FormClearIcon(modifier = Modifier, isVisible = true, onClick = {})
    }
}
