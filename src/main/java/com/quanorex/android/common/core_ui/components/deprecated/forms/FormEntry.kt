/*
 * Holds the FormEntry base used by FormDateEntry, plus copy extensions that rebuild
 * FieldEntryItem, FormDateEntryItem and FieldPickerEntry with some values changed.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId
import java.time.LocalDate

@Deprecated(
    """instead use -> FormInputModel""",
)
abstract class FormEntry(
    val value: String,
    val hint: Any,
    val isValid: Boolean = true,
)

/**
 * Each null argument keeps the receiver's value, so copy cannot set id, maxLength or invalidReason
 * back to null. The result is always a plain FieldEntryItem. hint is cast back to Int because the
 * base stores it as Any.
 */
fun FieldEntryItem.copy(
  id: RequiredFieldId? = null,
  value: String? = null,
  hint: Int? = null,
  isValid: Boolean? = null,
  maxLength: Int? = null,
  invalidReason: String? = null
) = FieldEntryItem(
  id = id ?: this.id,
  value = value ?: this.value,
  hint = (hint ?: this.hint) as Int,
  isValid = isValid ?: this.isValid,
  maxLength = maxLength ?: this.maxLength,
  invalidReason = invalidReason ?: this.invalidReason
)

/**
 * Same rule: a null argument keeps the old value, so date cannot be cleared through copy.
 */
fun FormDateEntryItem.copy(
  id: RequiredFieldId? = null,
  value: String? = null,
  hint: Int? = null,
  date: LocalDate? = null,
  minDate: LocalDate? = null,
  maxDate: LocalDate? = null,
  showDay: Boolean? = null,
  isValid: Boolean? = null
) = FormDateEntryItem(
  id = id ?: this.id,
  value = value ?: this.value,
  hint = (hint ?: this.hint) as Int,
  date = date ?: this.date,
  minDate = minDate ?: this.minDate,
  maxDate = maxDate ?: this.maxDate,
  showDay = showDay ?: this.showDay,
  isValid = isValid ?: this.isValid
)

/**
 * hint is cast back to String because this constructor takes only a String. An unchanged title
 * keeps the old title rather than following a new hint.
 */
fun <T> FieldPickerEntry<T>.copy(
  id: RequiredFieldId? = null,
  value: String? = null,
  hint: String? = null,
  title: String? = null,
  options: List<T>? = null,
  isValid: Boolean? = null,
  allowsSearch: Boolean? = null
) = FieldPickerEntry(
  id = id ?: this.id,
  value = value ?: this.value,
  hint = (hint ?: this.hint) as String,
  title = title ?: this.title,
  options = options ?: this.options,
  isValid = isValid ?: this.isValid,
  allowsSearch = allowsSearch ?: this.allowsSearch,
)
