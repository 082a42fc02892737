/*
 * Holds one fixed lambda, run within a lazy list item scope, that draws only a LineSeparator and
 * keeps no state.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanorex.android.presentation.components.misc.LineSeparator

object `ComposableSingletons$PickerDialogBodyKt` {

    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        LineSeparator()
    }
}
