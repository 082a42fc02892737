/*
 * Read-only holder of everything the beneficiary form screen renders: one field view model per
 * input, header name and initials that the builder leaves null when no saved beneficiary is given,
 * and the terms-accepted flag.
 */
package com.quanorex.user.beneficiaries.logic.viewModels

import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.GenderFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

class BeneficiaryFormViewModel(
	val name: TextFieldViewModel,
	val surname: TextFieldViewModel,
	val surname2: TextFieldViewModel,
	val docType: PickerFieldViewModel,
	val airline: PickerFieldViewModel,
	val relationship: PickerFieldViewModel,
	val docNumber: TextFieldViewModel,
	val gender: GenderFieldViewModel,
	val birthDate: DateFieldViewModel,
	val ffNumber: TextFieldViewModel,
	val fullName: String?,
	val initials: String?,
	val termsAccepted: Boolean
)
