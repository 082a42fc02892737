/*
 * Renders a list of sort options: an uppercase header label followed by one SelectableItem row per
 * entry of sortingType, in list order. The current choice is not kept here. The caller passes
 * selection and receives taps through onSortingSelected, and must recompose with the new value for
 * the highlight to move.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * Rows come only from the given list, so an empty sortingType shows just the header. A null
 * selection, or one not in the list, leaves every row unselected.
 */
@Composable
fun SortingResultsComponent(
    modifier: Modifier = Modifier,
    sortingType: List<SortingType>,
    selection: SortingType?,
    onSortingSelected: (SortingType) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.label_sort_results).uppercase(),
            modifier = Modifier.padding(start = spacingLarge, bottom = spacingSmall),
            style = bodySemibold.copy(
                fontSize = fontSize2XS,
                color = ibColorGrey700
            )
        )
        for (sorting in sortingType) {
            // The tap lambda captures its own sorting, so each row reports its own value. Equal
            // entries repeated in the list would all show as selected.
            SelectableItem(modifier = Modifier
                .background(ibColorWhite)
                .padding(horizontal = spacingRegular),
                value = SortingType.getString(sorting),
                isSelected = selection == sorting,
                onSelected = { onSortingSelected(sorting) })
        }

    }
}

@Preview(showBackground = true)
@Composable
fun PrevSortingResultsComponent() {
    // Wraps the component in IberiaTheme so the theme values resolve, lists every type with
    // DEPARTURE selected, and ignores taps.
    IberiaTheme {
        SortingResultsComponent(modifier = Modifier,
            sortingType = SortingType.all,
            selection = SortingType.DEPARTURE,
            onSortingSelected = { sortingType -> })
    }
}
