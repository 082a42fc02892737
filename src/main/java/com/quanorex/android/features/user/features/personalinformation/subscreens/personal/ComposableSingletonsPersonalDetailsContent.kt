/*
 * Supplies a ready-made composable that draws PersonalDetailsContent with a fixed State in which
 * loading is true and the form holds six filled fields: name, surname, a document type picker,
 * document number, a birth date picker and a gender radio selection. Each hint comes from a string
 * resource. The gender id is taken from SecurityFields.GENDER.fieldName, while the other ids are
 * literal strings. Both option lists are empty and onAction ignores every action, so nothing in
 * this sample can change its state.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields

/**
 * Holds the sample as a stored value in an object, so each read returns the same lambda instance.
 */
internal object `ComposableSingletons$PersonalDetailsContentKt` {

  // Sample content with a pre-filled personal details form
  internal val `lambda$822878056`: @Composable () -> Unit = {
    PersonalDetailsContent(
      uiState = PersonalDetailsViewModel.State(
        loading = true,
        formModel = listOf<FormInputModel>(
          FormInputModel.InputTextModel(
            id = "NAME",
            value = "Timmy",
            hint = UiText.StringResource(R.string.hint_name),
          ),
          FormInputModel.InputTextModel(
            id = "SURNAME",
            value = "OTool",
            hint = UiText.StringResource(R.string.hint_surname),
          ),
          FormInputModel.InputCustomPickerModel.Document.CommonDocument(
            id = "DOC_TYPE",
            value = "Passport",
            hint = UiText.StringResource(R.string.hint_document_type),
            options = emptyList(),
          ),
          FormInputModel.InputTextModel(
            id = "NUM_DOC",
            value = "123456",
            hint = UiText.StringResource(R.string.hint_document_number),
          ),
          FormInputModel.InputCustomPickerModel.Date(
            id = "BIRTH_DATE",
            value = "10/10/2000",
            hint = UiText.StringResource(R.string.hint_birth_date),
          ),
          FormInputModel.InputRadioSelectionModel(
            id = SecurityFields.GENDER.fieldName,
            value = "0",
            hint = UiText.StringResource(R.string.hint_gender),
            options = emptyList(),
          ),
        ),
      ),
      onAction = {},
    )
  }
}
