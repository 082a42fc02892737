/*
 * Renders a full-width row that shows a label above an optional value, with a trailing icon at the
 * end. The value string decides the layout: when it is non-empty, a second text line appears
 * beneath the label. A click handler is attached only when one is supplied. A preview shows it
 * under the theme at several font scales.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun InfoSelectorButton(
    modifier: Modifier = Modifier,
    label: String,
    value: UiText,
    onClick: (() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit = {
        IbAssetIcon(assetImage = IbAssets.ic_arrow_down_line, tint = ibColorGrey800)
    },
) {
    // With a null onClick no clickable modifier is added, so the row takes no clicks and has no
    // click feedback.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier

    // The click modifier comes before the padding, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(clickModifier)
            .padding(horizontal = spacingRegular, vertical = spacingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the icon, so a long value is
        // ellipsized instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is shown in upper case only when a value is present
            val displayLabel = if (value.asComposableString().isNotEmpty()) {
                label.uppercase()
            } else {
                label
            }

            Text(
                text = displayLabel,
                color = ibColorGrey600,
                style = titleSmall
            )

            // For example, value "Some value" gives "SOME LABEL" above "Some value", while an
            // empty value gives only "Some label".
            if (value.asComposableString().isNotEmpty()) {
                // The value is capped at one line and cut with an ellipsis.
                Text(
                    text = value.asComposableString(),
                    color = ibColorGrey800,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bodyMedium,
                )
            }
        }

        // It defaults to a grey down-arrow; passing an empty lambda leaves no icon.
        trailingIcon()
    }
}

@FontScalePreviews
@Composable
private fun InfoSelectorButtonPreview() {
    IberiaTheme {
        // No onClick is passed, so this preview is not clickable.
        InfoSelectorButton(
            label = "Some label",
            value = "Some value".asUiText()
        )
    }
}
