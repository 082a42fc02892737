/*
 * Renders the bottom bar of a price calendar screen. It shows a summary row with the outbound date
 * and, for round trips, a divider and the inbound date, then an optional currency row, a confirm
 * button and a reset link. Everything shown comes from one CalendarBottomBarInfoUiModel, and the
 * composable keeps no state of its own. User actions leave only through the three callbacks, so
 * the caller owns the selection and must pass a new model to change the display. Two private
 * previews render the bar with empty dates, one as a round trip and one as one-way.
 */
package com.quanorex.android.features.booking.features.pricecalendar.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.border.Border
import com.quanorex.android.common.core_ui.components.border.border
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.labelMediumBlack
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.booking.features.pricecalendar.model.CalendarBottomBarInfoUiModel

/**
 * Stateless bar whose callbacks are wired to taps only and never run during composition:
 * showModalInfo fires from the currency row, selectDates from the button and resetDates from the
 * reset text.
 */
@Composable
fun PriceCalendarBottomBar(
    resetDates: () -> Unit,
    showModalInfo: () -> Unit,
    bottomBarInfo: CalendarBottomBarInfoUiModel,
    selectDates: () -> Unit
) {
    // One stroke width is shared by the bar's top border and the date row's bottom border, so both
    // separators match.
    val borderStroke = 1.dp

    // The white background and top border set the bar apart from the calendar above, and the
    // horizontal padding here applies to every child, the full-width button included.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .border(top = Border(borderStroke, color = ibColorGrey200))
            .padding(horizontal = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom border of this row draws the line between the date summary and the currency
        // and button section below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(bottom = Border(borderStroke, color = ibColorGrey200)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) the outbound column takes the free width; in a round trip both
            // columns carry weight 1f, so each gets half of what is left after the divider.
            Column(
                modifier = Modifier
                    .padding(vertical = spacingMedium)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One-way trips center the outbound date, round trips align it to the start
                val textAlign = if (bottomBarInfo.isRoundTrip) TextAlign.Start else TextAlign.Center
                Text(
                    text = stringResource(R.string.label_outbound_date),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = textAlign,
                    style = labelMedium
                )
                // A null departure date shows "--" instead, so the column keeps its two-line
                // height before any date is picked.
                Text(
                    text = bottomBarInfo.departureDate?.asComposableString() ?: "--",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = textAlign,
                    style = labelLarge.copy(
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            // Inbound
            if (bottomBarInfo.isRoundTrip) {
                // The divider has a fixed 40.dp height and the same vertical spacingMedium padding
                // as the date columns, so it lines up with them.
                VerticalLine(
                    modifier = Modifier.padding(vertical = spacingMedium),
                    color = ibColorGrey200,
                    height = 40.dp
                )

                // Children are aligned to the end, mirroring the start-aligned outbound column;
                // these texts do not fill the width, so the placement comes from
                // horizontalAlignment rather than textAlign.
                Column(
                    modifier = Modifier
                        .padding(vertical = spacingMedium)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = stringResource(R.string.label_inbound_date),
                        style = labelMedium
                    )
                    // Like the departure date, a null return date falls back to "--".
                    Text(
                        text = bottomBarInfo.returnDate?.asComposableString() ?: "--",
                        style = labelLarge.copy(
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }

        // The currency row exists only when a currency is set; otherwise the button sits directly
        // under the date row.
        if (bottomBarInfo.currency != null) {
            // The whole row is clickable, not just the info icon, so tapping the currency text
            // also opens the info modal.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacingTiny)
                    .clickable {
                        showModalInfo()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = bottomBarInfo.currency.asComposableString(),
                    modifier = Modifier
                        .padding(vertical = spacingMedium),
                    style = labelMediumBlack
                )
                // The padding is applied after size, so the start spacing is taken out of the
                // 20.dp box and the drawn icon is narrower than 20.dp by spacingMedium.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = spacingMedium),
                    tint = ibColorPrimaryRed500
                )
            }
        }

        // Select date
        ColoredButton(
            modifier = Modifier
                .fillMaxWidth()
                .setId(UiTag.FixedUiTag(EnumTag.ConfirmDate)),
            text = stringResource(R.string.button_select_dates),
            onClick = { selectDates() }
        )

        // Reset is plain text made tappable without a ripple, and its vertical padding sits inside
        // the clickable area, which enlarges the tap target.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacingRegular)
                .noRippleClickable { resetDates() },
            text = stringResource(id = R.string.button_reset_dates),
            style = labelLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Round-trip preview with every value null shows "--" in both date columns and leaves out the
 * currency row.
 */
@FontScalePreviews
@Composable
private fun BottomBarPreview() {
    IberiaTheme {
        PriceCalendarBottomBar(
            bottomBarInfo = CalendarBottomBarInfoUiModel(
                isRoundTrip = true,
                departureDate = null,
                returnDate = null,
                currency = null
            ),
            selectDates = {},
            resetDates = {},
            showModalInfo = {}
        )
    }
}

/**
 * One-way preview: with isRoundTrip false the outbound texts are centered and the divider and
 * inbound column are not composed.
 */
@Composable
private fun BottomBarOneWayPreview() {
    IberiaTheme {
        PriceCalendarBottomBar(
            bottomBarInfo = CalendarBottomBarInfoUiModel(
                isRoundTrip = false,
                departureDate = null,
                returnDate = null,
                currency = null
            ),
            selectDates = {},
            resetDates = {},
            showModalInfo = {}
        )
    }
}
