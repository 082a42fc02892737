/*
 * Lays out one flight segment as a single full-width row: flight number at the start, date in the
 * middle, and carrier name with its icon at the end, all in the small label style. The composable
 * only reads the fields of SegmentFlightDetailModel and keeps no state, and a private preview
 * renders two sample rows inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.card.segment.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The width is split by weights of 1, 0.7 and 1 out of 2.7, so on a 270dp row the number and
 * carrier blocks each get 100dp and the date gets 70dp, whatever the text lengths.
 */
@Composable
public fun SegmentFlightDetail(modifier: Modifier = Modifier, uiModel: SegmentFlightDetailModel) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Kotlin's uppercase() uses the invariant locale, so "ib311" becomes "IB311" whatever the
        // device language is.
        Text(
            text = uiModel.flightNumber.uppercase(),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = labelSmall,
        )
        Text(
            text = StringUtils.capitalizedAllWords(uiModel.flightDate.asComposableString()),
            modifier = Modifier.weight(0.7f),
            textAlign = TextAlign.Center,
            style = labelSmall,
        )
        // The nested row lets the carrier name and icon share one weighted slot: the fixed-size
        // icon is measured first and the text fills what is left, aligned to the end.
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = StringUtils.capitalizedAllWords(uiModel.carrierName.asComposableString()),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = labelSmall,
            )
            // A null contentDescription marks the icon as decorative for accessibility services,
            // leaving the carrier to be read from the text beside it.
            Image(
                painter = painterResource(id = uiModel.carrierIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .defaultMinSize(16.dp)
                    .size(16.dp),
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun FlightSegmentTitlePrev() {
    IberiaTheme {
        Column(modifier = Modifier.padding(8.dp)) {
            SegmentFlightDetail(uiModel = SegmentFlightDetailModel("IB311", UiText.DynamicString("31/01"), UiText.DynamicString("Iberia"), R.drawable.iberia_icon))
            Spacer(modifier = Modifier.height(8.dp))
            // This second sample has a longer date and carrier name, so the preview shows how text
            // wraps inside the fixed weighted slots.
            SegmentFlightDetail(
                uiModel = SegmentFlightDetailModel(
                    "AA1214",
                    UiText.DynamicString("1/01 / 12:35"),
                    UiText.DynamicString("American Airlines"),
                    R.drawable.iberia_icon,
                ),
            )
        }
    }
}
