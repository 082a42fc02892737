/*
 * Draws a square checkbox that holds no checked state of its own: the caller passes checked in and
 * stores whatever onCheckedChange reports. The border turns red when showMissingCheck is set, and
 * the background turns grey when enable is false. The tick icon appears only while checked is
 * true. Each tap reports the inverted value, or null when disabled, and the preview shows a caller
 * that keeps the old value on null.
 */
package com.quanorex.android.common.core_ui.components.checkbox

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite

/**
 * onCheckedChange takes a nullable Boolean because the clickable stays attached even when enable
 * is false, so taps on a disabled box still call back, with null.
 */
@Composable
fun IberiaCheckBox(
    modifier: Modifier = Modifier,
    enable: Boolean = true,
    showMissingCheck: Boolean = false,
    checked: Boolean,
    onCheckedChange: (Boolean?) -> Unit
) {
    // Padding comes after clickable, so the whole dimenLarge square responds to taps while only
    // the tick is inset by dimenTiny.
    Box(
        modifier = modifier
            .size(dimenLarge)
            .border(
                border = BorderStroke(
                    width = dimenMinimum,
                    brush = SolidColor(if (showMissingCheck) ibColorPrimaryRed500 else ibColorGrey500)
                ),
                shape = RoundedCornerShape(dimenSmall)
            )
            .background(if (enable) ibColorWhite else ibColorGrey200)
            .clickable {
                // A disabled checkbox reports null instead of a new value
                onCheckedChange(if (enable) !checked else null)
            }
            .padding(dimenTiny),
        contentAlignment = Alignment.Center
    ) {
        // When unchecked the box draws nothing inside, leaving only its border and background.
        if (checked) {
            // The contentDescription is null, so the tick is not announced on its own.
            Icon(
                painter = painterResource(id = R.drawable.ic_tick),
                contentDescription = null,
                tint = ibColorPrimaryRed500
            )
        }
    }
}

@Preview
@Composable
fun IberiaCheckBoxPreview() {
    IberiaTheme {
        Column() {
            // The state starts true, so the first box opens ticked.
            var state by remember {
                mutableStateOf(true)
            }
            // The it ?: state fallback keeps the previous value if null is ever reported.
            IberiaCheckBox(
                checked = state,
                onCheckedChange = {
                    state = it ?: state
                }
            )
            // isEnabled is never changed, so it stays false.
            val isEnabled by remember {
                mutableStateOf(false)
            }
            // This box always renders disabled and grey, and its taps send null to a callback that
            // does nothing.
            IberiaCheckBox(checked = true, enable = isEnabled, onCheckedChange = {})
            // This box stays ticked because checked is fixed at true, but each tap writes !true,
            // which is false, into the shared state and so unticks the first box.
            IberiaCheckBox(checked = true, onCheckedChange = { state = it ?: state })
        }

    }
}
