/*
 * Checks name and surname separately and puts each id into either the success set or the error
 * set, so each id lands in exactly one of the two sets.
 */
package com.quanorex.checkin.duplicatedSurname.logic

import com.quanorex.checkin.duplicatedSurname.ui.DuplicatedSurnameViewController
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

/**
 * Validates DuplicatedSurnamePresenterState
 */
class DuplicatedSurnameValidator
@Inject constructor() {
    fun validate(presenterState: DuplicatedSurnamePresenterState): ValidationResult<DuplicatedSurnameViewController.Id> {
        val errors: HashSet<DuplicatedSurnameViewController.Id> = HashSet()
        val success: HashSet<DuplicatedSurnameViewController.Id> = HashSet()
        // Accepted length is 2 to 48 characters inclusive. "Li" passes, while "A", an empty string
        // or a 49-character value fails. The length counts every character, spaces included.
        if (presenterState.name.length >= 2 &&
                presenterState.name.length < 49) {
            success.add(DuplicatedSurnameViewController.Id.NAME)
        } else {
            errors.add(DuplicatedSurnameViewController.Id.NAME)
        }
        if (presenterState.surname.length >= 2 &&
                presenterState.surname.length < 49) {
            success.add(DuplicatedSurnameViewController.Id.SURNAME)
        } else {
            errors.add(DuplicatedSurnameViewController.Id.SURNAME)
        }
        return ValidationResult(success,
                errors)
    }
}
