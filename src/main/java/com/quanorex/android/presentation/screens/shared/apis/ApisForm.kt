/*
 * Renders a passenger data-entry form from the state holders of ApisFormViewModel. It collects the
 * model's state flow and shows an error alert together with either a loading dialog or a scaffold.
 * Fields walks the holders in a fixed order (basic info, mandatory document, home address,
 * destination address, visa, additional document, emergency contact) and draws a section only when
 * that holder reports required fields; a nullable holder that is null is skipped. Every section is
 * built from helpers that read a MutableState of ApisFormField, return early when the field is
 * hidden, and write edits back by copying the field with the new value. Address country pickers
 * store the chosen country and ask the model to fetch its states, and until a country exists the
 * state picker is replaced by a label.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.entities.security.PassengerSecurityDocumentSpec
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.FormDateEntryItem
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.components.forms.date.FormDate
import com.quanorex.android.presentation.components.forms.labels.FormHeader
import com.quanorex.android.presentation.components.forms.labels.FormLabel
import com.quanorex.android.presentation.components.forms.picker.FormPicker
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.screens.shared.apis.stateHolders.ApisFormField
import com.quanorex.android.presentation.theme.IberiaTheme
import java.time.LocalDate

/**
 * A form to introduce required data
 */
@Composable
fun ApisForm(
    formViewModel: ApisFormViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onSessionExpired: () -> Unit,
    onCompletion: () -> Unit,
) {
    // The State object itself is kept because it is handed to ApisFormErrorHandler below, while
    // `state` delegates to it for reads in this composition.
    val viewModelState = formViewModel.viewModelState.collectAsState()
    val state by viewModelState
    IberiaTheme {
        // The error alert is emitted next to the loading dialog or scaffold rather than instead of
        // them, so an error is shown whatever the loading flag says.
        state.error?.let { error ->
            ErrorAlert(
                error = error,
                onDismiss = ApisFormErrorHandler(
                    onSessionExpired = onSessionExpired,
                    onBackPressed = onBackPressed,
                    model = formViewModel,
                    state = viewModelState
                )
            )
        }
        // While loading, the scaffold and every field section leave composition, so values
        // remembered inside them, such as the conditional-entry dialog flag or the selected
        // additional document type, start over when loading ends.
        if (state.isLoading) {
            LoadingDialog()
        } else {
            // ApisFormTopBar(onBackPressed) returns something that is invoked at once with (), and
            // the scaffold's content padding is forwarded to ApisFormScaffoldContent.
            Scaffold(
                topBar = { ApisFormTopBar(onBackPressed)() },
                content = { content -> ApisFormScaffoldContent(state, formViewModel, onCompletion, content) }
            )
        }
    }
}

/**
 * Stacks all form sections top- and start-aligned in one Column; Fields emits each header and
 * entry as a direct child of it.
 */
@Composable
internal fun ApisFormBody(model: ApisFormViewModel, state: ApisFormViewModel.ViewModelState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Fields(model, state)
    }
}

/**
 * Screen order follows the order of these with blocks; basicInfoStateHolder is visited twice so
 * that the emergency contact section comes last, after the documents.
 */
