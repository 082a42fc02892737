package com.quanorex.android.common.core_ui.components.deprecated.forms

@Deprecated(
    """instead use -> FormInputModel""",
)
/**
 * Counterpart of FieldEntry without an id, invalid reason or length limit.
 */
abstract class FormEntry(
    val value: String,
    val hint: Any,
    val isValid: Boolean = true,
)
