/*
 * Renders the home screen's upcoming-flight module as a flight summary card stacked above a single
 * action button that leads to booking management. The composable works out one on-hold flag from
 * the order status. It passes that flag to both children, so the card and the button's icon always
 * agree on the order's state.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.home.model.FlightInfoUiModel

@Composable
fun HomeFutureFlight(modifier: Modifier, flightInfo: FlightInfoUiModel, onGoToManageMyBookingClick: () -> Unit) {
    // Only the OnHold order status counts as on hold, and every other status gives false.
    val isOnHold = flightInfo.orderStatus is FlightInfoUiModel.OrderStatus.OnHold
    Column(modifier, Arrangement.Top, Alignment.Start) {
        HomeFutureFlightCard(
            flightType = flightInfo.type,
            isOnHold = isOnHold,
            locator = flightInfo.reference,
            date = flightInfo.date,
            originCode = flightInfo.origin.code,
            originName = flightInfo.origin.city,
            arrivalCode = flightInfo.arrival.code,
            arrivalName = flightInfo.arrival.city
        )
        ActionRowCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = listOf(
                ActionButtonModel(
                    icon = if (isOnHold) R.drawable.ic_check_in else R.drawable.ic_bookings,
                    text = UiText.StringResource(R.string.button_show_booking),
                    onClick = onGoToManageMyBookingClick
                )
            )
        )
    }
}
