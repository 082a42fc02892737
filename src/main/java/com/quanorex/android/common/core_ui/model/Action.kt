/*
 * Models a clickable UI action; BasicAction pairs display text with its callback, and data-class
 * equality compares that lambda by reference.
 */
package com.quanorex.android.common.core_ui.model

import com.quanorex.android.common.core_ui.utils.UiText

sealed class Action(open val onClick: () -> Unit) {
  data class BasicAction(val text: UiText, override val onClick: () -> Unit) :
      Action(onClick = onClick)
}
