/*
 * Renders the add or edit payment card form as a vertical column, drawing one field for each entry
 * of the state's cardForm list in list order. The entry's id picks the widget: a number field with
 * a card-type icon, an expiry field with a display transformation, a separator followed by a
 * switch, or a plain text field for any other id. No field keeps its own value: each edit copies
 * the entry with the new value and sends it back through onAction as OnUpdateInputModel. The next
 * state then carries the value to the screen, so the holder of uiState owns all form data.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputSwitchModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormInputSwitch
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.forms.trailingicons.CreditCardTrailingIcon
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.visual.CardExpirationTransformation
import com.quanorex.android.features.user.features.paymentcards.subscreen.UpsertCardAction.OnUpdateInputModel

/**
 * Stateless: everything shown comes from uiState, and every change leaves only through onAction,
 * so the caller must feed updated state back for typed text to appear.
 */
@Composable
fun UpsertCardContent(
    modifier: Modifier = Modifier,
    uiState: UpsertCardViewModel.State,
    onAction: (UpsertCardAction) -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Field order on screen is exactly the order of cardForm. An id that matches no branch
        // falls to the text-field default, so that entry must be an InputTextModel.
        uiState.cardForm.forEach { inputModel ->
            when (inputModel.id) {
                "cardNumberId" -> {
                    // The cast throws ClassCastException if this id ever carries a different model
                    // type; after it, inputModel is smart-cast, so copy(value = ...) yields an
                    // InputTextModel.
                    inputModel as InputTextModel
                    // The onValueChange lambdas here and below are remembered with inputModel and
                    // onAction as keys. The same instance is reused until either changes, and a
                    // fresh one captures the current model, so each copy starts from the latest
                    // entry rather than a stale one.
                    FormInputText(
                        model = inputModel,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        trailingIcon = if (inputModel.enabled) {
                            {
                                // Drawn only while the field is enabled. A null cardType gives a
                                // null creditCardType, and loadingCardType is passed through as
                                // the icon's loading flag.
                                CreditCardTrailingIcon(
                                    creditCardType = uiState.cardType?.creditCardType,
                                    loadingCardType = uiState.loadingCardType
                                )
                            }
                        } else null,
                        onValueChange = remember(inputModel, onAction) {
                            { value: String ->
                                onAction(
                                    OnUpdateInputModel(
                                        inputModel.copy(value = value)
                                    )
                                )
                            }
                        }
                    )
                }
                "cardExpirationId" -> {
                    inputModel as InputTextModel
                    // The expiration transformation changes only how the text is displayed;
                    // onValueChange still receives the raw typed characters, and those are what
                    // get stored.
                    FormInputText(
                        modifier = Modifier.background(ibColorWhite),
                        model = inputModel,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        visualTransformation = CardExpirationTransformation(),
                        onValueChange = remember(inputModel, onAction) {
                            { value: String ->
                                onAction(
                                    OnUpdateInputModel(
                                        inputModel.copy(value = value)
                                    )
                                )
                            }
                        }
                    )
                }
                "cardDefaultId" -> {
                    // The separator belongs to this branch, so it appears only when a default-card
                    // entry is present, directly above its switch.
                    LineSeparator(
                        modifier = Modifier.padding(top = spacingLarge)
                    )
                    // The switch model also takes its value as a String, so the toggle state
                    // travels through the same OnUpdateInputModel path as the text fields.
                    inputModel as InputSwitchModel
                    FormInputSwitch(
                        uiModel = inputModel,
                        modifier = Modifier.background(ibColorWhite),
                        onValueChange = remember(inputModel, onAction) {
                            { value: String ->
                                onAction(OnUpdateInputModel(inputModel.copy(value = value)))
                            }
                        },
                        innerPadding = spacingNone
                    )
                }
                else -> {
                    // Any id not named above gets a plain text keyboard; all fields use
                    // ImeAction.Next to move focus forward.
                    inputModel as InputTextModel

                    FormInputText(
                        modifier = Modifier.background(ibColorWhite),
                        model = inputModel,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        onValueChange = remember(inputModel, onAction) {
                            { value: String ->
                                onAction(
                                    OnUpdateInputModel(
                                        inputModel.copy(value = value)
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
    }
}
