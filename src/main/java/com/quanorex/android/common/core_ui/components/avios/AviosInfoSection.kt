/*
 * Renders a collapsible Avios and elite points section. A tappable header row shows either both
 * totals or a generic label. Tapping the row toggles local expansion state, and the arrow's
 * rotation follows that state. When expanded, the section shows either an error notice (if the
 * Avios total is empty) or a per-passenger breakdown followed by an info block. Both pieces of
 * state live in remember, so they persist across recompositions but reset when the section leaves
 * composition. Two private previews cover the filled case and the empty-totals case.
 */
package com.quanorex.android.common.core_ui.components.avios

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.utils.accessibilityAnnounceChange
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The caller's modifier is applied only to the outer Column; every inner element starts from a
 * fresh Modifier.
 */
@Composable
fun AviosInfoSection(
    modifier: Modifier = Modifier,
    aviosUiState: AviosSectionInfoUiModel,
) {
    // Starts false, so the breakdown is hidden on first composition, including in both previews.
    // Because this uses remember rather than rememberSaveable, a configuration change collapses
    // the section again.
    var extended by remember { mutableStateOf(false) }
    // Kept in step with extended by the click handler: 90 degrees when collapsed and 270 when
    // expanded. Compose rotates clockwise, so the right-pointing arrow faces down when collapsed
    // and up when expanded. If extended is set anywhere else, this value must be set with it.
    var rotation by remember { mutableFloatStateOf(90.0f) }

    Column(
        modifier = modifier
            .background(color = ibColorWhite)
            .padding(horizontal = spacingRegular, vertical = spacingLarge)
            .fillMaxWidth()
    ) {
        // The whole row is the toggle, with no ripple. It stays clickable even when the arrow
        // below is hidden, so the expanded area can still be opened in that case.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingRegular, bottom = spacingSmall)
                .noRippleClickable(onClick = {
                    // Toggle the breakdown and turn the arrow to match
                    extended = !extended
                    rotation = if (extended) 270.0f else 90.0f
                })
                .accessibilityBlock(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is a fixed literal rather than a string resource, so it is
            // not localised.
            Image(
                painter = painterResource(id = R.drawable.ic_avios),
                contentDescription = "AVIOS",
            )

            // Totals appear only when both strings are non-empty. For example, aviosTotal "100"
            // with elitePointsTotal "" falls through to the generic label. The {{avios}} and
            // {{points}} placeholders are replaced with plain String.replace, so a translation
            // missing a placeholder simply keeps its text unchanged.
            if (aviosUiState.aviosTotal.isNotEmpty() && aviosUiState.elitePointsTotal.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(horizontal = spacingMedium),
                    text = stringResource(
                        id = R.string.label_avios_points_summary_screen
                    ).replace(
                        "{{avios}}",
                        aviosUiState.aviosTotal
                    ).replace("{{points}}", aviosUiState.elitePointsTotal),
                    style = headlineMedium
                )
            } else {
                // Shown whenever either total is empty.
                Text(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(horizontal = spacingMedium),
                    text = stringResource(
                        id = R.string.label_avios_and_points_info
                    ),
                    style = headlineMedium
                )
            }
            // The arrow appears if both totals are present or if there is at least one passenger.
            // With empty totals and one passenger, the arrow is shown, yet expanding reveals the
            // error notice, because the branch below checks only aviosTotal.
            if ((aviosUiState.aviosTotal.isNotEmpty() && aviosUiState.elitePointsTotal.isNotEmpty()) || !aviosUiState.passengers.isNullOrEmpty()) {
                Image(
                    modifier = Modifier.rotate(rotation),
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null
                )
            }
        }
        // Composed only while expanded, so collapsing removes the breakdown from the tree
        // entirely.
        if (extended) {
            Column(
                modifier = Modifier
                    .accessibilityBlock()
                    .accessibilityAnnounceChange()
            ) {
                // Only aviosTotal is checked here. With aviosTotal "100" and elitePointsTotal "",
                // the header shows the generic label, but the expanded area still lists the
                // breakdown.
                if (aviosUiState.aviosTotal.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacingRegular)
                            .accessibilityBlock(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(R.string.label_sbe_breakdown_error),
                            style = headlineMedium,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // Separates the header from the first passenger row. It is added only in the
                    // breakdown branch.
                    Spacer(modifier = Modifier.height(spacingMedium))
                    // Each passenger gets a name row at spacingRegular indent, followed by its
                    // concept rows at the deeper spacingLarge indent. An empty list renders
                    // nothing here, and the info block below still appears.
                    aviosUiState.passengers.forEach { passenger ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = spacingRegular,
                                    bottom = spacingSemiMedium
                                ),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The resolved name text is passed through
                            // StringUtils.capitalizedAllWords before display.
                            Text(
                                modifier = Modifier.weight(weight = 1f),
                                text = StringUtils.capitalizedAllWords(passenger.passengerName.asComposableString()),
                                style = headlineMedium,
                            )
                        }
                        // A null pointsConcepts list shows only the passenger's name row.
                        passenger.pointsConcepts?.forEach { pointsConcept ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = spacingLarge,
                                        bottom = spacingSmall
                                    ),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The title and the values column both take weight 1f, so they
                                // split the row width equally. The values sit right-aligned in the
                                // right half.
                                Text(
                                    modifier = Modifier.weight(weight = 1f),
                                    text = pointsConcept.title.asComposableString(),
                                    style = bodySmall

                                )
                                Column(
                                    modifier = Modifier.weight(weight = 1f),
                                    horizontalAlignment = Alignment.End,
                                ) {
                                    // The value string is interpolated as is, with no number
                                    // formatting. For example, aviosPoints "100" renders as the
                                    // resource label, a colon and a space, then 100.
                                    Text(
                                        text = "${stringResource(R.string.label_avios)}: ${pointsConcept.aviosPoints}",
                                        style = bodySmall,
                                        textAlign = TextAlign.End,
                                    )
                                    // Same layout as the Avios line, using the elite points value.
                                    Text(
                                        text = "${stringResource(R.string.label_elite_points)}: ${pointsConcept.elitePoints}",
                                        style = bodySmall,
                                        textAlign = TextAlign.End,
                                    )
                                }
                            }
                        }
                    }
                    // Appears once, after all passengers, and only in the non-error branch.
                    InfoBlock(
                        text = stringResource(R.string.label_sbe_ancillaries_breakdown)
                    )
                }
            }
        }
    }
}

