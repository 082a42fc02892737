/*
 * Defines composable lambdas for a form field and a preview that stacks five FormField variants in
 * a white Column. The two search-icon lambdas fill the trailingIcon slot. In the preview, the
 * remembered `value` is the only mutable state, and only the second field reads or writes it. The
 * other fields pass constant entries, so their content is fixed.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry

internal object ComposableSingletonsFormFieldKt {
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative and
     * announce nothing for it.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    }

    /**
     * The bare Modifier companion adds no layout or drawing behaviour, so this draws the same icon
     * as searchIcon.
     */
    internal val searchIconWithModifier: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null, modifier = Modifier)
    }

    // Preview content showing the form field variants
    internal val formFieldPreview: @Composable () -> Unit = {
        var value by remember { mutableStateOf("") }
        Column(modifier = Modifier.background(color = Color.White)) {
            // This field is disabled and its callback does nothing, so it always shows "Test".
            FormField(
                entry = FormFieldEntry(
                    value = "Test",
                    hint = "Hint",
                ),
                onValueChange = {},
                enabled = false,
            )
            // Typing calls onValueChange, which writes `value` and recomposes the field with the
            // new text. The text starts as an empty string.
            FormField(
                entry = FormFieldEntry(
                    value = value,
                    hint = "Hint",
                ),
                trailingIcon = searchIcon,
                onValueChange = { value = it },
            )
            // This field is enabled, but each recomposition passes the constant "Test" and the
            // callback discards edits.
            FormField(
                entry = FormFieldEntry(
                    value = "Test",
                    hint = "Hint",
                ),
                onValueChange = {},
            )
            FormField(
                entry = FormFieldEntry(
                    value = "Test",
                    hint = "Hint",
                ),
                trailingIcon = searchIconWithModifier,
                onValueChange = {},
            )
            // The entry carries isValid = false with the reason "Wrong", which gives the preview
            // an error case.
            FormField(
                entry = FormFieldEntry(
                    value = "Test",
                    hint = "Hint",
                    isValid = false,
                    invalidReason = "Wrong",
                ),
                onValueChange = {},
            )
        }
    }
}
