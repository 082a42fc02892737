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
import com.quanorex.android.domain.common.entities.security.form.SecurityFields

@Composable
fun FrequentFlyerForm (
  modifier: Modifier = Modifier,
  uiModel : List<FormInputModel>,
  updateInfo : (FormInputModel) -> Unit
) {
  // Each field is looked up by name and cast with as?, so a field that is missing or of another
  // model type becomes null and is simply not drawn.
  val switchModel: FormInputModel.InputSwitchModel? = uiModel.getInputModelOf(SecurityFields.FREQUENT_FLYER_SWITCH.fieldName) as? FormInputModel.InputSwitchModel
  val companyModel: FormInputModel.InputCustomPickerModel.Generic? = uiModel.getInputModelOf(SecurityFields.FREQUENT_FLYER_COMPANY.fieldName) as? FormInputModel.InputCustomPickerModel.Generic
  val numberModel : FormInputModel.InputTextModel? = uiModel.getInputModelOf(SecurityFields.FREQUENT_FLYER_NUMBER.fieldName) as? FormInputModel.InputTextModel

  // Top spacing is added only when the switch row is present.
  val marginModifier = if (switchModel != null) modifier.then(Modifier.padding(top = spacingMedium)) else modifier
  val modifierBg = marginModifier.background(ibColorWhite)

  Column(
    modifier = modifierBg,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    if (switchModel != null) {
      LineSeparator()
      FormInputSwitch(
        modifier = Modifier,
        formSwitch = switchModel,
        onSwitchChanged = { updateInfo(switchModel.copy(value = it)) },
        spacingNone
      ){
        // Company and number sit inside the switch's content, not as siblings of the switch.
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          if (companyModel != null) {
            FormGenericPickerInput(
              modifier = Modifier,
              uiModel = companyModel,
              onValueSelected = { item, desc -> updateInfo(companyModel.copy(value = desc, item = item)) }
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
      // Without a switch the number is still shown, but its onValueChange is empty, so edits here
      // never reach updateInfo.
      if (numberModel != null) {
        FormInputText(
          modifier = Modifier,
          model = numberModel,
          onValueChange = { }
        )
      }
    }
  }
}

@FontScalePreviews
@Composable
private fun FrequentFlyerFormPrev() {
  IberiaTheme {
    val uiModel = listOf(
      FormInputModel.InputSwitchModel(
        key = "1",
        value = "false",
        label = R.string.booking_flow_passengers_accordion_secondary_two_passenger_fill_img_title
      ),
      FormInputModel.InputCustomPickerModel.Generic(
        key = "2",
        value = "",
        label = R.string.booking_flow_passengers_accordion_secondary_two_passenger_fill_img_subtitle,
        itemList = listOf(
          OptionItem(id= "1", name= "", showGrafic = true),
          OptionItem(id= "2", name= "", showGrafic = true)
        )
      ),
      FormInputModel.InputTextModel(
        key = "3",
        value = "",
        label = R.string.booking_flow_passengers_accordion_secondary_two_passenger_fill_img_subtitle
      )
    )
    // updateInfo does nothing here, so toggles and edits in the preview do not stick.
    FrequentFlyerForm(
      uiModel = uiModel,
      updateInfo = {  }
    )
  }
}
