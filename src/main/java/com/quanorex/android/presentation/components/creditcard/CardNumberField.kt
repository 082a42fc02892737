/*
 * Renders a single-line card number input. Each edit is formatted, then sent both to the caller
 * and to a Hilt-provided view model. The view model's UI state returns a card state, which picks
 * the trailing icon and which type is reported through onCreditCardTypeChange. The caller's
 * FieldEntry controls validity and error text, and it also sets the shown text whenever it holds a
 * value. When the field is disabled, the icon comes from the creditCardType argument instead of
 * the view model.
 */
package com.quanorex.android.presentation.components.creditcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.FormLabel
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormClearIcon
import com.quanorex.android.common.core_ui.components.forms.formInputColors
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.formErrorStyle
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.getCardIconResourceForType
import com.quanorex.android.domain.payment.entities.card.CardType
import com.quanorex.android.presentation.components.creditcard.CardNumberFieldViewModel.UiEvent
import com.quanorex.android.presentation.components.creditcard.CardNumberFieldViewModel.UiState

@Composable
fun CardNumberField(
    modifier: Modifier = Modifier,
    viewModel: CardNumberFieldViewModel = hiltViewModel(),
    entry: FieldEntry,
    creditCardType: String = "",
    showBottomSeparator: Boolean = true,
    transformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
    onCreditCardTypeChange: (CardType?) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true
) {
    // Collected as Compose state so each new card state from the view model recomposes the
    // trailing icon.
    val state: UiState by viewModel.uiState.collectAsState()
    // Kept locally only to tell FormLabel whether the field currently has focus.
    var isFocused by remember { mutableStateOf(false) }

    // Formats the input as a card number and forwards it to the caller and the view model
    val onCardNumberChange: (String) -> Unit = {
        val formattedValue = with(StringUtils) { it.formattedToCreditCardNumber() }
        onValueChange(formattedValue)
        viewModel.setEvent(UiEvent.UpdateCardNumber(formattedValue))
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The entry's value is shown unless nullIfNullOrEmpty returns null for it, and only then
        // is the view model's value used. If the caller keeps a non-empty entry value and never
        // updates it from onValueChange, typing will not change the text on screen.
        val value = StringUtils.nullIfNullOrEmpty(entry.value) ?: state.value
        TextField(
            value = value,
            onValueChange = onCardNumberChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            readOnly = false,
            textStyle = formValueStyle,
            label = {
                FormLabel(
                    entry = entry,
                    hasFocused = isFocused
                )
            },
            trailingIcon = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clearing goes through onCardNumberChange with an empty string, so the caller
                    // and the view model both receive the cleared value. The icon is composed only
                    // while there is text, and isVisible ties it to enabled.
                    if (value.isNotEmpty()) {
                        FormClearIcon(
                            isVisible = enabled,
                            onClick = { onCardNumberChange("") }
                        )
                    }

                    // Only an enabled field uses the view model's card state. A disabled field
                    // ignores that state and shows the icon for the type passed in by the caller.
                    if (enabled) {
                        when (val cardState = state.cardState) {
                            is UiState.CardState.CardInfo -> {
                                // This call runs directly in composition rather than in an effect.
                                // The caller therefore gets the same type again each time this
                                // icon recomposes, not once.
                                onCreditCardTypeChange(cardState.cardType)
                                Image(
                                    painter = painterResource(
                                        id = getCardIconResourceForType(cardState.cardType.creditCardType)
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 5.dp, end = 15.dp)
                                        .size(dimenLarge)
                                )

                            }

                            is UiState.CardState.NoInfo -> {
                                // Runs in an effect, so null is reported once when this branch
                                // enters composition. LoadingInfo reports nothing, so the caller
                                // keeps the last type it got until loading finishes.
                                LaunchedEffect(true) {
                                    onCreditCardTypeChange(null)
                                }
                            }

                            UiState.CardState.LoadingInfo -> {
                                // Shown in place of the card icon until the view model leaves the
                                // loading state.
                                CirclesIndicator(size = dimenRegular)
                            }
                        }
                    } else {
                        // Uses the creditCardType argument as given, which defaults to an empty
                        // string when the caller passes none.
                        Image(
                            painter = painterResource(id = getCardIconResourceForType(creditCardType)),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 5.dp, end = 15.dp)
                                .size(dimenLarge)
                        )
                    }
                }
            },
            isError = !entry.isValid(),
            visualTransformation = transformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = formInputColors()
        )

        // Error text appears only when the entry is invalid and has a non-blank reason. An invalid
        // entry with a blank or null reason gets only the field's error colouring from isError.
        if (!entry.isValid() && entry.invalidReason?.isNotBlank() == true) {
            Text(
                modifier = Modifier.padding(horizontal = spacingRegular),
                text = entry.invalidReason.orEmpty(),
                style = formErrorStyle
            )
        }
        // The separator is drawn only for a valid entry, so the separator and the error text never
        // show together.
        if (entry.isValid() && showBottomSeparator) LineSeparator()
    }
}
