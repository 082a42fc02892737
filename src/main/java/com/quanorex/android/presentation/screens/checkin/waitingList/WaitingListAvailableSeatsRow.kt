/*
 * Renders a row of per-cabin seat cards that all flip together, plus a legend underneath that
 * changes with the face on show. AvailableSeatsRow keeps one CardFace state that every card
 * shares, and tapping any card moves it to CardFace.next. FlipCard animates a rotation toward that
 * face's angle and swaps front content for back content once the angle passes 90 degrees. The
 * front card shows the total seats and the back card shows sold and not-sold seats. Both draw a
 * separator before every card except the first.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.VerticalDashLineSeparator
import com.quanorex.android.presentation.components.misc.VerticalLineSeparator
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorGrey600
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall

/**
 * Draws one FlipCard per entry, in list order, with a legend row or rows below them; an empty list
 * leaves only the legend.
 */
@Composable
fun AvailableSeatsRow(seatsAndCabins: List<WaitingListViewModel.State.SeatsAndCabinUiModel>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A single state for the whole row, so tapping any card flips every card at once. It lives
        // in remember, so it survives recomposition but not the composable leaving the
        // composition.
        val state = remember { mutableStateOf(CardFace.Front) }

        // Each card gets weight 1f inside a fixed 110 dp row, so the cards share the width
        // equally, for example a third each for three cabins.
        Row(
            modifier = Modifier
                .padding(vertical = spacingMedium)
                .fillMaxWidth()
                .height(110.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the first item gets isFirst = true. The front draws a dashed separator before
            // every card except the first. The back draws a solid line before the same cards.
            seatsAndCabins.forEachIndexed { index, item ->
                FlipCard(
                    cardFace = state.value,
                    onClick = {
                        state.value = state.value.next
                    },
                    modifier = Modifier.weight(1f),
                    back = {
                        AvailableSeatsNumberBackCard(
                            StringUtils.capitalized(item.cabin),
                            item.notSoldSeats.toString(),
                            item.soldSeats.toString(),

                            index == 0
                        )
                    }
                ) {
                    // This trailing lambda is FlipCard's front parameter and shows
                    // totalNumberOfSeats; the back lambda above passes notSoldSeats before
                    // soldSeats, matching the back card's parameter order.
                    AvailableSeatsNumberFrontCard(
                        StringUtils.capitalized(item.cabin),
                        item.totalNumberOfSeats.toString(),
                        index == 0
                    )
                }
            }
        }

        // Only CardFace.Front shows the flip hint; any other face shows the two colour-key rows
        // for the back cards.
        if (state.value == CardFace.Front) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = ""
                )
                Text(
                    text = stringResource(R.string.label_waiting_list_flip_cabin),
                    modifier = Modifier.padding(start = spacingSmall),
                    style = bodySmall
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .padding(horizontal = spacingRegular)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The white swatch with a grey border matches the white area of the back card,
                // where soldSeats is printed in grey.
                Canvas(
                    modifier = Modifier
                        .size(14.dp)
                        .border(1.dp, ibColorGrey800),
                    onDraw = { drawRect(color = ibColorWhite) }
                )
                Text(
                    text = stringResource(R.string.label_issued_seats),
                    modifier = Modifier.padding(start = spacingSmall),
                    style = bodySmall
                )
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = spacingRegular)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The red swatch matches the red bottom band of the back card, which holds
                // notSoldSeats.
                Canvas(
                    modifier = Modifier
                        .size(14.dp)
                        .border(1.dp, ibColorGrey800),
                    onDraw = { drawRect(color = ibColorPrimaryRed500) }
                )
                Text(
                    text = stringResource(R.string.label_not_issued_seats),
                    modifier = Modifier.padding(start = spacingSmall),
                    style = bodySmall
                )
            }
        }

    }
}

/**
 * Both the separator and the column are emitted into FlipCard's Box, so they are stacked over each
 * other rather than laid out side by side.
 */
