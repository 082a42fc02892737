/*
 * Renders a CVV text field whose input is reduced to at most four digits before the caller hears
 * of it, with a clickable help icon at its end. The caller owns the model: changes go out through
 * onValueChange, and a preview shows the empty field under the theme at several font scales.
 */
package com.quanorex.android.features.payment.screens.creditCard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The field only shows uiModel.value, so the caller must pass the returned copy back in or typing
 * will appear to do nothing.
 */
@Composable
fun CvvFormInputText(
    modifier: Modifier = Modifier,
    uiModel: FormInputModel.InputTextModel,
    onValueChange: (FormInputModel.InputTextModel) -> Unit,
    helpClicked: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The Number keyboard is only a hint, so pasted text can still hold other characters; the
        // filter below is what removes them.
        FormInputText(
            model = uiModel,
            onValueChange = { newValue ->
                // Keep only digits, at most four of them
                val numericValue = newValue.filter { it.isDigit() }.take(4)
                if (numericValue != uiModel.value) {
                    // If the value is "1234" and a fifth digit makes "12345", take(4) gives "1234"
                    // again, so no callback fires and the extra digit is dropped.
                    onValueChange(uiModel.copy(value = numericValue))
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            trailingIcon = {
                Image(
                    painter = painterResource(id = R.drawable.ic_help_red),
                    modifier = Modifier.clickable { helpClicked() },
                    contentDescription = null
                )
            }
        )
    }

}

@Composable
@FontScalePreviews
private fun CvvFieldPreview() {
        IberiaTheme() {
            // The callbacks do nothing here, so typing in an interactive preview leaves the field
            // empty.
            CvvFormInputText(
                uiModel = FormInputModel.InputTextModel(
                    value = "",
                    validation = Validation.EmptyValue,
                    enabled = true,
                ),
                onValueChange = {

                },
                helpClicked = {

                }
            )
    }
}
