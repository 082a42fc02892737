/*
 * Shows a scrollable list of currency options taken from the view model's state and marks the
 * chosen one with a green tick. Tapping a row sends that option's id back to the view model
 * through onCurrencyChosen. The list only reads state: the tick moves once the view model
 * publishes a new selectedOption.
 */
package com.quanorex.android.presentation.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.image.ImageRightOfRow
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular

@Composable
fun SettingsCurrencyContent(
    viewModel: SettingsCurrencyViewModel = hiltViewModel()
) {
    // Collecting the state makes the list recompose on every emission, so option and selection
    // changes appear without other wiring.
    val state by viewModel.state.collectAsState()

    LazyColumn {
        // Selection is matched by id, so when selectedOption is null no row is ticked.
        items(state.currencyOptions) { market ->
            SelectableCurrencyItem(
                market = market,
                isSelected = state.selectedOption?.id == market.id,
                onSelected = { selection -> viewModel.onCurrencyChosen(selection) }
            )

            // The separator is drawn inside the item block, so it also follows the last row.
            LineSeparator(modifier = Modifier.padding(top = spacingMedium), color = ibColorGrey200)
        }
    }
}

@Composable
private fun SelectableCurrencyItem(
    market: OptionItem,
    isSelected: Boolean,
    onSelected: (String) -> Unit,
) {
    // The whole fixed-height row is the click target, and it reports only market.id, not the
    // OptionItem.
    Row(
        modifier = Modifier
            .background(ibColorWhite)
            .fillMaxWidth()
            .height(70.dp)
            .clickable { onSelected(market.id) }
            .padding(spacingRegular),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description is turned into text with the composition's Context.
        Text(
            text = market.description.asString(LocalContext.current),
            style = bodySmall
        )

        // With no tick, SpaceBetween leaves the text alone at the start of the row.
        if (isSelected) {
            ImageRightOfRow(R.drawable.ic_tick_green)
        }
    }
}
