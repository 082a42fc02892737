/*
 * Renders a white card that summarises the Avios and elite points of a booking and can expand into
 * either an error message or a per-passenger breakdown. The header text is built from the two
 * totals when both are present, and falls back to a generic label otherwise. One remembered flag
 * drives both the expanded content and the arrow's rotation, and only a tap on the arrow flips it.
 * Two previews render the composable with fixed sample data, and both start collapsed.
 */
package com.quanorex.android.presentation.screens.shared.avios

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.InfoBlock
import com.quanorex.android.presentation.components.misc.VSpacer
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.spacingXLarge

/**
 * Takes the totals as already formatted strings and the passengers as optional UI models. A null
 * or empty list yields no passenger rows. The open/closed state is local, so callers cannot open
 * or close the section themselves.
 */
@Composable
fun AviosInfoSection(
    aviosTotal: String?,
    eliteTotal: String?,
    passengerList: List<AviosForPassengerUiModel>?
) {
    // Held with remember, not rememberSaveable, so the section starts collapsed again whenever it
    // leaves composition or the activity is recreated.
    var showing by remember { mutableStateOf(false) }
    // Rotation of the arrow icon in degrees: 90 while collapsed and 270, the opposite direction,
    // while expanded. It is written only together with showing, which keeps the two in step.
    var angle by remember { mutableStateOf(90f) }

    Column(
        modifier = Modifier
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular, vertical = spacingXLarge)
            .fillMaxWidth()
    ) {
        // Header row: the icon, a text weighted to take the remaining width, and optionally the
        // expand arrow at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingRegular, bottom = spacingSmall),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_avios),
                contentDescription = "Avios"
            )

            // Against null, !== behaves the same as !=. Both totals must be present for the
            // summary. If either one is missing, the generic label below is shown instead.
            if (aviosTotal !== null && eliteTotal !== null) {
                // Fills the placeholders by plain text replacement. With a template like
                // "{{avios}} Avios, {{points}} points" and totals "100" and "60", the result reads
                // "100 Avios, 60 points". A placeholder absent from the resource simply gets
                // nothing substituted, and one that appears twice is replaced both times.
                Text(
                    stringResource(id = R.string.label_avios_points_summary_screen)
                        .replace("{{avios}}", aviosTotal)
                        .replace("{{points}}", eliteTotal),
                    Modifier
                        .weight(1f)
                        .padding(start = spacingMedium),
                    style = headlineMedium
                )
            } else {
                Text(
                    stringResource(id = R.string.label_avios_and_points_info),
                    Modifier
                        .weight(1f)
                        .padding(start = spacingMedium),
                    style = headlineMedium
                )
            }

            // Expandable when there is an error to show or a breakdown per passenger
            if ((aviosTotal === null && eliteTotal === null) || !passengerList.isNullOrEmpty()) {
                // The arrow appears when both totals are null or when there is at least one
                // passenger. When exactly one total is null and the list is null or empty, no
                // arrow is drawn, so the section stays collapsed.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier
                        .rotate(angle)
                        .clickable {
                            // Each tap flips the flag and then derives the angle from the new
                            // value. Two taps therefore return to collapsed at 90 degrees.
                            showing = !showing
                            angle = if (showing) 270f else 90f

                        }
                )
            }
        }
        // Which expanded branch appears depends only on aviosTotal, not on eliteTotal or the list.
        // A null aviosTotal shows the error block even when the arrow was shown because passengers
        // were passed.
        if (showing) {
            if (aviosTotal === null) {
                // Error block, centred under the header: an info icon above a centred message.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = ""
                    )
                    Text(
                        stringResource(id = R.string.label_sbe_breakdown_error),
                        style = headlineMedium,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Breakdown branch: a spacer, one block per passenger, then the ancillaries info
                // block. The info block is shown even when the list is null or empty.
                VSpacer(height = spacingMedium)
                // The let only guards against null. Inside it the parameter is used directly
                // through a smart cast, and it in the forEach below refers to each passenger in
                // list order.
                passengerList?.let {
                    passengerList.forEach {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = spacingRegular, bottom = spacingSmall),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Passenger name line, passed through StringUtils.capitalizedAllWords
                            // before display. That passenger's indented points rows follow it.
                            Text(
                                StringUtils.capitalizedAllWords(it.passengerName),
                                Modifier.weight(1f),
                                style = headlineMedium
                            )
                        }

                        // Each points row below appears only when its value is non-null. Inside
                        // each let, it shadows the passenger and stands for that value. Elite
                        // points are printed with toString alone, without the Avios label that the
                        // other rows append.
                        it.elitePoints?.let {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = spacingLarge, bottom = spacingSmall),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Text(
                                    stringResource(id = R.string.label_elite_points),
                                    Modifier.weight(1f),
                                    style = bodySmall
                                )

                                Text(
                                    it.toString(),
                                    Modifier.weight(1f),
                                    style = bodySmall,
                                    textAlign = TextAlign.End
                                )
                            }
                        }

                        it.farePoints?.let {
                            // Unlike the other rows, the fare row also needs a positive value, so
                            // 0 or a negative number hides it. The baggage, seat, special
                            // equipment and priority rows still appear for 0.
                            if (it > 0) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = spacingLarge, bottom = spacingSmall),
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        stringResource(id = R.string.label_fare),
                                        Modifier.weight(1f),
                                        style = bodySmall
                                    )

                                    // The value, a space, then the Avios label through a string
                                    // template. For example, 30 becomes "30 " followed by the
                                    // label text.
                                    Text(
                                        "$it ${stringResource(id = R.string.label_avios)}",
                                        Modifier.weight(1f),
                                        style = bodySmall,
                                        textAlign = TextAlign.End
                                    )


                                }
                            }
                        }

                        // The baggage, seat, special equipment and priority rows repeat one
                        // two-column layout. The label sits on the left and the value plus Avios
                        // label is right-aligned, and both texts carry equal weight so each takes
                        // half the row.
                        it.baggagePoints?.let {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = spacingLarge, bottom = spacingSmall),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    stringResource(id = R.string.label_baggages),
                                    Modifier.weight(1f),
                                    style = bodySmall
                                )

                                Text(
                                    "$it ${stringResource(id = R.string.label_avios)}",
                                    Modifier.weight(1f),
                                    style = bodySmall,
                                    textAlign = TextAlign.End
                                )

                            }
                        }

                        // Seat row, shown whenever seatPoints is non-null, including zero.
                        it.seatPoints?.let {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = spacingLarge, bottom = spacingSmall),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.Top
                            ) {

                                Text(
                                    stringResource(id = R.string.label_seats),
                                    Modifier.weight(1f),
                                    style = bodySmall
                                )

                                Text(
                                    "$it ${stringResource(id = R.string.label_avios)}",
                                    Modifier.weight(1f),
                                    style = bodySmall,
                                    textAlign = TextAlign.End
                                )
                            }
                        }

                        // Special equipment row, shown whenever specialBaggagePoints is non-null.
                        it.specialBaggagePoints?.let {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = spacingLarge, bottom = spacingSmall),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    stringResource(id = R.string.label_special_equipment),
                                    Modifier.weight(1f),
                                    style = bodySmall
                                )

                                Text(
                                    "$it ${stringResource(id = R.string.label_avios)}",
                                    Modifier.weight(1f),
                                    style = bodySmall,
                                    textAlign = TextAlign.End
                                )
                            }
                        }

                        // Priority row, the last of the per-passenger rows, shown whenever
                        // priorityPoints is non-null.
                        it.priorityPoints?.let {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = spacingLarge, bottom = spacingSmall),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    stringResource(id = R.string.label_button_priority),
                                    Modifier.weight(1f),
                                    style = bodySmall
                                )

                                Text(
                                    "$it ${stringResource(id = R.string.label_avios)}",
                                    Modifier.weight(1f),
                                    style = bodySmall,
                                    textAlign = TextAlign.End
                                )
                            }
                        }
                    }
                }
                // Sits inside the non-error branch only, so it never appears together with the
                // error message.
                InfoBlock(
                    text = stringResource(id = R.string.label_sbe_ancillaries_breakdown)
                )
            }
        }
    }
}

/**
 * Starts collapsed because showing defaults to false. The arrow is visible since the list holds
 * one passenger, and tapping it in interactive preview reveals the breakdown. The model arguments
 * are positional, so their meaning follows the parameter order of AviosForPassengerUiModel.
 */
@Preview
@Composable
private fun AviosPreview() {
    AviosInfoSection(
        "100", "100", listOf(
            AviosForPassengerUiModel(
                "Darth Vader",
                100,
                60,
                30,
                null,
                null,
                30
            )
        )
    )
}

@Preview
@Composable
private fun AviosErrorPreview() {
    // With both totals present and a null list, neither expand condition holds. This renders the
    // summary header without an arrow and keeps the content below collapsed.
    AviosInfoSection(
        "100", "100", null
    )
}
