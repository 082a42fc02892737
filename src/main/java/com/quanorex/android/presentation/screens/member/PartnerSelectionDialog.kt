/*
 * Shows a bottom-sheet style panel where the user picks at most one partner discount from a list,
 * or declines any discount. PartnerSelectionDialog keeps its own copy of the partner list in
 * Compose state, and each PartnerSelectionOption row reports taps back up so the parent can
 * rebuild that list with exactly the tapped entry marked selected. The choose button hands the
 * currently selected partner to onPartnerSelected, while the secondary button hands it null. The
 * preview wraps the dialog in the app theme with sample data.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.PlainButton
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.formatStringResource
import com.quanorex.android.presentation.components.dialogs.BottomSheetAnchor
import com.quanorex.android.presentation.components.radioButton.CustomRadioButton
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel

import java.util.Locale

@Composable
fun PartnerSelectionDialog(
    partners: List<PartnerUiModel>,
    onPartnerSelected: (PartnerUiModel?) -> Unit,
) {
    // The list is captured only on first composition, so a different partners argument on a later
    // recomposition does not reset it; assigning a new list to this state is what triggers
    // recomposition after a tap.
    val mutablePartners = remember { mutableStateOf(partners) }
    // Recomputed on every recomposition from the current state, so the choose button becomes
    // enabled as soon as any row is tapped and stays enabled afterwards, since no tap clears the
    // selection.
    val partnerSelected = mutablePartners.value.any { it.selected }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        BottomSheetAnchor(
            modifier = Modifier
                .padding(top = spacingMedium)
                .align(Alignment.CenterHorizontally)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_discount),
            contentDescription = null,
            modifier = Modifier
                .padding(top = spacingSmall)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(id = R.string.label_modal_selector_discounts_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            style = headlineMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.label_modal_selector_discounts_body),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingRegular, top = spacingSmall, end = spacingRegular),
            style = bodySmall,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(spacingSemiRegular))
        mutablePartners.value.forEach { partner ->
            // Only the tapped partner stays selected
            PartnerSelectionOption(partner = partner) { partnerSelected ->
                mutablePartners.value = mutablePartners.value.map {
                    // Rebuilds the whole list rather than toggling one flag, so any previous
                    // choice is cleared. Example: tapping identifier "2" in a list of "1", "2",
                    // "3" gives selected false, true, false. Entries sharing an identifier would
                    // all end up selected.
                    it.copy(selected = it.identifier == partnerSelected.identifier)
                }
            }
        }

        // Remembered per callback instance, yet the lambda reads mutablePartners.value only when
        // clicked, so it always sees the latest selection. firstOrNull yields null when nothing is
        // selected, but the button is disabled in that case.
        val onPartnerSelectedCallback = remember(onPartnerSelected) {
            { onPartnerSelected(mutablePartners.value.firstOrNull { it.selected }) }
        }
        ColoredButton(
            text = stringResource(id = R.string.label_choose_discount),
            modifier = Modifier
                .padding(
                    start = spacingRegular,
                    top = spacingLarge,
                    end = spacingRegular,
                ),
            enabled = partnerSelected,
            onClick = onPartnerSelectedCallback
        )

        // Passing null is how the caller learns the user chose to continue without any discount;
        // this button is never disabled.
        val onPartnerNullCallback = remember(onPartnerSelected) {
            { onPartnerSelected(null) }
        }
        PlainButton(
            text = stringResource(id = R.string.label_continue_without_discount),
            modifier = Modifier
                .padding(horizontal = spacingRegular, vertical = spacingMedium),
            onClick = onPartnerNullCallback
        )
    }
}

@Composable
private fun PartnerSelectionOption(
    partner: PartnerUiModel,
    onSelected: (PartnerUiModel) -> Unit,
) {
    // The whole row is clickable with this callback; the radio button below gets an equivalent
    // one, so a tap on either reports the same partner.
    val onCallback = remember(partner, onSelected) {
        { onSelected(partner) }
    }
    Column(
        modifier = Modifier.clickable(onClick = onCallback),
    ) {
        Row(
            modifier = Modifier.padding(
                start = spacingMedium,
                top = spacingRegular,
                end = spacingRegular,
                bottom = spacingLarge,
            )
        ) {
            Image(
                painter = painterResource(id = partner.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(dimenRegular)
                    .align(Alignment.Top)
            )
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(
                        start = spacingSmall,
                        end = spacingRegular,
                    )
                    .weight(1F)
            ) {
                // Locale.ROOT makes the upper-casing independent of the device language, avoiding
                // locale-specific letter mappings.
                Text(
                    text = partner.name.uppercase(Locale.ROOT),
                    style = titleMedium,
                    textAlign = TextAlign.Center
                )
                // The discount is formatted with no decimals before being passed under the key
                // "percentage". Example: 55.0 becomes "55", and 12.5 becomes "13" because the
                // formatter rounds half up.
                Text(
                    text = formatStringResource(
                        R.string.label_discount_percentage,
                        arrayOf("percentage"),
                        arrayOf(String.format("%.0f", partner.discount))
                    ),
                    style = bodySmall,
                    textAlign = TextAlign.Center
                )
            }
            val onPartnerCallback = remember(partner, onSelected) {
                { onSelected(partner) }
            }
            // Reflects the partner's selected flag from the parent's state; the radio button holds
            // no selection state of its own.
            CustomRadioButton(
                modifier = Modifier
                    .size(dimenLarge)
                    .align(Alignment.CenterVertically),
                selected = partner.selected,
                onClick = onPartnerCallback,
            )
        }
        // A thin divider under each row; because padding comes before background, the grey fill is
        // inset by spacingMedium on both sides instead of spanning the full width.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(dimenMinimum)
            .padding(horizontal = spacingMedium)
            .background(ibColorGrey200))
    }
}

@Composable
fun PartnerSelectionDialogPreview() {
    IberiaTheme {
        // Three unselected partners with equal discounts, so the choose button starts disabled
        // until one row is tapped.
        val partners = remember {
            listOf(
                PartnerUiModel(icon = R.drawable.ic_partner_example, identifier = "1", name = "Partner 1", discount = 55.0, selected = false),
                PartnerUiModel(icon = R.drawable.ic_partner_example, identifier = "2", name = "Partner 2", discount = 55.0, selected = false),
                PartnerUiModel(icon = R.drawable.ic_partner_example, identifier = "3", name = "Partner 3", discount = 55.0, selected = false),
            )
        }
        // The empty callback means neither button has a visible effect in this preview.
        PartnerSelectionDialog(
            partners = partners,
            onPartnerSelected = { }
        )
    }
}
