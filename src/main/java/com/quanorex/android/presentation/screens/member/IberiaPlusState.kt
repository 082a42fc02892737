/*
 * An immutable snapshot of a sign-up form, meant to be replaced through copy rather than changed
 * in place.
 */
package com.quanorex.android.presentation.screens.member

/**
 * Each of the six text fields starts as a FieldSate with its own TextFieldType hint. The three
 * switches start at FieldSwitchState defaults, rrssEnabled starts true, and the other flags start
 * false with Error.NoError.
 */
data class IberiaPlusState(
    val email: FieldSate = FieldSate(hintField = TextFieldType.EMAIL),
    val password: FieldSate = FieldSate(hintField = TextFieldType.PASSWORD),
    val name: FieldSate = FieldSate(hintField = TextFieldType.NAME),
    val surname: FieldSate = FieldSate(hintField = TextFieldType.SURNAME),
    val secondSurname: FieldSate = FieldSate(hintField = TextFieldType.SECOND_SURNAME),
    val invitationCode: FieldSate = FieldSate(hintField = TextFieldType.INVITATION_CODE),
    val under18: FieldSwitchState = FieldSwitchState(),
    val termsAndConditions: FieldSwitchState = FieldSwitchState(),
    val promotions: FieldSwitchState = FieldSwitchState(),
    val loading: Boolean = false,
    val rrssEnabled: Boolean = true,
    val error: Error = Error.NoError,
    val over18Warning: Boolean = false,
)
