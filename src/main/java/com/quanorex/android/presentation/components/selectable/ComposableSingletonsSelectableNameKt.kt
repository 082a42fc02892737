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
        // Shows the three states side by side: selected, unselected, and the add-button variant.
        SelectableName(
            text = "Seleccionado",
            isSelected = true,
            onClick = {}
        )
        SelectableName(
            text = "No Seleccionado",
            isSelected = false,
            onClick = {}
        )
        // Only this call sets isAddButton, so the preview covers that variant alongside plain
        // unselected.
        SelectableName(
            text = "Ninguno",
            isSelected = false,
            isAddButton = true,
            onClick = {}
        )
      }
  }
}
