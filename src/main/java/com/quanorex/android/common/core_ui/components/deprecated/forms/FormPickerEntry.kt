/*
 * A picker entry that holds selectable options. If no title is given, it uses the hint.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

class FormPickerEntry<T>(
  value: String,
  hint: String,
  val title: String = hint,
  val options: List<T>,
  isValid: Boolean,
  val allowsSearch: Boolean = true
) : FormEntry(value, hint, isValid)
