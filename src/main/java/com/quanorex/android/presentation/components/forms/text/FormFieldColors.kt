/*
 * Builds the TextFieldColors for FormField: dark grey text on a transparent background, the same
 * light grey indicator line when focused, unfocused or disabled, and the hint colour for the label
 * whether focused or not.
 */
package com.quanorex.android.presentation.components.forms.text

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.textColorHint

@Composable
fun FormFieldColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = ibColorGrey800,
    backgroundColor = Color.Transparent,
    focusedIndicatorColor = ibColorGrey200,
    unfocusedIndicatorColor = ibColorGrey200,
    disabledIndicatorColor = ibColorGrey200,
    focusedLabelColor = textColorHint,
    unfocusedLabelColor = textColorHint
)
