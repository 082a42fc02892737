/*
 * Previews UpgradingGeneralInfoBottomSheet on a shown background, passing an empty lambda as its
 * trailing argument.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun UpgradingGeneralInfoBottomSheetSamples() {
    UpgradingGeneralInfoBottomSheet {}
}
