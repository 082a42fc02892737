/*
 * Hosts the eSIM walkthrough as a full screen. It always shows the shared esimWalkThroughSteps
 * list and passes the exit and step-change callbacks through unchanged to the caller.
 */
package com.quanorex.android.features.ancillaries.screen.esim.walkthrough

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.ibColorWhite

@Composable
fun EsimWalkthroughScreen(
    onExit: () -> Unit,
    onStepChanged: (Int) -> Unit
) {
    // With safeDrawing insets, paddingValues keeps the content clear of system bars and cutouts.
    // Dropping the padding modifier would let the walkthrough draw underneath them.
    Scaffold(
        containerColor = ibColorWhite,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        EsimWalkthroughContent(
            modifier = Modifier.padding(paddingValues),
            walkThroughSteps = esimWalkThroughSteps,
            onExitClick = onExit,
            onStepChanged = onStepChanged
        )
    }
}