/**
 * Filled case: both totals are "100", so the header shows the substituted summary and the arrow.
 * The breakdown lists one passenger with two concepts once expanded.
 */
@FontScalePreviews
@Composable
private fun AviosPreview() {
    AviosInfoSection(
        modifier = Modifier,
        aviosUiState = AviosSectionInfoUiModel(
            aviosTotal = "100",
            elitePointsTotal = "100",
            passengers = listOf(
                AviosForPassengerUiModel(
                    passengerName = "Alex Example".asUiText(),
                    pointsConcepts = listOf(
                        AviosForPassengerUiModel.PointsConceptUiModel(
                            title = "Fare".asUiText(),
                            aviosPoints = "100",
                            elitePoints = "100"
                        ),
                        AviosForPassengerUiModel.PointsConceptUiModel(
                            title = "Baggage".asUiText(),
                            aviosPoints = "100",
                            elitePoints = "100"
                        )
                    )
                ),
            )
        )
    )
}

/**
 * Empty-totals case: the header falls back to the generic label. The arrow is still drawn because
 * the passenger list is non-empty. Expanding shows the error notice instead of the passenger data
 * supplied here.
 */
@FontScalePreviews
@Composable
private fun AviosErrorPreview() {
    AviosInfoSection(
        modifier = Modifier,
        aviosUiState = AviosSectionInfoUiModel(
            aviosTotal = "",
            elitePointsTotal = "",
            passengers = listOf(
                AviosForPassengerUiModel(
                    passengerName = "Alex Example".asUiText(),
                    pointsConcepts = listOf(
                        AviosForPassengerUiModel.PointsConceptUiModel(
                            title = "Fare".asUiText(),
                            aviosPoints = "100",
                            elitePoints = "100"
                        ),
                        AviosForPassengerUiModel.PointsConceptUiModel(
                            title = "Baggage".asUiText(),
                            aviosPoints = "100",
                            elitePoints = "100"
                        )
                    )
                ),
            )
        )
    )
}
