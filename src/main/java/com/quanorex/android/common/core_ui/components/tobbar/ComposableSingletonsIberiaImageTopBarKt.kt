/*
 * Keeps composable lambdas as fields of a single object, so each is created once and reused
 * instead of being rebuilt on every call. The last field draws a full-size Box and then an
 * IberiaImageTopBar in FlatGray style. Its model takes the info drawable plus the back-button and
 * up-button lambdas declared above it, which are read only when that lambda runs.
 */
package com.quanorex.android.common.core_ui.components.tobbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.UpButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton

public object `ComposableSingletons$IberiaImageTopBarKt` {
  /**
   * JvmName pins the getter's JVM-visible name, so callers that look it up by that name keep
   * working.
   */
  @get:JvmName("getLambda\$622796255\$ui_productionRelease")
  internal val `lambda$622796255`: @Composable () -> Unit = {
  }

  @get:JvmName("getLambda\$205745857\$ui_productionRelease")
  internal val `lambda$205745857`: @Composable RowScope.() -> Unit = {
  }

  /**
   * A back button with a no-op click handler, used as the image bar's navigation slot.
   */
  @get:JvmName("getLambda\$_2125532153\$ui_productionRelease")
  internal val `lambda$-2125532153`: @Composable () -> Unit = {
    BackButton(onClick = {})
  }

  @get:JvmName("getLambda\$_1510728016\$ui_productionRelease")
  internal val `lambda$-1510728016`: @Composable RowScope.() -> Unit = {
    UpButton(onClick = {})
  }

  @get:JvmName("getLambda\$617845755\$ui_productionRelease")
  internal val `lambda$617845755`: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize())
    IberiaImageTopBar(
      uiModel = IberiaImageTopBarModel(
            R.drawable.ic_info_black,
            `lambda$-2125532153`,
            `lambda$-1510728016`
      ), style = CustomTopBarStyle.FlatGray
    )
  }
}
