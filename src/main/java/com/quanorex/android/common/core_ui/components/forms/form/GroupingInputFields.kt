/*
 * Renders a vertical form from a list of FormInputModel values, drawing the matching input widget
 * for each visible model in list order. State flows one way. Each widget's change callback copies
 * its model with the new value and passes the copy to updateInfo, so the caller must store it and
 * recompose with the updated list before the screen changes. Presses that need work outside the
 * form, such as scanning a document, choosing saved travel documents or the info icon, become
 * GroupingInputModelAction values sent through the optional onAction. Some ids from SecurityFields
 * and groupings from SecurityFieldsGrouping change the keyboard, add an icon, reorder the layout
 * or hide a picker.
 */
package com.quanorex.android.common.core_ui.components.forms.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.FormHeader
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormInputSwitch
import com.quanorex.android.common.core_ui.components.forms.picker.FormDatePickerInput
import com.quanorex.android.common.core_ui.components.forms.picker.FormDocumentPickerInput
import com.quanorex.android.common.core_ui.components.forms.picker.FormGenericPickerInput
import com.quanorex.android.common.core_ui.components.forms.radioselection.FormInputRadioSelection
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

/**
 * The caller owns uiModel and updateInfo, and list order is render order. updateInfo always
 * receives a whole copied model rather than a bare value, so the caller can replace the entry that
 * matches it. When onAction is null, every scan, document-selection and info-icon press runs but
 * sends nothing, so those buttons appear and do nothing.
 */
