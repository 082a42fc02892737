/*
 * Holds one shared composable lambda that draws the white tick drawable as an Icon; its content
 * description is null, so accessibility services treat it as decorative.
 */
package com.quanorex.android.common.core_ui.components.forms.formswitch

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R

internal object `ComposableSingletons$FormInputSwitchKt` {
  internal val `lambda$1571959143`: @Composable () -> Unit = @Composable the@{
    Icon(
      painter = painterResource(R.drawable.ic_tick_white),
      contentDescription = null
    )
  }
}
