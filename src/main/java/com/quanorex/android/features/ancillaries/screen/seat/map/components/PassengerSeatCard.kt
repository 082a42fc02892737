/*
 * Renders one passenger's seat status as a flat, bordered card. The card holds an initials circle,
 * a dashed vertical divider, and the full name above a seat line. When a Seat is given, its seat
 * string and the cabin are joined by the red-dot helper and shown uppercased in dark grey on a
 * white card. When the seat is null, the card turns light grey and shows an uppercased "not
 * assigned" label instead.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.VerticalDashLineSeparator
import com.quanorex.android.common.core_ui.components.misc.CircleNameInitials
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.buildStringsSeparatedByRedDot
import com.quanorex.android.domain.common.entities.common.Seat

import java.util.Locale

@Composable
internal fun PassengerSeatCard(
    modifier: Modifier = Modifier,
    passengerCompleteName: String,
    passengerSeat: Seat?,
    seatCabin: String?
) {
    // seatInfoTex is null exactly when passengerSeat is null, and that one check drives both the
    // background colour and the label branch below. A missing cabin is replaced by an empty
    // string, so the helper always receives a two-entry list.
    val seatInfoTex = passengerSeat?.let {
        // The style passed to the helper matches the style of the Text that later shows the
        // result, so the styled seat parts and the plain text look the same.
        buildStringsSeparatedByRedDot(
            listOf(
                passengerSeat.stringSeat,
                seatCabin ?: ""
            ), textStyle = labelSmallBoldMid.copy(color = ibColorGrey700)
        )
    }
    // height(IntrinsicSize.Max) sizes the card to its content's tallest intrinsic height. This
    // gives the Row's children a bounded height, so the divider and the fillMaxSize Column stretch
    // to that height rather than to an unbounded one.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .border(BorderStroke(dimenMinimum, ibColorGrey200)),
        colors = CardDefaults.cardColors(
            containerColor = if (passengerSeat != null) {
                ibColorWhite
            } else ibColorGrey100
        ),
        shape = RectangleShape,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = dimenNone)
    ) {
        Row(
            modifier = Modifier.padding(spacingRegular),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The initials come from the same full name that is shown in the Column, so the circle
            // and the headline always stay consistent.
            CircleNameInitials(completeName = passengerCompleteName)

            VerticalDashLineSeparator(
                modifier = Modifier.padding(horizontal = spacingRegular),
                dash = dimenSemiMedium,
                color = ibColorGrey500
            )

            // fillMaxSize with SpaceBetween pins the name to the top and the seat line to the
            // bottom of the card's intrinsic height.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = passengerCompleteName,
                    modifier = Modifier.fillMaxWidth(),
                    style = headlineMedium
                )

                if (seatInfoTex != null) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = seatInfoTex.toUpperCase(),
                        style = labelSmallBoldMid.copy(color = ibColorGrey700)
                    )
                } else {
                    // Locale.ROOT keeps the uppercasing of the resource label independent of the
                    // device locale. The fallback uses a lighter grey than the assigned-seat text.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.label_not_assigned).uppercase(Locale.ROOT),
                        style = labelSmallBoldMid.copy(color = ibColorGrey500)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PassengerSeatCardPrev() {
    IberiaTheme {

    }
}
