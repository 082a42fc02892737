package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Full-width card for the next-flight error state. It keeps the theme's medium shape except for
 * its corners.
 */
@Composable
fun HomeNextFlightErrorCard(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        // Medium shape with all corners squared off
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
    ) {
    }
}
