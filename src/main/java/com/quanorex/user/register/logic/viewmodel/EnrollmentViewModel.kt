/*
 * Holds the enrollment form's display state: six text fields, four checkboxes and the submit
 * button label, all read-only.
 */
package com.quanorex.user.register.logic.viewmodel

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * As a data class, two instances compare equal when all eleven properties are equal.
 */
data class EnrollmentViewModel(
    val invitationCode: TextFieldViewModel,
    val name: TextFieldViewModel,
    val lastName: TextFieldViewModel,
    val secondName: TextFieldViewModel,
    val email: TextFieldViewModel,
    val password: TextFieldViewModel,
    val over18: CheckboxFieldViewModel,
    val monthlyNewsletter: CheckboxFieldViewModel,
    val termsAndConditions: CheckboxFieldViewModel,
    val physicalCard: CheckboxFieldViewModel,
    val buttonText: String,
)
