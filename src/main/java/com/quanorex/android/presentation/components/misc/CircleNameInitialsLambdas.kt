/*
 * Holds one composable lambda that shows three CircleNameInitials in a full-size column, spread
 * evenly on the vertical axis and centered horizontally.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletonsCircleNameInitialsKt {
    internal val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three inputs have two words, three words and one word, so one screen shows
            // CircleNameInitials across different name lengths.
            CircleNameInitials(completeName = "Nombre Completo")
            CircleNameInitials(completeName = "Nombre Completo Tres")
            CircleNameInitials(completeName = "Nombre")
        }
    }
}
