/*
 * Holds four fixed composable text lambdas. Two are plain and show "Titulo" and "Mensaje", and two
 * take a RowScope receiver and show "Dismiss" and "Confirm". None takes input, so their text never
 * changes.
 */
package com.quanorex.common.debug.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint")
public object `ComposableSingletons$DialogToCreateNotifKt` {
  internal val `lambda$1721367832`: @Composable () -> Unit = @Composable {
        Text("Titulo")
  }

  internal val `lambda$_1307950015`: @Composable () -> Unit = @Composable {
        Text("Mensaje")
  }

  /**
   * The RowScope receiver lets this go into row-scoped slots, such as a Material3 button's
   * content.
   */
  internal val `lambda$_2046362829`: @Composable RowScope.() -> Unit = @Composable {
        Text("Dismiss")
  }

  internal val `lambda$_1249976612`: @Composable RowScope.() -> Unit = @Composable {
        Text("Confirm")
  }

}
