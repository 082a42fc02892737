package com.quanorex.android.presentation.screens.member

/**
 * Defaults describe an untouched form: each text field tagged with its type, switches at their
 * defaults, not loading, no error, no warning, rrssEnabled on.
 */
data class IberiaPlusState(
    val email: FieldSate = FieldSate(type = TextFieldType.EMAIL),
    val password: FieldSate = FieldSate(type = TextFieldType.PASSWORD),
    val name: FieldSate = FieldSate(type = TextFieldType.NAME),
    val surname: FieldSate = FieldSate(type = TextFieldType.SURNAME),
    val secondSurname: FieldSate = FieldSate(type = TextFieldType.SECOND_SURNAME),
    val invitationCode: FieldSate = FieldSate(type = TextFieldType.INVITATION_CODE),
    val under18: FieldSwitchState = FieldSwitchState(),
    val termsAndConditions: FieldSwitchState = FieldSwitchState(),
    val promotions: FieldSwitchState = FieldSwitchState(),
    val loading: Boolean = false,
    val rrssEnabled: Boolean = true,
    val error: Error = Error.NoError,
    val over18Warning: Boolean = false,
)
