/*
 * Mutable form values the presenter edits and validates, all starting empty or false.
 */
package com.quanorex.common.biometric.biometricRegistration.logic

class BiometricRegisterFormPresenterState(
    var email : String = "",
    var documentType : String = "",
    var documentNumber : String = "",
    var countryCode : String = "",
    var conditions: Boolean = false,
    var formDirty : Boolean = false,
)
