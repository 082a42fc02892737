/*
 * Provides two loading views for the home next-flight module. homeNextFlightLoadingCardLambda
 * centers a CirclesIndicator above a titleMedium loading message. HomeNextFlightLoadingCard draws
 * a square-cornered, full-width skeleton card. Its Column of Spacer placeholders all use
 * crossfadeAnimatedBackground. From top to bottom they form a bar, a row with a bordered square
 * between two bars, a row of two equal bars, and a final bar.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.spacing7XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.titleMedium
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.theme.SDS
import com.quanorex.android.common.core_ui.utils.circleBorder
import com.quanorex.android.common.core_ui.utils.crossfadeAnimatedBackground

/**
 * The vertical spacing7XLarge padding makes a tall block. The text adds another spacingMedium on
 * each side, doubling its side inset.
 */
internal val homeNextFlightLoadingCardLambda: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = spacingMedium, vertical = spacing7XLarge),
    ) {
        CirclesIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMinimum)
                .padding(horizontal = spacingMedium),
            text = stringResource(R.string.label_loading_home_flight_info),
            textAlign = TextAlign.Center,
            style = titleMedium,
        )
    }
}

@Composable
fun HomeNextFlightLoadingCard(modifier: Modifier = Modifier) {

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(all = CornerSize(0)),
    ) {
        // spacedBy inserts SDS.spacingTiny between consecutive children. CenterVertically only has
        // an effect when the Column is taller than its content.
        Column(
            verticalArrangement = Arrangement.spacedBy(SDS.spacingTiny, Alignment.CenterVertically)
        ) {

            // fillMaxWidth fixes the width before size(40.dp) runs, so size can only set the
            // height. The result is a full-width bar 40dp tall, placed spacingMedium plus
            // spacingTiny below the card's top edge.
            Spacer(
                modifier = Modifier
                    .padding(top = SDS.spacingMedium)
                    .fillMaxWidth()
                    .padding(top = SDS.spacingTiny)
                    .size(40.dp)
                    .crossfadeAnimatedBackground()
                    .align(Alignment.CenterHorizontally)
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = SDS.spacingMedium)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1F) gives this bar half the width left over after the middle square.
                // Because the weighted width is fixed, size(25.dp) only sets the height.
                Spacer(
                    modifier = Modifier
                        .weight(1F)
                        .size(25.dp)
                        .crossfadeAnimatedBackground()

                )

                // This Spacer is unweighted, so the Row measures it first at 40dp plus
                // spacingMedium padding on each side. circleBorder receives toggle = true and a
                // 1dp stroke in the primary icon color.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = SDS.spacingMedium)
                        .size(40.dp)
                        .circleBorder(
                            toggle = true,
                            border = BorderStroke(1.dp, SDS.colors.iconColorPrimary)
                        )
                        .crossfadeAnimatedBackground()
                )

                Spacer(
                    modifier = Modifier
                        .weight(1F)
                        .size(25.dp)
                        .crossfadeAnimatedBackground()

                )
            }

            // The 50dp side padding makes this row narrower than the rows above it.
            Row(
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The two weighted bars split the row equally. The end padding here and the start
                // padding on the next bar leave a gap of twice spacingTiny between them.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                        .padding(end = SDS.spacingTiny)
                        .size(20.dp)
                        .crossfadeAnimatedBackground()
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                        .padding(start = SDS.spacingTiny)
                        .size(20.dp)
                        .crossfadeAnimatedBackground()
                )
            }

            // As with the top bar, putting fillMaxWidth before size gives a full-width bar 20dp
            // tall. It is inset by spacingMedium at the sides and spacingSmall at the bottom.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = SDS.spacingMedium)
                    .padding(bottom = SDS.spacingSmall)
                    .fillMaxWidth()
                    .size(20.dp)
                    .crossfadeAnimatedBackground()
            )
        }
    }
}
