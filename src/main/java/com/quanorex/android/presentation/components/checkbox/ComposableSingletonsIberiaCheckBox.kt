/*
 * Holds one composable lambda that is built once and kept in an object. It lays out three
 * IberiaCheckBox instances in a centred column, so the checked, unchecked and missing-check states
 * can be seen side by side.
 */
package com.quanorex.android.presentation.components.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object `ComposableSingletons$IberiaCheckBoxKt` {
    /**
     * The cast gives the lambda the (Composer, Int) -> Unit type, so the unchecked-cast warning is
     * suppressed here.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1102590,
        tracked = false,
    ) @Composable {
        // fillMaxSize with SpaceAround spreads the three boxes evenly over the whole available
        // height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // onCheckedChange is empty and checked is a constant, so tapping never changes what
            // this box shows.
            IberiaCheckBox(checked = true, showMissingCheck = false, onCheckedChange = {})
            IberiaCheckBox(checked = false, showMissingCheck = false, onCheckedChange = {})
            // This case stays unchecked with showMissingCheck set, which shows the flag for a
            // required box left unticked.
            IberiaCheckBox(
                checked = false,
                showMissingCheck = true,
                onCheckedChange = {},
            )
        }
    } as (Composer, Int) -> Unit
}
