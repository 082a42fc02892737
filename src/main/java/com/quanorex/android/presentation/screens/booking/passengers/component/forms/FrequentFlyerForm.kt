/*
 * Renders the frequent-flyer part of a passenger form from a flat list of input models. It looks
 * up a switch, a company picker and a number field by field name. Each control is drawn only when
 * its model is found. Every edit goes out through updateInfo as a copy of the model holding the
 * new value, so the caller owns the state and must pass back the updated list for the screen to
 * change. With a switch, the picker and number field are passed as the switch's content; without
 * one, only the number field is shown.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.R
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormInputSwitch
import com.quanorex.android.common.core_ui.components.forms.picker.FormGenericPickerInput
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields

@Composable
fun FrequentFlyerForm (
  modifier: Modifier = Modifier,
  uiModel : List<FormInputModel>,
  updateInfo : (FormInputModel) -> Unit
) {
  // The safe casts mean a model found under the name but of another type becomes null, so its
  // control is skipped just as if it were absent.
  val switchModel: FormInputModel.InputSwitchModel? = uiModel.getInputModelOf(SecurityFields.FREQUENT_FLYER_SWITCH.fieldName) as? FormInputModel.InputSwitchModel
  val companyModel: FormInputModel.InputCustomPickerModel.Generic? = uiModel.getInputModelOf(SecurityFields.FREQUENT_FLYER_COMPANY.fieldName) as? FormInputModel.InputCustomPickerModel.Generic
  val numberModel : FormInputModel.InputTextModel? = uiModel.getInputModelOf(SecurityFields.FREQUENT_FLYER_NUMBER.fieldName) as? FormInputModel.InputTextModel

  // The top spacing is added only when a switch exists. Padding comes before background, so the
  // white fill covers the inner area and not the margin.
  val marginModifier = if (switchModel != null) modifier.then(Modifier.padding(top = spacingMedium)) else modifier
  val modifierBg = marginModifier.background(ibColorWhite)

  Column(
    modifier = modifierBg,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    if (switchModel != null) {
      // The separator appears only in the switch layout, placing a line above the switch.
      LineSeparator()
      FormInputSwitch(
        modifier = Modifier,
        uiModel = switchModel,
        onValueChange = { updateInfo(switchModel.copy(value = it)) },
        innerPadding = spacingNone
      ){
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          if (companyModel != null) {
            FormGenericPickerInput(
              modifier = Modifier,
              uiModel = companyModel,
              onValueChange = { item, desc -> updateInfo(companyModel.copy(value = desc, selectedItem = item)) }
            )
          }

          if (numberModel != null) {
            FormInputText(
              modifier = Modifier,
              model = numberModel,
              onValueChange = { updateInfo(numberModel.copy(value = it)) }
            )
          }
        }
      }
    } else {
      // Without a switch the number is still shown, and its edits still reach updateInfo.
      if (numberModel != null) {
        FormInputText(
          modifier = Modifier,
          model = numberModel,
          onValueChange = { updateInfo(numberModel.copy(value = it)) }
        )
      }
    }
  }
}

@FontScalePreviews
@Composable
private fun FrequentFlyerFormPrev() {
  IberiaTheme {
    // The preview builds one model of each kind with placeholder hints and two empty-description
    // options.
    val uiModel = listOf(
      FormInputModel.InputSwitchModel(
        id = "1",
        value = "false",
        hint = UiText.StringResource(R.string.booking_flow_passengers_accordion_secondary_two_passenger_fill_img_title)
      ),
      FormInputModel.InputCustomPickerModel.Generic(
        id = "2",
        value = "",
        hint = UiText.StringResource(R.string.booking_flow_passengers_accordion_secondary_two_passenger_fill_img_subtitle),
        options = listOf(
          OptionItem(id= "1", description = UiText.DynamicString("")),
          OptionItem(id= "2", description = UiText.DynamicString(""))
        )
      ),
      FormInputModel.InputTextModel(
        id = "3",
        value = "",
        hint = UiText.StringResource(R.string.booking_flow_passengers_accordion_secondary_two_passenger_fill_img_subtitle)
      )
    )
    // updateInfo does nothing here, so edits in the preview are dropped and the controls keep
    // their initial values.
    FrequentFlyerForm(
      uiModel = uiModel,
      updateInfo = {  }
    )
  }
}
