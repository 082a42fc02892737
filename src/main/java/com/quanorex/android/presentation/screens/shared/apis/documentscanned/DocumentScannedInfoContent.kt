/*
 * Renders a read-only summary of one passenger's scanned document details, with a top bar, the
 * list of form fields and a row of actions. The caller supplies DocumentScannedInfoViewModel.State
 * and an onAction callback. The title is built from the passenger's form model. The fields come
 * from state.formToShow. User intent (back, delete, rescan) flows out only as ScreenAction values
 * passed to onAction. A preview builds a sample state to show the layout.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.components.forms.picker.FormDatePickerInput
import com.quanorex.android.common.core_ui.components.forms.picker.FormDocumentPickerInput
import com.quanorex.android.common.core_ui.components.forms.picker.FormGenericPickerInput
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.presentation.screens.shared.apis.PassengerFormData

import java.time.LocalDate

/**
 * Stateless composable: all data comes from state, and every interaction is reported through
 * onAction, so the hosting screen decides what back, delete and scan do.
 */
@Composable
fun DocumentScannedInfoContent(
    modifier: Modifier = Modifier,
    state: DocumentScannedInfoViewModel.State,
    onAction: (ScreenAction) -> Unit
) {
    Column(
        modifier = modifier.background(ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // TOP BAR
        val docType = state.uiModel?.passengerUiModel?.formModel?.getValueOf(
            SecurityFields.DOC_TYPE.fieldName
        ).orEmpty()
        // Both docType and name fall back to an empty string when any link in the uiModel chain is
        // null. With no uiModel, the title becomes a single space.
        val name = state.uiModel?.passengerUiModel?.getFullName().orEmpty()
        // The title is the document type followed by the full name. In the preview the document
        // type is "PASSPORTS", so the title starts with "PASSPORTS ". The back handler is
        // remembered against onAction, so the lambda is rebuilt only when the callback instance
        // changes.
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = "$docType $name".asUiText(),
                navigationIcon = {
                    BackButton(
                        onClick = remember(onAction) { { onAction(ScreenAction.OnBackPressed) } }
                    )
                }
            ),
            style = CustomTopBarStyle.FlatGray
        )
        // The list holds exactly two items: the whole form and the action row. The fields are
        // therefore composed together as one lazy item rather than individually.
        LazyColumn(modifier = Modifier) {
            item {
                // A null or empty formToShow draws no fields and no separator, but the action row
                // below is still shown. A separator is drawn only above the first field, not
                // between fields.
                state.formToShow?.forEachIndexed { index, formField ->
                    if (index == 0) LineSeparator()
                    // Each field is dispatched on its model subtype to the matching input
                    // composable. Subtypes not listed fall into the else branch and render
                    // nothing. Every onValueChange callback ignores its arguments, so nothing
                    // entered here changes state or reaches onAction, and each field shows
                    // whatever value its model already carries.
                    when (formField) {
                        is FormInputModel.InputCustomPickerModel.Date -> FormDatePickerInput(
                            modifier = Modifier,
                            uiModel = formField,
                            onValueChange = remember { { _: String, _: LocalDate? -> } }
                        )

                        is FormInputModel.InputCustomPickerModel.Generic -> FormGenericPickerInput(
                            modifier = Modifier,
                            uiModel = formField,
                            onValueChange = remember { { _: OptionItem, _: String -> } }
                        )

                        is FormInputModel.InputCustomPickerModel.Document -> FormDocumentPickerInput(
                            modifier = Modifier,
                            uiModel = formField,
                            onValueChange = remember { { _: OptionItem, _: String -> } }
                        )

                        is FormInputModel.InputTextModel -> {
                            // Text fields capitalise each word, and that includes the phone field.
                            FormInputText(
                                modifier = Modifier,
                                model = formField,
                                onValueChange = remember { { _: String -> } },
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Words,
                                    keyboardType = if (SecurityFields.EMERGENCY_CONTACT_PHONE.fieldName == formField.id) {
                                        // The phone keyboard is chosen only when the field id
                                        // equals the emergency contact phone field name. In the
                                        // preview that is the third field.
                                        KeyboardType.Phone
                                    } else {
                                        // Every other text field id, such as names and surnames,
                                        // gets the plain text keyboard.
                                        KeyboardType.Text
                                    }
                                ),
                            )
                        }

                        else -> {}
                    }
                }
            }
            // The action row is always the last item, below the fields.
            item {
                // Two actions are shown in this order. Remove sends ScreenAction.OnDelete, and the
                // scan button sends ScreenAction.ScannedDocument. Both click lambdas are
                // remembered with onAction as their key.
                ActionRowCard(
                    modifier = Modifier.padding(spacingRegular),
                    actions = listOf(
                        ActionButtonModel(
                            icon = R.drawable.ic_remove,
                            text = UiText.StringResource(R.string.button_remove),
                            onClick = remember(onAction) { { onAction(ScreenAction.OnDelete) } }
                        ),
                        ActionButtonModel(
                            icon = R.drawable.ic_scan_document,
                            text = UiText.StringResource(R.string.title_fill_data_from_document),
                            onClick = remember(onAction) { { onAction(ScreenAction.ScannedDocument) } },
                        )
                    )
                )
            }
        }
    }
}

/**
 * Design-time preview only; it feeds a fixed state and a no-op onAction.
 */
@Preview
@Composable
private fun DocumentScannedInfoContentPrev() {
    // Wrapping in IberiaTheme lets the theme-dependent colours and spacing used above resolve in
    // the preview.
    IberiaTheme {
        // The sample passengerUiModel holds the document type, first name and surname that drive
        // the top bar title. formToShow supplies three empty text fields: an emergency contact
        // name, a surname and an emergency contact phone. Only the third field exercises the phone
        // keyboard branch.
        DocumentScannedInfoContent(
            state = DocumentScannedInfoViewModel.State(
                uiModel = DocScannedUiModel(
                    passengerId = "",
                    isInfant = false,
                    passengerUiModel = PassengerFormData(
                        formModel = listOf(
                            FormInputModel.InputTextModel(
                                id = SecurityFields.DOC_TYPE.fieldName,
                                hint = UiText.StringResource(R.string.form_label_document_type),
                                value = "PASSPORTS"
                            ),
                            FormInputModel.InputTextModel(
                                id = SecurityFields.NAME.fieldName,
                                hint = UiText.StringResource(R.string.form_label_first_name),
                                value = "valueFirstName"
                            ),
                            FormInputModel.InputTextModel(
                                id = SecurityFields.SURNAME.fieldName,
                                hint = UiText.StringResource(R.string.form_label_last_name),
                                value = "valueLastName"
                            )
                        )
                    )
                ),
                formToShow = listOf(
                    FormInputModel.InputTextModel(
                        id = SecurityFields.EMERGENCY_CONTACT_NAME.fieldName,
                        hint = UiText.StringResource(R.string.form_label_first_name)
                    ),
                    FormInputModel.InputTextModel(
                        id = SecurityFields.SURNAME.fieldName,
                        hint = UiText.StringResource(R.string.form_label_last_name)
                    ),
                    FormInputModel.InputTextModel(
                        id = SecurityFields.EMERGENCY_CONTACT_PHONE.fieldName,
                        hint = UiText.StringResource(R.string.form_label_phone_number)
                    )
                )
            ),
            onAction = {}
        )
    }
}
