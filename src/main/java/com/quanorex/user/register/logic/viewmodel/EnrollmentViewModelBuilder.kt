/*
 * Turns an EnrollmentPresenterState and a per-field validation result into the EnrollmentViewModel
 * the enrollment screen renders. build first copies the state's dirty flag into a field. It then
 * calls the text and checkbox helpers, which read that flag, look up validity by Id and set
 * visibility from the presenter flags. Checkbox hints and the button label come from
 * LocalizationUtils.
 */
package com.quanorex.user.register.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.register.logic.EnrollmentPresenterState
import com.quanorex.user.register.ui.EnrollmentViewController.Id
import javax.inject.Inject

class EnrollmentViewModelBuilder @Inject constructor(
  val localizationUtils: LocalizationUtils,
  val userStorageService: UserStorageService
) {

  /**
   * Each build call writes this before any helper runs, and the helpers read it; a helper called
   * outside build would use the previous state's flag.
   */
  private var isDirty = false

  fun build(
    presenterState: EnrollmentPresenterState,
    validation: ValidationResult<Id> = ValidationResult(emptySet(), emptySet()),
    isUserLogged: Boolean = false
  ): EnrollmentViewModel {
    isDirty = presenterState.isDirty

    // disableInvitation only disables the field; the invitation code field always stays visible.
    val invitationCodeVisible = !presenterState.disableInvitation

    val invitationCodeViewModel =
        getTextViewModel(Id.INVITATION_CODE, presenterState.invitationCode, validation, isEnabled = invitationCodeVisible)
    // The fourth argument is hide, so when asIbPlusRRSS is true the name fields are not shown.
    val nameViewModel = getTextViewModel(Id.NAME, presenterState.name, validation, presenterState.asIbPlusRRSS)
    val lastNameViewModel = getTextViewModel(Id.LAST_NAME, presenterState.lastName, validation, presenterState.asIbPlusRRSS)
    val secondNameViewModel = getTextViewModel(Id.SECOND_NAME, presenterState.secondName, validation, presenterState.asIbPlusRRSS)
    // Email and password are also hidden for a logged-in user: isUserLogged true with asIbPlusRRSS
    // false still hides both.
    val emailViewModel = getTextViewModel(Id.EMAIL, presenterState.email, validation, isUserLogged || presenterState.asIbPlusRRSS)
    val passwordViewModel = getTextViewModel(Id.PASSWORD, presenterState.password, validation, isUserLogged || presenterState.asIbPlusRRSS)
    val over18ViewModel = getCheckboxViewModel(Id.OVER_18, presenterState.over18, validation)
    // The newsletter checkbox is keyed by Id.COMMUNICATIONS and the card checkbox by
    // Id.AS_IB_PLUS, so validation and hints use those ids.
    val monthlyNewsletterViewModel = getCheckboxViewModel(Id.COMMUNICATIONS, presenterState.communications, validation)
    val termsAndConditionsViewModel = getCheckboxViewModel(Id.TERMS_AND_CONDITIONS, presenterState.termsAndConditions, validation)
    val physicalCardViewModel = getCheckboxViewModel(Id.AS_IB_PLUS, presenterState.asIbPlus, validation, isUserLogged)

    val buttonText = getLabelForButton(presenterState)

    return EnrollmentViewModel(
        invitationCode = invitationCodeViewModel,
        name = nameViewModel,
        lastName = lastNameViewModel,
        secondName = secondNameViewModel,
        email = emailViewModel,
        password = passwordViewModel,
        over18 = over18ViewModel,
        monthlyNewsletter = monthlyNewsletterViewModel,
        termsAndConditions = termsAndConditionsViewModel,
        physicalCard = physicalCardViewModel,
        buttonText = buttonText,
    )
  }

  /**
   * The first matching flag wins: with both asIbPlusRRSS and asIbPlus true the label is
   * label_become_ib_plus, and with neither it is the generic register label.
   */
  fun getLabelForButton(presenterState: EnrollmentPresenterState): String =
      when {
        presenterState.asIbPlusRRSS -> localizationUtils.get(R.string.label_become_ib_plus)
        presenterState.asIbPlus -> localizationUtils.get(R.string.label_register_ib_plus)
        else -> localizationUtils.get(R.string.label_home_module_wannaRegister)
      }

  /**
   * The Id's enum name becomes the field key, validity is looked up by the same Id, visibility is
   * the negation of hide, and the erase icon is always on.
   */
  private fun getTextViewModel(
    id: Id,
    value: String,
    validation: ValidationResult<Id>,
    hide: Boolean = false,
    isEnabled: Boolean = true
  ): TextFieldViewModel = TextFieldViewModelBuilder(id.name)
      .setValue(value)
      .setValid(validation.isValid(id))
      .setDirty(isDirty)
      .setVisible(hide.not())
      .setEnabled(isEnabled)
      .setEraseIcon(true)
      .build()

  /**
   * Unlike text fields, checkboxes are always enabled and carry a localized hint from getHintById.
   */
  private fun getCheckboxViewModel(
    id: Id,
    value: Boolean,
    validation: ValidationResult<Id>,
    hide: Boolean = false
  ): CheckboxFieldViewModel = CheckboxFieldViewModelBuilder(id.name)
      .setValid(validation.isValid(id))
      .setHint(getHintById(id))
      .setValue(value)
      .setEnabled(true)
      .setVisible(hide.not())
      .setDirty(isDirty)
      .build()

  /**
   * Returns null for every Id without a checkbox, such as the text field ids.
   */
  private fun getHintById(id: Id): String? = when (id) {
    Id.OVER_18 -> localizationUtils.get(R.string.label_over_18)
    Id.COMMUNICATIONS -> localizationUtils.get(R.string.label_register_promotions)
    Id.TERMS_AND_CONDITIONS -> localizationUtils.get(R.string.label_register_terms_and_conditions_v3)
    Id.AS_IB_PLUS -> localizationUtils.get(R.string.label_send_my_physical_card)
    else -> null
  }
}
