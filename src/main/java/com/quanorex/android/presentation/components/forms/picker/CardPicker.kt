/*
 * Shows a full-screen list of credit card types for picking one. CardPicker passes the entry and
 * callback to FormPicker, along with a lambda that builds CardPickerOptions from the pick and
 * dismiss callbacks FormPicker supplies. CardPickerOptions puts a top bar over a lazy list of the
 * entry's options, and each row is drawn by CardPickerOption. A tap reports that option's type,
 * and the back button calls the dismiss callback.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.domain.entities.payment.CreditCardType
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmallSpaced
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular

/**
 * The onPick and onDismiss that reach CardPickerOptions come from FormPicker, not directly from
 * the caller of CardPicker.
 */
@Composable
fun CardPicker(
    entry: FieldPickerEntry<CreditCardType>,
    onValueChange: (CreditCardType) -> Unit
) {
    FormPicker(
        entry = entry,
        onValueChange = onValueChange
    ) { pickerEntry, onPick, onDismiss ->
        CardPickerOptions(
            entry = pickerEntry,
            onValueChange = onPick,
            onDismiss = onDismiss
        )
    }
}

/**
 * Selection is derived on every recomposition from entry.value, so a row is marked only when the
 * entry passed in changes, not when a row is tapped.
 */
@Composable
internal fun CardPickerOptions(
    entry: FieldPickerEntry<CreditCardType>,
    onValueChange: (CreditCardType) -> Unit,
    onDismiss: () -> Unit
) {
    Scaffold(
        topBar = {
            CustomTopBar(
                title = entry.title,
                style = CustomTopBarStyle.FlatGray,
                onBackPressed = onDismiss
            )
        }
    ) {
        // Applying the Scaffold's content padding keeps the first rows from being drawn under the
        // top bar.
        LazyColumn(
            modifier = Modifier.padding(it)
        ) {
            item {
                // The 1 dp spacer always sits above the options, so an empty options list shows
                // just the top bar and this gap.
                Spacer(modifier = Modifier.height(1.dp))
            }
            // Rows follow the order of entry.options.
            items(entry.options) { type ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .clickable {
                            // The clickable covers the whole column, separator included. Whether
                            // the picker closes after a tap depends on the callback passed in.
                            onValueChange.invoke(type)
                        }
                ) {
                    // When cardTypeCode is null, cardTypeId is used for the logo lookup instead.
                    // Selection compares entry.value with type.toString(), so it works only if
                    // that string form matches the stored value.
                    CardPickerOption(
                        description = type.description,
                        type = type.cardTypeCode ?: type.cardTypeId,
                        isSelected = entry.value == type.toString()
                    )
                    LineSeparator()
                }
            }
        }
    }
}

/**
 * Any code other than the six listed gets the generic ic_card_none logo. This includes a
 * cardTypeId fallback that does not match one of them.
 */
@Composable
internal fun CardPickerOption(description: String, type: String, isSelected: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacingRegular)
    ) {
        // Hiding the tick with alpha 0 instead of leaving it out keeps its 16 dp slot. That way,
        // descriptions line up whether a row is selected or not.
        Image(
            painter = painterResource(id = R.drawable.ic_tick_green_padded),
            contentDescription = null,
            modifier = Modifier
                .width(16.dp)
                .alpha(if (isSelected) 1f else 0f)
        )
        // Weight 1f makes the description fill the leftover width, which pushes the logo to the
        // row's end.
        Text(
            text = description,
            style = bodySmallSpaced.copy(color = grayDarker),
            modifier = Modifier
                .padding(horizontal = spacingMedium)
                .weight(1f)
        )
        // Card brand logo for the card type code
        Image(
            painter = painterResource(id = when (type) {
                "AX" -> R.drawable.ic_card_american
                "VI" -> R.drawable.ic_card_visa
                "CA" -> R.drawable.ic_card_mastercard
                "DC" -> R.drawable.ic_card_diners
                "TP" -> R.drawable.ic_card_uatp
                "CB" -> R.drawable.ic_card_carteblanche
                else -> R.drawable.ic_card_none
            }),
            contentDescription = null,
            modifier = Modifier.padding(end = spacingMedium)
        )
    }
}

/**
 * Shows both branches. "CA" gets the Mastercard logo with a visible tick, and "PP" is not listed,
 * so it gets ic_card_none and a hidden tick.
 */
@Preview(showBackground = true)
@Composable
fun CardPickerOptionPreview() = IberiaTheme {
    Column(
        verticalArrangement = Arrangement.Bottom
    ) {
        CardPickerOption(
            description = "Mastercard",
            type = "CA",
            isSelected = true
        )
        LineSeparator()
        CardPickerOption(
            description = "Paypal",
            type = "PP",
            isSelected = false
        )
        LineSeparator()
    }
}
