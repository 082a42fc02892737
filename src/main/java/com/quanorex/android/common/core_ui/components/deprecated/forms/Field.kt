package com.quanorex.android.common.core_ui.components.deprecated.forms

/**
 * Label, placeholder, leading icon and value of a field, as the previews describe it. Only the text
 * parts reach the entry; icon and enabled flag are not read by [FieldEntry].
 */
data class Field(
    val text: String? = null,
    val placeholder: String? = null,
    val leadingIcon: Int? = null,
    val value: String = "",
    val enabled: Boolean = true,
)

/**
 * Builds a [FormFieldEntry] from a [Field]: the label text (or else the placeholder) is the hint,
 * and [isInvalidValue] marks the entry invalid.
 */
fun FieldEntry(field: Field, isInvalidValue: Boolean = false): FieldEntry = FormFieldEntry(
    value = field.value,
    hint = field.text ?: field.placeholder.orEmpty(),
    isValid = !isInvalidValue
)
