/*
 * Defines a sample composable that shows one FormInputRadioSelection at full width inside a
 * padded, full-size, centred column. Its model has two options built from string resources and
 * starts in the success validation state.
 */
package com.quanorex.android.common.core_ui.components.forms.radioselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation.SuccessFullValidation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Members of a Kotlin object are created once, so this lambda is built on first access and the
 * same instance is reused afterwards.
 */
object ComposableSingletons {
  @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
  object FormInputRadioSelectionKt {
    // Sample radio selection with two title options
    internal val `lambda-819775777`: @Composable () -> Unit = {
      Column(
        modifier = Modifier.fillMaxSize().padding(spacingRegular),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // The model is passed positionally, so its argument order must match the
        // InputRadioSelectionModel constructor. onValueChange is empty, so picking an option
        // updates no state here, and the option ids "0" and "1" are plain strings.
        FormInputRadioSelection(
          modifier = Modifier.fillMaxWidth(),
          uiModel = FormInputModel.InputRadioSelectionModel(
            "perpetua",
            3826,
            "",
            UiText.StringResource(R.string.hint_title),
            null,
            SuccessFullValidation,
            false,
            false,
            listOf(
              FormInputModel.InputRadioSelectionModel.OptionItem(
                id = "0",
                value = UiText.StringResource(R.string.label_title_mr)
              ),
              FormInputModel.InputRadioSelectionModel.OptionItem(
                id = "1",
                value = UiText.StringResource(R.string.label_title_ms)
              )
            )
          ),
          onValueChange = {}
        )
      }
    }
  }
}
