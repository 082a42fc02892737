/*
 * Maps saved beneficiaries to list entries; a null list gives an empty one.
 */
package com.quanorex.user.beneficiaries.logic.viewModels

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.core.models.Beneficiary
import javax.inject.Inject

class NavigateToBeneficiaryViewModelBuilder @Inject constructor(
	val localizationUtils: LocalizationUtils
) {
	fun build(beneficiaries: List<Beneficiary>?): List<NavigateToBeneficiaryViewModel> {
		// Initials are only the name's first character, so Ana gives A; an empty name throws.
		return beneficiaries?.map { beneficiary ->
			NavigateToBeneficiaryViewModel(
				beneficiary.fullName,
				beneficiary.name[0].toString()
				)
		} ?: emptyList()
	}
}
