/*
 * Shows a row of per-cabin seat cards that all flip together between a total-seat front and a back
 * showing sold and not-sold seats, with a title above and a footer that changes with the side
 * shown. AvailableSeatsRow holds the single CardFace state, passes its value down to every
 * FlipCard and to the footer, and takes the new face back through the onClick callback. FlipCard
 * animates the rotation on each change and swaps front for back content once the angle passes 90
 * degrees.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.line.VerticalDashLineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel

@Composable
fun AvailableSeatsRow(
    modifier: Modifier = Modifier,
    seatsAndCabins: List<WaitingListViewModel.State.SeatsAndCabinUiModel>
) {
    // The state is held with remember and no key, so it starts at Front, survives recomposition
    // and is not saved across configuration changes. It is the one state behind both the cards and
    // the footer, so they cannot show different sides.
    val cardFace = remember { mutableStateOf(CardFace.Front) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AvailableSeatsTitle()
        // Every card gets the same cardFace value, so a tap on any card flips all of them at once.
        AvailableSeatsCards(
            seatsAndCabins = seatsAndCabins,
            cardFace = cardFace.value,
            onClick = { cardFace.value = it }
        )
        // Reads the same state as the cards, so the footer switches from the flip hint to the
        // colour legend as soon as the face changes.
        AvailableSeatsFooterInfo(cardFace = cardFace.value)
    }
}

@Composable
private fun AvailableSeatsCards(
    seatsAndCabins: List<WaitingListViewModel.State.SeatsAndCabinUiModel>,
    cardFace: CardFace,
    onClick: (CardFace) -> Unit
) {
    // The fixed 110dp height bounds the cards; the front card's separator is 100dp with top
    // padding and fills most of it.
    Row(
        modifier = Modifier
            .padding(vertical = spacingMedium)
            .fillMaxWidth()
            .height(110.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index is used only to mark the first cabin, which then draws no leading separator
        // line.
        seatsAndCabins.forEachIndexed { index, it ->
            FlipCard(
                modifier = Modifier.weight(1f),
                cardFace = cardFace,
                onClick = { onClick(cardFace.next) },
                back = {
                    AvailableSeatsNumberBackCard(
                        cabinType = StringUtils.capitalized(it.cabin),
                        notSoldSeats = "${it.notSoldSeats}",
                        soldSeats = "${it.soldSeats}",
                        isFirst = index == 0
                    )
                },
                front = {
                    AvailableSeatsNumberFrontCard(
                        cabinType = StringUtils.capitalized(it.cabin),
                        number = "${it.totalNumberOfSeats}",
                        isFirst = index == 0
                    )
                }
            )
        }
    }
}

@Composable
private fun AvailableSeatsFooterInfo(cardFace: CardFace) {
    // Any face other than Front falls into the else branch and shows the legend, so a new CardFace
    // value would also get the legend.
    when (cardFace) {
        CardFace.Front -> Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(start = spacingSmall),
                text = stringResource(id = R.string.label_waiting_list_flip_cabin),
                style = bodySmall
            )
        }
        else -> {
            Row(
                modifier = Modifier
                    .padding(horizontal = spacingRegular)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A 14dp square with a grey border and a white fill serves as the legend swatch
                // for issued seats.
                Canvas(
                    modifier = Modifier
                        .size(14.dp)
                        .border(width = 1.dp, color = ibColorGrey800),
                    onDraw = {
                        drawRect(color = ibColorWhite)
                    }
                )
                Text(
                    modifier = Modifier.padding(start = spacingSmall),
                    text = stringResource(id = R.string.label_issued_seats),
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
                // Same swatch filled with the primary red and labelled for seats not issued.
                Canvas(
                    modifier = Modifier
                        .size(14.dp)
                        .border(width = 1.dp, color = ibColorGrey800),
                    onDraw = {
                        drawRect(color = ibColorPrimaryRed500)
                    }
                )
                Text(
                    modifier = Modifier.padding(start = spacingSmall),
                    text = stringResource(id = R.string.label_not_issued_seats),
                    style = bodySmall
                )
            }
        }
    }
}

@Composable
private fun AvailableSeatsNumberFrontCard(
    cabinType: String,
    number: String,
    isFirst: Boolean
) {
    // Only cards after the first draw the dashed line, so lines appear between cabins and not
    // before the first one.
    if (!isFirst) {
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
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = number,
            color = ibColorPrimaryRed500,
            style = headlineBig,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = cabinType,
            style = headlineMedium,
            textAlign = TextAlign.Center
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FlipCard(
    cardFace: CardFace,
    onClick: (CardFace) -> Unit,
    modifier: Modifier = Modifier,
    axis: RotationAxis? = RotationAxis.AxisX,
    back: @Composable () -> Unit = {},
    front: @Composable () -> Unit = {}
) {
    // Animates from the current angle to the target angle of the new face over 400ms. Each
    // recomposition reads rotation.value, so the card redraws on every animation frame.
    val rotation = animateFloatAsState(
        targetValue = cardFace.angle,
        animationSpec = tween(
            durationMillis = 400,
            easing = FastOutSlowInEasing
        )
    )
    Card(
        onClick = { onClick(cardFace) },
        modifier = modifier.graphicsLayer {
            // Only AxisX rotates around X; any other value, including null, rotates around Y.
            if (axis == RotationAxis.AxisX) rotationX = rotation.value else rotationY = rotation.value
            // Camera distance is scaled by screen density so the perspective looks alike on all
            // screens; at density 3 it is 36.
            cameraDistance = 12f * density
        }
    ) {
        // The content switches at 90 degrees, where the card is edge-on and the swap cannot be
        // seen. For example, at 60 degrees the front is drawn, and at 120 degrees the back is
        // drawn instead.
        if (rotation.value <= 90f) {
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                front()
            }
        } else {
            // Past halfway the back side is shown, turned over so it doesn't appear mirrored
            Box(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // The extra half turn adds to the outer rotation; at an outer 120 degrees
                        // the back ends up at 300, a face tilted 60 degrees the other way and
                        // readable.
                        if (axis == RotationAxis.AxisX) rotationX = 180f else rotationY = 180f
                    },
                contentAlignment = Alignment.TopStart
            ) {
                back()
            }
        }
    }
}

/**
 * Renders a two-cabin row and a three-cabin row with zero counts. This checks the card widths and
 * the separators between cards as the cabin count changes.
 */
@FontScalePreviews
@Composable
private fun SeatsAndCabinPreview() {
    AvailableSeatsRow(
        modifier = Modifier,
        seatsAndCabins = listOf(
            WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "BUSSINESS"),
            WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "ECONO")
        )
    )
    AvailableSeatsRow(
        modifier = Modifier,
        seatsAndCabins = listOf(
            WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "BUSSINESS"),
            WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "ECONO"),
            WaitingListViewModel.State.SeatsAndCabinUiModel(0, 0, 0, 0, "PREM")
        )
    )
}
