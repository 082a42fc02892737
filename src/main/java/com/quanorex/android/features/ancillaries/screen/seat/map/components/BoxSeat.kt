/*
 * Draws one cell of a seat map as a Compose element whose look depends on the seat's state flags
 * and its BoxSeatType. The cell measures itself through onSizeChanged into boxSeatSize, and every
 * remembered size, padding, text style and seat modifier is keyed on that value, so all of them
 * are recomputed after each measurement. Rendering checks the states in a fixed order: occupied,
 * then preselected, then selected, then the per-type drawing. Taps reach onClick only when the
 * seat is neither occupied nor preselected.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.titleSmallBold

@Composable
fun BoxSeat(
    modifier: Modifier = Modifier,
    type: BoxSeatType,
    isOccupied: Boolean,
    isPreselected: Boolean,
    isSelected: Boolean,
    passengerName: String,
    rowNumber: String,
    onClick: () -> Unit,
) {
    // Starts at zero, so the first composition draws with every derived size at 0 until
    // onSizeChanged reports the real width and triggers a recomposition.
    var boxSeatSize by remember { mutableStateOf(IntSize.Zero) }
    // Uses the measured pixel width as a dp value with integer division, e.g. width 83 gives 83 /
    // 4 = 20, so iconSize is 20.dp.
    val iconSize by remember(boxSeatSize) { mutableStateOf((boxSeatSize.width / 4).dp) }
    // Keyed on iconSize rather than boxSeatSize, so it follows the icon size, e.g. 20.dp gives
    // 10.dp of top padding.
    val iconTopPadding by remember(iconSize) { mutableStateOf(iconSize / 2f) }
    // For width 80 this is 16.dp, and the next line turns it into 2.dp of label top padding.
    val labelSize by remember(boxSeatSize) { mutableStateOf((boxSeatSize.width / 5).dp) }
    val labelTopPadding by remember(labelSize) { mutableStateOf(labelSize / 8f) }
    // The font size grows with the cell, e.g. width 80 gives 20.sp white extra-bold initials.
    val labelStyle by remember(boxSeatSize) {
        mutableStateOf(
            headlineMedium.copy(
                color = ibColorWhite,
                fontSize = (boxSeatSize.width / 4).sp,
                fontWeight = FontWeight.ExtraBold
            )
        )
    }
    // Keeps the seat shape at a 2:3 ratio, e.g. width 80 gives an 80.dp by 120.dp seat.
    val seatModifier by remember(boxSeatSize) {
        mutableStateOf(
            Modifier
                .width(boxSeatSize.width.dp)
                .height(boxSeatSize.width.dp * 1.5f)
        )
    }

    Box(
        modifier = modifier
            .noRippleClickable {
                // Occupied and preselected seats swallow the tap, so onClick runs only for the
                // remaining seats.
                if (!isOccupied && !isPreselected) {
                    onClick()
                }
            }
            .onSizeChanged {
                // Writing this state re-keys every remembered value above. The stored height is
                // 55% of the width, truncated, e.g. 80 gives 44.
                boxSeatSize = IntSize(
                    width = it.width,
                    height = (it.width * 0.55).toInt()
                )
            },
        contentAlignment = Alignment.TopCenter
    ) {
        // Occupied aisle or empty cells skip this branch and fall through to the later checks. A
        // preselected flag overrides the occupied look.
        if (isOccupied && !isPreselected && type != BoxSeatType.AISLE && type != BoxSeatType.EMPTY) {
            CustomSeat(
                modifier = seatModifier,
                color = ibColorGrey500,
            )
            Image(
                modifier = Modifier
                    .padding(top = iconTopPadding)
                    .size(iconSize),
                painter = painterResource(R.drawable.ic_cross_grey),
                contentDescription = null
            )
        } else if (isPreselected) {
            // Preselected wins over selected, so a seat with both flags shows this filled red
            // seat.
            CustomSeat(
                modifier = seatModifier,
                color = ibColorPrimaryRed500,
                backgroundColor = ibColorPrimaryRed500,
            )
            // Builds up to two initials from the first character of each space-separated part,
            // e.g. "Ana Maria Lopez" gives "AM". Empty parts from repeated spaces are dropped by
            // mapNotNull, and an empty name gives an empty label.
            Text(
                modifier = Modifier.padding(top = labelTopPadding),
                text = passengerName
                    .split(*" ".toCharArray())
                    .mapNotNull { it.firstOrNull()?.toString() }
                    .joinToString("")
                    .take(2),
                style = labelStyle
            )
        } else if (isSelected) {
            CustomSeat(
                modifier = seatModifier,
                color = ibColorPrimaryRed500,
                backgroundColor = ibColorPrimaryRed500,
            )
            // Wraps the same two-letter label as the preselected branch, centred horizontally and
            // starting at the top.
            Column(
                modifier = Modifier.padding(top = labelTopPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = passengerName
                        .split(*" ".toCharArray())
                        .mapNotNull { it.firstOrNull()?.toString() }
                        .joinToString("")
                        .take(2),
                    style = labelStyle
                )
            }
        } else {
            // Reached only when the seat is not preselected or selected and is not drawn as an
            // occupied seat, so each type shows its free-seat appearance.
            when (type) {
                BoxSeatType.AISLE -> {
                    // An aisle draws no seat shape and shows the row number on one line instead,
                    // pushed down by the icon padding.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = iconTopPadding),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = rowNumber,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = titleSmallBold.copy(fontWeight = FontWeight.Normal)
                        )
                    }
                }

                // A restricted-mobility seat is a grey seat with a wheelchair icon.
                BoxSeatType.RESTRICTED_MOBILITY -> {
                    CustomSeat(
                        modifier = seatModifier,
                        color = ibColorGrey600,
                    )
                    Image(
                        modifier = Modifier
                            .padding(top = iconTopPadding)
                            .size(iconSize),
                        painter = painterResource(R.drawable.ic_wheelchair),
                        contentDescription = null
                    )
                }

                // Both exit sides render the same way: a red outlined seat with the exit icon
                // scaled up by 1.2 and limited only in width.
                BoxSeatType.EMERGENCY_EXIT_LEFT,
                BoxSeatType.EMERGENCY_EXIT_RIGHT -> {
                    CustomSeat(
                        modifier = seatModifier,
                        color = ibColorPrimaryRed500,
                    )
                    Image(
                        modifier = Modifier
                            .padding(top = iconTopPadding)
                            .scale(1.2f)
                            .width(iconSize),
                        painter = painterResource(R.drawable.ic_seat_emergency_exit_new),
                        contentDescription = null
                    )
                }

                // Uses width(iconSize) instead of size, so the image's height follows its own
                // aspect ratio.
                BoxSeatType.XL -> {
                    CustomSeat(
                        modifier = seatModifier,
                        color = ibColorGrey600,
                    )
                    Image(
                        modifier = Modifier
                            .padding(top = iconTopPadding)
                            .width(iconSize),
                        painter = painterResource(R.drawable.ic_xl),
                        contentDescription = null
                    )
                }

                BoxSeatType.PRIORITY_INFANT -> {
                    CustomSeat(
                        modifier = seatModifier,
                        color = ibColorGrey600,
                    )
                    Image(
                        modifier = Modifier
                            .padding(top = iconTopPadding)
                            .size(iconSize),
                        painter = painterResource(R.drawable.ic_baby),
                        contentDescription = null
                    )
                }

                // Draws nothing and only takes up full width plus the top padding, so the spacing
                // stays in line with other cells.
                BoxSeatType.EMPTY -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = iconTopPadding),
                        contentAlignment = Alignment.Center
                    ) {
                    }
                }

                // A standard free seat is just the grey seat outline with no icon.
                BoxSeatType.STANDARD -> {
                    CustomSeat(
                        modifier = seatModifier,
                        color = ibColorGrey600,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun BoxSeatPrev() {
    // The preview wraps the theme with no content, so it renders an empty surface.
    IberiaTheme {
    }
}
