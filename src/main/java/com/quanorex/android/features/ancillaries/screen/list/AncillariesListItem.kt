/*
 * Renders a vertical column of ancillary entries, each of which passes its id to
 * onAncillarySelected when tapped. When the caller asks for it, a single action card follows the
 * entries and calls onBackClick. The preview wraps the composable in the app theme and feeds it
 * two mock items.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.ancillaries.screen.list.model.AncillaryItem

@Composable
fun AncillariesListItem(
    ancillaries: List<AncillaryItem>,
    showGoToMyBooking: Boolean,
    onAncillarySelected: (String) -> Unit,
    onBackClick: (WithChecking) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = spacingRegular)
    ) {
        // Entries are drawn in list order with no keys, so an empty list shows only the optional
        // card. A click passes only item.id, so the caller can tell entries apart only if their
        // ids differ.
        ancillaries.forEach { item ->
            AncillaryItemView(
                ancillaryItem = item,
                onClick = { onAncillarySelected(item.id) }
            )
        }

        // The card is added only when showGoToMyBooking is true. Its single button always passes
        // WithChecking(true) to onBackClick rather than a value taken from any state.
        if (showGoToMyBooking) {
            ActionRowCard(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = spacingMedium,
                        vertical = spacingRegular
                    ),
                actions = listOf(
                    ActionButtonModel(
                        icon = R.drawable.ic_bookings,
                        text = UiText.StringResource(R.string.button_go_bookings),
                        onClick = { onBackClick(WithChecking(true)) }
                    )
                )
            )
        }
    }
}

@Preview
@Composable
private fun AncillariesListItemPreview() {
    IberiaTheme {
        // The preview sets showGoToMyBooking to true so that the action card is shown too. Both
        // callbacks do nothing here.
        AncillariesListItem(
            ancillaries = listOf(
                specialEquipmentAncillaryItemMock,
                extraBaggageAncillaryItemMock
            ),
            showGoToMyBooking = true,
            onAncillarySelected = {},
            onBackClick = {}
        )
    }
}

private val specialEquipmentAncillaryItemMock = AncillaryItem(
    id = "SPECIAL_EQUIPMENT",
    img = R.drawable.img_anc_special_equipment,
    title = UiText.StringResource(R.string.label_special_equipment),
    accessText = UiText.StringResource(R.string.label_modify),
    promoInfo = UiText.StringResource(R.string.label_travel_with_special_equipments),
    showTick = false,
    showDescriptionBackground = false
)

/**
 * Unlike the first mock, this one uses a DynamicString for accessText and sets
 * showDescriptionBackground to true. Together the two mocks cover both UiText variants and both
 * background flag values.
 */
private val extraBaggageAncillaryItemMock = AncillaryItem(
    id = "BAGGAGE",
    img = R.drawable.img_anc_baggage,
    title = UiText.StringResource(R.string.label_add_baggage),
    accessText = UiText.DynamicString("accessText"),
    promoInfo = UiText.StringResource(R.string.label_ancillaries_baggage_extra),
    showDescriptionBackground = true,
    showTick = false
)
