/*
 * Singleton outcomes: no error, a registration failure, or an invalid field.
 */
package com.quanorex.android.presentation.screens.member

sealed class Error{
    object NoError: Error()
    object RegisterError : Error()
    object InvalidField : Error()
}
