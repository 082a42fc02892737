/*
 * Lists the registration inputs that take text, one constant per field.
 */
package com.quanorex.android.presentation.screens.member

enum class TextFieldType {
    EMAIL,
    PASSWORD,
    NAME,
    SURNAME,
    SECOND_SURNAME,
    INVITATION_CODE
}
