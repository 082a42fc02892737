package com.quanorex.android.common.core_ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's vector icons, with the members its screens use. The chevrons are the Material
 * auto-mirrored arrows, so they flip in right-to-left layouts. The icons are decorative: the
 * shared content description is null, so screen readers skip them.
 */
object IbIcons {
    val contentDescription: String? = null

    val ChevronLeftMicro: ImageVector
        get() = Icons.AutoMirrored.Filled.KeyboardArrowLeft

    val ChevronRightMicro: ImageVector
        get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
