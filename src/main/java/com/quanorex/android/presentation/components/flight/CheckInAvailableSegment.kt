/*
 * Renders the check-in strip of a flight card: a dashed separator above one of three rows chosen
 * by precedence. CheckInAvailableSegment picks a completed row, a selectable check-in item or an
 * unavailable row. The two status rows share one layout, a take-off icon with a label on the left
 * and a small trailing icon on the right. Selection state is not held here: checked comes in and
 * changes go out through onCheckedChange, so the caller must store the new value and pass it back.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.presentation.components.selectable.CheckInSelectableItem

/**
 * checked and onCheckedChange are used only in the selectable branch; the done and unavailable
 * rows ignore them.
 */
@Composable
fun CheckInAvailableSegment(
    isCheckInDone: Boolean = false,
    enableCheckIn: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The white background spans both the separator and whichever row is chosen below it.
    Column(modifier = Modifier.background(ibColorWhite)) {
        DashLineSeparator(
            Modifier.padding(horizontal = spacingLarge),
            color = ibColorGrey200
        )
        // isCheckInDone is tested first, so it wins even when enableCheckIn is true. For example,
        // isCheckInDone=true with enableCheckIn=true shows the done row, not the selectable item.
        // The unavailable row appears only when both flags are false.
        when {
            isCheckInDone -> CheckInDone(
                modifier = Modifier.padding(horizontal = spacingLarge)
            )

            // enableCheckIn is always true when this branch runs, because the when reached it
            // through that condition.
            enableCheckIn -> CheckInSelectableItem(
                modifier = Modifier.padding(horizontal = spacingLarge),
                enableCheckIn = enableCheckIn,
                checked = checked,
                onCheckedChange = onCheckedChange
            )

            else -> CheckInUnavailable(
                modifier = Modifier.padding(horizontal = spacingLarge)
            )
        }
    }
}

/**
 * Shows the completed state with no click handling, so the row is display-only.
 */
@Composable
fun CheckInDone(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(vertical = dimenSemiRegular)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            Image(
                painter = painterResource(id = R.drawable.ic_plane_take_off),
                contentDescription = null,
                modifier = Modifier
                    .size(dimenLarge)
            )

            Text(
                text = stringResource(id = R.string.label_is_checked),
                style = headlineMedium,
                modifier = Modifier.padding(start = spacingMedium)
            )
        }
        // The box has the same dimenLarge size as the leading icon but is padded inside by
        // dimenTiny, so the tick draws smaller than the plane icon while the row height matches
        // the unavailable row.
        Box(
            modifier = Modifier
                .size(dimenLarge)
                .padding(dimenTiny),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_tick_green),
                contentDescription = null
            )
        }
    }
}

/**
 * onClickInfo defaults to null, and CheckInAvailableSegment calls this without it, so in that path
 * the info icon is not clickable.
 */
@Composable
fun CheckInUnavailable(
    modifier: Modifier = Modifier,
    onClickInfo: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .padding(vertical = dimenSemiRegular)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            Image(
                painter = painterResource(id = R.drawable.ic_plane_take_off),
                contentDescription = null,
                modifier = Modifier
                    .size(dimenLarge)
            )

            // ibColorGrey500 sets this label apart from the default-coloured label in CheckInDone.
            Text(
                text = stringResource(id = R.string.label_checkin_unavailable),
                style = headlineMedium,
                color = ibColorGrey500,
                modifier = Modifier.padding(start = spacingMedium)
            )
        }
        // clickable sits after size and before padding, so the touch target covers the full
        // dimenLarge box rather than only the padded inner area. When onClickInfo is null, an
        // empty Modifier is chained, which adds nothing.
        Box(
            modifier = Modifier
                .size(dimenLarge)
                .then(
                    if (onClickInfo != null) Modifier.clickable { onClickInfo() }
                    else Modifier
                )
                .padding(dimenTiny),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null
            )
        }
    }
}

/**
 * The first two previews both show the unavailable row because enableCheckIn is false; they differ
 * only in the ignored checked value. The third shows the done row, and none shows the selectable
 * item.
 */
@Preview
@Composable
fun PreviewCheckInAvailableSegment() {
    Column {
        CheckInAvailableSegment(
            enableCheckIn = false,
            checked = false,
            onCheckedChange = {}
        )
        CheckInAvailableSegment(
            enableCheckIn = false,
            checked = true,
            onCheckedChange = {}
        )
        CheckInAvailableSegment(
            isCheckInDone = true,
            enableCheckIn = false,
            checked = true,
            onCheckedChange = {}
        )
    }
}
