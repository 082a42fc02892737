/*
 * Builds two Material 3 text field color sets by copying the default TextFieldDefaults colors and
 * replacing only the focused text, label and indicator colors. Both use the same text and label
 * colors and differ in the indicator color: light grey for general form fields, white for the
 * phone field, which also covers the error state.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.text

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.textColorHint

/**
 * Error indicator, containers, cursor and unfocused text keep their theme defaults, because copy
 * replaces only the named slots.
 */
@Composable fun FormFieldColors(): TextFieldColors =
    TextFieldDefaults.colors().copy(
        focusedTextColor = ibColorGrey800,
        focusedLabelColor = textColorHint,
        unfocusedLabelColor = textColorHint,
        focusedIndicatorColor = ibColorGrey200,
        unfocusedIndicatorColor = ibColorGrey200,
        disabledIndicatorColor = ibColorGrey200
    )

/**
 * Unlike FormFieldColors, the error indicator is also set to white, so the indicator color does
 * not change when the field enters the error state.
 */
@Composable fun FormPhoneFieldColor(): TextFieldColors =
    TextFieldDefaults.colors().copy(
        focusedTextColor = ibColorGrey800,
        focusedLabelColor = textColorHint,
        unfocusedLabelColor = textColorHint,
        focusedIndicatorColor = ibColorWhite,
        unfocusedIndicatorColor = ibColorWhite,
        disabledIndicatorColor = ibColorWhite,
        errorIndicatorColor = ibColorWhite
    )
