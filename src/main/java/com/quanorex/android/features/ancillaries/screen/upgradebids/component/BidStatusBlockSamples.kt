/*
 * Previews BidStatusBlock with a fixed icon drawable, a purple subtitle color and string resources
 * for title, subtitle and message, so the block's layout can be checked in the IDE.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryPurple
import com.quanorex.android.common.core_ui.utils.UiText

@Preview
@Composable
private fun BidStatusBlockSamples() {
    // All five arguments are resource or theme constants, so the preview needs no state.
    BidStatusBlock(
        icon = R.drawable.ic_cancel,
        subtitleColor = ibColorSecondaryPurple,
        title = UiText.StringResource(R.string.label_upgrading_screen_youre_in),
        subtitle = UiText.StringResource(R.string.label_upgrading_granted_subtitle_premium),
        message = UiText.StringResource(R.string.label_upgrading_granted_body),
    )
}
