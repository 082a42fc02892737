/*
 * Holds composable lambdas for previews. previewContent calls EsimInfoContent with an empty
 * trailing lambda, and preview draws that same lambda inside a white Surface by passing it as the
 * Surface content.
 */
package com.quanorex.android.features.ancillaries.screen.esim.composables

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.theme.ibColorWhite

@kotlin.Suppress(names = ["ktlint"])
internal object ComposableSingletonsEsimInfoContent {
  @JvmField
  val previewContent: @Composable () -> Unit = {
    EsimInfoContent {}
  }

  @JvmField
  val preview: @Composable () -> Unit = {
    Surface(
      color = ibColorWhite,
      content = ComposableSingletonsEsimInfoContent.previewContent,
    )
  }
}
