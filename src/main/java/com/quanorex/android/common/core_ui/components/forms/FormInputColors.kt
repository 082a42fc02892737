/*
 * Builds the Material 3 color sets used by form widgets from the theme palette: plain text inputs,
 * read-only picker fields and the date picker dialog. Containers are transparent so only the text
 * and the underline indicator show, and error states switch the indicator, label and supporting
 * text to the red tone. The date picker set is layered on the dialog colors and on a copy of the
 * input colors, so changes to formInputColors also reach the date field.
 */
package com.quanorex.android.common.core_ui.components.forms

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.textColorHint

@Composable
fun formInputColors(): TextFieldColors {
    // Colors left out, such as disabled text and unfocused supporting text, keep their
    // TextFieldDefaults values.
    return TextFieldDefaults.colors(
        focusedTextColor = ibColorGrey800,
        unfocusedTextColor = ibColorGrey800,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        focusedIndicatorColor = ibColorGrey200,
        unfocusedIndicatorColor = ibColorGrey200,
        disabledIndicatorColor = ibColorGrey200,
        errorIndicatorColor = ibColorPrimaryRed700,
        focusedLabelColor = textColorHint,
        unfocusedLabelColor = textColorHint,
        errorLabelColor = ibColorPrimaryRed700,
        focusedSupportingTextColor = textColorHint,
        errorSupportingTextColor = ibColorPrimaryRed700,
    )
}

@Composable
fun formPickerColors(isError: Boolean): TextFieldColors {
    return TextFieldDefaults.colors(
        focusedTextColor = ibColorGrey800,
        unfocusedTextColor = ibColorGrey800,
        disabledTextColor = ibColorGrey800,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        focusedIndicatorColor = ibColorGrey200,
        unfocusedIndicatorColor = ibColorGrey200,
        disabledIndicatorColor = if (isError) ibColorPrimaryRed700 else ibColorGrey200,
        errorIndicatorColor = ibColorPrimaryRed700,
        focusedLabelColor = textColorHint,
        unfocusedLabelColor = textColorHint,
        disabledLabelColor = if (isError) ibColorPrimaryRed700 else textColorHint,
        errorLabelColor = ibColorPrimaryRed700,
        focusedSupportingTextColor = textColorHint,
        disabledSupportingTextColor = if (isError) ibColorPrimaryRed700 else textColorHint,
        errorSupportingTextColor = ibColorPrimaryRed700,
    )
}

@Composable
fun formDatePickerDialogColor(): DatePickerColors {
    // Only the container, headline and divider colors are overridden; every other dialog color
    // comes from DatePickerDefaults.
    return DatePickerDefaults.colors(
        containerColor = ibColorGrey200,
        headlineContentColor = ibColorGrey700,
        dividerColor = ibColorGrey500,
    )
}

// Dialog colors with the date input field styled like the form inputs
@Composable
fun formDatePickerColor(): DatePickerColors {
    // The date text field darkens its indicators to grey500 and its labels to grey800, where
    // formInputColors uses grey200 and the hint color.
    return formDatePickerDialogColor().copy(
        dateTextFieldColors = formInputColors().copy(
            focusedIndicatorColor = ibColorGrey500,
            unfocusedIndicatorColor = ibColorGrey500,
            focusedLabelColor = ibColorGrey800,
            unfocusedLabelColor = ibColorGrey800,
        )
    )
}
