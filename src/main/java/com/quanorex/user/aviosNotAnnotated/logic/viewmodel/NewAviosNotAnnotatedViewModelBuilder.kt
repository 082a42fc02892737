/*
 * Turns a NewAviosNotAnnotatedPresenterState into a NewAviosNotAnnotatedViewModel made of text,
 * picker and date fields plus a title and a button label. build is the entry point. It first
 * copies the state's dirty flag into mIsDirty, then calls one private helper per field, and the
 * text helpers read that flag to decide whether to show errors. The first and family names are
 * checked here through ValidationUtils, while every other field takes its validity from the
 * ValidationResult passed to build. One status check both enables the fields and picks the form or
 * confirm wording.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.aviosNotAnnotated.logic.presenterStates.NewAviosNotAnnotatedPresenterState
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedViewController
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedViewController.Id
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedViewController.Id.FAMILY_NAME
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedViewController.Id.FIRST_NAME
import com.quanorex.user.aviosNotAnnotated.ui.STATUSFILL
import javax.inject.Inject
import org.joda.time.LocalDate

class NewAviosNotAnnotatedViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    var dateUtils: DateUtils,
    private val validationUtils: ValidationUtils
) {

    /**
     * Set at the start of each build call, before any field is created. The error lambdas read
     * this property whenever they are invoked, rather than keeping a copy.
     */
    private var mIsDirty: Boolean = false

    /**
     * When the caller passes no validation, a ValidationResult built from two empty sets is used
     * for every field that reads it.
     */
    fun build(
        presenterState: NewAviosNotAnnotatedPresenterState,
        validation: ValidationResult<NewAviosNotAnnotatedViewController.Id> =
            ValidationResult(emptySet(), emptySet())
    ): NewAviosNotAnnotatedViewModel {

        mIsDirty = presenterState.isDirty
        // The filling status enables every field and selects the form title and the send button.
        // Any other status disables the fields and shows the confirm wording.
        val isStatusFilling = presenterState.status == STATUSFILL

        // Airport pickers fall back to an empty label when no airport is set. A blank
        // departureDate becomes a null date, and any other text goes through Joda's
        // LocalDate.parse, which throws IllegalArgumentException unless it is an ISO date. Email
        // visibility follows isEmailActivated.
        return NewAviosNotAnnotatedViewModel(
            firstName = getTextFieldWithValidationViewModel(
                Id.FIRST_NAME,
                presenterState.firstName, isStatusFilling, validation,
                validationUtils = validationUtils,
                localizationUtils = localizationUtils
            ),
            familyName = getTextFieldWithValidationViewModel(
                Id.FAMILY_NAME,
                presenterState.familyName, isStatusFilling, validation,
                validationUtils = validationUtils,
                localizationUtils = localizationUtils
            ),
            flightNumber = getTextFieldViewModel(
                Id.FLIGHTNUMBER,
                presenterState.flightNumber, isStatusFilling, validation
            ),
            ticketNumber = getTextFieldViewModel(
                Id.TICKETNUMBER,
                presenterState.ticketNumber, isStatusFilling, validation
            ),
            departureAirportLocation = getPickerFieldViewModel(
                Id.DEPARTURE,
                presenterState.departureAirport?.label ?: "", localizationUtils.get(
                    R.string.label_departure
                ), isStatusFilling, validation
            ),
            arrivalAirportLocation = getPickerFieldViewModel(
                Id.ARRIVAL,
                presenterState.arrivalAirport?.label ?: "", localizationUtils.get(
                    R.string.label_arrival
                ), isStatusFilling, validation
            ),
            departureDate = getIssueDatePicker(
                Id.DATE,
                if (presenterState.departureDate.isNotBlank())
                    LocalDate.parse(presenterState.departureDate)
                else
                    null,
                isStatusFilling,
                validation
            ),
            email = getTextFieldViewModel(
                Id.EMAIL,
                presenterState.email,
                isStatusFilling,
                validation,
                presenterState.isEmailActivated
            ),
            labelTitle = if (isStatusFilling)
                localizationUtils.get(R.string.label_header_avios_not_annotated_form)
            else
                localizationUtils.get(R.string.label_header_avios_not_annotated_confirm),
            labelButton = localizationUtils.get(
                if (isStatusFilling) R.string.label_send_request else R.string.label_confirm_request
            )
        )
    }

    /**
     * Both validity and error text come from ValidationUtils, not from the ValidationResult given
     * to build.
     */
    private fun getTextFieldWithValidationViewModel(
        id: Id,
        value: String?,
        isEnabled: Boolean,
        validation: ValidationResult<Id>,
        visible: Boolean? = true,
        validationUtils: ValidationUtils,
        localizationUtils: LocalizationUtils
    ): TextFieldViewModel {
        // Only FIRST_NAME and FAMILY_NAME have a rule. Any other id gives null, which makes the
        // field invalid once the form is dirty and leaves its error null.
        val fieldValidation: Validation? = when (id) {
            FIRST_NAME -> validationUtils.validateName(value)
            FAMILY_NAME -> validationUtils.validateSurname(value)
            else -> null
        }

        // The field stays valid while the form is not dirty, so an untouched form shows no
        // failures. Once dirty, it is valid only if the name rule passes. For example, a dirty
        // form with a failing validateName yields valid false, and the error comes from that
        // Validation.
        return TextFieldViewModelBuilder(id.name)
            .setValue(value)
            .setValid(
                if (!mIsDirty || fieldValidation?.isValid() == true)
                    true
                else
                    false
            )
            .setDirty(mIsDirty)
            .setVisible(visible ?: true)
            .setEnabled(isEnabled)
            .setEraseIcon(true)
            .setError {
                if (mIsDirty)
                    fieldValidation?.getErrorString(localizationUtils)
                else
                    null
            }
            .build()
    }

    /**
     * Used for flight number, ticket number and email. Validity and error both come from the
     * ValidationResult for this id, and only the email field passes visible.
     */
    private fun getTextFieldViewModel(
        id: Id,
        value: String?,
        isEnabled: Boolean,
        validation: ValidationResult<Id>,
        visible: Boolean? = true
    ) = TextFieldViewModelBuilder(id.name)
        .setValue(value)
        .setValid(validation.isValid(id))
        .setDirty(mIsDirty)
        .setVisible(visible ?: true)
        .setEnabled(isEnabled)
        .setEraseIcon(true)
        .setError {
            // An error appears only when the form is dirty and this id failed. The text comes from
            // the ValidationResult.getErrorString extension in this package, so the flight number
            // gets its alert and other ids get an empty message.
            if (mIsDirty && !validation.isValid(id))
                validation.getErrorString(id, localizationUtils)
            else
                null
        }
        .build()

    /**
     * Wraps the airport label as the selected value. It sets no dirty flag and no error text, only
     * validity taken from the ValidationResult.
     */
    private fun getPickerFieldViewModel(
        id: Id,
        value: String,
        hint: String,
        isEnabled: Boolean,
        validation: ValidationResult<Id>
    ) =
        PickerFieldViewModelBuilder(id.name)
            .setVisible(true)
            .setValid(validation.isValid(id))
            .setHint(hint)
            .setEnabled(isEnabled)
            .setValue(PickerSelectable(value, null, value, false))
            .build()

    private fun getIssueDatePicker(
        id: Id,
        issuedDate: LocalDate?,
        isEnabled: Boolean,
        validation: ValidationResult<Id>
    ): DateFieldViewModel {
        // The selectable range runs from one year before today up to today, with today as the
        // default date.
        val todayDate = dateUtils.getTodayDate()

        return DateFieldViewModelBuilder(id.name)
            .setHint(localizationUtils.get(R.string.label_flight_date))
            .setValue(issuedDate)
            .setDateLabel(dateUtils.getFullDateRegionDependent(issuedDate))
            .setVisible(true)
            .setEnabled(isEnabled)
            .setMinDate(todayDate.minusYears(1))
            .setMaxDate(todayDate)
            .setDefaultDate(todayDate)
            .setValid(validation.isValid(id))
            .build()
    }
}
