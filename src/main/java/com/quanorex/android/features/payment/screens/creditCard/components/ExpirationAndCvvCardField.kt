/*
 * Shows a card form row with an expiration-date field, an optional CVV field and a CVV help alert.
 * Each edit is passed up as a FormInputModel through onFormChange. The composable keeps no form
 * state of its own, only a local flag that opens and closes the alert.
 */
package com.quanorex.android.features.payment.screens.creditCard.components

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.visual.CardExpirationTransformation
import com.quanorex.android.features.payment.common.CustomAlert
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormInputs

@Composable
fun ExpirationAndCvvCardField(
    formInputs: CreditCardFormInputs,
    onFormChange: (FormInputModel) -> Unit
) {
    // Kept in remember, so it survives recomposition. The CVV help callback sets it and dismissing
    // the alert clears it.
    var showAlert by remember { mutableStateOf(false) }

    // The row height is set to the tallest child's maximum intrinsic height, so the fields and the
    // divider share one height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the CVV field shown, weights 0.65 and 0.5 give this field about 57% of the free
        // width (0.65/1.15). Without it, this is the only weighted child and takes all of the free
        // width. The expiration transformation only changes what is displayed, and the raw typed
        // text is what gets copied upward.
        FormInputText(
            modifier = Modifier.weight(0.65f),
            model = formInputs.expirationDate,
            visualTransformation = CardExpirationTransformation(),
            onValueChange = { newText ->
                onFormChange(
                    formInputs.expirationDate.copy(
                        value = newText
                    )
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            )
        )
        // When requiresCvv is false, neither the divider nor the CVV field is composed, so nothing
        // can set the alert flag.
        if (formInputs.requiresCvv) {
            VerticalLine()
            CvvFormInputText(
                modifier = Modifier.weight(0.5f),
                uiModel = formInputs.cvv,
                onValueChange = { onFormChange(it) },
                helpClicked = {
                    showAlert = true
                }
            )
        }
    }

    // Shown only after the CVV help is tapped. Dismissing it resets the flag, so it can be opened
    // again.
    if (showAlert) {
        CustomAlert(
            title = stringResource(id = R.string.alert_title_info),
            message = stringResource(id = R.string.alert_message_cvv),
            drawableId = R.drawable.ic_cvv_help,
            onDismissRequest = {
                showAlert = false
            })
    }
}

@FontScalePreviews
@Composable
private fun CvvFieldPreview() {
    IberiaTheme {

    }
}
