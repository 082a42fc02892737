/*
 * Shows the seat summary for one flight segment: a dashed separator, then a red-tinted seat icon
 * beside a column holding an uppercase label and the seat text. The seat text is built from the
 * segment's passenger list during composition. If at least one passenger has a seat, all assigned
 * seats are joined into one styled string. Otherwise a localized not-available string is shown in
 * its place.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel

import java.util.Locale

/**
 * Reads only the given segment and holds no state of its own, so the seat text is rebuilt on every
 * recomposition.
 */
@Composable
internal fun NextFlightSeatInfo(segment: SegmentUiModel) {
    DashLineSeparator(
        modifier = Modifier
            .padding(
                top = spacingRegular,
                bottom = spacingSemiRegular
            )
            .padding(horizontal = spacingSmall),
        color = graySemiLight
    )

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_seat),
            contentDescription = null,
            modifier = Modifier.size(dimenRegular),
            colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
        )

        // The scan stops at the first passenger with a seat, but the lambda then formats every
        // seated passenger, so the result does not depend on which passenger ends the scan. The
        // result is null only when the list is empty or nobody has a seat.
        val seatsInfo = segment.passengers.firstNotNullOfOrNull { passenger ->
            // the not available message is shown only when no passenger
            // has a seat assigned
            if (passenger.seat == null) return@firstNotNullOfOrNull null

            buildAnnotatedString {
                // Seats appear in the same order as the passengers in the segment.
                val assignedSeats = segment.passengers.filter { it.seat != null }

                // With seats 12A and 12B, this produces "12A · 12B", with only the dot separator
                // tinted red.
                if (assignedSeats.size > 1) {
                    assignedSeats.forEachIndexed { index, current ->
                        val seat = current.seat?.let { "${it.row}${it.column}" }.orEmpty()

                        // The last seat skips the separator, so the text never ends with a
                        // trailing dot.
                        if (assignedSeats.lastIndex != index) {
                            append(seat)
                            withStyle(
                                SpanStyle(
                                    color = ibColorPrimaryRed500
                                )
                            ) {
                                append(" · ")
                            }
                        } else {
                            append(seat)
                        }
                    }
                } else {
                    // Here exactly one passenger is seated, because the current passenger has a
                    // seat and the list has at most one entry, so first() cannot throw. A row of
                    // 14 and column C concatenate to "14C".
                    val seat = assignedSeats.first().seat?.let { "${it.row}${it.column}" }
                    append(seat.orEmpty())
                }
            }
        }

        Column(
            modifier = Modifier.padding(start = spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Locale.ROOT keeps the uppercasing independent of the device language, for example
            // the Turkish dotted and dotless i.
            Text(
                text = stringResource(id = R.string.label_seats_assignedv2).uppercase(
                    Locale.ROOT
                ),
                modifier = Modifier.fillMaxWidth(),
                style = labelSmallBoldMid.copy(
                    color = ibColorGrey500
                )
            )

            // A null value means no passenger in the segment has a seat.
            if (seatsInfo != null) {
                Text(
                    text = seatsInfo,
                    modifier = Modifier.fillMaxWidth(),
                    style = headlineMedium
                )
            } else {
                Text(
                    text = stringResource(id = R.string.label_not_available),
                    modifier = Modifier.fillMaxWidth(),
                    style = headlineMedium
                )
            }
        }
    }
}
