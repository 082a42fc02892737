/*
 * Draws a stopover filter made of an icon, an uppercased heading and a row of two toggle buttons,
 * Direct and With stopover. It keeps no state of its own. The caller passes the current
 * FilterByStopOver as selection and receives the requested value through onSelectingFilter. The
 * buttons only change once the caller passes that value back in. At most one button is selected at
 * a time, and ALL leaves both unselected.
 */
package com.quanorex.android.presentation.components.filter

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.selectable.SelectableButton
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingTiny
import java.util.Locale

/**
 * Each button works as a toggle against ALL. Tapping the button that is already selected reports
 * ALL, and tapping the other one reports that button's value. For example, with selection DIRECT,
 * tapping Direct reports ALL and tapping With stopover reports WITH_STOPOVER.
 */
@Composable
fun StopOverFilterComponent(
    modifier: Modifier = Modifier,
    selection: FilterByStopOver,
    onSelectingFilter: (FilterByStopOver) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_stopover),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )

        // Uppercasing with Locale.ROOT makes the heading independent of the device language's case
        // rules, such as Turkish dotted and dotless i.
        Text(
            text = stringResource(id = R.string.label_stopovers).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = spacingTiny, bottom = spacingSemiLarge),
            style = bodySemibold.copy(
                color = grayDarker,
                fontWeight = FontWeight.W500,
            )
        )

        // Both buttons use weight(1f), so each gets half the row. The second button's start
        // padding comes after its weight, so the gap sits inside its half.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SelectableButton(
                modifier = Modifier.weight(1f),
                value = stringResource(id = R.string.label_direct_flight),
                isSelected = selection == FilterByStopOver.DIRECT,
                onSelected = {
                    onSelectingFilter(
                        if (selection == FilterByStopOver.DIRECT) {
                            FilterByStopOver.ALL
                        } else {
                            FilterByStopOver.DIRECT
                        }
                    )
                }
            )

            SelectableButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = spacingMedium),
                value = stringResource(id = R.string.label_with_stopover),
                isSelected = selection == FilterByStopOver.WITH_STOPOVER,
                onSelected = {
                    onSelectingFilter(
                        if (selection == FilterByStopOver.WITH_STOPOVER) {
                            FilterByStopOver.ALL
                        } else {
                            FilterByStopOver.WITH_STOPOVER
                        }
                    )
                }
            )
        }
    }
}

/**
 * The callback does nothing, so tapping a button in the preview never changes which one is shown
 * as selected.
 */
@Preview
@Composable
fun PrevStopOverFilterComponent() {
    IberiaTheme {
        StopOverFilterComponent(
            modifier = Modifier,
            selection = FilterByStopOver.ALL
        ) { }
    }
}
