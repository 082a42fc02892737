/*
 * Lists action kinds, each carrying a string equal to its constant name.
 */
package com.quanorex.android.common.core_ui.model

enum class ActionType(val type: String) {
  BUTTON("BUTTON"),
  UNLIKE_STORY("UNLIKE_STORY"),
  LIKE_STORY("LIKE_STORY"),
}
