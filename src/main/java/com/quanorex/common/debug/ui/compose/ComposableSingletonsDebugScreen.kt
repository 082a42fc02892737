/*
 * Holds one composable lambda that draws an IberiaTopBar with the literal title "Debug Menu",
 * turned into UI text by asUiText, in the FlatGray style. The lambda takes no parameters, so every
 * use draws the same bar.
 */
package com.quanorex.common.debug.ui.compose

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.utils.asUiText

@Suppress("ktlint")
public object `ComposableSingletons$DebugScreenKt` {
  internal val `lambda$1430995022`: @Composable () -> Unit = @Composable {
        IberiaTopBar(
        model = IberiaTopBarModel("Debug Menu".asUiText()),
        style = CustomTopBarStyle.FlatGray
    )
  }

}
