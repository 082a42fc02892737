/*
 * Holds a preview lambda that stacks three SelectableName rows in a vertically centered column:
 * one selected, one unselected, and one unselected row with showNoneItem set.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object ComposableSingletonsSelectableNameKt {
  @JvmField
  val selectableNamePreviewContent: @Composable () -> Unit = {
      Column(
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.Start
      ) {
        SelectableName(
            value = "Seleccionado",
            isSelected = true,
            onSelected = {}
        )
        SelectableName(
            value = "No Seleccionado",
            isSelected = false,
            onSelected = {}
        )
        // This is the only row that sets showNoneItem, so it is the sample to compare against the
        // plain unselected row above.
        SelectableName(
            value = "Ninguno",
            isSelected = false,
            showNoneItem = true,
            onSelected = {}
        )
      }
  }
}
