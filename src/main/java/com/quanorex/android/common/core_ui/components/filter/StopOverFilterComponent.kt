/*
 * Renders a stop-over filter as an icon, an uppercase label and two toggle buttons, one for direct
 * flights and one for flights with stopovers. The current choice comes in as selection, and each
 * tap is only reported through onSelectingFilter, not stored here. The caller therefore owns the
 * state and must pass the new value back for the highlight to move. A preview draws the component
 * with DIRECT chosen.
 */
package com.quanorex.android.common.core_ui.components.filter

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

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingTiny

/**
 * Stateless: selection decides which button is highlighted and which value a tap emits. With ALL,
 * neither button is highlighted, and a tap emits that button's own value.
 */
@Composable
fun StopOverFilterComponent(
    modifier: Modifier = Modifier,
    selection: FilterByStopOver,
    onSelectingFilter: (FilterByStopOver) -> Unit
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription makes accessibility services skip the icon, so the label
        // below is the only text description.
        Image(
            painter = painterResource(id = R.drawable.ic_stopover),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // Kotlin's uppercase() uses locale-invariant rules on the resolved string.
        Text(
            text = stringResource(id = R.string.label_stopovers).uppercase(),
            style = bodySemibold.copy(color = ibColorGrey700, fontWeight = FontWeight.W500),
            modifier = Modifier.padding(top = spacingTiny, bottom = spacingSemiLarge)
        )
        // Both buttons use weight(1f), so they split the row equally. The second button's start
        // padding sits inside its own half.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Tapping the selected option again resets the filter to ALL
            SelectableButton(
                modifier = Modifier.weight(1f),
                value = stringResource(id = R.string.label_direct_flight),
                isSelected = selection == FilterByStopOver.DIRECT,
                onSelected = { text-> onSelectingFilter(if (selection == FilterByStopOver.DIRECT) FilterByStopOver.ALL else FilterByStopOver.DIRECT) }
            )
            // If WITH_STOPOVER is already selected, a tap sends ALL. Otherwise it sends
            // WITH_STOPOVER.
            SelectableButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = spacingMedium),
                value = stringResource(id = R.string.label_with_stopover),
                isSelected = selection == FilterByStopOver.WITH_STOPOVER,
                onSelected = { text -> onSelectingFilter(if (selection == FilterByStopOver.WITH_STOPOVER) FilterByStopOver.ALL else FilterByStopOver.WITH_STOPOVER) }
            )
        }
    }
}

@Composable
@Preview("Stop Over Component", showBackground = true, backgroundColor = 0xFFFFFFFF)
fun PrevStopOverFilterComponent(){
    IberiaTheme(false) {
        // The callback does nothing and selection is fixed at DIRECT, so taps in the preview never
        // change the highlight.
        StopOverFilterComponent(
            modifier = Modifier.padding(all = spacingSemiLarge),
            selection = FilterByStopOver.DIRECT,
            onSelectingFilter = {}
        )
    }
}
