package com.quanorex.android.common.core_ui.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Each lambda is a val in an object, so it is created once and shared rather than rebuilt on every
 * composition.
 */
object `ComposableSingletons$FormPickerItemKt` {
  /**
   * Picker items with and without a selected value, in plain and detailed layouts.
   */
  internal val `lambda$1125395311`: @Composable () -> Unit = {
    Column(
      modifier = Modifier.fillMaxSize(),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.SpaceAround
    ) {
      FormPickerItem(option = OptionItem(key = "ES", label = "España (EUR)".asUiText(), isSelected = (false)), onClick = {
          })

      // Only this plain item is selected, so it sits between two unselected rows for comparison.
      FormPickerItem(option = OptionItem(key = "US", label = "Estados Unidos (USD)".asUiText(), isSelected = (true)), onClick = {
          })

      FormPickerItem(option = OptionItem(key = "GB", label = "Reino Unido (GBP)".asUiText(), isSelected = (false)), onClick = {
          })

      FormPickerItem(
        option = OptionItem(
          key = "MAD",
          label = "Madrid".asUiText(),
          isSelected = (false),
          labelLeftBottom = "MAD".asUiText(),
          labelRightBottom = "España".asUiText()
        ),
        onClick = {
            })
      // Matches the item above, including key "MAD", except for isSelected, so only the selected
      // state differs.
      FormPickerItem(
        option = OptionItem(
          key = "MAD",
          label = "Madrid".asUiText(),
          isSelected = (true),
          labelLeftBottom = "MAD".asUiText(),
          labelRightBottom = "España".asUiText()
        ),
        onClick = {
            })

    }//Column
  }
}
