/*
 * Draws a form field's hint as a label whose look follows the field state. While the field is
 * empty and unfocused, the hint appears unchanged in the hint style; otherwise it appears
 * upper-cased in the label style. An invalid entry keeps the same style but in the primary red
 * colour. The hint may be a String or an Int string resource id, and getStringFromAny turns it
 * into text.
 */
package com.quanorex.android.presentation.components.forms.labels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.theme.formHintLabelStyle
import com.quanorex.android.presentation.theme.formHintStyle
import com.quanorex.android.presentation.theme.ibColorPrimaryRed700

import java.util.Locale

@Composable
fun FormLabel(modifier: Modifier = Modifier, entry: FieldEntry, hasFocused :Boolean = false) {
    val stringFromAny = entry.hint.getStringFromAny()
    // Keyed on entry and hasFocused, so the casing is worked out again only when one of them
    // changes; for example, hint "Email" shows as "Email" while empty and unfocused and as "EMAIL"
    // after focus or typing, with Locale.ROOT keeping the result independent of the device
    // language.
    val text = remember(entry, hasFocused) {
        mutableStateOf(
            if (entry.value.isBlank() && !hasFocused) {
                stringFromAny
            } else {
                stringFromAny.uppercase(Locale.ROOT)
            }
        )
    }
    // The style uses the same empty-and-unfocused test as the text, then switches to red when
    // entry.isValid is false.
    Text(
        text.value,
        modifier.fillMaxWidth(),
        style = if (entry.value.isBlank() && !hasFocused) {
            if (entry.isValid) {
                formHintStyle
            } else {
                formHintStyle.copy(color = ibColorPrimaryRed700)
            }
        } else {
            if (entry.isValid) {
                formHintLabelStyle
            } else {
                formHintLabelStyle.copy(color = ibColorPrimaryRed700)
            }
        }
    )
}

/**
 * A String comes back unchanged, an Int is looked up as a string resource id, and any other type
 * gives an empty string; this must be composable because stringResource reads the current
 * composition's resources.
 */
@Composable
fun Any.getStringFromAny():String = when (this) {
    is String -> {
        this
    }
    is Int -> {
        stringResource(this)
    }
    else -> {
        ""
    }
}
