/*
 * Draws one flight segment as a row: departure details on the left, a plane icon centred in a
 * narrow middle column, and arrival details on the right. The row's height is set to its tallest
 * child so the icon column can stretch and stay vertically centred.
 */
package com.quanorex.android.common.core_ui.components.card.segment.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun SegmentInfo(
    modifier: Modifier = Modifier,
    uiModel: SegmentInfoModel,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child. Without it, the middle
        // box's fillMaxHeight would take whatever height the parent allows instead of matching the
        // detail columns.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Departure text hugs the start edge, mirroring the arrival column.
            SegmentAirportDetail(
                modifier = Modifier.weight(1f),
                infoAlignment = Alignment.Start,
                textAlign = TextAlign.Start,
                uiModel = uiModel.departure,
            )

            // Weights 1, 0.3 and 1 split the width over 2.3 parts. At 230dp, each airport gets
            // 100dp and the icon column 30dp. Because every child is weighted, SpaceBetween has no
            // spare width to distribute.
            Box(
                modifier = Modifier
                    .weight(.3f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // size fixes both dimensions first, so the later fillMaxWidth cannot widen the
                // icon. A null description marks it as decorative for accessibility.
                Image(
                    modifier = Modifier
                        .size(dimenRegular)
                        .fillMaxWidth(),
                    painter = painterResource(R.drawable.ic_plane_red),
                    contentDescription = null,
                )
            }

            SegmentAirportDetail(
                modifier = Modifier.weight(1f),
                infoAlignment = Alignment.End,
                textAlign = TextAlign.End,
                uiModel = uiModel.arrival,
            )
        }
    }
}

/**
 * A private preview, used only by tooling.
 */
@FontScalePreviews
@Composable
private fun DepartureArrivalInfoSegmentPrev() {
    IberiaTheme {
    }
}
