package com.quanorex.android.common.core_ui.components.forms.text

import androidx.compose.runtime.Composable

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.asUiText

object ComposableSingletonsPhoneInputTextKt {
  internal val phoneWithPrefixInputPreview: @Composable () -> Unit = @Composable {
    // The model and prefix are built inline and onInputChange ignores every event, so the shown
    // values never change when edited.
    PhoneWithPrefixInput(
      phoneInputModel = FormInputModel.InputTextModel(
        value = "123456789",
        validation = Validation.SuccessFullValidation,
      ),
      prefixInputModel = FormInputModel.InputCustomPickerModel.Generic(
        value = "+34",
        options = listOf(
          OptionItem(id = "", description = "ES".asUiText())
        )
      ), onInputChange = {}
    )
  }
}
