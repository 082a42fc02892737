/*
 * Supplies a preview lambda that renders EsimCodesContent with five sample codes, the
 * over-seven-days flag off and actions ignored.
 */
package com.quanorex.android.features.ancillaries.screen.esim

import androidx.compose.runtime.Composable

internal val esimCodesContentPreview: @Composable () -> Unit = {
    EsimCodesContent(
        uiState = EsimUiState(
            codes = listOf("AB345NM", "CD678PQ", "EF901RS", "XY987ZT", "KL654MN"),
            isMoreThan7Days = false,
        ),
        onAction = {},
    )
}
