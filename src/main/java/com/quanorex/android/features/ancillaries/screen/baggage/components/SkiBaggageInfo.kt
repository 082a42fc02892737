/*
 * Builds the ski equipment info view: SkiBaggageInfo passes the ski icon, title and accept
 * callback to SpecialBaggageInfoBottomSheet and supplies SkiBaggageConditionsInfo as its content.
 * That content stacks localized texts in a padded column, with medium-weight headings above plain
 * bodySmall paragraphs.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

import java.util.Locale

@Composable
fun SkiBaggageInfo(modifier: Modifier = Modifier, onAcceptClick: () -> Unit) {
    // The title is passed as a UiText.StringResource rather than a resolved string, so
    // SpecialBaggageInfoBottomSheet resolves it.
    SpecialBaggageInfoBottomSheet(
        modifier = modifier,
        icon = R.drawable.ic_baggage_ski,
        title = UiText.StringResource(R.string.title_ski_equipment),
        onAcceptClick = onAcceptClick,
    ) {
        // The trailing lambda is the content slot of the sheet; only the conditions text goes
        // here.
        SkiBaggageConditionsInfo()
    }
}

@Composable
internal fun SkiBaggageConditionsInfo(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = spacingRegular, vertical = spacingRegular),
    ) {
        // Locale.ROOT keeps upper-casing independent of the device locale, so a Turkish locale,
        // for example, does not turn "i" into a dotted capital.
        Text(
            text =
                stringResource(R.string.label_ski_equipment_description1).uppercase(Locale.ROOT),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )
        // This subtitle keeps its resource casing, unlike the other headings, and its vertical
        // padding separates the first heading from the first paragraph.
        Text(
            text = stringResource(R.string.subtitle_ski_equipment_1),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )
        Text(
            text = stringResource(R.string.label_ski_equipment_description2),
            style = bodySmall,
        )
        // Each heading carries vertical padding and the paragraph below it has none, so spacing
        // between sections comes only from the headings.
        Text(
            text = stringResource(R.string.subtitle_special_equipment_1).uppercase(Locale.ROOT),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )
        Text(
            text = stringResource(R.string.label_ski_equipment_description3),
            style = bodySmall,
        )
        Text(
            text = stringResource(R.string.subtitle_special_equipment_2).uppercase(Locale.ROOT),
            modifier = Modifier.padding(vertical = spacingRegular),
            style = bodySmall.copy(fontWeight = FontWeight.Medium),
        )
        Text(
            text = stringResource(R.string.label_ski_equipment_description4),
            style = bodySmall,
        )
        // Top padding only, since this closing note has nothing below it.
        Text(
            modifier = Modifier.padding(top = spacingRegular),
            text = stringResource(R.string.label_special_equipment_additional),
            style = bodySmall,
        )
    }
}

/**
 * The preview is only invoked by the IDE tooling, hence the suppression.
 */
@Suppress("unused")
@Preview("Ski Baggage Info")
@Composable
private fun SkiBaggageInfoPreview() {
    IberiaTheme {
        Surface(color = Color.White) {
            SkiBaggageInfo {
                // Prints to standard output so the accept callback can be checked in preview.
                println("Accept clicked!")
            }
        }
    }
}
