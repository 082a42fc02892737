package com.quanorex.android.presentation.screens.home.modules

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
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.DashLineSeparator
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall

// Draws the seat details of the next flight segment.
@Composable
private fun NextFlightSeatInfo(model: SegmentUiModel) {
    DashLineSeparator(
        modifier = Modifier
            .padding(top = spacingRegular, bottom = spacingSemiRegular)
            .padding(horizontal = spacingSmall),
        color = graySemiLight
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ic_seat),
            modifier = Modifier
                .size(dimenRegular),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
        )

        // Null when no passenger has a seat assigned
        val seatCode = if (!model.passengers.all { it.seat == null }) {
            // An empty passenger list also yields null, because all() is true on an empty list.
            buildAnnotatedString {
                val passengersWithSeat = model.passengers.filter { it.seat != null }

                // The outer check guarantees at least one passenger has a seat, so this branch
                // means exactly one and first() cannot throw.
                if (passengersWithSeat.size <= 1) {
                    val seatCode = passengersWithSeat.first().seat?.let {
                        "${it.row}${it.column}"
                    } ?: ""

                    append(seatCode)
                } else {
                    // Seats 12A, 12B and 14C render as "12A · 12B · 14C", with only the separators
                    // in the accent colour.
                    passengersWithSeat.forEachIndexed { i, passenger ->
                        val seatCode = passenger.seat?.let {
                            "${it.row}${it.column}"
                        } ?: ""

                        // The separator goes after every code except the last, so the text never
                        // ends with a dot.
                        if (i != passengersWithSeat.lastIndex) {
                            append(seatCode)

                            // An annotated string lets each separator carry its own colour while
                            // the seat codes keep the headline style.
                            withStyle(SpanStyle(color = ibColorPrimaryRed500)) {
                                append(" · ")
                            }
                        } else {
                            append(seatCode)
                        }
                    }
                }
            }
        } else {
            null
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = spacingRegular)
        ) {
            // Uppercased at runtime, so the casing of the string resource does not matter.
            Text(
                text = stringResource(id = R.string.label_seats_assignedv2).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = labelSmall.copy(color = ibColorGrey500)
            )

            // Falls back to the "not available" label when no passenger has a seat.
            if (seatCode != null) {
                Text(
                    text = seatCode,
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