@Composable
private fun Fields(
    model: ApisFormViewModel,
    state: ApisFormViewModel.ViewModelState,
) {
    with(model.basicInfoStateHolder) {
        if (hasRequiredFields()) {
            FormHeader(
                text = stringResource(R.string.label_personal_title),
            )
            // Title and gender pickers are disabled, so they show the stored value but cannot be
            // changed from this form.
            generatePicker(state, title, R.string.hint_title, enabled = false)
            generateField(state, name, R.string.hint_name)
            generateField(state, surname, R.string.hint_surname)
            generatePicker(state, gender, R.string.hint_gender, enabled = false)
            // A maxDate of today keeps future birth dates out of the date picker.
            generateDate(state, birthDate, R.string.hint_birth_date, maxDate = LocalDate.now())
            generateField(state, birthCity, R.string.hint_city_birth)
            generatePicker(state, nationality, R.string.hint_nationality)
        }
    }
    with(model.mandatoryDocumentStateHolder) {
        // The mandatory document holder is nullable; when it is null the whole section is left
        // out.
        this?.run {
            if (hasRequiredFields()) {
                FormHeader(
                    text = stringResource(R.string.title_apis),
                )
                // A custom handler replaces the default copy, so this picker does not write its
                // own field; the choice goes to updateSelectedDocument with true, and what changes
                // next is up to the model.
                generatePicker(state, documentType, R.string.hint_document_type) {
                    model.updateSelectedDocument(it, true)
                }
                generateField(state, documentNum, R.string.hint_document_number)
                generateDate(state, documentIssue, R.string.hint_document_issue, maxDate = LocalDate.now())
                // minDate is tomorrow, so a document expiring today or earlier cannot be selected.
                generateDate(
                    state,
                    documentExpiration,
                    R.string.hint_document_expiration,
                    minDate = LocalDate.now().plusDays(1)
                )
                generatePicker(state, issuerCountry, R.string.hint_document_country)
                generateField(state, issuerCity, R.string.hint_address_city)
                generateDate(state, birthDate, R.string.hint_birth_date, maxDate = LocalDate.now())
                generateField(state, residentNum, R.string.hint_resident_number)
            }
        }

    }
    with(model.homeAddressStateHolder) {
        if (hasRequiredFields()) {
            FormHeader(
                text = stringResource(R.string.hint_home_address),
            )
            // The lambda parameter shadows the holder's country, hence this.country. The country
            // is stored and states are fetched only when the choice differs from the stored value,
            // so picking the same country again triggers no new fetch.
            generatePicker(state, country, R.string.hint_home_country, onValueChange = { country ->
                if (this.country.value.value != country) {
                    this.country.value = this.country.value.copy(value = country)
                    model.fetchStates(country!!, ApisFormStatesUpdate3(this))
                }
            })
            generateField(state, address, R.string.hint_home_address)
            generateField(state, city, R.string.hint_home_city)
            // With no country chosen, the state entry becomes a tappable label that opens an alert
            // with alert_message_country, or nothing at all when the state field is hidden; once a
            // country is set, content draws the picker.
            generateConditionalEntry(
                titleRes = R.string.hint_home_state,
                messageId = R.string.alert_message_country,
                condition = this.country.value.value != null,
                hidden = this.state.value.isHidden,
                content = {
                    generatePicker(state, this.state, R.string.hint_home_state)
                }
            )
            generateField(state, zipCode, R.string.hint_home_zip)
        }

    }
    with(model.destinationAddressStateHolder) {
        if (hasRequiredFields()) {
            FormHeader(
                text = stringResource(R.string.hint_destination_address),
            )
            // Same rule as the home address: only a changed country is stored and triggers a
            // states fetch for this holder.
            generatePicker(state, country, R.string.hint_destination_country, onValueChange = { country ->
                if (this.country.value.value != country) {
                    this.country.value = this.country.value.copy(value = country)
                    model.fetchStates(country!!, ApisFormStatesUpdate4(this))
                }
            })
            generateField(state, address, R.string.hint_destination_address)
            generateField(state, city, R.string.hint_destination_city)
            generateConditionalEntry(
                titleRes = R.string.hint_destination_state,
                messageId = R.string.alert_message_country,
                condition = this.country.value.value != null,
                hidden = this.state.value.isHidden,
                content = {
                    generatePicker(state, this.state, R.string.hint_destination_state)
                }
            )
            generateField(state, zipCode, R.string.hint_destination_zip)
        }
    }
    with(model.visaStateHolder) {
        // The visa holder is nullable; when null, no visa section is drawn.
        this?.run {
            if (hasRequiredFields()) {
                FormHeader(
                    text = stringResource(R.string.label_visa),
                )
                generateField(state, documentNum, R.string.hint_visa_number)
                generateDate(state, documentIssue, R.string.hint_document_issue, maxDate = LocalDate.now())
                generateDate(
                    state,
                    documentExpiration,
                    R.string.hint_document_expiration,
                    minDate = LocalDate.now().plusDays(1)
                )
                generatePicker(state, issuerCountry, R.string.label_validity_country_visa)
            }
        }
    }
    with(model.additionalDocumentStateHolder) {
        this?.run {
            if (hasRequiredFields()) {
                // This starts from the type the field holds, or "NONE" when it is empty, and is only
                // used to pick the issuer country label. It is dropped whenever this section leaves
                // composition, for example while the loading dialog replaces the form.
                val selectedDocumentType = remember { mutableStateOf(documentType.value.value?.code ?: "NONE") }
                FormHeader(
                    text = stringResource(R.string.label_other_documents),
                )
                // A "NONE" option is appended to the type list; choosing it records the code for
                // labelling and passes null to updateSelectedDocument, with false as the second
                // argument unlike the mandatory section.
                generatePicker(state, documentType, R.string.hint_document_type, list = listOf(
                    PassengerSecurityDocumentSpec.DocumentType(
                        code = "NONE",
                        description = stringResource(R.string.label_none),
                    )
                ), onValueChange = {
                    selectedDocumentType.value = it.code
                    model.updateSelectedDocument(if (it.code == "NONE") null else it, false)
                })
                generateField(state, documentNum, R.string.hint_document_number)
                generateDate(state, documentIssue, R.string.hint_document_issue, maxDate = LocalDate.now())
                generateDate(
                    state,
                    documentExpiration,
                    R.string.hint_document_expiration,
                    minDate = LocalDate.now().plusDays(1)
                )
                // When the tracked code is "VISA" the issuer country picker takes the visa
                // validity label; any other code, including "NONE", uses the document country
                // label.
                generatePicker(
                    state,
                    issuerCountry,
                    if (selectedDocumentType.value == "VISA") R.string.label_validity_country_visa
                    else R.string.hint_document_country
                )
                generateField(state, issuerCity, R.string.hint_address_city)
                generateDate(state, birthDate, R.string.hint_birth_date, maxDate = LocalDate.now())
                generateField(state, residentNum, R.string.hint_resident_number)
            }

        }
    }
    with(model.basicInfoStateHolder) {
        // Emergency contact
        if (hasRequiredEmergencyFields() && !model.isFromMMB) {
            FormHeader(
                text = stringResource(R.string.hint_emergency_contact),
            )
            generateField(state, emergencyContact, R.string.label_name_and_surname)
            generateField(state, emergencyNum, R.string.hint_phone_number)
        }
    }
}

