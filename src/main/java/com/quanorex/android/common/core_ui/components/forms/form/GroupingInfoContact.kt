/*
 * Renders a contact block with an email text field above a row that holds a phone-code picker and
 * a phone-number field. All three fields are read from the shared list of form input models. No
 * edit changes local state: each builds a copy of the relevant model with the new value and passes
 * it to onUpdateData. The caller must therefore supply the updated list for the fields to show the
 * change.
 */
package com.quanorex.android.common.core_ui.components.forms.form

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.components.forms.picker.FormGenericPickerInput
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.domain.common.entities.security.form.SecurityFields

@Composable
fun GroupingInfoContact(
    modifier: Modifier = Modifier,
    uiModel: List<FormInputModel>,
    onUpdateData: (FormInputModel) -> Unit,
) {
    Column(
        modifier = modifier
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field models are found by field name and forced to a concrete type with as. If
        // getInputModelOf returns null or a model of another type, this fails at runtime, so
        // uiModel must contain all three with these types.
        val contactData = uiModel.getInputModelOf(SecurityFields.CONTACT_DATA.fieldName) as FormInputModel.InputTextModel
        val phoneCode = uiModel.getInputModelOf(SecurityFields.CONTACT_PHONE_CODE.fieldName) as FormInputModel.InputCustomPickerModel.Generic
        val phone = uiModel.getInputModelOf(SecurityFields.CONTACT_PHONE.fieldName) as FormInputModel.InputTextModel

        // Email address
        FormInputText(
            modifier = Modifier,
            model = contactData,
            onValueChange = { value ->
                onUpdateData(contactData.copy(value = value))
            },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None, keyboardType = KeyboardType.Email)
        )

        // Phone number
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 0.35 and 0.65 weights split the row width roughly one third to two thirds. With
            // the row's IntrinsicSize.Max height, fillMaxHeight makes both inputs match the taller
            // one. Picking a code stores both the chosen OptionItem and its description text in
            // the copied model.
            FormGenericPickerInput(
                modifier = Modifier
                    .weight(0.35f)
                    .fillMaxHeight(),
                uiModel = phoneCode,
                onValueChange = { item: OptionItem, description: String ->
                    onUpdateData(phoneCode.copy(value = description, selectedItem = item))
                }
            )
            VerticalLine()
            FormInputText(
                model = phone,
                modifier = Modifier
                    .weight(0.65f)
                    .fillMaxHeight(),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, keyboardType = KeyboardType.Phone),
                onValueChange = { value ->
                    if (TextUtils.isDigitsOnly(value)) {
                        // A value with any non-digit, such as "12a", is dropped and the field
                        // keeps its previous value. An empty string counts as digits-only, so
                        // clearing the field still goes through. Accepted text is passed through
                        // cleanSpacesAndSpecialChars before the update.
                        onUpdateData(phone.copy(value = with(StringUtils) { value.cleanSpacesAndSpecialChars() }))
                    }
                }
            )
        }
    }
}
