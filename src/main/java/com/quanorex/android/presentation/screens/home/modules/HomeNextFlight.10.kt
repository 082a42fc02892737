package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.Action
import com.quanorex.android.presentation.components.button.ActionCard
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.sizeIcon
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.spacingTiny

// Error state of the next-flight module and previews of its states.

@Composable
private fun HomeNextFlightError(
    modifier: Modifier,
    error: IberiaError,
    onGoToMyTripsClick: () -> Unit,
    onReloadClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The error card comes first so the message sits above the actions that recover from it.
        HomeNextFlightErrorCard()
        // Actions appear in list order: going to my trips first, then reloading.
        ActionCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = listOf(
                Action(
                    icon = R.drawable.ic_my_trips,
                    label = R.string.label_access_mmb_covid,
                    onClick = onGoToMyTripsClick
                ),
                Action(
                    icon = R.drawable.ic_reload,
                    label = R.string.label_reload_travel,
                    onClick = onReloadClick
                )
            )
        )
    }
}

@Composable
private fun HomeNextFlightErrorCard(modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the card always spans the available
    // width whatever the caller passes.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0)),
        content = {
            Row(
                modifier = Modifier.padding(spacingSmall)
            ) {
                // The icon has no content description, so accessibility services skip it; the
                // texts beside it carry the error message.
                Icon(
                    modifier = Modifier.size(sizeIcon),
                    painter = painterResource(id = R.drawable.ic_error),
                    contentDescription = null,
                    tint = MaterialTheme.colors.error
                )
                // The start padding keeps the texts off the icon; the Row's own padding only
                // insets them from the card edge.
                Column(modifier = Modifier.padding(start = spacingSmall)) {
                    Text(
                        stringResource(id = R.string.txt_problem_getting_travel),
                        style = MaterialTheme.typography.h6
                    )

                    // The top padding separates the hint from the heading above it.
                    Text(
                        modifier = Modifier.padding(top = spacingTiny),
                        text = stringResource(id = R.string.txt_try_later_covid),
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    )
}

/**
 * Each preview builds its data with SnapshotMockBuilder and wraps the snapshot's first flight, so
 * it renders without live data.
 */
@Preview
@Composable
private fun NextFlightLoadingHighlightedPreview() {
    IberiaTheme {
        // first() throws NoSuchElementException if the snapshot holds no flights, so every preview
        // needs a builder setup that yields at least one.
        SnapshotMockBuilder { keepCovidMode = false }.buildSnapshot().let { snapshot ->
            HomeHighlightedNextFlight(
                nextFlight = CurrentFlightData(
                    flight = snapshot.nextFlight.flight.first(),
                    nowDateTime = snapshot.nextFlight.nowDateTime,
                    connectionTimeToReach = snapshot.nextFlight.flightConnectionTimeToReach
                ),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun NextFlightLoadingRegularPreview() {
    IberiaTheme {
        SnapshotMockBuilder { keepCovidMode = false }.buildSnapshot().let { snapshot ->
            HomeRegularNextFlight(
                nextFlight = CurrentFlightData(
                    flight = snapshot.nextFlight.flight.first(),
                    nowDateTime = snapshot.nextFlight.nowDateTime,
                    connectionTimeToReach = snapshot.nextFlight.flightConnectionTimeToReach
                ),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun FutureFlightHighlightedPreview() {
    IberiaTheme {
        // The builder runs with keepNextFlight = false, and its flight is shown through
        // FutureFlightData.
        SnapshotMockBuilder {
            keepNextFlight = false
        }.buildSnapshot().let { snapshot ->
            HomeHighlightedNextFlight(
                nextFlight = FutureFlightData(
                    flight = snapshot.nextFlight.flight.first(),
                    nowDateTime = snapshot.nextFlight.nowDateTime,
                    connectionTimeToReach = snapshot.nextFlight.flightConnectionTimeToReach
                ),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun FutureFlightRegularPreview() {
    IberiaTheme {
        SnapshotMockBuilder {
            keepNextFlight = false
        }.buildSnapshot().let { snapshot ->
            HomeRegularNextFlight(
                nextFlight = FutureFlightData(
                    flight = snapshot.nextFlight.flight.first(),
                    nowDateTime = snapshot.nextFlight.nowDateTime,
                    connectionTimeToReach = snapshot.nextFlight.flightConnectionTimeToReach
                ),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun FutureFlightAirShuttleRegularPreview() {
    IberiaTheme {
        SnapshotMockBuilder {
            keepNextFlight = false
            // Same setup as the regular future-flight preview plus isAirShuttle, so the two can be
            // compared side by side.
            isAirShuttle = true
        }.buildSnapshot().let { snapshot ->
            HomeRegularNextFlight(
                nextFlight = FutureFlightData(
                    flight = snapshot.nextFlight.flight.first(),
                    nowDateTime = snapshot.nextFlight.nowDateTime,
                    connectionTimeToReach = snapshot.nextFlight.flightConnectionTimeToReach
                ),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun CurrentFlightHighlightedPreview() {
    IberiaTheme {
        SnapshotMockBuilder {
            keepNextFlight = false
            // Only these two offsets set this preview apart from the future-flight ones, and the
            // same snapshot fields are wrapped as CurrentFlightData here.
            currentFlightOriginOffset = 0
            currentFlightDestinationOffset = 2
        }.buildSnapshot().let { snapshot ->
            HomeHighlightedNextFlight(
                nextFlight = CurrentFlightData(
                    flight = snapshot.nextFlight.flight.first(),
                    nowDateTime = snapshot.nextFlight.nowDateTime,
                    connectionTimeToReach = snapshot.nextFlight.flightConnectionTimeToReach
                ),
                onClick = {}
            )
        }
    }
}
