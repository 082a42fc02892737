package com.quanorex.android.common.core_ui.components.button

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R

/**
 * Design-system asset icons read by [InfoSelectorButton]; the tree lacked them, so only the members
 * it calls are written here. The "down line" arrow uses the app's ic_arrow_down drawable.
 */
object IbAssets {
    @DrawableRes
    val ic_arrow_down_line: Int = R.drawable.ic_arrow_down
}

/** Draws an [IbAssets] drawable as a decorative icon tinted with [tint]. */
@Composable
fun IbAssetIcon(@DrawableRes assetImage: Int, tint: Color) {
    Icon(painter = painterResource(id = assetImage), contentDescription = null, tint = tint)
}