@Composable
fun GroupingInputFields(
    modifier: Modifier = Modifier,
    title: UiText? = null,
    uiModel: List<FormInputModel>,
    updateInfo: (FormInputModel) -> Unit,
    onAction: ((GroupingInputModelAction) -> Unit)? = null
) {
    // The white background covers the whole column, so only the header, the OCR box and the action
    // rows, which set grey themselves, differ from it.
    Column(modifier = modifier.background(ibColorWhite)) {
        // The header is drawn only when a title is given. With a null title the list starts
        // directly with the first input and no separator.
        title?.let {
            FormHeader(
                modifier = Modifier.background(ibColorGrey100),
                text = it.asComposableString(),
                false
            )
        }
        // The separator check runs before the showFormModel check, so with a title the separator
        // still appears under the header even when the first model is hidden.
        uiModel.forEachIndexed { index, model ->
            if (index == 0) {
                title?.let { LineSeparator() }
            }
            // A model whose showFormModel is false draws nothing and registers no callbacks, but
            // it keeps its place in the list, so later indexes are unchanged.
            if (model.showFormModel) {
                // Branches are tested top to bottom and the first type match wins. A model
                // matching none of these types falls through and draws nothing.
                when (model) {
                    is FormInputModel.InputTextModel -> {
                        // Every text field capitalises words. Only the emergency contact phone
                        // field gets a phone keyboard. For example, a model whose id equals that
                        // field name gets KeyboardType.Phone, and any other id gets
                        // KeyboardType.Text.
                        val keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = when (model.id) {
                                SecurityFields.EMERGENCY_CONTACT_PHONE.fieldName -> KeyboardType.Phone
                                else -> KeyboardType.Text
                            }
                        )
                        // Each edit calls updateInfo with a copy holding the new text and
                        // Validation.SuccessFullValidation. That replaces whatever validation
                        // result the model carried, so an earlier error state is not kept while
                        // the user types.
                        FormInputText(
                            modifier = Modifier,
                            model = model,
                            trailingIcon = when (model.id) {
                                // Only the large family number field gets a trailing icon, passed
                                // as a composable lambda. Every other id passes null, so no icon
                                // slot is drawn.
                                SecurityFields.LARGE_FAMILY_NUMBER.fieldName -> {
                                    {
                                        // Keying remember on onAction and model rebuilds the click
                                        // lambda whenever either changes. Without the model key
                                        // the lambda could keep sending the id of an older model.
                                        val onTrailingClick: () -> Unit = remember(onAction, model) {
                                            {
                                                // The action carries only the field id, so the
                                                // receiver must map that id back to the info it
                                                // wants to show.
                                                onAction?.invoke(
                                                    GroupingInputModelAction.OnTrailingIconClicked(
                                                        id = model.id
                                                    )
                                                )
                                            }
                                        }
                                        // The info icon is wrapped in an IconButton so the whole
                                        // button area takes the click, not just the drawn icon.
                                        IconButton(
                                            onClick = onTrailingClick,
                                            content = {
                                                Icon(
                                                    imageVector = Icons.Outlined.Info,
                                                    contentDescription = null
                                                )
                                            }
                                        )
                                    }
                                }
                                else -> null
                            },
                            onValueChange = remember(updateInfo, model) {
                                { value -> updateInfo(model.copy(value = value, validation = Validation.SuccessFullValidation)) }
                            },
                            keyboardOptions = keyboardOptions
                        )
                    }
                    is FormInputModel.InputCustomPickerModel.Document.OcrScanDocument -> {
                        // The grey box with medium bottom padding sets the OCR card apart from the
                        // surrounding white inputs.
                        Box(
                            modifier = Modifier
                                .background(ibColorGrey100)
                                .padding(bottom = spacingMedium)
                        ) {
                            // This branch has exactly one button, the document scan, unlike the
                            // optional OCR branch, which can add a saved-documents button.
                            val actionsList = listOf(
                                ActionButtonModel(
                                    icon = R.drawable.ic_ocr_main_button_icon,
                                    text = UiText.StringResource(R.string.title_fill_data_from_document),
                                    onClick = remember(onAction, model) {
                                        {
                                            // isMandatory is fixed to true here, which is the only
                                            // difference from the ScanGrouping sent by the
                                            // optional OCR branch. id and grouping come from the
                                            // model, so the receiver knows which fields to fill.
                                            onAction?.invoke(
                                                GroupingInputModelAction.ScanGrouping(
                                                    id = model.id,
                                                    grouping = model.grouping,
                                                    isMandatory = true
                                                )
                                            )
                                        }
                                    }
                                )
                            )

                            // The card gets the prebuilt scan button and the model. Any action it
                            // raises itself is forwarded unchanged to onAction through a wrapper
                            // keyed only on onAction, since the wrapper does not read the model.
                            OcrObligatoryStatusCard(
                                modifier = Modifier.background(ibColorWhite),
                                uiModel = model,
                                buttons = actionsList,
                                onAction = remember(onAction) {
                                    { action -> onAction?.invoke(action) }
                                }
                            )
                        }
                    }
                    is FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr -> {

                        // The list is rebuilt on every composition. The scan button always comes
                        // first, and the saved-documents button is appended second only when there
                        // are travel documents.
                        val actionsList: MutableList<ActionButtonModel> = mutableListOf()

                        // The scan button is created unconditionally, so every optional-OCR model
                        // offers scanning whatever its grouping.
                        actionsList.add(
                            ActionButtonModel(
                                icon = R.drawable.ic_ocr_main_button_icon,
                                text = UiText.StringResource(R.string.title_fill_data_from_document),
                                onClick = remember(onAction, model) {
                                    {
                                        // isMandatory false tells the receiver that this scan is
                                        // optional for the grouping.
                                        onAction?.invoke(
                                            GroupingInputModelAction.ScanGrouping(
                                                id = model.id,
                                                grouping = model.grouping,
                                                isMandatory = false
                                            )
                                        )
                                    }
                                }
                            )
                        )

                        // travelDocuments must be non-null and non-empty. With null or an empty
                        // list the row holds just the scan button, and with one or more documents
                        // it holds two buttons.
                        model.travelDocuments?.takeIf { it.isNotEmpty() }?.let {
                            actionsList.add(
                                ActionButtonModel(
                                    icon = R.drawable.ic_person_document,
                                    text = UiText.StringResource(R.string.button_my_documents),
                                    onClick = remember(onAction, model) {
                                        {
                                            // The action sends the grouping together with the full
                                            // travelDocuments list from the model, so the receiver
                                            // can offer every saved document for this grouping.
                                            onAction?.invoke(
                                                GroupingInputModelAction.SelectTravelDocuments(
                                                    model.grouping,
                                                    model.travelDocuments
                                                )
                                            )
                                        }
                                    }
                                )
                            )
                        }
                        // Travel documentation shows the actions above the picker, other groupings below it
                        when (model.grouping) {
                            // Travel documentation is matched by comparing the model's grouping
                            // with the group value of the enum entry. Any other grouping value
                            // takes the else layout.
                            SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group -> {
                                // In this layout the separator sits above the action row,
                                // separating it from whatever was drawn before.
                                LineSeparator()
                                // The action row is grey, full width and padded. spacingSmall is
                                // passed as a positional third argument after the named actions.
                                ActionRowCard(
                                    modifier = Modifier
                                        .background(ibColorGrey100)
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = spacingRegular,
                                            vertical = spacingMedium
                                        ),
                                    actions = actionsList,
                                    spacingSmall
                                )
                                // Choosing a document stores the picker's description as value and
                                // the chosen item as selectedItem, and marks validation successful
                                // in the same copy.
                                FormDocumentPickerInput(
                                    modifier = Modifier,
                                    uiModel = model,
                                    onValueChange = remember(updateInfo, model) {
                                        { item, description ->
                                            updateInfo(
                                                model.copy(
                                                    value = description,
                                                    selectedItem = item,
                                                    validation = Validation.SuccessFullValidation
                                                )
                                            )

                                        }
                                    })
                            }
                            else -> {
                                // The callback is the same as in the travel documentation layout.
                                // Only the position of the picker relative to the action row
                                // differs.
                                FormDocumentPickerInput(
                                    modifier = Modifier,
                                    uiModel = model,
                                    onValueChange = remember(updateInfo, model) {
                                        { item, description ->
                                            updateInfo(
                                                model.copy(
                                                    value = description,
                                                    selectedItem = item,
                                                    validation = Validation.SuccessFullValidation
                                                )
                                            )
                                        }
                                    })
                                // Here the action row follows the picker, so the scan and
                                // saved-documents buttons sit below the selected document.
                                ActionRowCard(
                                    modifier = Modifier
                                        .background(ibColorGrey100)
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = spacingRegular,
                                            vertical = spacingMedium
                                        ),
                                    actions = actionsList,
                                    spacingSmall
                                )
                                // The separator closes this block, which is the reverse of the
                                // travel documentation layout, where it opens the block.
                                LineSeparator()
                            }
                        }
                    }
                    is FormInputModel.InputCustomPickerModel.Document.CommonDocument -> {
                        // This document type has no scan button. Its only action row is the
                        // saved-documents button, shown only when travelDocuments is non-null and
                        // non-empty.
                        model.travelDocuments?.takeIf { it.isNotEmpty() }?.let {
                            ActionRowCard(
                                modifier = Modifier
                                    .background(ibColorGrey100)
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = spacingRegular,
                                        vertical = spacingMedium
                                    ),
                                actions = listOf(
                                    ActionButtonModel(
                                        icon = R.drawable.ic_person_document,
                                        text = UiText.StringResource(R.string.button_my_documents),
                                        onClick = remember(onAction, model) {
                                            {
                                                // The action is built the same way as in the
                                                // optional OCR branch, so both document types reach
                                                // the same handling for selecting saved travel
                                                // documents.
                                                onAction?.invoke(
                                                    GroupingInputModelAction.SelectTravelDocuments(
                                                        model.grouping,
                                                        model.travelDocuments
                                                    )
                                                )
                                            }
                                        }
                                    )
                                ),
                                spacingSmall
                            )
                            // The separator is inside the let block, so it appears only when the
                            // saved-documents row is shown.
                            LineSeparator()
                        }
                        // A model whose id is the visa field never gets a picker. At most it shows
                        // the saved-documents row, and with no travel documents it draws nothing.
                        if (model.id != SecurityFields.VISA.fieldName) {
                            // For every other common document the picker works like the other
                            // document pickers: description into value, item into selectedItem,
                            // and a successful validation.
                            FormDocumentPickerInput(
                                modifier = Modifier,
                                uiModel = model,
                                onValueChange = remember(updateInfo, model) {
                                    { item, description ->
                                        updateInfo(
                                            model.copy(
                                                value = description,
                                                selectedItem = item,
                                                validation = Validation.SuccessFullValidation
                                            )
                                        )
                                    }
                                })
                        }
                    }
                    is FormInputModel.InputCustomPickerModel.Date -> {
                        // The date picker returns a display description and a date. Both are
                        // stored, as value and selectedLocalDate, so the text and the typed date
                        // stay together in one copy.
                        FormDatePickerInput(
                            modifier = Modifier,
                            uiModel = model,
                            onValueChange = remember(updateInfo, model) {
                                { description, date ->
                                    updateInfo(
                                        model.copy(
                                            value = description,
                                            selectedLocalDate = date,
                                            validation = Validation.SuccessFullValidation
                                        )
                                    )
                                }
                            }
                        )
                    }
                    is FormInputModel.InputCustomPickerModel.Generic -> {
                        // Note that this callback receives the item first and the description
                        // second, the same order as the document pickers and the reverse of the
                        // date picker.
                        FormGenericPickerInput(
                            modifier = Modifier,
                            uiModel = model,
                            onValueChange = remember(updateInfo, model) {
                                { item, description ->
                                    updateInfo(
                                        model.copy(
                                            selectedItem = item,
                                            value = description,
                                            validation = Validation.SuccessFullValidation
                                        )
                                    )
                                }
                            }
                        )
                    }
                    is FormInputModel.InputSwitchModel -> {
                        // The switch copies only value, so the model's existing validation is
                        // kept. The radio selection below works the same way, unlike the text,
                        // picker and date branches, which reset validation to success.
                        FormInputSwitch(
                            modifier = Modifier,
                            uiModel = model,
                            onValueChange = remember(updateInfo, model) {
                                { value -> updateInfo(model.copy(value = value)) }
                            }
                        )
                    }
                    is FormInputModel.InputRadioSelectionModel -> FormInputRadioSelection(
                        modifier = Modifier,
                        uiModel = model,
                        onValueChange = remember(updateInfo, model) {
                            { value -> updateInfo(model.copy(value = value)) }
                        }
                    )
                }
            }
        }
    }
}
