/*
 * Draws a radio button as a tappable icon that swaps between selected and unselected drawables,
 * with a preview stacking both states.
 */
package com.quanorex.android.presentation.components.radioButton

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.dimenLarge

/**
 * Holds no state of its own, so the caller must change `selected` inside onClick, or tapping
 * changes nothing on screen.
 */
@Composable
fun CustomRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The passed modifier goes to the IconButton and shapes the touch target, while the image
    // keeps its own dimenLarge size.
    IconButton(onClick = onClick, modifier = modifier) {
        // With a null contentDescription, the image gives screen readers no label.
        Image(
            painter = painterResource(
                if (selected) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected
            ),
            contentDescription = null,
            modifier = Modifier.size(dimenLarge)
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun RadioButtonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomRadioButton(
            selected = true,
            onClick = {}
        )
        CustomRadioButton(
            selected = false,
            onClick = {}
        )
    }
}
