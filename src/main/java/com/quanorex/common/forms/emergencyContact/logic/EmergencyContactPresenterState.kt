package com.quanorex.common.forms.emergencyContact.logic

/**
 * This class will hold the presenter state similar to the view model but without secondary objects
 * (like FieldViewModel).
 *
 */
data class EmergencyContactPresenterState (
    var name: String?,
    var surname: String?,
    var phone: String?,
    var phoneCode: String?,
    var useForAll: Boolean = false,
    var dirtyForm: Boolean = false
)
