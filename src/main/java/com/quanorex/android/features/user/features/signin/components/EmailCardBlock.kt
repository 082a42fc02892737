/*
 * Renders an email entry form: a text field bound to a caller-held identifier, with a button below
 * it, on a white background. Each edit goes to onIdentifierChange, and the field's valid or error
 * state comes from the given Validation. The keyboard's Done action and the button both clear
 * focus and then call onClick. The caller owns all the state; this composable remembers nothing
 * itself.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge

/**
 * isValid is true only when identifierValidation equals SuccessFullValidation. Any other
 * Validation counts as invalid, and its message comes from getErrorString.
 */
@Composable
fun EmailCardBlock(
    modifier: Modifier = Modifier,
    identifier: String,
    identifierValidation: Validation,
    btnText: String,
    onIdentifierChange: (String) -> Unit,
    onClick: () -> Unit
) {

    // getErrorString needs this context to turn the Validation into error text.
    val context = LocalContext.current
    // Both submit paths use this, so the keyboard is dismissed before onClick runs.
    val focusManager = LocalFocusManager.current


    // The caller's modifier comes before the white background. Any padding the caller passes
    // therefore lies outside the white area.
    Column(
        modifier.background(color = ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //form fields
        FormField(
            entry = FormFieldEntry(
                value = identifier,
                hint = stringResource(com.quanorex.android.common.common.R.string.label_email),
                isValid = identifierValidation == Validation.SuccessFullValidation,
                invalidReason = identifierValidation.getErrorString(context)
            ),
            onValueChange = { onIdentifierChange(it) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onClick()
                }
            )
        )

        //action button
        Column(
            modifier = Modifier
                .padding(horizontal = spacingSemiLarge)
                .padding(top = spacingMedium, bottom = spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // This does the same thing as the keyboard's Done action. Keep the two lambdas in step
            // if the submit behavior changes.
            ColoredButton(
                text = btnText,
                onClick = {
                    focusManager.clearFocus()
                    onClick()
                },
            )
        }
    }
}

/**
 * The preview uses a successful validation, so the field renders with isValid true.
 */
@Preview
@Composable
fun EmailCardBlockPrev() {
    IberiaTheme {
        // The preview passes no-op callbacks, so typing and pressing the button have no visible
        // effect.
        EmailCardBlock(
            identifier = "user@mail.example",
            identifierValidation = Validation.SuccessFullValidation,
            btnText = "Continue",
            onIdentifierChange = {},
            onClick = {}
        )
    }
}
