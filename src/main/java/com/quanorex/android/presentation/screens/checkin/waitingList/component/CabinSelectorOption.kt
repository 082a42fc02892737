/*
 * Draws one selectable cabin tile that shows a seat count above a cabin label. The caller owns the
 * selection state and gets taps through onClick. The tile only reads selected, so a tap changes
 * nothing until the caller recomposes it with a new value. Selection makes the card flat with a
 * grey border, adds a primary-coloured separator and a red bar, and shows a triangle image below
 * the card.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.presentation.R

/**
 * The modifier goes on the outer Column, not the Card, so a caller's size or padding wraps both
 * the card and the triangle beneath it.
 */
@Composable
fun CabinSelectorOption(
    selected:Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    cabin: String,
    numberOfSeats: Int
) {
    Column(modifier=modifier,verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Card(
            modifier= Modifier
                .fillMaxWidth()
                .background(color = ibColorWhite)
                .clickable { onClick.invoke() },
            shape = RectangleShape,
            elevation= CardDefaults.cardElevation(defaultElevation = if (!selected) 4.dp else 0.dp),
            border = if (selected) BorderStroke(1.dp,ibColorGrey200) else null
        ) {
            Column(verticalArrangement= Arrangement.Top,horizontalAlignment=Alignment.CenterHorizontally) {
                if(selected){
                    LineSeparator(
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                // The spacer keeps its 2.dp height in both states, so the text never shifts when
                // the red bar appears. The background is set before the horizontal padding, so the
                // bar spans the full width.
                Spacer(
                    modifier = Modifier
                        .padding(bottom = spacingRegular)
                        .background(if (selected) ibColorPrimaryRed500 else Color.Unspecified)
                        .fillMaxWidth()
                        .padding(start = spacingMedium, end = spacingMedium)
                        .height(2.dp)
                )
                Text(text = numberOfSeats.toString(), style = headlineMedium)
                Text(text = cabin, modifier= Modifier.padding(bottom = spacingRegular), style = headlineMedium)
            }
        }
        if (selected) {
            Box(contentAlignment = Alignment.Center){
                // The negative offset lifts the image by 2.dp so it overlaps the card's bottom
                // edge and leaves no gap.
                Image(painter = painterResource(id = R.drawable.ic_triangle_white2), contentDescription = null, modifier = Modifier.offset(y=(-2).dp))
            }

        }
    }
}
