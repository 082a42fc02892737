/*
 * Shows the home screen's current flight as a card followed by a row of action buttons. The first
 * button depends on the segment's check-in status. The booking button is always added. The baggage
 * button appears only when both the caller's flag and the feature switch allow it. Each click goes
 * straight to the matching lambda from the caller.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.entities.home.CheckinStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel

@Composable
fun HomeCurrentFlight(
    modifier: Modifier,
    segment: SegmentUiModel,
    tripSegments: List<SegmentUiModel>,
    flightType: FlightTypeDomainModel,
    hasBaggageTracking: Boolean = true,
    onCheckInClick: () -> Unit,
    onGoToBoardingPassClick: () -> Unit,
    onGoToManageMyBookingClick: () -> Unit,
    onGoToBaggageTrackingClick: () -> Unit
) {
    Column(modifier = modifier) {
        // The card gets the trip's segments along with the current one and the flight type, but no
        // click handlers.
        HomeCurrentFlightCard(
            segment = segment,
            tripSegments = tripSegments,
            flightType = flightType
        )

        // listOfNotNull drops the null entries, so the row shows one to three buttons in a fixed
        // order: check-in or boarding pass, then booking, then baggage.
        ActionRowCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = listOfNotNull(
                when (segment.checkinStatus) {
                    // A checked-in segment offers its boarding passes instead of check-in. Any
                    // status other than CHECKED or CHECKABLE adds no first button.
                    CheckinStatusCodeDomainModel.CHECKED -> ActionButtonModel(
                        icon = R.drawable.ic_more_boarding_pass,
                        text = UiText.StringResource(R.string.label_see_boarding_cards),
                        onClick = onGoToBoardingPassClick
                    )
                    CheckinStatusCodeDomainModel.CHECKABLE -> ActionButtonModel(
                        icon = R.drawable.ic_check_in,
                        text = UiText.StringResource(R.string.label_checkin_available),
                        onClick = onCheckInClick
                    )
                    else -> null
                },
                ActionButtonModel(
                    icon = R.drawable.ic_bookings,
                    text = UiText.StringResource(R.string.button_show_booking),
                    onClick = onGoToManageMyBookingClick
                ),
                if (hasBaggageTracking && isFeatureActivated(Features.BAGGAGE_TRACKING_HOME)) {
                    // Needs both hasBaggageTracking, which is true by default, and the
                    // BAGGAGE_TRACKING_HOME feature. If either is off, the baggage button is left
                    // out.
                    ActionButtonModel(
                        icon = R.drawable.ic_baggage_tracking_access,
                        text = UiText.StringResource(R.string.label_baggage_tracking),
                        onClick = onGoToBaggageTrackingClick
                    )
                } else null
            )
        )
    }
}
