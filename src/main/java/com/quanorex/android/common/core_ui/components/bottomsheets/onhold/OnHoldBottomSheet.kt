/*
 * Draws on-hold bottom sheet content: a pre-booking block listing the given options, an info
 * message, a dashed separator and a centred text that calls onDismiss when tapped. The composable
 * keeps no state, so the caller supplies the options and decides what dismissing does. A preview
 * renders it with two sample options.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.onhold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.blocks.PreBookingBlock
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The modifier reaches only the outer Column; each child starts from its own fresh Modifier.
 */
@Composable
fun OnHoldBottomSheet(
    modifier: Modifier = Modifier,
    options: List<UiOnHoldOption>,
    onDismiss: () -> Unit
) {
    // Clip comes before background so the grey fill follows the rounded top corners; reversed, the
    // corners would paint square. Padding after background keeps the padding area grey, and the
    // two padding calls add up to medium on the sides and top and regular at the bottom.
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = spacingRegular,
                    topEnd = spacingRegular
                )
            )
            .background(ibColorGrey100)
            .padding(horizontal = spacingMedium)
            .padding(top = spacingMedium, bottom = spacingRegular)
    ) {

        // Arguments are positional: modifier, two string-resource texts, then the options list
        // passed through unchanged.
        PreBookingBlock(
            Modifier
                .padding(bottom = spacingRegular),
            UiText.StringResource(R.string.label_onhold_sheet1),
            UiText.StringResource(R.string.label_onhold_sheet2),
            options
        )

        HorizontalInfoBlock(
            modifier = Modifier.padding(horizontal = spacingRegular),
            message = UiText.StringResource(R.string.label_onhold_modal_info)
        )
        // fillMaxWidth precedes the padding, so the line spans the column width and only vertical
        // spacing is added.
        SeparateDashedLine(
            modifier = Modifier.fillMaxWidth()
                .padding(top = spacingRegular, bottom = spacingSemiRegular)
        )

        // Because noRippleClickable follows the padding, the tap area is the full-width text row
        // without its bottom padding.
        Text(
            stringResource(R.string.button_im_not_interested),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular)
                .noRippleClickable { onDismiss() },
            textAlign = TextAlign.Center,
            style = labelLarge
        )
    }
}

@FontScalePreviews
@Composable
fun OnHoldBottomSheetPreview() {
        IberiaTheme {
            // The two sample options differ in two values and a boolean flag, and each has an
            // empty first text and a no-op trailing lambda.
            OnHoldBottomSheet(
                options = listOf(
                    UiOnHoldOption(
                        "",
                        "24",
                        "free",
                        0.0,
                        R.drawable.ic_clock_red,
                        true
                    ) {},
                    UiOnHoldOption(
                        "",
                        "24",
                        "5€",
                        5.0,
                        R.drawable.ic_clock_red,
                        false
                    ) {},
                ),
                onDismiss = {},
            )
        }

}