/**
 * Binds a String-typed field to a text entry, showing null as empty text. Until the view model
 * state is dirty the entry is shown as valid; afterwards field.isValid and invalidReason decide.
 * The typed text is cast to T unchecked, which the String? bound on T keeps compatible.
 */
@Composable
private fun <T : String?> generateField(
    state: ApisFormViewModel.ViewModelState,
    fieldState: MutableState<ApisFormField<T>>,
    hintStringId: Int
) {
    fieldState.value.let { field ->
        if (field.isHidden) {
            return
        }
        val value = field.value ?: ""
        FormField(
            entry = FormFieldEntry(
                value = value,
                hint = stringResource(hintStringId),
                isValid = !state.isDirty || field.isValid,
                invalidReason = field.invalidReason,
            ),
            onValueChange = { typedText ->
                @Suppress("UNCHECKED_CAST")
                fieldState.value = field.copy(value = typedText as T)
            },
        )
    }
}

/**
 * Maps a field's values to display labels and back. The picker reports a chosen label; the first
 * entry with that label gives the key, so duplicate labels resolve to the first match and an
 * unknown label is ignored. The default handler copies the key into the field, so a caller passing
 * its own onValueChange must store the value itself.
 */
@Composable
private fun <T> generatePicker(
    state: ApisFormViewModel.ViewModelState,
    fieldState: MutableState<ApisFormField<T>>,
    hintStringId: Int,
    list: List<T> = emptyList(),
    enabled: Boolean = true,
    onValueChange: ((T) -> Unit) = {
        fieldState.value = fieldState.value.copy(value = it)
    }
) {
    fieldState.value.let { field ->
        if (field.isHidden) {
            return
        }
        // Labels come from field.options plus `list` via toString(), or else from optionIds as
        // string resources; `list` is added only when options is non-null. associateWith keeps one
        // entry per distinct value, and with neither source the picker has no options and an empty
        // value.
        val optionsWithIds =
            field.options?.let { (it + list).associateWith { value -> value.toString() } }
                ?: field.optionIds?.mapValues { (_, value) ->
                    stringResource(value)
                }
        val value = optionsWithIds?.get(field.value) ?: ""
        val hint = stringResource(hintStringId)
        val options = optionsWithIds?.values?.toList() ?: emptyList()
        // Picker validity ignores field.isValid: optional fields are always valid, otherwise
        // validateNonBlankDirty checks the value's text against the dirty flag.
        val validField = field.isOptional || ValidationUtils.validateNonBlankDirty(field.value?.toString(), state.isDirty)
        FormPicker(
            entry = FieldPickerEntry(
                value = value,
                hint = hint,
                options = options,
                isValid = validField
            ),
            enabled = enabled,
            onValueChange = { option ->
                optionsWithIds?.entries?.firstOrNull { entry -> entry.value == option }
                    ?.let {
                        onValueChange(it.key)
                    }
            },
        )
    }
}

