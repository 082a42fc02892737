/*
 * Renders a card-number text field that formats what is typed, asks a view model for the card fee,
 * and shows that fee with a card-type icon at the end of the field. Each edit is formatted, handed
 * to the caller through onValueChange and sent to the view model as an UpdateFee event together
 * with infoPrice. The resulting card state, either the cardState argument or the view model's own,
 * decides the trailing content, which reports the fee back through onCreditCardFeeChanged. While
 * disabled, the field shows only a static icon taken from creditCardType. Below the field, an
 * error message or a separator line appears, depending on entry.isValid().
 */
package com.quanorex.android.presentation.components.creditcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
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
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.getCardIconResourceForType
import com.quanorex.android.domain.payment.entities.card.CreditCardFeeInfo

/**
 * The entry argument supplies the shown value, its validity and its error text. The infoPrice
 * argument is forwarded unchanged in every UpdateFee event. A non-null cardState overrides the
 * view model's card state for the trailing content.
 */
@Composable
public fun CardNumberWithFeeField(
    modifier: Modifier = Modifier,
    viewModel: CardNumberWithFeeFieldViewModel = hiltViewModel(),
    entry: FieldEntry,
    creditCardType: String = "",
    infoPrice: CardNumberWithFeeFieldViewModel.InfoPrice,
    cardState: CardNumberWithFeeFieldViewModel.UiState.CardState?,
    showBottomSeparator: Boolean = true,
    transformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
    onCreditCardFeeChanged: (CreditCardFeeInfo.CardTypeFee?) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
) {
    // Collecting the view model's state here recomposes the field each time a new UiState is
    // emitted, so the trailing content follows fee loading as it happens.
    val cardNumberWithFeeFieldState by viewModel.uiState.collectAsState()

    if (enabled) {
        // The effect is keyed on infoPrice.total, so the fee is requested again for the current
        // entry.value when the field is first composed and whenever the total changes. Changes to
        // other infoPrice fields do not trigger a request. If enabled turns from false to true,
        // the effect enters composition and runs once.
        LaunchedEffect(infoPrice.total) {
            viewModel.setEvent(
                CardNumberWithFeeFieldViewModel.UiEvent.UpdateFee(
                    entry.value,
                    infoPrice,
                ),
            )
        }
    }

    // Focus is kept in remembered state only to pass hasFocused to the label, and it is updated
    // from onFocusChanged on the text field.
    val focusState = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // The elvis fallback always gives TextField a non-null string. The same value decides
        // below whether the clear icon is shown.
        val cardNumberValue = StringUtils.nullIfNullOrEmpty(entry.value) ?: ""
        // In onValueChange, raw input first passes through formattedToCreditCardNumber, so the
        // caller and the view model both receive the formatted number. The fee event uses that new
        // value rather than entry.value, because entry still holds the old text during this
        // callback.
        TextField(
            value = cardNumberValue,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState.value = it.isFocused },
            onValueChange = {
                val creditCardValue = with(StringUtils) { it.formattedToCreditCardNumber() }
                onValueChange(creditCardValue)
                viewModel.setEvent(
                    CardNumberWithFeeFieldViewModel.UiEvent.UpdateFee(
                        creditCardValue,
                        infoPrice,
                    ),
                )
            },
            enabled = enabled,
            textStyle = formValueStyle,
            label = {
                FormLabel(
                    entry = entry,
                    hasFocused = focusState.value,
                )
            },
            trailingIcon = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The clear icon only appears when there is text. Clearing passes an empty
                    // string to onValueChange and requests the fee for the empty number.
                    if (cardNumberValue.isNotEmpty()) {
                        // When the field is disabled, isVisible = enabled hides the icon even if
                        // text is present.
                        FormClearIcon(
                            isVisible = enabled,
                            onClick = {
                                onValueChange("")
                                viewModel.setEvent(
                                    CardNumberWithFeeFieldViewModel.UiEvent.UpdateFee(
                                        "",
                                        infoPrice,
                                    ),
                                )
                            },
                        )
                    }
                    // When enabled, the trailing content follows the card state. When disabled, it
                    // always shows the icon for the creditCardType argument and never reports a
                    // fee.
                    if (enabled) {
                        // A card state passed in takes precedence over the view model's one
                        when (val cardStateValue = cardState ?: cardNumberWithFeeFieldState.cardState) {
                            // While the fee is loading, only a small indicator is shown and the
                            // caller is not notified.
                            CardNumberWithFeeFieldViewModel.UiState.CardState.LoadingInfo ->
                                CirclesIndicator(size = dimenRegular)
                            CardNumberWithFeeFieldViewModel.UiState.CardState.NoInfo -> {
                                // Runs in an effect, so the callback receives null once when this
                                // branch enters composition, not on every recomposition.
                                LaunchedEffect(true) {
                                    // A null fee tells the caller that no fee applies to the
                                    // current number.
                                    onCreditCardFeeChanged(null)
                                }
                            }
                            is CardNumberWithFeeFieldViewModel.UiState.CardState.CardFeeInfo -> {
                                // The icon resource is chosen from the creditCardType string of
                                // the card type that comes with the fee info.
                                val cardTypeIcon =
                                    getCardIconResourceForType(cardStateValue.cardType.creditCardType)
                                val fee = cardStateValue.valueWithCurrency
                                // The constant key makes the fee report run once when this branch
                                // enters composition. Ordinary recompositions of the branch do not
                                // repeat it.
                                LaunchedEffect(true) {
                                    onCreditCardFeeChanged(
                                        CreditCardFeeInfo.CardTypeFee(
                                            cardType = cardStateValue.cardType,
                                            feeAmount = cardStateValue.feeAmount,
                                        ),
                                    )
                                }

                                // The fee badge appears only for a strictly positive amount. For
                                // example, a feeAmount of 0.0 shows the card icon with no badge,
                                // while 1.5 shows the bordered valueWithCurrency text before the
                                // icon.
                                if (cardStateValue.feeAmount > 0.0) {
                                    Surface(
                                        border = BorderStroke(
                                            width = 1.dp,
                                            color = ibColorGrey700,
                                        ),
                                    ) {
                                        Text(
                                            text = fee,
                                            modifier = Modifier.padding(
                                                horizontal = 3.dp,
                                                vertical = 3.dp,
                                            ),
                                            style = titleSmallBold.copy(fontWeight = FontWeight.Medium),
                                        )
                                    }
                                }
                                // The card icon is drawn whenever fee info is present, whatever
                                // the amount. Its padding matches the disabled branch so the icon
                                // stays in the same place.
                                Image(
                                    painterResource(id = cardTypeIcon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(
                                            start = 5.dp,
                                            end = 15.dp,
                                        )
                                        .size(dimenLarge),
                                )
                            }
                        }
                    } else {
                        // In this branch the icon comes from the creditCardType argument. When
                        // that argument is left at its default, the empty string is what the icon
                        // lookup receives.
                        val cardTypeIcon = getCardIconResourceForType(creditCardType)
                        Image(
                            painterResource(id = cardTypeIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    start = 5.dp,
                                    end = 15.dp,
                                )
                                .size(dimenLarge),
                        )
                    }
                }
            },
            isError = entry.isValid().not(),
            visualTransformation = transformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = formInputColors(),
        )

        // The message is shown only when the entry is invalid and has a non-blank reason. The !!
        // on the next lines depends on the isNullOrBlank check in this same condition.
        if (entry.isValid().not() && entry.invalidReason.isNullOrBlank().not()) {
            Text(
                modifier = Modifier.padding(horizontal = spacingRegular),
                text = entry.invalidReason!!,
                color = MaterialTheme.colorScheme.error,
                fontSize = fontSizeS,
            )
        }

        // A valid entry with showBottomSeparator set draws the line. An invalid entry never draws
        // it, so the error text is not stacked on top of a separator.
        if (entry.isValid() && showBottomSeparator) {
            LineSeparator()
        }
    }
}
