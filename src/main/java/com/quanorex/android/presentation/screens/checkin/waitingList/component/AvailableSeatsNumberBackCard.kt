/*
 * Draws one cabin's seat summary as a white, full-height column. The column shows the cabin label,
 * then the sold-seat count, then the not-sold count on a red band at the bottom. The caller passes
 * all three values as ready-made strings, and they are shown as given. isFirst decides whether a
 * grey separator comes before the card.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.components.line.VerticalLineSeparator
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium

/**
 * When isFirst is true only for the leading card in a row, a separator appears between each pair
 * of neighbouring cards and none appears before the first.
 */
@Composable
fun AvailableSeatsNumberBackCard(cabinType: String, notSoldSeats: String, soldSeats: String, isFirst: Boolean) {
    // Every card except the first draws the separator. It is emitted before the Column as a sibling, so it
    // lands in the caller's layout rather than inside this card.
    if(!isFirst) {
        VerticalLineSeparator(ibColorGrey200)
    }
    // All three children are weighted, so the whole column height is split 0.3/0.3/0.4. At 300dp,
    // for example, that gives 90dp, 90dp and 120dp.
    Column(
        modifier = Modifier.background(color = ibColorWhite).fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            Text(
                text = cabinType,
                modifier = Modifier.fillMaxWidth().weight(0.3f).padding(top =  spacingMedium),
                textAlign = TextAlign.Center,
                style = headlineMedium
            )
        Text(
            text = soldSeats,
            modifier = Modifier.fillMaxWidth().weight(0.3f),
            color = ibColorGrey800,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = headlineBig
        )
        // The background is set before the padding, so the red band also fills the top spacing and
        // leaves no white gap above the number.
        Text(
            text = notSoldSeats,
            modifier = Modifier.background(color = ibColorPrimaryRed500).padding(top =  spacingMedium).fillMaxWidth().weight(0.4f),
            color = ibColorWhite,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = headlineBig
        )
    }
}
