/*
 * Maps each top-bar icon constant to its Material vector. The exhaustive when means a new constant
 * does not compile until it is given a vector.
 */
package com.quanorex.android.common.core_ui.components.tobbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons the top bars draw. */
enum class AppIcon {
    ArrowRight;

    fun getImageVector(): ImageVector = when (this) {
        ArrowRight -> Icons.AutoMirrored.Filled.KeyboardArrowRight
    }
}
