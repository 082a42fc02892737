/*
 * Shows an uppercased "sort results" header, then one selectable row per option in sortingType,
 * highlighting the row equal to the current type. The caller owns the selection: tapping a row
 * only calls onSortingSelected with that option, so the highlight moves only after the caller
 * passes a new type. Each row's label comes from SortingType.getString.
 */
package com.quanorex.android.presentation.components.filter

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

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.selectable.SelectableItem
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall

@Composable
fun SortingResultsComponent(
    modifier: Modifier = Modifier,
    sortingType: List<SortingType>,
    type: SortingType,
    onSortingSelected: (SortingType) -> Unit
) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The localized header string is converted to uppercase at runtime.
        Text(
            stringResource(R.string.label_sort_results).uppercase(), Modifier.padding(
                start = spacingLarge, bottom = spacingSmall
            ), style = bodySemibold.copy(
                color = grayDarker, fontSize = fontSize2XS
            )
        )
        // Rows follow the order of sortingType; an empty list leaves only the header, and a
        // duplicated option yields duplicate rows.
        sortingType.forEachIndexed { _, sortingBy ->
            SelectableItem(
                modifier = Modifier
                    .background(ibColorWhite)
                    .padding(horizontal = spacingRegular),
                value = SortingType.getString(sortingBy),
                isSelected = type == sortingBy,
                onSelected = {
                    onSortingSelected(sortingBy)
                }
            )
        }
    }
}

@Preview
@Composable
fun PrevSortingResultsComponent() {
    IberiaTheme {
    }
}
