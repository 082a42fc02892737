/*
 * Builds the golf equipment information sheet. GolfBaggageInfo hands the golf icon, a title, a
 * scroll state, the accept callback and a body lambda to SpecialBaggageInfoBottomSheet.
 * GolfBaggageConditionsInfo supplies that body as a padded column of medium-weight headings
 * followed by regular-weight descriptions. A preview renders the sheet inside IberiaTheme with an
 * empty callback.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.UiText

import java.util.Locale

@Composable
fun GolfBaggageInfo(
    modifier: Modifier = Modifier,
    onAcceptClick: () -> Unit,
) {
    // Arguments are passed by position, so their order must match SpecialBaggageInfoBottomSheet's
    // parameter order; rememberScrollState keeps the scroll offset across recompositions.
    SpecialBaggageInfoBottomSheet(
        modifier,
        R.drawable.ic_baggage_golf,
        UiText.StringResource(R.string.title_golf_equipment),
        rememberScrollState(),
        onAcceptClick,
        { GolfBaggageConditionsInfo() }
    )
}

@Composable
internal fun GolfBaggageConditionsInfo(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(
            horizontal = spacingRegular,
            vertical = spacingRegular
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Uppercasing with Locale.ROOT keeps the casing the same on every device language, so
        // locale rules such as the Turkish dotted i do not change the heading.
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.label_golf_equipment_description1).uppercase(
                Locale.ROOT
            ),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)

        )
        // This heading is not uppercased, unlike the ones before and after; its vertical padding
        // spaces it from both neighbours.
        Text(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = spacingRegular),
            text = stringResource(id = R.string.subtitle_special_equipment_1),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)

        )
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.label_golf_equipment_description2),
            style = bodySmall
        )
        Text(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = spacingRegular),
            text = stringResource(id = R.string.subtitle_special_equipment_2).uppercase(Locale.ROOT),
            style = bodySmall.copy(fontWeight = FontWeight.Medium)

        )
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.label_golf_equipment_description3),
            style = bodySmall
        )
        // Only top padding is applied, setting the closing note apart from the last description.
        Text(
            modifier = Modifier.padding(top = spacingRegular),
            text = stringResource(id = R.string.label_special_equipment_additional),
            style = bodySmall
        )

    }

}

@Composable
@Preview(
    showBackground = true,
)
private fun GolfBaggageInfoPreview() {
    IberiaTheme {
        // The trailing empty lambda binds to onAcceptClick, and modifier keeps its default.
        GolfBaggageInfo {}
    }
}
