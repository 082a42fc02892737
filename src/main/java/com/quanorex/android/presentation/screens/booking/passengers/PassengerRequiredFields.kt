/*
 * Builds the form for one passenger's required data as a vertical list of controls, one per
 * FieldEntry. Each entry's id picks the control and the passenger property it edits, and ids with
 * no branch render nothing. Each control shows the value, options and validity held by its entry.
 * On change it builds a copy of the passenger with one property replaced and hands it to
 * updatePassengerInfo with the passenger's id. Nothing is remembered between compositions, so an
 * edit only shows once the caller recomposes with updated entries and passenger, and every
 * callback starts from the passenger captured at the last composition.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.security.PassengerSecurityDocumentSpec
import com.quanorex.android.domain.entities.security.PassengerSecurityField
import com.quanorex.android.domain.entities.security.PassengerSecurityField.Companion.EMPTY_TYPE_COUNTRY
import com.quanorex.android.domain.entities.security.PassengerSecurityField.Companion.EMPTY_TYPE_DATE
import com.quanorex.android.domain.entities.security.PassengerSecurityField.Companion.EMPTY_TYPE_STRING
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.BasicRequiredFields
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.FormDateEntryItem
import com.quanorex.android.presentation.components.forms.date.FormDate
import com.quanorex.android.presentation.components.forms.picker.FormPicker
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.theme.ibColorWhite
import java.time.LocalDate

/**
 * Callers supply a passenger and fieldEntries that describe the same person: the entries give what
 * is displayed, while the passenger is the base that every update copies from. disableFormEntry
 * only affects the name and surname fields, which stay editable while their value is blank, so an
 * empty one can still be filled in.
 */
