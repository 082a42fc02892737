/*
 * Renders five FormPickerItem calls inside one full-size Column, spaced with SpaceAround and
 * aligned to the start edge. Every item gets a fixed OptionItem and an empty onValuePicked lambda,
 * so a pick triggers nothing and the selected flags stay as written.
 */
package com.quanorex.android.common.core_ui.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.utils.asUiText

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
      // The first three items set only id, description and selected. Only the US one is marked
      // selected, so a plain row appears in both states side by side.
      FormPickerItem(item = OptionItem(id = "ES", description = "España (EUR)".asUiText(), selected = (false)), onValuePicked = {
          })

      FormPickerItem(item = OptionItem(id = "US", description = "Estados Unidos (USD)".asUiText(), selected = (true)), onValuePicked = {
          })

      FormPickerItem(item = OptionItem(id = "GB", description = "Reino Unido (GBP)".asUiText(), selected = (false)), onValuePicked = {
          })

      FormPickerItem(
        item = OptionItem(
          id = "MAD",
          description = "Madrid".asUiText(),
          selected = (false),
          supportingText = "MAD".asUiText(),
          trailingText = "España".asUiText()
        ),
        onValuePicked = {
            })
      // Uses the same "MAD" id and texts as the item above with only selected flipped to true, so
      // any visual difference between these two rows comes from the selected state alone.
      FormPickerItem(
        item = OptionItem(
          id = "MAD",
          description = "Madrid".asUiText(),
          selected = (true),
          supportingText = "MAD".asUiText(),
          trailingText = "España".asUiText()
        ),
        onValuePicked = {
            })

    }//Column
  }
}
