package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.Action
import com.quanorex.android.presentation.components.button.ActionCard
import com.quanorex.android.presentation.screens.home.model.FlightInfoUiModel
import com.quanorex.android.presentation.theme.spacingTiny

@Composable
private fun HomeNextFlightLoading(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeNextFlightLoadingCard()
        // Two placeholder actions show only the plane icon, with no text or click handler passed.
        ActionCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = List(2) { Action(icon = R.drawable.ic_plane) }
        )
    }
}

@Composable
private fun HomeNextFlightLoadingCard(
    modifier: Modifier = Modifier,
) {
    // The card has no content, so it acts as a full-width placeholder block.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
    ) { }
}

@Composable
private fun HomeFutureFlight(modifier: Modifier, model: FlightInfoUiModel, onGoToManageMyBookingClick: () -> Unit) {
    // A hold counts when either field is set, so hours null with minutes 30 still marks the flight
    // as on hold.
    val hasHold = model.hoursLeftOnHold != null || model.minutesLeftOnHold != null
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeFutureFlightCard(
            model = model.type,
            hasHold = hasHold,
            reference = model.reference,
            date = model.date,
            originCode = model.origin.code,
            originCity = model.origin.city,
            arrivalCode = model.arrival.code,
            arrivalCity = model.arrival.city
        )
        // With a hold, the single action shows the check-in icon instead of the bookings icon. The
        // label and the callback stay the same.
        ActionCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = listOf(
                Action(
                    icon = if (hasHold) R.drawable.ic_check_in else R.drawable.ic_bookings,
                    text = R.string.button_show_booking,
                    action = onGoToManageMyBookingClick
                )
            )
        )
    }
}
