/*
 * Holds a top bar's title drawable id plus navigation and action slots, both defaulting to empty
 * content.
 */
package com.quanorex.android.common.core_ui.components.tobbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class IberiaImageTopBarModel(
    @DrawableRes val imgRes : Int,
    val navigationIcon : @Composable () -> Unit = {},
    val actions : @Composable (RowScope.() -> Unit) = {},
)
