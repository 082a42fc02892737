/*
 * Stores a composable that renders Stepper with add and remove clicks ignored.
 */
package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal val `lambda-1096095156` = @Composable {
  Stepper(
      onAddClick = {},
      onRemoveClick = {}
  )
}
