package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.Features
import com.quanorex.android.domain.entities.home.CheckinStatusCodeDomainModel
import com.quanorex.android.domain.entities.home.FlightTypeDomainModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.Action
import com.quanorex.android.presentation.components.button.ActionCard
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel
import com.quanorex.android.presentation.theme.spacingTiny
import kotlin.collections.listOfNotNull

// Stacks the current flight card above its action buttons.
@Composable
private fun HomeCurrentFlight(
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

    Column(
        modifier = modifier
    ) {
        HomeCurrentFlightCard(
            segment = segment,
            tripSegments = tripSegments,
            flightType = flightType,
        )
        // listOfNotNull drops the null slots, so the card always shows the booking action plus
        // zero, one or two others, in the order check-in or boarding pass, booking, then baggage
        // tracking.
        ActionCard(
            modifier = Modifier.padding(top = spacingTiny),
            actionsUI = listOfNotNull(
                when (segment.checkinStatus) {
                    // Only one check-in action can appear. A checked segment offers its boarding
                    // pass, a checkable one offers check-in, and any other status offers neither.
                    CheckinStatusCodeDomainModel.CHECKED ->
                        Action(
                            iconId = R.drawable.ic_boarding_pass,
                            textId = R.string.label_see_boarding_cards,
                            onClick = onGoToBoardingPassClick
                        )
                    CheckinStatusCodeDomainModel.CHECKABLE ->
                        Action(
                            iconId = R.drawable.ic_check_in,
                            textId = R.string.label_checkin_available,
                            onClick = onCheckInClick
                        )
                    else -> null
                },
                Action(
                    iconId = R.drawable.ic_bookings,
                    textId = R.string.button_show_booking,
                    onClick = onGoToManageMyBookingClick
                ),
                if (hasBaggageTracking && Features.BAGGAGE_TRACKING_HOME) {
                    // This needs both the caller's flag and the feature flag. Because the caller's
                    // flag defaults to true, the feature flag alone decides unless a caller opts
                    // out.
                    Action(
                        iconId = R.drawable.ic_baggage_tracking_access,
                        textId = R.string.label_baggage_tracking,
                        onClick = onGoToBaggageTrackingClick
                    )
                } else null
            )
        )
    }
}
