/*
 * Renders the bottom-sheet panel for one seat on the seat map. From top to bottom it shows a drag
 * handle, a header with the seat type, seat, price and name, an optional "explore your seat" 360
 * row, a dashed separator, an optional information or warning block, an accept button and a cancel
 * button. It takes a SeatMapModel.MapItem and converts it into the SeatMapItemType and Seat values
 * that the header consumes. User actions go back to the caller only through onAccept, onCancel and
 * onClick360. The private seatRowAndColumn extension builds the seat code, which both decides
 * whether the 360 row appears and is passed to it.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.NoRipplePlainButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.buildHtmlAnnotatedStringWithRedDot
import com.quanorex.android.domain.common.entities.ancillaries.seat.SeatMapItemType
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.seat.SeatMapModel

/**
 * Stateless composable: every flag and callback comes from the caller. isDeselectSeat and
 * isReplaceSeat only change the accept button label. isPreviousPurchased only zeroes the displayed
 * price. layoutSeat3D and onClick360 together drive the 360 row.
 */
@Composable
fun BottomSheetSeatSelection(
    modifier: Modifier = Modifier,
    seatSpecification: SeatMapModel.MapItem,
    isDeselectSeat: Boolean = false,
    isReplaceSeat: Boolean = false,
    isPreviousPurchased: Boolean = false,
    name: String = "",
    layoutSeat3D: String? = null,
    onClick360: ((String, String) -> Unit)? = null,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    // The two padding modifiers add together: horizontal spacingRegular on both sides, top
    // spacingMedium and bottom spacingRegular, so content is inset on all four edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(
                horizontal = spacingRegular,
                vertical = 0.dp
            ).padding(
                start = 0.dp,
                top = spacingMedium,
                end = 0.dp,
                bottom = spacingRegular
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        //Top rectangle item
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(48.dp)
                .height(4.dp)
                .background(Color.LightGray)
        )

        // Only the STANDARD and EMERGENCY types map directly, and an emergency seat is always
        // shown as EMERGENCY_EXIT_LEFT. For any other type the features decide, in priority order:
        // infant, then restricted mobility, then XL, then STANDARD. For example, a seat with both
        // RESTRICTED_MOBILITY and XL shows WITH_DISABILITY. Features are ignored when the type is
        // STANDARD or EMERGENCY.
        val seatType = when (seatSpecification.type) {
            SeatMapModel.MapItemType.STANDARD -> SeatMapItemType.STANDARD
            SeatMapModel.MapItemType.EMERGENCY -> SeatMapItemType.EMERGENCY_EXIT_LEFT
            else -> {
                when {
                    seatSpecification.features.contains(SeatMapModel.MapItemFeature.PRIORITY_INFANT) -> SeatMapItemType.WITH_BABY
                    seatSpecification.features.contains(SeatMapModel.MapItemFeature.RESTRICTED_MOBILITY) -> SeatMapItemType.WITH_DISABILITY
                    seatSpecification.features.contains(SeatMapModel.MapItemFeature.XL) -> SeatMapItemType.XL
                    else -> SeatMapItemType.STANDARD
                }
            }
        }
        // The header's Seat gets the row, the column and the list of feature types, not the
        // feature objects themselves.
        val seat = Seat(
            seatSpecification.row, seatSpecification.column,
            seatSpecification.features
                .map { it -> it.type }
        )
        // A previously purchased seat displays 0.0 in the seat's currency, whatever price.total
        // holds. Otherwise the full total is shown.
        val priceToShow = if(isPreviousPurchased ) 0.0 else  seatSpecification.price.total
        val priceString = CurrencyUtils.getAsString(priceToShow, seatSpecification.price.currency)

        //Header
        BottomSheetSeatSelectionHeader(
            modifier = Modifier.padding(
                start = 0.dp,
                top = spacingLarge,
                end = 0.dp,
                bottom = spacingSemiRegular
            ),
            seatMapItemType = seatType,
            seat = seat,
            price = priceString,
            name = name
        )
        //Explore seat button
        if (!layoutSeat3D.isNullOrEmpty() && !seatSpecification.seatRowAndColumn.isNullOrEmpty()) {
            // Shown only when layoutSeat3D is non-empty and row plus column form a non-empty code.
            // The whole row, icon and label together, is a single click target without a ripple.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable {
                        // Passes the layout identifier first and the seat code second, for example
                        // "12A". When onClick360 is null the click does nothing.
                        onClick360?.invoke(
                            layoutSeat3D,
                            seatSpecification.seatRowAndColumn!!
                        )
                    }
                    .padding(
                        start = spacingXLarge,
                        top = spacingSmall,
                        end = 0.dp,
                        bottom = spacingMedium
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null, so accessibility services read only the label next
                // to it.
                Image(
                    painter = painterResource(id = R.drawable.ic_360),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.label_explore_your_seat),
                    modifier = Modifier
                        .padding(
                            start = spacingSmall,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ), style = labelLarge
                )
            }
        }
        // Drawn in every case, separating the header area from the warning and button area.
        DashLineSeparator(color = ibColorGrey500)

        // When warnings is null, neither block appears. Only the INFORMATION type uses InfoBlock;
        // every other warning type is rendered as styled text with a red dot.
        seatSpecification.warnings?.let { warning ->
            if (warning.type == SeatMapModel.WarningItem.WarningType.INFORMATION) {
                InfoBlock(
                    text = warning.message
                )
            } else {
                //Warning block
                val warningText = buildHtmlAnnotatedStringWithRedDot(
                    warning.message
                )
                // Text draws this dot only where warningText carries an inline-content annotation
                // whose key is "inlineDot". If no such annotation exists the map has no effect.
                // The placeholder is 6sp square and sits above the baseline, so it scales with the
                // font size.
                val inlineContent = mapOf(
                    "inlineDot" to InlineTextContent(
                        Placeholder(
                            width = 6.sp,
                            height = 6.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
                        )
                    ) {
                        // Fills the 6sp placeholder and is clipped to a circle, which produces the
                        // red dot.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape)
                                .background(Color.Red)
                        )
                    }
                )
                // The warning uses titleMedium recoloured to grey at normal weight. The top
                // padding spaces it below the separator.
                Text(
                    text = warningText,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = spacingLarge,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    inlineContent = inlineContent,
                    style = titleMedium.copy(
                        color = ibColorGrey600,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }

        //Accept button
        ColoredButton(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = spacingSemiLarge,
                    end = 0.dp,
                    bottom = spacingRegular
                ),
            text = stringResource(
                id = when {
                    // Deselect takes precedence over replace: if both flags are true the label is
                    // the release text. The label choice never changes what onAccept does.
                    isDeselectSeat -> R.string.button_release_seat
                    isReplaceSeat -> R.string.button_replace_passenger
                    else -> R.string.button_select_seat
                }
            ),
            onClick = { onAccept() }
        )

        //Cancel button
        NoRipplePlainButton(
            modifier = Modifier
                .padding(
                    vertical = spacingSemiRegular
                ),
            text = stringResource(id = R.string.button_no_thanks),
            style = labelLarge.copy(fontWeight = FontWeight.Bold)
        ) {
            // The cancel button calls only onCancel. Closing the sheet is left to the caller.
            onCancel()
        }
    } //End main column
}

@Preview
@Composable
fun PrevBottomSheetSeatSelection() {
    IberiaTheme {
    }
}

/**
 * Seat code for the 360 view: row followed by column, e.g. "12A"; null when both are empty.
 */
private val SeatMapModel.MapItem.seatRowAndColumn: String?
    get() = "$row$column".takeIf { it.isNotEmpty() }
