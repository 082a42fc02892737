/*
 * Draws a form field's hint as a label. Its text and style change with whether the field has
 * content or focus, and whether the entry is valid. The hint may be a string resource id or a
 * literal string, and getStringFromAny resolves it.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.labels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.formHintLabelStyle
import com.quanorex.android.common.core_ui.theme.formHintStyle

import kotlin.text.isBlank

@Deprecated(message = "Use FormInputText instead")
@Composable
fun FormLabel(
    modifier: Modifier = Modifier,
    entry: FieldEntry,
    hasFocused: Boolean = false
) {
    val LabelEntry = entry.hint.getStringFromAny()

    // Once the field holds text or has focus, the hint is uppercased: "email" becomes "EMAIL". The
    // value is recomputed only when entry or hasFocused changes by equality.
    val labelString: MutableState<String> = remember(entry, hasFocused) {
        mutableStateOf(if (entry.value.isNotBlank() || hasFocused) {
            LabelEntry.uppercase()
        } else {
            LabelEntry
        })
    }

    Text(
        modifier = modifier.fillMaxWidth(),
        text = labelString.value,
        style = if (entry.value.isBlank() && hasFocused.not()) {
            if (entry.isValid()) {
                formHintStyle
            } else {
                formHintStyle.copy(color = ibColorPrimaryRed700)
            }
        } else {
            if (entry.isValid()) {
                formHintLabelStyle
            } else {
                formHintLabelStyle.copy(color = ibColorPrimaryRed700)
            }
        }
    )
}

/**
 * An Int receiver is read as a string resource id, and any value that is neither Int nor String
 * gives an empty string.
 */
@Composable
fun Any.getStringFromAny(): String = when (this) {
    is Int -> stringResource(id = this)
    is String -> this
    else -> ""
}
