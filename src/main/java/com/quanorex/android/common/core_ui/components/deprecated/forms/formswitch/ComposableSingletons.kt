/*
 * Holds one reusable composable lambda that draws a tick drawable as a purely decorative icon.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R

/**
 * The lambda lives in an object, so every caller shares one instance; its null contentDescription
 * keeps accessibility services from announcing it.
 */
object ComposableSingletons {
  // Tick icon shown inside the switch thumb
  internal val tickIcon: @Composable (() -> Unit) = {
    Icon(
      painter = painterResource(R.drawable.ic_tick_white),
      contentDescription = null
    )
  }
}
