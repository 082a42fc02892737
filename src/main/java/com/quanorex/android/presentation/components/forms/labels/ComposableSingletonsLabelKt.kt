/*
 * Holds a composable lambda that stacks one sample of each label composable in a full-size column,
 * spaced evenly with SpaceAround.
 */
package com.quanorex.android.presentation.components.forms.labels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("PropertyName")
internal object ComposableSingletonsLabelKt {
  // Shows every label variant in a single column
  internal var `lambda-1`: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceAround) {
      // Each call gets its own composable name as its only argument, so every rendered line shows
      // which variant drew it.
      Label("Label")
      LabelCaps("LabelCaps")
      LabelBlack("LabelBlack")
      FormLabel("FormLabel")
      FormHeader("FormHeader")
    }
  }
}
