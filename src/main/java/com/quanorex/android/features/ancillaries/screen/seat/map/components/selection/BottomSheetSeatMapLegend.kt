/*
 * Builds the seat-map legend shown in a bottom sheet as one centred column. The column holds a
 * small rounded grey bar, a red-tinted info icon, a title and a list of legend rows. One row is
 * drawn for every SeatMapItemType entry except EMERGENCY_EXIT_RIGHT. A preview renders the legend
 * inside the theme wrapper.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.domain.common.entities.ancillaries.seat.SeatMapItemType
import com.quanorex.android.features.ancillaries.screen.seat.map.components.legend.LegendItem

@Composable
fun BottomSheetSeatMapLegend(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its constraints come before the fixed ones. The
    // white background is set before the padding, so it also fills the padded area. The two
    // padding calls add up to spacingRegular on the sides, spacingMedium on top and spacingRegular
    // at the bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(top = spacingMedium, bottom = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before the background, so the 48 by 4 dp grey bar is drawn with rounded
        // ends.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(48.dp)
                .height(4.dp)
                .background(Color.LightGray),
        )

        // The content description is null, so accessibility services skip this icon and only the
        // title text below is announced.
        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier
                .padding(top = spacingLarge)
                .size(dimenXLarge),
            colorFilter = ColorFilter.tint(ibColorPrimaryRed500),
        )

        Text(
            text = stringResource(id = R.string.title_legend),
            modifier = Modifier.padding(top = spacingMedium, bottom = spacingRegular),
            style = headlineBig.copy(color = Color.Black),
        )

        Column(
            modifier = Modifier.padding(horizontal = spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingMedium),
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows follow the enum's declaration order. spacedBy puts spacingMedium only between
            // rows, not before the first row or after the last one.
            SeatMapItemType.entries
                .filter { it != SeatMapItemType.EMERGENCY_EXIT_RIGHT }
                .forEach {
                    LegendItem(type = it)
                }
        }
    }
}

/**
 * Renders the legend with its default modifier inside the theme wrapper.
 */
@Preview
@Composable
fun PrevBottomSheetExtraFareInfo() {
    IberiaTheme {
        BottomSheetSeatMapLegend()
    }
}
