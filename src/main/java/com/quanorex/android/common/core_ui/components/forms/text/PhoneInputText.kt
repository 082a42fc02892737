/*
 * Builds a phone entry row with a prefix picker and a number field, separated by a vertical line.
 * Each edit becomes a copy of the matching model sent up through onInputChange. The caller must
 * pass the updated models back in before anything changes.
 */
package com.quanorex.android.common.core_ui.components.forms.text

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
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
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.picker.FormGenericPickerInput
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Form input text for phones that includes the phone prefix the user has selected previously.
 */
@Composable
fun PhoneWithPrefixInput(
    phoneInputModel: FormInputModel.InputTextModel,
    prefixInputModel: FormInputModel.InputCustomPickerModel.Generic,
    onInputChange: (FormInputModel) -> Unit
) {
    // IntrinsicSize.Max sizes the row to its tallest child, and fillMaxHeight stretches both
    // inputs to match it. The 0.35/0.65 weights split the width the divider leaves: 300dp gives
    // 105dp for the prefix and 195dp for the number.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A pick stores the chosen item as selectedItem and its name as the displayed value. It
        // always resets validation to success, clearing any earlier prefix error.
        FormGenericPickerInput(
            modifier = Modifier
                .weight(0.35f)
                .fillMaxHeight(),
            uiModel = prefixInputModel,
            onValueChange = { value, name ->
                onInputChange(
                    prefixInputModel.copy(
                        selectedItem = value,
                        value = name,
                        validation = Validation.SuccessFullValidation
                    )
                )
            })

        VerticalLine()

        // Text containing any non-digit, such as a "+" or a space from the phone keyboard, is
        // dropped: onInputChange is not called and the model keeps its previous value.
        FormInputText(
            modifier = Modifier
                .weight(0.65f)
                .fillMaxHeight(),
            model = phoneInputModel,
            onValueChange = { text ->
                if (TextUtils.isDigitsOnly((text))) {
                    // An empty string passes isDigitsOnly, so clearing the field is still
                    // forwarded.
                    onInputChange(phoneInputModel.copy(value = StringUtils.run { text.cleanSpacesAndSpecialChars() }))
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Phone
            )
        )
    }
}

/**
 * Preview with a fixed prefix label, no options and a no-op callback, so nothing typed or picked
 * in it changes the shown values.
 */
@FontScalePreviews
@Composable
private fun PhonePreviews() {
    IberiaTheme {
        PhoneWithPrefixInput(
            phoneInputModel = FormInputModel.InputTextModel(
                id = "",
                hint = "Telephone".asUiText(),
                validation = Validation.SuccessFullValidation,
                value = "555000111",
            ),
            prefixInputModel = FormInputModel.InputCustomPickerModel.Generic(
                id = "",
                value = "AD [+376]",
                hint = "Prefixing".asUiText(),
                validation = Validation.SuccessFullValidation,
                options = listOf(),
                selectedItem = null,
            ),
            onInputChange = {}
        )
    }
}
