/*
 * Holds one text input's value, hint type, validity and validation error.
 */
package com.quanorex.android.presentation.screens.member

data class FieldSate(
    val value: String = "",
    var valid: Boolean = true,
    val hintField: TextFieldType,
    val validationError: ValidationError = ValidationError.None
)
