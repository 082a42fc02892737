/*
 * Renders a bordered card for one passenger that shows their initials, full name and either their
 * seat details or a "not assigned" label. `PassengerSeatCard` first derives `seatInfo` from the
 * seat and cabin. The card background and the second text line then both follow that same pair of
 * null checks, so an assigned passenger gets a white card with seat text and any other gets a grey
 * card with the fallback label. A preview composable renders a single assigned example inside the
 * app theme.
 */
package com.quanorex.android.presentation.components.seat

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.CircleNameInitials
import com.quanorex.android.presentation.components.misc.VerticalDashLineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.dimenNone
import com.quanorex.android.presentation.theme.dimenSemiMedium
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorGrey700
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.utils.helpers.presentation.buildStringsSeparatedByRedDot

@Composable
fun PassengerSeatCard(
    modifier: Modifier = Modifier,
    passengerCompleteName: String,
    passengerSeat: Seat?,
    seatCabin: String?,
) {
    // `seatInfo` is non-null only when both the seat and the cabin are present. A seat without a
    // cabin, or a cabin without a seat, is shown exactly like no seat at all.
    val seatInfo = if (passengerSeat != null && seatCabin != null) {
        // Joins the seat's `stringSeat` and the cabin, in that order, into one styled text through
        // the shared helper, using the same small grey style as the `Text` that later displays it.
        buildStringsSeparatedByRedDot(
            values = listOf(
                passengerSeat.stringSeat,
                seatCabin
            ),
            textStyle = labelSmall.copy(color = ibColorGrey700)
        )
    } else {
        null
    }

    // `IntrinsicSize.Max` sizes the card to its content's maximum intrinsic height. This gives the
    // `fillMaxSize` column and the dashed separator a bounded height to fill instead of an
    // unbounded one.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
        ,
        shape = RectangleShape,
        backgroundColor = if (passengerSeat != null && seatCabin != null) {
            // Repeats the condition used for `seatInfo`, so the background colour and the seat
            // line always agree. If one check changes, the other must change with it.
            ibColorWhite
        } else {
            ibColorGrey100
        },
        border = BorderStroke(dimenMinimum, ibColorGrey200),
        elevation = dimenNone
    ) {
        Row(
            modifier = Modifier
                .padding(spacingRegular),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircleNameInitials(
                completeName = passengerCompleteName
            )
            // The separator's horizontal padding provides the spacing on both sides between the
            // initials circle and the text column.
            VerticalDashLineSeparator(
                modifier = Modifier.padding(horizontal = spacingRegular),
                width = dimenSemiMedium,
                color = ibColorGrey500
            )

            // `SpaceBetween` pins the name to the top and the seat line to the bottom of the
            // height taken from the row.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = passengerCompleteName,
                    modifier = Modifier.fillMaxWidth(),
                    style = headlineMedium,
                )

                // The combined seat text is upper-cased before display.
                seatInfo?.let {
                    Text(
                        text = it.toUpperCase(),
                        modifier = Modifier.fillMaxWidth(),
                        style = labelSmall.copy(color = ibColorGrey700)
                    )
                } ?: kotlin.run {
                    // Reached whenever `seatInfo` is null, meaning the seat or the cabin is
                    // missing.
                    Text(
                        text = stringResource(R.string.label_not_assigned),
                        modifier = Modifier.fillMaxWidth(),
                        style = labelSmall.copy(color = ibColorGrey700)
                    )
                }
            }
        }
    }
}

@Preview("PassengerSeatCard Prev")
@Composable
fun PassengerSeatCardPrev() {
    IberiaTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the assigned branch is previewed here: seat row "10", column "A", cabin "II".
            // The grey not-assigned look has no preview.
            PassengerSeatCard(
                modifier = Modifier
                    .padding(horizontal = spacingRegular),
                passengerSeat = Seat(
                    row = "10",
                    column = "A"
                ),
                seatCabin = "II",
                passengerCompleteName = "Sample Passenger Name"
            )
        }
    }

}
