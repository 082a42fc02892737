/*
 * Supplies a fixed icon, a title and a body of condition text to SpecialBaggageInfoBottomSheet,
 * which handles the sheet layout and the accept action. The body is a padded column of six
 * localized texts stacked top to bottom, alternating medium-weight headings with regular-weight
 * descriptions. Nothing here holds state, and the accept callback passes straight through to the
 * sheet.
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
 * The caller's modifier and accept handler are forwarded unchanged, and the body is passed as a
 * lambda so the sheet decides where to place it.
 */
@Composable
fun FishingBaggageInfo(
    modifier: Modifier = Modifier,
    onAcceptClick: () -> Unit,
) {
    SpecialBaggageInfoBottomSheet(
        modifier = modifier,
        icon = R.drawable.ic_baggage_fishing,
        title = UiText.StringResource(R.string.title_other_water_equipment),
        onAcceptClick = onAcceptClick,
        content = { FishingBaggageConditionsInfo() }
    )
}

/**
 * Only the caller's modifier goes on the Column; each Text starts from a fresh Modifier, so
 * outside padding or sizing never reaches the individual lines.
 */
@Composable
internal fun FishingBaggageConditionsInfo(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(
                horizontal = spacingRegular,
                vertical = spacingRegular
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The text is uppercased after the resource lookup, and Kotlin's uppercase() without
        // arguments uses locale-invariant rules rather than the device locale.
        Text(
            text = stringResource(R.string.label_other_water_equipment_description1).uppercase(),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)
        )
        // The vertical padding on this line and on the later padded lines spaces the heading and
        // description groups apart.
        Text(
            text = stringResource(R.string.subtitle_skates_equipment1),
            modifier = Modifier
                .padding(
                    vertical = spacingRegular
                ),
            style = bodySmall.copy(
                fontWeight = FontWeight.Medium
            )
        )
        Text(
            text = stringResource(R.string.label_other_water_equipment_description2),
            style = bodySmall
        )
        Text(
            text = stringResource(R.string.subtitle_special_equipment_2).uppercase(),
            modifier = Modifier
                .padding(
                    vertical = spacingRegular
                ),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)
        )
        Text(
            text = stringResource(R.string.label_other_water_equipment_description3),
            style = bodySmall
        )
        Text(
            text = stringResource(R.string.label_special_equipment_additional),
            modifier = Modifier
                .padding(
                    vertical = spacingRegular
                ),
            style = bodySmall
        )

    }
}

/**
 * Renders the whole sheet inside the app theme with an empty accept handler.
 */
@Preview
@Composable
private fun SkiBaggageInfoPreview() {
    IberiaTheme {
        FishingBaggageInfo(
            onAcceptClick = { }
        )
    }
}
