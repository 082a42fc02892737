/*
 * Draws one tab as a column: a single-line centred label above a thin bar that spans the full
 * width. When onFocus is true, both the label and the bar take onFocusColor. Otherwise the label
 * is a darker grey and the bar a lighter grey, so colour is the only sign of selection. Taps on
 * the whole column go to onClick through the modifier chain.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The caller's modifier sets the tab's size. name is shown exactly as passed, with no change of
 * case here.
 */
@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    name: String,
    onFocus: Boolean,
    onFocusColor: Color = ibColorPrimaryRed500,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .noRippleClickable { onClick() }
            .accessibilityBlock(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With maxLines = 1, a long or multi-line name shows only its first line. fillMaxWidth
        // lets TextAlign.Center centre the label across the whole tab. The bottom padding keeps
        // the label apart from the bar.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingTiny),
            text = name,
            style = bodySmallMedium.copy(
                color = if (onFocus) onFocusColor else ibColorGrey600,
                fontSize = fontSize2XS
            ),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // The bar's thickness is dimenTiny. background comes before height and fillMaxWidth in the
        // chain, yet it still paints the bar's full final size.
        Spacer(
            modifier = Modifier
                .background(color = if (onFocus) onFocusColor else ibColorGrey200)
                .height(dimenTiny)
                .fillMaxWidth()
        )
    }
}

/**
 * Preview shows an unselected tab under the app theme, with the FontScalePreviews annotation
 * applied.
 */
@FontScalePreviews
@Composable
fun TabItemPRev(){
    IberiaTheme{
        TabItem(name = "Ejecutiva", onFocus = false, onClick = {})
    }
}
