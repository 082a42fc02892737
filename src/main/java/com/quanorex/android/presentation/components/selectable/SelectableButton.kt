/*
 * Renders a text option as a flat white rectangular card whose look follows selection: a red top
 * border and no elevation when selected, grey borders and a small elevation otherwise. Tapping
 * calls onSelected with the card's own text. The component keeps no state, so the caller must
 * store the choice and pass isSelected back in. A preview stacks both states for comparison.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.theme.dimenNone
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.utils.extension.bordersColors
import com.quanorex.android.presentation.utils.extension.noRippleClickable

@Composable
fun SelectableButton(
    modifier: Modifier = Modifier,
    value: String,
    isSelected: Boolean,
    onSelected: (String) -> Unit
) {

    // Only the top edge changes with selection, and the other three stay grey. The caller's
    // modifier is extended here, so its size and placement settings carry onto the bordered card.
    val selectModifier = modifier.bordersColors(
        start = ibColorGrey200,
        top = if (isSelected) ibColorPrimaryRed500 else ibColorGrey200,
        end = ibColorGrey200,
        bottom = ibColorGrey200
    )
    // The click has no ripple and passes value back, so the same string serves as both label and
    // selection key. Two cards with identical labels reach the callback with the same argument.
    Card(
        modifier = selectModifier.noRippleClickable {
            onSelected(value)
        },
        shape = RectangleShape,
        backgroundColor = ibColorWhite,
        elevation = if (isSelected) dimenNone else dimenSmall
    ) {
        val cardSelectedModifier =
            Modifier
                .fillMaxWidth()
                .padding(all = spacingSemiRegular)
        // Selected text is medium weight in grayDarker. Unselected text is bold and keeps
        // labelLarge's own colour, because that copy leaves the colour unchanged.
        Text(
            text = value,
            modifier = cardSelectedModifier,
            style = if (isSelected) labelLarge.copy(
                color = grayDarker,
                fontWeight = FontWeight.Medium
            ) else labelLarge.copy(
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
    }
}

@Preview(showBackground = false)
@Composable
fun PrevSelectableButton() {
    IberiaTheme {
        Column {
            SelectableButton(
                value = "Button Unselected",
                isSelected = false,
                onSelected = {})

            SelectableButton(
                value = "Button Selected",
                isSelected = true,
                onSelected = {})
        }
    }
}
