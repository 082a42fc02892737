/*
 * Draws an optional text badge inside a Box that aligns it to the centre start. The caller's
 * modifier always goes to the Box, so with showBadge false an empty Box is still laid out. The
 * label is resolved from the model's UiText when composed, and the model's style is applied to the
 * Text.
 */
package com.quanorex.android.common.core_ui.components.badges

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun TextBadgeWithBorder(
    modifier: Modifier = Modifier,
    showBadge: Boolean = true,
    uiModel: BadgeModel = BadgeModel(),
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        if (showBadge) {
            // Border comes before padding, so the outline sits outside the padding. Its colour is
            // fixed and does not follow uiModel.textStyle.
            Text(
                text = uiModel.label.asComposableString(),
                modifier = Modifier
                    .border(
                        width = dimenMinimum,
                        color = ibColorPrimaryRed500,
                        shape = RoundedCornerShape(dimenSmall)
                    )
                    .padding(horizontal = spacingMedium, vertical = spacingSmall),
                style = uiModel.textStyle,
            )
        }
    }
}

/**
 * Renders the default model at each font scale.
 */
@FontScalePreviews
@Composable
private fun TextBadgeWithBorderPrev() {
    IberiaTheme {
        TextBadgeWithBorder(
            modifier = Modifier.padding(spacingSmall),
        )
    }
}
