/*
 * Renders one saved payment card: a header with description and fee, then an elevated card with
 * the icon, number, holder name, an editable expiry field and an optional CVV field. The
 * composable keeps no form data of its own. Each keystroke becomes a copy of the matching
 * FormInputModel with the new text and is passed to onFormChange, so the caller must pass an
 * updated ProfileCardUiState back in before the field shows the change. The only local state is
 * whether the CVV help alert is open; the info icon sets it and the alert's dismiss callback
 * clears it. The private preview functions build a sample state inside the app theme.
 */
package com.quanorex.android.features.payment.screens.creditCard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.visual.CardExpirationTransformation
import com.quanorex.android.features.payment.common.CustomAlert
import com.quanorex.android.features.payment.screens.creditCard.model.ProfileCardUiState
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Credit card info component
 *
 * @param cardInfo The card info
 * @param onFormChange Action to perform when a form change triggered in this component
 * @param showCvv Flag to decide if we need to show the Cvv field or not
 */
@Composable
fun ProfileCreditCardView(
    cardInfo: ProfileCardUiState,
    onFormChange: (FormInputModel) -> Unit,
    showCvv: Boolean = true
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Remembered so the alert stays open across recompositions caused by form updates; it
        // resets only when this composable leaves the composition.
        var showCvvHelp by remember { mutableStateOf(false) }
        // Kotlin's uppercase() is locale-independent, so a description such as "Visa" always shows
        // as "VISA".
        val description = cardInfo.description.asComposableString().uppercase()
        Text(
            text = description,
            style = titleMedium
        )
        // The localized label and the fee text are joined with one space, so a fee of "0,00 EUR"
        // shows as the label, a space, then "0,00 EUR".
        Text(
            text = stringResource(id = R.string.label_card_fee) + " " + cardInfo.fee.asComposableString(),
            style = labelMedium
        )
        // CornerSize with an Int is a percentage, so the corners are 10% of the card's shorter
        // side, not 10 dp.
        ElevatedCard(
            modifier = Modifier.padding(spacingRegular),
            shape = MaterialTheme.shapes.medium.copy(all = CornerSize(10))
        ) {
            Column(
                modifier = Modifier
                    .padding(spacingMedium)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // The null contentDescription means screen readers skip this icon; the card
                // details are read from the text below it.
                Image(
                    modifier = Modifier.size(48.dp),
                    painter = painterResource(
                        id = cardInfo.cardIconRes
                    ),
                    contentDescription = null
                )
                Text(
                    text = cardInfo.number.asComposableString(),
                    modifier = Modifier.padding(vertical = spacingMedium),
                    style = headlineMedium
                )

                Text(
                    text = cardInfo.name.asComposableString(),
                    style = headlineMedium
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The stored value holds only the typed characters.
                    // CardExpirationTransformation changes how the text is displayed, not what
                    // reaches onFormChange. Input is not filtered here, so length and format rules
                    // are left to whoever handles onFormChange.
                    BasicTextField(
                        value = cardInfo.expiration.value,
                        onValueChange = { onFormChange(cardInfo.expiration.copy(value = it)) },
                        modifier = Modifier.weight(0.5f),
                        textStyle = if (cardInfo.expiration.validation == Validation.SuccessFullValidation) {
                            // A plain style is used only when validation equals
                            // SuccessFullValidation.
                            headlineMedium
                        } else {
                            // Any other Validation value, including one the caller has not yet
                            // checked, draws the expiry in bold red.
                            headlineMedium.copy(
                                color = ibColorPrimaryRed500,
                                fontWeight = FontWeight.Bold
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        visualTransformation = CardExpirationTransformation()
                    )
                    // When the CVV field is hidden, the expiry field is the only weighted child in
                    // the Row. Row weights are shared among weighted children only, so the expiry
                    // then takes the whole row width.
                    if (showCvv) {
                        // The CVV edit flows out through onFormChange like the expiry edit, so its
                        // value and the expiry value are updated independently by the caller.
                        OutlinedTextField(
                            value = cardInfo.cvv.value,
                            onValueChange = { onFormChange(cardInfo.cvv.copy(value = it)) },
                            modifier = Modifier.weight(0.5f),
                            textStyle = headlineMedium,
                            label = { cvvLabel() },
                            trailingIcon = {
                                Image(
                                    modifier = Modifier
                                        .size(20.dp)
                                        .padding(4.dp)
                                        .clickable { showCvvHelp = true },
                                    painter = painterResource(id = R.drawable.ic_info),
                                    contentDescription = null
                                )
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            )
                        )
                    }
                }
            }
        }
        // The alert is placed outside the ElevatedCard so it does not depend on the card's layout.
        // Its dismiss callback is the only path that sets the flag back to false.
        if (showCvvHelp) {
            CustomAlert(
                title = stringResource(R.string.alert_title_info),
                message = stringResource(R.string.alert_message_cvv),
                drawableId = R.drawable.ic_cvv_help,
                onDismissRequest = { showCvvHelp = false }
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun ProfileCreditCardViewPreview() {
    // Wrapping the preview in IberiaTheme lets MaterialTheme.shapes and the theme styles resolve
    // as they do in the app.
    IberiaTheme {
        previewContent()
    }
}

@Composable
private fun cvvLabel() {
    // Kept as a separate composable because OutlinedTextField's label slot takes a composable
    // lambda.
    Text(text = stringResource(id = R.string.hint_cvv))
}

@Composable
private fun previewContent() {
    // Expiration and CVV are not passed here, so the preview uses ProfileCardUiState's defaults
    // for them. Because onFormChange ignores its input, typing in the preview never changes the
    // fields.
    ProfileCreditCardView(
        cardInfo = ProfileCardUiState(
            id = "1",
            cardIconRes = R.drawable.ic_card_red,
            name = UiText.DynamicString("Card"),
            number = UiText.DynamicString("**** 1234"),
            fee = UiText.DynamicString("0,00 EUR"),
            description = UiText.DynamicString("VISA")
        ),
        onFormChange = {}
    )
}
