/*
 * Stores a composable that renders UpsideDownTriangle without passing any arguments.
 */
package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal val `lambda-1956025245` = @Composable {
  UpsideDownTriangle()
}
