/*
 * Draws a clickable clear icon for a text field. The caller owns both the visibility flag and the
 * action that clears the text.
 */
package com.quanorex.android.presentation.components.forms.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.theme.dimenRegular

@Composable
fun FormClearIcon(isVisible: Boolean, onClick: () -> Unit) {
	// When hidden, nothing is emitted, so the icon takes no space in the row.
	if (isVisible) {
		Icon(
			imageVector = Icons.Filled.Clear,
			contentDescription = "clear text",
			modifier = Modifier
				.offset(x = (-10).dp)
				.clickable(onClick = onClick)
				.size(dimenRegular)
		)
	}
}
