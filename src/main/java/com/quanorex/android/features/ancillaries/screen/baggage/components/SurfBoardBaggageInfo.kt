/*
 * Shows the special-baggage bottom sheet for surf and beach equipment. SurfBoardBaggageInfo fixes
 * the icon and title and hands SpecialBaggageInfoBottomSheet a content lambda that renders
 * SurfBoardBaggageConditionsInfo. The caller's modifier and accept callback are passed through
 * unchanged. The conditions column stacks string-resource texts in a fixed order: medium-weight
 * headings, each followed by plain body paragraphs.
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
 * Only the icon, title and content are decided here, so what happens on accept is left entirely to
 * the caller's callback.
 */
@Composable
fun SurfBoardBaggageInfo(
    modifier: Modifier = Modifier,
    onAcceptClick: () -> Unit,
) {
    // The title is handed over as a UiText wrapping the resource id, not as a resolved string.
    val title: UiText = UiText.StringResource(R.string.title_beach_equipment)

    // The content lambda passes no modifier, so the conditions column starts from the default
    // Modifier and gets only its own padding.
    SpecialBaggageInfoBottomSheet(
        modifier = modifier,
        icon = R.drawable.ic_baggage_surf,
        title = title,
        onAcceptClick = onAcceptClick,
        content = { SurfBoardBaggageConditionsInfo() },
    )
}

@Composable
internal fun SurfBoardBaggageConditionsInfo(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and spacingRegular is then added on all four sides of the
    // column.
    Column(
        modifier = modifier.padding(horizontal = spacingRegular, vertical = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // uppercase() runs on the resolved text, so headings show in capitals whatever casing the
        // resource uses, and Kotlin applies locale-independent rules.
        Text(
            text = stringResource(id = R.string.label_beach_equipment_description1).uppercase(),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )
        // This subtitle uses the medium heading weight but keeps its resource casing, since
        // uppercase() is not applied.
        Text(
            text = stringResource(id = R.string.subtitle_skates_equipment1),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )

        // This paragraph and the one at the next body slot have no padding of their own, so they
        // sit directly under the padded heading above.
        Text(
            text = stringResource(id = R.string.label_beach_equipment_description2),
            style = bodySmall,
        )

        Text(
            text = stringResource(id = R.string.subtitle_beach_equipment).uppercase(),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )

        Text(
            text = stringResource(id = R.string.label_beach_equipment_description3),
            style = bodySmall,
        )
        Text(
            text = stringResource(id = R.string.subtitle_special_equipment_1).uppercase(),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )

        // From here on every text has vertical padding, and the paddings of neighbours add up:
        // spacingRegular below one item plus spacingRegular above the next leaves a gap of twice
        // spacingRegular.
        Text(
            text = stringResource(id = R.string.label_beach_equipment_description4),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall,
        )

        Text(
            text = stringResource(id = R.string.subtitle_special_equipment_3).uppercase(),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )

        Text(
            text = stringResource(id = R.string.label_beach_equipment_description5),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall
        )

        Text(
            text = stringResource(id = R.string.subtitle_special_equipment_2).uppercase(),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )

        Text(
            text = stringResource(id = R.string.label_beach_equipment_description6),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall
        )

        // The closing notes come from the general special-equipment strings rather than the
        // beach-equipment ones.
        Text(
            text = stringResource(id = R.string.label_special_equipment_additional3),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall
        )

        Text(
            text = stringResource(id = R.string.label_special_equipment_additional),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall
        )
    }
}

/**
 * The preview renders inside the app theme with a no-op accept callback.
 */
@Preview("Surf Board Baggage Info")
@Composable
private fun SurfBoardBaggageInfoPreview() {
    IberiaTheme {
        SurfBoardBaggageInfo(onAcceptClick = {})
    }
}
