/*
 * Groups the field view models the disruption contact form shows: email and phone text fields, a
 * phone-code picker and a checkbox.
 */
package com.quanorex.common.forms.disruptionContact.logic.viewModel

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class DisruptionContactViewModel(
  val email: TextFieldViewModel,
  val phone: TextFieldViewModel,
  val phoneCode: PickerFieldViewModel,
  val useForAllPax: CheckboxFieldViewModel
)
