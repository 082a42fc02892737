/*
 * Builds the bottom sheet shown for bicycle baggage. BicycleBaggageInfo passes an icon, a title
 * resource and the accept callback to SpecialBaggageInfoBottomSheet, and supplies
 * BicycleBaggageConditionsInfo as the sheet's body. The body is a column of localized texts in two
 * groups, each opened by an uppercased medium-weight heading. A preview renders the sheet inside
 * IberiaTheme.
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

@Composable
fun BicycleBaggageInfo(
    modifier: Modifier = Modifier,
    onAcceptClick: () -> Unit,
) {
    // The title goes in as a UiText.StringResource reference rather than resolved text, and the
    // body goes in as a lambda for the sheet to compose.
    SpecialBaggageInfoBottomSheet(
        modifier = modifier,
        icon = R.drawable.ic_baggage_bicycle,
        title = UiText.StringResource(R.string.title_bike_equipment),
        onAcceptClick = onAcceptClick,
        content = { BicycleBaggageConditionsInfo() }
    )
}

@Composable
internal fun BicycleBaggageConditionsInfo(
    modifier: Modifier = Modifier
) {
    // The caller's modifier gets regular padding on every side, so the text never touches the
    // sheet's edges.
    Column(
        modifier = modifier
            .padding(
                horizontal = spacingRegular,
                vertical = spacingRegular
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // uppercase() in Kotlin is locale-invariant, so the heading converts the same way on every
        // device locale.
        Text(
            text = stringResource(id = R.string.label_bike_equipment_description1).uppercase(),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)
        )
        Text(
            text = stringResource(id = R.string.subtitle_bike_equipment_1),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)
        )
        Text(
            text = stringResource(id = R.string.label_bike_equipment_description2),
            style = bodySmall
        )

        // This second heading's vertical padding separates it from the first group's plain
        // description.
        Text(
            text = stringResource(id = R.string.subtitle_special_equipment_2).uppercase(),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)
        )
        Text(
            text = stringResource(id = R.string.label_bike_equipment_description3),
            style = bodySmall
        )
        Text(
            text = stringResource(id = R.string.label_special_equipment_additional2),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall
        )
    }
}

@Preview
@Composable
private fun BicycleBaggageInfoPreview() {
    IberiaTheme {
        // An empty callback lets the preview render without any accept handling.
        BicycleBaggageInfo(onAcceptClick = {})
    }
}
