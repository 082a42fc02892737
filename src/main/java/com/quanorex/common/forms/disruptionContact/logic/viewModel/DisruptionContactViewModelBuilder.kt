/*
 * Turns presenter state and a validation result into the form's DisruptionContactViewModel. build
 * creates the email and phone text fields, hands the phone-code picker to getEmergencyPhoneCodes,
 * and adds the use-for-all checkbox. Every field takes its dirty flag from the state's dirtyForm.
 * Email and phone error text is worked out again through ValidationUtils from each field's current
 * value.
 */
package com.quanorex.common.forms.disruptionContact.logic.viewModel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.common.forms.disruptionContact.logic.DisruptionContactPresenterState
import com.quanorex.common.forms.disruptionContact.ui.DisruptionContactViewController
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import javax.inject.Inject

class DisruptionContactViewModelBuilder @Inject constructor(
  val localizationUtils: LocalizationUtils,
  val validationUtils: ValidationUtils
) {

  @Suppress("LongMethod", "LongParameterList")
  fun build(
    presenterState: DisruptionContactPresenterState,
    validation: ValidationResult<DisruptionContactViewController.Id>,
    paxCount: Int,
    phoneCodes: List<PhoneCode>
  ): DisruptionContactViewModel {
    val email = TextFieldViewModel(
      "EMAIL",
      localizationUtils.get(R.string.hint_email),
      presenterState.email,
      valid = validation.isValid(DisruptionContactViewController.Id.EMAIL),
      dirty = presenterState.dirtyForm,
      error = { validationUtils.validateEmail(it).getErrorString(localizationUtils) }
    )

    // Shows the number from phoneDetails when that is present, otherwise the raw phone string.
    val phone = TextFieldViewModel(
      "PHONE",
      localizationUtils.get(R.string.hint_phone_number),
      presenterState.phoneDetails?.number ?: presenterState.phone,
      dirty = presenterState.dirtyForm,
      error = { validationUtils.validatePhone(it).getErrorString(localizationUtils) }
    )


    val phoneCode = getEmergencyPhoneCodes(phoneCodes, presenterState)

    // The checkbox is visible only for two or more passengers, so a paxCount of 1 hides it.
    val useForAllPax = CheckboxFieldViewModelBuilder("USEFORALL")
      .setHint(localizationUtils.get(R.string.label_use_for_all_passengers))
      .setValue(presenterState.useForAll)
      .setVisible(paxCount > 1)
      .build()

    return DisruptionContactViewModel(
      email = email,
      phone = phone,
      phoneCode = phoneCode,
      useForAllPax = useForAllPax
    )
  }


  /** Get the Available phone codes **/
  @Suppress("LongMethod")
  private fun getEmergencyPhoneCodes(
    phoneCodes: List<PhoneCode>,
    presenterState: DisruptionContactPresenterState
  ): PickerFieldViewModel {
    // Each phone code becomes an unselected option whose id is its code and whose label is its
    // description.
    val list = phoneCodes.map {
      PickerSelectable(
        id = it.code,
        originalReference = it,
        label = it.description,
        selected = false
      )
    }

    // Preselects the option whose id equals the stored country code. With no phoneDetails, or with
    // no matching code, nothing is selected.
    val selected: PickerSelectable? = if (presenterState.phoneDetails != null) {
      list.firstOrNull { it.id == presenterState.phoneDetails?.countryCode }
    } else {
      null
    }

    // Picker validity comes from whether a selection was found, not from the validation result.
    // The error lambda gives an empty string for a null or empty value and null otherwise.
    return PickerFieldViewModel(
      "PHONE_CODE",
      localizationUtils.get(R.string.hint_phone_prefix_short),
      selected,
      list,
      valid = selected != null,
      dirty = presenterState.dirtyForm,
      enabled = true,
      error = {
        if (it.isNullOrEmpty()) "" else null
      }
    )
  }
}
