/*
 * Chooses which eSIM body to render from a single EsimUiState flag, passing the same modifier and
 * action callback to either branch unchanged, and previews the over-seven-days branch inside the
 * app theme.
 */
package com.quanorex.android.features.ancillaries.screen.esim

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.ancillaries.screen.esim.composables.EsimInfoContent

@Composable
internal fun EsimContent(
    modifier: Modifier = Modifier,
    uiState: EsimUiState,
    onAction: (EsimAction) -> Unit,
) {
    // When the flag is true, the info content is shown and the codes list is never read; when it
    // is false, the codes are shown.
    if (uiState.isMoreThan7Days) {
        EsimInfoContent(modifier = modifier, onAction = onAction)
    } else {
        EsimCodesContent(modifier = modifier, uiState = uiState, onAction = onAction)
    }
}

@FontScalePreviews
@Composable
private fun EsimContentMoreThan7DaysPreview() {
    IberiaTheme {
        EsimContent(
            uiState = EsimUiState(isMoreThan7Days = true),
            onAction = {},
        )
    }
}
