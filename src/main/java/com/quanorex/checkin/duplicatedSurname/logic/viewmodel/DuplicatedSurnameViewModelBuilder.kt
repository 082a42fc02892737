/*
 * Turns the presenter state and its validation result into a new view model each time updateView
 * runs. Field values are copied from the state unchanged. Validation only sets the submit button's
 * enabled flag and does not mark individual fields.
 */
package com.quanorex.checkin.duplicatedSurname.logic.viewmodel

import com.quanorex.checkin.duplicatedSurname.logic.DuplicatedSurnamePresenterState
import com.quanorex.checkin.duplicatedSurname.ui.DuplicatedSurnameViewController
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

class DuplicatedSurnameViewModelBuilder
@Inject constructor() {
    fun build(presenterState: DuplicatedSurnamePresenterState,
              validation: ValidationResult<DuplicatedSurnameViewController.Id>): DuplicatedSurnameViewModel {

        val message = TextFieldViewModelBuilder(
                id = "message")
                .setValue(presenterState.message)
                .build()

        // The editable fields use the enum constant names as ids, such as "SURNAME", while the
        // message and submit use fixed literal ids. Only these two fields get an erase icon.
        val surname = TextFieldViewModelBuilder(
                id = DuplicatedSurnameViewController.Id.SURNAME.name)
                .setValue(presenterState.surname)
                .setEraseIcon(true)
                .build()

        val name = TextFieldViewModelBuilder(
                id = DuplicatedSurnameViewController.Id.NAME.name)
                .setValue(presenterState.name)
                .setEraseIcon(true)
                .build()

        val submit = ButtonFieldViewModelBuilder(
                "submit")
                .setEnabled(validation.isValid())
                .build()

        return DuplicatedSurnameViewModel(
                message = message,
                surname = surname,
                name = name,
                submit = submit
        )
    }
}
