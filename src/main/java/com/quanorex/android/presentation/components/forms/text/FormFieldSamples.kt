/*
 * Stacks five FormField variants in a white, top-aligned column: filled, empty, invalid, invalid
 * with a trailing icon, and invalid with a reason. Every onValueChange ignores input, so typing
 * never changes the shown values.
 */
package com.quanorex.android.presentation.components.forms.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.theme.spacingMedium

@Composable
fun FormFieldSamples() {
	Column(
		modifier = Modifier.background(Color.White),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		FormField(entry = FormFieldEntry("Test", "Hint"), onValueChange = { })

		// Same hint as the first sample but an empty value, so the two cases sit side by side.
		FormField(entry = FormFieldEntry("", "Hint"), onValueChange = { })

		FormField(entry = FormFieldEntry("", "Hint", isValid = false), onValueChange = { })

		// This is the only sample that supplies trailingIcon. Its Search icon passes null as its
		// content description.
		FormField(entry = FormFieldEntry("", "Hint", isValid = false), onValueChange = { }, trailingIcon = {
			Icon(imageVector = Icons.Filled.Search, null, modifier = Modifier.padding(spacingMedium))
		})

		// This is the only sample that sets invalidReason, and it pairs it with a non-empty value.
		FormField(entry = FormFieldEntry("Test", "Hint", isValid = false, invalidReason = "Wrong"), onValueChange = { })

	}
}
