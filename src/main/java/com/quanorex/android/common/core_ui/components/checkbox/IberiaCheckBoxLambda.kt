/*
 * Holds a composable lambda showing three unchecked IberiaCheckBox states, enabled, disabled, and
 * disabled with showMissingCheck, stacked in a column that fills the available space.
 */
package com.quanorex.android.common.core_ui.components.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val iberiaCheckBoxLambda = @Composable {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every box gets an empty change callback, so tapping never toggles checked; only enable
        // and showMissingCheck differ between rows.
        IberiaCheckBox(enable = true, showMissingCheck = false, checked = false) {}
        IberiaCheckBox(enable = false, showMissingCheck = false, checked = false) {}
        IberiaCheckBox(enable = false, showMissingCheck = true, checked = false) {}
    }
}
