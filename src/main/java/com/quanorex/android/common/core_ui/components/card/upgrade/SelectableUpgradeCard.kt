/*
 * Draws one upgrade option as a white card: a header with the cabin name, a separator, then a
 * checkbox row with the price, an upgrade icon and a "know more" link. The card holds no selection
 * state of its own. A tap reports the toggled value to onSelected, and the checkbox only changes
 * once the caller passes in a model whose selected flag has been updated.
 */
package com.quanorex.android.common.core_ui.components.card.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.selectables.CheckBoxButtonItem
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun SelectableUpgradeCard(
    modifier: Modifier = Modifier,
    model: SelectableUpgradeModel,
    onSelected: (Boolean) -> Unit,
    onKnowMore: () -> Unit
) {
    val context = LocalContext.current

    Box(
        modifier = modifier.background(ibColorWhite),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header and the checkbox row both take their label from model.cabinToUpgrade and
            // their tint from model.cabinColor.color, so the two parts always show the same cabin
            // in the same color.
            SelectableUpgradeCardHeader(
                fareToShow = model.cabinToUpgrade.asComposableString(),
                color = model.cabinColor.color
            )

            LineSeparator()

            // The click lambda is remembered with onSelected and model as keys, so a new model
            // brings a fresh lambda that sees the current selected flag. For example, if selected
            // is false, a tap calls onSelected(true). Taps on the "know more" text go straight to
            // onKnowMore.
            CheckBoxButtonItem(
                modifier = Modifier.padding(horizontal = spacingRegular),
                value = model.cabinToUpgrade.asComposableString(),
                priceToUpgrade = model.price.asUiText(),
                linkableText = stringResource(R.string.label_know_more),
                icon = R.drawable.ic_upgrade,
                selected = model.selected,
                color = model.cabinColor.color,
                // Toggles the current selection state
                onSelected = remember(onSelected, model) { { onSelected(!model.selected) } },
                onTextClick = onKnowMore
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SelectableUpgradeCardPrev() {
    IberiaTheme {
    }
}
