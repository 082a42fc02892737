/*
 * Divides an sp value by the current fontScale to cancel user font scaling: 16.sp at scale 2.0
 * becomes 8.sp, which is drawn like 16.sp unscaled. Reading LocalDensity requires composable
 * getters.
 */
package com.quanorex.android.common.core_ui.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Deprecated("NO USAR - NO ES ACCESIBLE", ReplaceWith(""))
@get:Composable
val TextUnit.nonScaledSp: TextUnit
    get() = (value / LocalDensity.current.fontScale).sp

@Deprecated("NO USAR - NO ES ACCESIBLE", ReplaceWith(""))
@get:Composable
val TextStyle.nonScaledSp: TextStyle
    get() = copy(
        fontSize = fontSize.nonScaledSp
    )
