/*
 * Shows a bottom sheet of baggage conditions for water and diving equipment, built on the shared
 * special-baggage sheet. The public entry point hands the sheet an icon, a title and the accept
 * callback. It then supplies the conditions column as the sheet's trailing lambda. The preview
 * renders the whole sheet inside the app theme.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * This Composable is responsible for displaying the information related
 * to the purchase of scuba diving baggage.
 */
@Composable
fun ScubaDivingBaggageInfo(
    modifier: Modifier = Modifier,
    onAcceptClick: () -> Unit
) {
    // The title is passed as an unresolved string resource, so the sheet decides when to resolve
    // it. The caller's modifier styles the sheet itself, not the inner column.
    SpecialBaggageInfoBottomSheet(
        modifier = modifier,
        icon = R.drawable.ic_baggage_sea_sport,
        title = UiText.StringResource(R.string.title_other_water_equipment),
        onAcceptClick = onAcceptClick
    ) {
        ScubaDivingBaggageConditionsInfo()
    }
}

/**
 * Lays out six texts in a fixed order, with padding around the column. Headings use medium weight
 * and body paragraphs use plain weight.
 */
@Composable
internal fun ScubaDivingBaggageConditionsInfo(
    modifier: Modifier = Modifier
) {
    // The padding is chained after the caller's modifier, so any size or offset the caller sets
    // applies outside this inner spacing.
    Column(
        modifier = modifier.padding(
            horizontal = spacingRegular, vertical = spacingRegular
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Kotlin's uppercase() ignores the device locale, so this heading is upper-cased the same
        // way in every language.
        Text(
            text = stringResource(R.string.label_other_water_equipment_description1).uppercase(),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)
        )
        // Vertical padding on every second text puts a gap between neighbours without needing
        // separate spacer elements.
        Text(
            text = stringResource(R.string.subtitle_skates_equipment1),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
            modifier = Modifier.padding(vertical = spacingRegular)
        )
        Text(
            text = stringResource(R.string.label_other_water_equipment_description2),
            style = bodySmall
        )
        Text(
            text = stringResource(R.string.subtitle_special_equipment_2).uppercase(),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
            modifier = Modifier.padding(vertical = spacingRegular)
        )
        Text(
            text = stringResource(R.string.label_other_water_equipment_description3),
            style = bodySmall
        )
        Text(
            text = stringResource(R.string.label_special_equipment_additional),
            style = bodySmall,
            modifier = Modifier.padding(vertical = spacingRegular)
        )
    }
}

/**
 * Uses a no-op accept callback because the preview only checks the layout.
 */
@Preview(showBackground = true)
@Composable
private fun ScubaDivingBaggageInfoPreview() {
    IberiaTheme {
        ScubaDivingBaggageInfo(
            onAcceptClick = {},
        )
    }
}
