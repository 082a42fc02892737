/*
 * Renders a discount filter section: a dashed separator, an uppercased heading, and a row of two
 * equally wide selectable discount buttons. The caller owns both the selection list and the
 * callback. The component only reads the list to mark each button as selected, and hands each
 * button onSelectingFilter unchanged, so any toggling logic lives with the caller.
 */
package com.quanorex.android.presentation.components.filter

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
import com.quanorex.android.presentation.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.selectable.SelectableDiscountButton
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSemiLarge

/**
 * Stateless: a button's look comes entirely from selection, so the caller must update that list
 * and recompose for it to change. Only contains is checked, so duplicates have no extra effect,
 * and an empty list leaves both buttons unselected.
 */
@Composable
fun FlightDiscountFilterComponent(
    modifier: Modifier = Modifier,
    selection: List<FilterByDiscountType>,
    onSelectingFilter: (FilterByDiscountType) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DashLineSeparator(color = ibColorGrey500)

        // uppercase() without a locale argument converts locale-independently, so the heading's
        // casing does not vary with device language.
        Text(
            text = stringResource(id = R.string.label_flights_with).uppercase(),
            modifier = Modifier
                .padding(
                    top = spacingSemiLarge,
                    bottom = spacingSemiLarge
                ),
            style = bodySemibold.copy(
                color = grayDarker,
                fontWeight = FontWeight.W500
            )
        )

        // IntrinsicSize.Max sizes the row to its tallest button, so both buttons can match heights
        // when their text wraps differently. Each weight(1f) splits the leftover width evenly
        // after the spacingMedium gap.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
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
    IberiaTheme() {
        // Preview shows the first button selected and ignores taps.
        FlightDiscountFilterComponent(
            selection = listOf(FilterByDiscountType.AVIOS),
            onSelectingFilter = {}
        )
    }
}
