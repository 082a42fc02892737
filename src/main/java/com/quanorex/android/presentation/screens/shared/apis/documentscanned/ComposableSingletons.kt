package com.quanorex.android.presentation.screens.shared.apis.documentscanned

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlin.collections.emptyList

// Renders the content with a blank state and a no-op action handler
internal val documentScannedInfoContentSample: @Composable () -> Unit = {
    DocumentScannedInfoContent(
        modifier = Modifier.fillMaxSize(),
        state = DocumentScannedInfoViewModel.State(false, false, false, false, null, emptyList()),
        onAction = {}
    )
}
