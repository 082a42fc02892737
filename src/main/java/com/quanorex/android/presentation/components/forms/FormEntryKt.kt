/*
 * Copy-like extension functions for three entry types, since these classes are not data classes.
 * Each parameter defaults to null, and null always means keep the receiver's current value. So a
 * nullable field such as id, lengthRange, invalidReason or date can be changed through copy but
 * never reset to null.
 */
@file:JvmName("FormEntryKt")

package com.quanorex.android.presentation.components.forms

import java.time.LocalDate
import kotlin.ranges.IntRange

/**
 * The hint is cast back from Any to Int. FieldEntryItem's constructor only accepts an Int, so the
 * cast holds for any receiver built through it.
 */
fun FieldEntryItem.copy(
    id: RequiredFieldId? = null,
    value: String? = null,
    hint: Int? = null,
    isValid: Boolean? = null,
    lengthRange: IntRange? = null,
    invalidReason: String? = null
): FieldEntryItem {
    return FieldEntryItem(
        id ?: this.id,
        value ?: this.value,
        hint ?: this.hint as Int,
        isValid ?: this.isValid,
        lengthRange ?: this.lengthRange,
        invalidReason ?: this.invalidReason
    )
}

/**
 * Every field, bounds included, is taken from the receiver unless given, so copying keeps the
 * original minDate and maxDate.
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
): FormDateEntryItem {
    return FormDateEntryItem(
        id ?: this.id,
        value ?: this.value,
        hint ?: this.hint as Int,
        date ?: this.date,
        minDate ?: this.minDate,
        maxDate ?: this.maxDate,
        showDay ?: this.showDay,
        isValid ?: this.isValid
    )
}

/**
 * The title falls back to this.title, not to the new hint. So copy(hint = "X") on an entry titled
 * "Y" keeps the title "Y".
 */
fun <T> FieldPickerEntry<T>.copy(
    id: RequiredFieldId? = null,
    value: String? = null,
    hint: String? = null,
    title: String? = null,
    options: List<T>? = null,
    isValid: Boolean? = null,
    allowsSearch: Boolean? = null,
): FieldPickerEntry<T> {
    return FieldPickerEntry(
        id = id ?: this.id,
        value ?: this.value,
        hint ?: this.hint as String,
        title ?: this.title,
        options ?: this.options,
        isValid ?: this.isValid,
        allowsSearch ?: this.allowsSearch
    )
}
