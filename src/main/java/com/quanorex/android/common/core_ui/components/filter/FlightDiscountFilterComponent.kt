/*
 * Renders a discount filter block: a dashed separator, an uppercased label, then a row of two
 * equal-width selectable buttons, one per discount type. The component keeps no state of its own.
 * Each button shows as selected when the caller's selection list contains its type. Taps go
 * straight to onSelectingFilter, so the caller must update the list and recompose for the change
 * to show.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge

/**
 * An empty selection shows both buttons unselected. Duplicate entries make no difference, since
 * only contains is checked.
 */
@Composable
fun FlightDiscountFilterComponent(
    modifier: Modifier = Modifier,
    selection: List<FilterByDiscountType>,
    onSelectingFilter: (FilterByDiscountType) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DashLineSeparator(color = ibColorGrey500)
        // The vertical padding sets the gap above and below the label, and the label keeps its
        // natural width, centered by the Column.
        Text(
            text = stringResource(id = R.string.label_flights_with).uppercase(),
            modifier = Modifier.padding(
                start = 0.dp,
                top = spacingSemiLarge,
                end = 0.dp,
                bottom = spacingSemiLarge
            ),
            style = bodySemibold.copy(
                color = ibColorGrey700,
                fontWeight = FontWeight.W500
            )
        )

        // IntrinsicSize.Max sets the row height to the tallest child's maximum intrinsic height,
        // so the row has a definite height instead of an unbounded one.
        Row(
            Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons have weight 1f, so each gets half of the width left after the single
            // spacingMedium gap.
            SelectableDiscountButton(
                modifier = Modifier.weight(1f),
                type = FilterByDiscountType.AVIOS,
                isSelected = selection.contains(FilterByDiscountType.AVIOS),
                onSelected = onSelectingFilter
            )
            SelectableDiscountButton(
                modifier = Modifier.weight(1f),
                type = FilterByDiscountType.SANTANDER,
                isSelected = selection.contains(FilterByDiscountType.SANTANDER),
                onSelected = onSelectingFilter
            )
        }
    }
}

@Preview
@Composable
fun PrevFlightDiscountFilterComponent() {
    IberiaTheme {
        // Selecting only one type lets the preview show a selected button and an unselected one
        // side by side.
        FlightDiscountFilterComponent(
            selection = listOf(FilterByDiscountType.AVIOS),
            onSelectingFilter = {}
        )
    }
}
