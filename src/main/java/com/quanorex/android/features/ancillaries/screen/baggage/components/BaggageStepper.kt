/*
 * Renders one baggage option as a row, with its description and price on the left and a quantity
 * stepper on the right. All display values come from a single BaggageItem. Quantity changes go up
 * to the caller as UpdateBaggage events that carry the new target amount, so the caller owns the
 * state. The "know more" link is shown only for special items.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.misc.Stepper
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.features.ancillaries.screen.baggage.model.BaggageItem
import com.quanorex.android.features.ancillaries.screen.baggage.model.UpdateBaggage

@Composable
fun BaggageStepper(
    modifier: Modifier = Modifier,
    item: BaggageItem,
    onValueChange: (UpdateBaggage) -> Unit,
    onShowMoreClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular, vertical = spacingLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Special items show their price unchanged. Other items get the localized "from" label in
        // front, so "$999" becomes "<label_from>: $999".
        val price = if (!item.isSpecial) {
            "${stringResource(id = R.string.label_from)}: ${item.price}"
        } else {
            item.price
        }

        BaggageInfo(
            baggageIcon = item.icon,
            title = item.description,
            subTitle = price,
            showKnowMore = item.isSpecial,
            onKnowMoreClick = onShowMoreClick
        )

        // The lambda is keyed on item because it captures item.amount. It is rebuilt whenever the
        // amount changes, so it never sends a stale value. With amount 1, a tap sends Add(2).
        val onAdd = remember(onValueChange, item) {
            {
                onValueChange(UpdateBaggage.Add(item.amount + 1))
            }
        }

        // With amount 1, a tap sends Remove(0). This function does no clamping itself; the lower
        // bound is handed to Stepper as minAmount.
        val onRemove = remember(item, onValueChange) {
            {
                onValueChange(UpdateBaggage.Remove(item.amount - 1))
            }
        }

        // Stepper receives canAdd and minAmount to decide which buttons are usable, and the
        // remembered callbacks to report taps.
        Stepper(
            value = item.amount,
            canAdd = item.canAdd,
            minAmount = item.minAmount,
            onAddClick = onAdd,
            onRemoveClick = onRemove
        )
    }
}

@Preview
@Composable
private fun BaggageStepperPreview() {
    IberiaTheme {
        // Sample item with one bag, a minimum of zero and callbacks that do nothing.
        BaggageStepper(
            item = BaggageItem(
                subtype = BaggageType.BAGGAGE_23,
                description = "Default",
                price = "$999",
                icon = R.drawable.ic_baggage,
                minAmount = 0,
                amount = 1
            ),
            onValueChange = {},
            onShowMoreClick = {}
        )
    }
}
