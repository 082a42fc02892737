/*
 * Draws a selectable text tile for a filter: a white rectangular card that, when selected, gets a
 * red-accent top border, loses its shadow and changes its label style. A tap sends the tile's own
 * value back through onSelected, so the caller keeps the selection state and decides which tile is
 * selected.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.modifier.bordersColors
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular

@Composable
fun SelectableButton(
    modifier: Modifier = Modifier,
    value: String,
    isSelected: Boolean,
    onSelected: (String) -> Unit
) {
    // The lambda is cached and keyed on value and onSelected, so recompositions reuse the same
    // click handler until one of them changes.
    val onClick = remember(value, onSelected) { { onSelected(value) } }

    // Only the top edge and the elevation show selection: a selected tile has a red top edge and
    // sits flat, while an unselected one keeps a grey edge and a dimenSmall shadow.
    Card(
        modifier = modifier
            .bordersColors(
                start = ibColorGrey200,
                top = if (isSelected) ibColorPrimaryRed500 else ibColorGrey200,
                end = ibColorGrey200,
                bottom = ibColorGrey200
            )
            .noRippleClickable(onClick),
        backgroundColor = ibColorWhite,
        elevation = if (isSelected) dimenNone else dimenSmall,
        shape = RectangleShape
    ) {
        // Selected text is medium weight with an explicit grey colour, while unselected text is
        // bold and keeps labelLarge's own colour.
        val style = if (isSelected) {
            labelLarge.copy(color = ibColorGrey700, fontWeight = FontWeight.Medium)
        } else {
            labelLarge.copy(fontWeight = FontWeight.Bold)
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingSemiRegular),
            text = value,
            style = style,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PrevSelectableButton() {
    // The preview shows the selected state inside the app theme with a no-op callback.
    IberiaTheme {
        SelectableButton(modifier = Modifier, value = "St≈ôeda", isSelected = true, onSelected = {})
    }
}
