/*
 * Renders a cabin summary block: a bold cabin name with a red info icon, an optional description,
 * and dashed separators above and below. The block becomes tappable only when a click callback is
 * supplied. Accessibility grouping is applied in either case. A preview at the end shows it with
 * sample text.
 */
package com.quanorex.android.common.core_ui.components.cabin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.accessibilityBlock

@Composable
fun CabinInfo(
    modifier: Modifier = Modifier,
    uiModel: CabinInfoModel,
    additionalDescription: UiText?,
    onClickInfo: (() -> Unit)? = null
) {
    // A null onClickInfo leaves the caller's modifier unchanged, with no click handling. Otherwise
    // the click modifier is appended after the caller's modifier. remember(onClick) keeps the
    // wrapper lambda stable until a different callback is passed. accessibilityBlock() is applied
    // last on both paths.
    Column(
        modifier = (onClickInfo?.let { onClick ->
            modifier
                .then(Modifier.noRippleClickable(onClick = remember(onClick) { { onClick() } }))
        } ?: modifier
                ).accessibilityBlock(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Opening separator. Its bottom padding spaces it from the title row; the closing
        // separator mirrors this with top padding.
        SeparateDashedLine(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = uiModel.name.asComposableString(),
                style = headlineMedium.copy(
                    color = if (uiModel.color == ibColorPrimaryRed500) ibColorGrey800 else uiModel.color,
                    fontWeight = FontWeight.Bold
                )
            )
            // The icon is drawn even when onClickInfo is null. Its null contentDescription means
            // it carries no spoken label of its own.
            Image(
                modifier = Modifier
                    .padding(start = spacingSmall)
                    .size(dimenRegular),
                painter = painterResource(id = R.drawable.ic_info),
                colorFilter = ColorFilter.tint(ibColorPrimaryRed500),
                contentDescription = null
            )
        }

        // A null description removes the text and its top spacing entirely, so the closing
        // separator sits directly below the title row.
        if (additionalDescription != null) {
            Text(
                text = additionalDescription.asComposableString(),
                style = bodySmall,
                modifier = Modifier.padding(top = spacingMedium)
            )
        }
        SeparateDashedLine(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular)
        )

    }
}

/**
 * The preview omits onClickInfo, so it shows the non-clickable form. The model is built with empty
 * strings and an empty list besides the name.
 */
@Preview
@Composable
private fun CabinInfoPRev() {
    IberiaTheme {
        CabinInfo(
            uiModel = CabinInfoModel(
                "",
                "Turista".asUiText(),
                "",
                "",
                emptyList()
            ),
            additionalDescription = "Cambios Permitidos".let {
                // Wraps the raw string in UiText.DynamicString directly, while the model name is
                // built through asUiText().
                UiText.DynamicString(it)
            },
        )
    }
}