@Composable
fun PassengerBasicRequiredFields(
    passenger: PassengerSecurityInfoSpec,
    fieldEntries: List<FieldEntry>,
    updatePassengerInfo: (passengerId: String, passengerInfo: PassengerSecurityInfoSpec) -> Unit,
    disableFormEntry: Boolean
) {
    // Controls appear top to bottom in the order of fieldEntries, since each entry becomes at most
    // one control, in turn.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each branch looks its entry up again with first by id instead of using basicEntryField,
        // so with duplicate ids every copy renders the data of the first one. A lookup always
        // finds at least the current entry, but an entry of the wrong class makes the following
        // cast throw ClassCastException.
        fieldEntries.forEach { basicEntryField ->
            when (basicEntryField.id) {
                // The picker entry is rebuilt so the hint comes from a string resource, while
                // value, options, validity and search flag come from the given entry. The pick is
                // stored through toString, so a non-String option is saved as its string form.
                BasicRequiredFields.TITLE -> {
                    val nameField = fieldEntries.first {
                        it.id == BasicRequiredFields.TITLE
                    } as FieldPickerEntry<*>
                    FormPicker(
                        modifier = Modifier.background(color = ibColorWhite),
                        entry = FieldPickerEntry(
                            value = nameField.value,
                            options = nameField.options,
                            hint = stringResource(R.string.hint_title),
                            isValid = nameField.isValid,
                            allowsSearch = nameField.allowsSearch
                        ),
                        onValueChange = { selected ->
                            updatePassengerInfo(
                                passenger.passengerId,
                                passenger.copy(title = passenger.title.copy(value = selected.toString()))
                            )
                        }
                    )
                }
                // Example with disableFormEntry true: a name of "Ana" locks the field, while "" or
                // "   " leaves it editable, because isBlank treats whitespace-only text as blank.
                // With disableFormEntry false the field is always enabled.
                BasicRequiredFields.NAME -> {
                    val nameField = fieldEntries.first {
                        it.id == BasicRequiredFields.NAME
                    } as FieldEntryItem
                    // Each keystroke sends the whole new text, replacing only name.value and
                    // keeping the other properties of the passenger's name field.
                    FormField(
                        modifier = Modifier.background(color = ibColorWhite),
                        entry = nameField,
                        onValueChange = {
                            updatePassengerInfo(
                                passenger.passengerId,
                                passenger.copy(name = passenger.name.copy(value = it))
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text
                        ),
                        enabled = !disableFormEntry || nameField.value.isBlank()
                    )
                }
                // Same rules as NAME, applied to surname: under disableFormEntry the field locks
                // only once it holds non-blank text.
                BasicRequiredFields.SURNAME -> {
                    val surnameField = fieldEntries.first {
                        it.id == BasicRequiredFields.SURNAME
                    } as FieldEntryItem
                    FormField(
                        modifier = Modifier.background(color = ibColorWhite),
                        entry = surnameField,
                        onValueChange = {
                            updatePassengerInfo(
                                passenger.passengerId,
                                passenger.copy(surname = passenger.surname.copy(value = it))
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text
                        ),
                        enabled = !disableFormEntry || surnameField.value.isBlank()
                    )
                }
                // Edits lastSurname the same way, but no enabled argument is passed, so
                // disableFormEntry has no effect on this field.
                BasicRequiredFields.LAST_SURNAME -> {
                    val surnameField = fieldEntries.first {
                        it.id == BasicRequiredFields.LAST_SURNAME
                    } as FieldEntryItem
                    FormField(
                        modifier = Modifier.background(color = ibColorWhite),
                        entry = surnameField,
                        onValueChange = {
                            updatePassengerInfo(
                                passenger.passengerId,
                                passenger.copy(lastSurname = passenger.lastSurname.copy(value = it))
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text
                        )
                    )
                }
                // The picked option is cast to String before being stored in gender.value, and an
                // option of another type makes the cast throw.
                BasicRequiredFields.GENDER -> {
                    Column(
                        modifier = Modifier.background(color = ibColorWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val genderField = fieldEntries.first {
                            it.id == BasicRequiredFields.GENDER
                        } as FieldPickerEntry<*>
                        FormPicker(
                            entry = FieldPickerEntry(
                                value = genderField.value,
                                options = genderField.options,
                                hint = stringResource(R.string.hint_gender),
                                isValid = genderField.isValid,
                                allowsSearch = genderField.allowsSearch
                            ),
                            onValueChange = { selected ->
                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(gender = passenger.gender.copy(value = selected as String))
                                )
                            }
                        )
                    }
                }
                BasicRequiredFields.BIRTH_DATE -> {
                    Column(
                        modifier = Modifier.background(color = ibColorWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The entry must be a FormDateEntryItem. Its value is what is shown, while
                        // the stored date is rebuilt from the day, month and year the picker
                        // reports.
                        val birthdayFieldItem = fieldEntries.first {
                            it.id == BasicRequiredFields.BIRTH_DATE
                        } as FormDateEntryItem
                        // Each picked date sends two updates. The first sets only the document
                        // birth date, and creates a document of type none when there is none. The
                        // second is built on the result of the first and also sets
                        // passenger.birthDate.
                        // LocalDate.of expects a month from 1 to 12 and throws DateTimeException
                        // for an impossible date such as 31 February.
                        FormDate(
                            entry = birthdayFieldItem,
                            onDateSelected = { day, month, year ->
                                val birthday = LocalDate.of(year, month, day)
                                val withDocument =
                                    passenger.copy(
                                        mandatoryDocument = if (passenger.mandatoryDocument != null) {
                                            // An existing document keeps all its data and the
                                            // mandatory flag of its birth date, and only the date
                                            // and isValid change, with isValid forced to true.
                                            passenger.mandatoryDocument!!.copy(
                                                birthDate = PassengerSecurityField(
                                                    value = LocalDate.of(year, month, day),
                                                    mandatory = passenger.mandatoryDocument!!.birthDate.mandatory,
                                                    isValid = true
                                                )
                                            )
                                        } else {
                                            // Without a document, one of type None is made, with
                                            // every other field set to the shared empty constants
                                            // and a non-mandatory birth date. Both branches
                                            // therefore yield a document, so the birthDate!! in
                                            // the second update never meets a null document.
                                            PassengerSecurityDocumentSpec(
                                                type = PassengerSecurityDocumentSpec.DocumentType.None,
                                                expiryDate = EMPTY_TYPE_DATE,
                                                issuedDate = EMPTY_TYPE_DATE,
                                                number = EMPTY_TYPE_STRING,
                                                issuerCountry = EMPTY_TYPE_COUNTRY,
                                                issuerCity = EMPTY_TYPE_STRING,
                                                birthDate = PassengerSecurityField(
                                                    value = LocalDate.of(
                                                        year, month, day
                                                    ),
                                                    mandatory = false,
                                                    isValid = true
                                                ),
                                                residentNum = EMPTY_TYPE_STRING
                                            )
                                        }
                                    )
                                updatePassengerInfo(passenger.passengerId, withDocument)
                                updatePassengerInfo(
                                    passenger.passengerId, withDocument.copy(
                                        birthDate = passenger.birthDate.copy(value = birthday),
                                        mandatoryDocument = withDocument.mandatoryDocument?.copy(
                                            birthDate = withDocument.mandatoryDocument?.birthDate!!.copy(
                                                value = birthday
                                            )
                                        )
                                    )
                                )
                            }
                        )
                    }
                }
                // The typed text replaces birthCity.value as it is, with no length check, and no
                // keyboard options or enabled flag are passed.
                BasicRequiredFields.BIRTH_CITY -> {
                    val birthPlaceField = fieldEntries.first {
                        it.id == BasicRequiredFields.BIRTH_CITY
                    } as FieldEntryItem
                    FormField(
                        modifier = Modifier.background(color = ibColorWhite),
                        entry = birthPlaceField,
                        onValueChange = {
                            updatePassengerInfo(
                                passenger.passengerId,
                                passenger.copy(
                                    birthCity = passenger.birthCity.copy(value = it)
                                )
                            )
                        }
                    )
                }
                // The options of this entry must be PassengerSecurityInfoSpec objects, the
                // passengers that can be chosen. They are turned into text labels, and the same
                // index links a label back to its passenger.
                BasicRequiredFields.COMPANION -> {
                    val guardianField = fieldEntries.first {
                        it.id == BasicRequiredFields.COMPANION
                    } as FieldPickerEntry<*>
                    val options = guardianField.options.mapIndexed { index, option ->
                        val spec = option as PassengerSecurityInfoSpec
                        // Example: name "Ana" and surname "Ruiz" give "Ana Ruiz", while a null in
                        // either makes the third option read as the localized passenger label
                        // followed by 3. Non-null but empty names still go through the join and
                        // give a label of one space.
                        val names = arrayOf(spec.name.value, spec.surname.value)
                        if (names.all { it != null }) {
                            names.filterNotNull().joinToString(" ")
                        } else {
                            //Empty passenger
                            "${stringResource(R.string.label_passenger)} ${index + 1}"
                        }
                    }
                    // When the entry has no value but the passenger already points to a related
                    // passenger, the label is found by that passenger's id. Example:
                    // relatedPassengerId "P2" with options for P1 and P2 gives index 1 and P2's
                    // label. An id not in the list gives indexOfFirst -1, getOrNull null and an
                    // empty value.
                    val guardianValue = when {
                        guardianField.value.isBlank() &&
                                passenger.relatedPassengerId.isNotBlank() -> {
                            // This cast of the options to List<PassengerSecurityInfoSpec> reads
                            // the same list as the per-option cast above, so indexes in labels and
                            // passengers line up.
                            options.getOrNull((guardianField.options as List<PassengerSecurityInfoSpec>).indexOfFirst {
                                it.passengerId == passenger.relatedPassengerId
                            }) ?: ""
                        }
                        else -> {
                            guardianField.value
                        }
                    }
                    Column(
                        modifier = Modifier.background(color = ibColorWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A picked label is mapped back by options.indexOf, which returns the
                        // first equal label, so two passengers with the same name and surname both
                        // resolve to the first of them. A label not in the list gives -1 and sets
                        // relatedPassengerId to an empty string.
                        FormPicker(
                            entry = FieldPickerEntry(
                                value = guardianValue,
                                options = options,
                                hint = stringResource(R.string.hint_guardian),
                                isValid = guardianField.isValid,
                                allowsSearch = guardianField.allowsSearch
                            ),
                            onValueChange = { selected ->
                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(
                                        relatedPassengerId = (guardianField.options as List<PassengerSecurityInfoSpec>)
                                            .getOrNull(options.indexOf(selected))
                                            ?.passengerId
                                            ?: ""
                                    )
                                )
                            }
                        )
                    }
                }
                // The pick must be a Country object and is stored as it is in nationality.value;
                // any other type makes the cast throw.
                BasicRequiredFields.NATIONALITY -> {
                    //It`s actually country
                    Column(
                        modifier = Modifier.background(color = ibColorWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val countryField = fieldEntries.first {
                            it.id == BasicRequiredFields.NATIONALITY
                        } as FieldPickerEntry<*>
                        FormPicker(
                            entry = FieldPickerEntry(
                                value = countryField.value,
                                options = countryField.options,
                                hint = stringResource(R.string.hint_nationality),
                                isValid = countryField.isValid,
                                allowsSearch = countryField.allowsSearch
                            ),
                            onValueChange = { selected ->
                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(nationality = passenger.nationality.copy(value = selected as Country))
                                )
                            }
                        )
                    }
                }
                // Options are matched against the passenger's mandatoryDocumentTemplates by text,
                // not by index or object identity.
                BasicRequiredFields.MANDATORY_DOCUMENT -> {
                    //It`s actually a type of mandatory document
                    Column(
                        modifier = Modifier.background(color = ibColorWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // documentField.value is only what the picker displays; the document type
                        // the passenger actually has is set in the callback below.
                        val documentField = fieldEntries.first {
                            it.id == BasicRequiredFields.MANDATORY_DOCUMENT
                        } as FieldPickerEntry<*>
                        // The pick is compared with each template's type.description and the first
                        // equal template wins. With no match, selectedType falls back to None for
                        // an existing document.
                        FormPicker(
                            entry = FieldPickerEntry(
                                value = documentField.value,
                                options = documentField.options,
                                hint = stringResource(R.string.hint_document_type),
                                isValid = documentField.isValid,
                                allowsSearch = documentField.allowsSearch
                            ),
                            onValueChange = { selected ->
                                val selectedMandatoryDocument = passenger
                                    .mandatoryDocumentTemplates
                                    .firstOrNull { it.type.description == selected }

                                val selectedType = selectedMandatoryDocument?.type
                                    ?: PassengerSecurityDocumentSpec.DocumentType.None

                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(
                                        mandatoryDocument = if (passenger.mandatoryDocument != null) {
                                            // Switching type on an existing document keeps its
                                            // number and dates but sets the two validity flags as
                                            // opposites. Example: a type whose code is
                                            // MINOR_NO_DNI sets number.isValid false and
                                            // birthDate.isValid true, and any type with another
                                            // code sets number.isValid true and birthDate.isValid
                                            // false.
                                            passenger.mandatoryDocument!!
                                                .copy(type = selectedType,
                                                    number = passenger.mandatoryDocument!!
                                                        .number.copy(
                                                            isValid = selectedType.code != PassengerSecurityDocumentSpec.DocumentType.MINOR_NO_DNI
                                                        ),
                                                    birthDate = passenger.mandatoryDocument!!
                                                        .birthDate.copy(
                                                            isValid = selectedType.code == PassengerSecurityDocumentSpec.DocumentType.MINOR_NO_DNI
                                                        )
                                                )
                                        } else {
                                            // With no document yet, the matched template itself
                                            // becomes the document, with its own flags untouched.
                                            // If no template matched, mandatoryDocument stays null
                                            // and the None fallback is not used.
                                            selectedMandatoryDocument
                                        }
                                    )
                                )
                            }
                        )
                    }
                }
                // Always enabled whatever disableFormEntry says, and the keyboard does not
                // auto-capitalize the typed number.
                BasicRequiredFields.MANDATORY_DOCUMENT_NUMBER -> {
                    FormField(
                        modifier = Modifier.background(color = ibColorWhite),
                        entry = fieldEntries.first {
                            it.id == BasicRequiredFields.MANDATORY_DOCUMENT_NUMBER
                        } as FieldEntryItem,
                        onValueChange = {
                            if (it.length < 17) { //Ignore input longer than the allowed length
                                // The check accepts at most 16 characters: a change that would
                                // make the text 17 or more characters long, such as a long paste,
                                // is dropped whole, not truncated, and the last stored value
                                // stays.
                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(
                                        mandatoryDocument = if (passenger.mandatoryDocument != null) {
                                            // Each accepted edit marks the number valid and keeps
                                            // its mandatory flag, leaving the document's type,
                                            // dates and other fields as they were.
                                            passenger.mandatoryDocument!!.copy(
                                                number = PassengerSecurityField(
                                                    value = it,
                                                    mandatory = passenger.mandatoryDocument!!.number.mandatory,
                                                    isValid = true
                                                )
                                            )
                                        } else {
                                            // With no document yet, the passenger gets
                                            // EMPTY_DOCUMENT_SPEC holding the typed number.
                                            PassengerSecurityDocumentSpec.EMPTY_DOCUMENT_SPEC.copy(
                                                number = PassengerSecurityDocumentSpec.EMPTY_DOCUMENT_SPEC
                                                    .number.copy(value = it, isValid = true)
                                            )
                                        }
                                    )
                                )
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.Text
                        ),
                        enabled = true
                    )
                }
                // Unlike BIRTH_DATE, this branch sets only the document birth date and sends a
                // single update, so passenger.birthDate is left unchanged.
                BasicRequiredFields.MANDATORY_DOCUMENT_BIRTH_DATE -> {
                    Column(
                        modifier = Modifier.background(color = ibColorWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The entry must be a FormDateEntryItem, or the cast throws.
                        val birthdayFieldItem = fieldEntries.first {
                            it.id == BasicRequiredFields.MANDATORY_DOCUMENT_BIRTH_DATE
                        } as FormDateEntryItem
                        FormDate(
                            entry = birthdayFieldItem,
                            onDateSelected = { day, month, year ->
                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(
                                        mandatoryDocument = if (passenger.mandatoryDocument != null) {
                                            // As in the BIRTH_DATE branch, the existing mandatory
                                            // flag is kept and isValid becomes true.
                                            passenger.mandatoryDocument!!.copy(
                                                birthDate = PassengerSecurityField(
                                                    value = LocalDate.of(year, month, day),
                                                    mandatory = passenger.mandatoryDocument!!.birthDate.mandatory,
                                                    isValid = true
                                                )
                                            )
                                        } else {
                                            // With no document, a None-type document holding only
                                            // this non-mandatory birth date is created, built the
                                            // same way as in the BIRTH_DATE branch.
                                            PassengerSecurityDocumentSpec(
                                                type = PassengerSecurityDocumentSpec.DocumentType.None,
                                                expiryDate = EMPTY_TYPE_DATE,
                                                issuedDate = EMPTY_TYPE_DATE,
                                                number = EMPTY_TYPE_STRING,
                                                issuerCountry = EMPTY_TYPE_COUNTRY,
                                                issuerCity = EMPTY_TYPE_STRING,
                                                birthDate = PassengerSecurityField(
                                                    value = LocalDate.of(
                                                        year, month, day
                                                    ),
                                                    mandatory = false,
                                                    isValid = true
                                                ),
                                                residentNum = EMPTY_TYPE_STRING
                                            )
                                        }
                                    )
                                )
                            }
                        )
                    }
                }
                // Always enabled, independent of disableFormEntry, with no auto-capitalization.
                BasicRequiredFields.LARGE_FAMILY_NUMBER -> {
                    FormField(
                        modifier = Modifier.background(color = ibColorWhite),
                        entry = fieldEntries.first {
                            it.id == BasicRequiredFields.LARGE_FAMILY_NUMBER
                        } as FieldEntryItem,
                        onValueChange = {
                            if (it.length < 21) { //Ignore input longer than the allowed length
                                // At most 20 characters are kept: a change that would reach 21 or
                                // more is ignored whole, so the stored value stays at its last
                                // accepted text.
                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(
                                        largeFamilyNumber = passenger
                                            .largeFamilyNumber.copy(value = it)
                                    )
                                )
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.Text
                        ),
                        enabled = true
                    )
                }
                // The pick is stored as a String in municipalityCode.value, and a non-String
                // option makes the cast throw.
                BasicRequiredFields.MUNICIPALITY_CODE -> {
                    Column(
                        modifier = Modifier.background(color = ibColorWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val municipalityField = fieldEntries.first {
                            it.id == BasicRequiredFields.MUNICIPALITY_CODE
                        } as FieldPickerEntry<*>
                        FormPicker(
                            entry = FieldPickerEntry(
                                value = municipalityField.value,
                                options = municipalityField.options,
                                hint = stringResource(R.string.hint_municipality),
                                isValid = municipalityField.isValid,
                                allowsSearch = municipalityField.allowsSearch
                            ),
                            onValueChange = { selected ->
                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(
                                        municipalityCode = passenger.municipalityCode.copy(
                                            value = selected as String
                                        )
                                    )
                                )
                            }
                        )
                    }
                }
                // Same handling as MUNICIPALITY_CODE, applied to communityCode with its own hint,
                // including the String cast of the pick.
                BasicRequiredFields.COMMUNITY_CODE -> {
                    Column(
                        modifier = Modifier.background(color = ibColorWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val communityField = fieldEntries.first {
                            it.id == BasicRequiredFields.COMMUNITY_CODE
                        } as FieldPickerEntry<*>
                        FormPicker(
                            entry = FieldPickerEntry(
                                value = communityField.value,
                                options = communityField.options,
                                hint = stringResource(R.string.hint_community_code),
                                isValid = communityField.isValid,
                                allowsSearch = communityField.allowsSearch
                            ),
                            onValueChange = { selected ->
                                updatePassengerInfo(
                                    passenger.passengerId,
                                    passenger.copy(
                                        communityCode = passenger.communityCode.copy(
                                            value = selected as String
                                        )
                                    )
                                )
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
