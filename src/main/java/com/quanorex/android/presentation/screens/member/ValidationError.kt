/*
 * Outcome of password validation: None means success, the length cases carry the bound that was
 * broken, and the rest name an unmet character rule.
 */
package com.quanorex.android.presentation.screens.member

sealed class ValidationError {
    object UpperLowerCase : ValidationError()
    object Number : ValidationError()
    object SpecialCharacter : ValidationError()
    data class LessThan(val length: Int) : ValidationError()
    data class MoreThen(val length: Int) : ValidationError()
    object None : ValidationError()
}