/**
 * The value is displayed with LocalDate.toString and the hint goes on as a resource id, not a
 * resolved string. Default bounds span a thousand years either side of today, so only explicit
 * minDate or maxDate limit the choice.
 */
@Composable
private fun generateDate(
    state: ApisFormViewModel.ViewModelState,
    fieldState: MutableState<ApisFormField<LocalDate>>,
    hintStringId: Int,
    minDate: LocalDate = LocalDate.now().minusYears(1000),
    maxDate: LocalDate = LocalDate.now().plusYears(1000)
) {
    fieldState.value.let { field ->
        if (field.isHidden) {
            return
        }
        val value = field.value?.toString() ?: ""
        val validField = field.isOptional || ValidationUtils.validateNonBlankDirty(field.value?.toString(), state.isDirty)
        FormDate(
            entry = FormDateEntryItem(
                value = value,
                hint = hintStringId,
                date = field.value,
                minDate = minDate,
                maxDate = maxDate,
                isValid = validField
            ),
            onDateSelected = { day, month, year ->
                fieldState.value = field.copy(
                    value = LocalDate.of(
                        year,
                        month,
                        day
                    )
                )
            }
        )
    }
}


/**
 * Shows content only when condition holds; otherwise shows a clickable label with an explanatory
 * alert unless hidden is set.
 */
@Composable
private fun generateConditionalEntry(
    @StringRes titleRes: Int,
    @StringRes messageId: Int,
    condition: Boolean,
    hidden: Boolean,
    content: @Composable () -> Unit,
) {
    // Remembered per call site, so each address section has its own dialog flag; dismissing the
    // alert resets it to false.
    val openDialog = remember { mutableStateOf(false) }
    if (!condition) {
        if (!hidden) {
            val pickerEntryTitle = stringResource(titleRes)
            FormLabel(
                text = pickerEntryTitle,
                modifier = Modifier.clickable { openDialog.value = true }
            )
            if (openDialog.value) {
                CustomAlert(
                    message = stringResource(messageId),
                    onDismiss = { openDialog.value = false }
                )
            }
        }
    } else {
        content()
    }
}

@Composable
@Preview(device = "id:pixel_5")
fun ApisFormPreview() {
    // The trailing lambda fills onCompletion, and the view model comes from the hiltViewModel()
    // default.
    ApisForm(onBackPressed = { }, onSessionExpired = { }) { }
}