@Composable
private fun AvailableSeatsNumberFrontCard(cabinType: String, number: String, isFirst: Boolean) {
    // The dashed separator is drawn for every card whose index is not 0, at 100 dp tall with top
    // padding.
    if (isFirst.not()) {
        VerticalDashLineSeparator(
            modifier = Modifier
                .height(100.dp)
                .padding(top = spacingMedium),
            color = ibColorGrey600
        )
    }

    Column(
        modifier = Modifier
            .padding(horizontal = spacingRegular)
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = number,
            color = ibColorPrimaryRed500,
            fontWeight = FontWeight.Bold,
            style = headlineBig
        )
        Text(
            text = cabinType,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineMedium
        )
    }
}

/**
 * Splits the card height 0.3, 0.3 and 0.4 among cabin name, sold count and not-sold count. In a
 * 100 dp column that gives 30, 30 and 40 dp.
 */
@Composable
private fun AvailableSeatsNumberBackCard(cabinType: String, notSoldSeats: String, soldSeats: String, isFirst: Boolean) {
    // The solid separator appears on the same cards that get the dashed one on the front, so the
    // card boundaries stay in place after a flip.
    if (!isFirst) {
        VerticalLineSeparator(color = ibColorGrey200)
    }

    Column(
        modifier = Modifier
            .background(ibColorWhite)
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = cabinType,
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.3f)
                .padding(top = spacingMedium),
            textAlign = TextAlign.Center,
            style = headlineMedium
        )
        Text(
            text = soldSeats,
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.3f),
            color = ibColorGrey800,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = headlineBig
        )
        // The background comes before the padding, so the red fill also covers the top padding and
        // forms a solid band that the white number sits inside.
        Text(
            text = notSoldSeats,
            modifier = Modifier
                .background(ibColorPrimaryRed500)
                .padding(top = spacingMedium)
                .fillMaxWidth()
                .weight(0.4f),
            color = ibColorWhite,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = headlineBig
        )
    }
}

/**
 * A card with a flip animation between its front and back content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlipCard(
    cardFace: CardFace,
    onClick: (CardFace) -> Unit,
    modifier: Modifier = Modifier,
    axis: RotationAxis = RotationAxis.AxisX,
    back: @Composable () -> Unit = {},
    front: @Composable () -> Unit = {}
) {
    // Animates over 400 ms from the current angle toward cardFace.angle, and recomposes on each
    // frame. Changing cardFace mid-flip retargets the running animation from where it is.
    val rotation = animateFloatAsState(
        targetValue = cardFace.angle,
        animationSpec = tween(
            durationMillis = 400,
            easing = FastOutSlowInEasing
        )
    )
    Card(
        onClick = { onClick(cardFace) },
        modifier = modifier
            .graphicsLayer {
                // The default AxisX turns the card about its horizontal axis, so it flips
                // top-to-bottom; any other axis turns it about the vertical axis.
                if (axis == RotationAxis.AxisX)
                    rotationX = rotation.value
                else rotationY = rotation.value
                // Multiplying by density keeps the perspective about the same on screens of
                // different pixel density. Too small a distance makes the near edge balloon during
                // the turn.
                cameraDistance = 12f * density
            },
    ) {
        // At 90 degrees the card is edge-on and invisible, so the content swap happens unseen.
        // Below or at 90 the front is drawn; above it, the back is drawn.
        if (rotation.value <= 90f) {
            Box(
                Modifier.fillMaxSize()
            ) {
                front()
            }
        } else {
            Box(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Mirror the back side so it is not shown reversed
                        if (axis == RotationAxis.AxisX) {
                            // The card's own rotation plus this fixed 180 degrees adds up to a
                            // full turn once the card reaches 180, so the back content reads the
                            // right way round.
                            rotationX = 180f
                        } else {
                            rotationY = 180f
                        }
                    }
            ) {
                back()
            }
        }
    }
}

@Composable
@Preview
private fun SeatsAndCabinPreview() {
    // The preview composes two rows with no container around them, and each row keeps its own flip
    // state. All counts are zero, so only layout and cabin names are checked.
    AvailableSeatsRow(seatsAndCabins = listOf(
        WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "BUSSINESS"),
        WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "ECONO")
    ))
    // With three cabins this exercises the separators on the second and third cards and the
    // narrower equal-weight widths.
    AvailableSeatsRow(seatsAndCabins = listOf(
        WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "BUSSINESS"),
        WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "ECONO"),
        WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "PREM")
    ))
}
