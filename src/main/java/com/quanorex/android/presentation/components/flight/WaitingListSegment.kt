package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge

/**
 * A composable function that displays a Waiting List Segment widget.
 * This widget shows either seat assignments or a waiting list status depending on the
 * seatsAllocated parameter.
 *
 * @param seatsAllocated A boolean value that indicates if seats have been allocated. If false, the segment will show a waiting list.
 * @param onWaitingListClick A function that is triggered when the user clicks on the waiting
 * list segment.
 */
@Composable
fun WaitingListSegment(seatsAllocated: Boolean, onWaitingListClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(ibColorWhite)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingLarge, vertical = spacingSemiLarge)
                .noRippleClickable { onWaitingListClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives this group all width left after the arrow, so a long label wraps here
            // instead of pushing the arrow out of the row.
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Icon and label switch on the same flag, so seats allocated always pairs the seat
                // icon with the seats label, and otherwise the passengers icon with the waiting
                // list label.
                Image(painter = painterResource(id = if (seatsAllocated) R.drawable.ic_seat else R.drawable.ic_passengers),
                    contentDescription = null,
                    modifier = Modifier.size(dimenSemiLarge))

                Text(
                    text = stringResource(if (seatsAllocated) R.string.label_seats_assigned else R.string.label_waiting_list),
                    modifier = Modifier.padding(start = spacingSemiLarge),
                    style = labelLarge,
                    textAlign = TextAlign.Start
                )
            }
            // The arrow is decorative, so it has no content description; the label carries the
            // meaning.
            Image(painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(dimenSemiLarge))
        }
    }
}

/**
 * Composable function that displays a preview of two variants of the WaitingListSegment:
 * one for a seat assigned and one for a waiting list.
 */
@Composable
private fun GateSegmentInfoContentPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center
    ) {
        // Both flag values are shown, with empty click handlers.
        WaitingListSegment(true) {}
        WaitingListSegment(false) {}
    }
}
