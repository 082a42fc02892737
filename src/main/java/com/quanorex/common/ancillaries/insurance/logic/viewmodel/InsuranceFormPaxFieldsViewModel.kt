/*
 * Holds the picker, text and date fields of one passenger's insurance form, with the id alone
 * deciding identity.
 */
package com.quanorex.common.ancillaries.insurance.logic.viewmodel

import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class InsuranceFormPaxFieldsViewModel(
    val id: String,
    val policyHolder: PickerFieldViewModel,
    val documentId: TextFieldViewModel,
    val birthDate: DateFieldViewModel,
    val responsableName: PickerFieldViewModel
) {

    // Two entries are the same passenger form when their ids match
    override fun equals(other: Any?): Boolean =
        id == (other as? InsuranceFormPaxFieldsViewModel)?.id

    /**
     * Hashes only the id to stay consistent with equals, so sets and maps treat two forms with the
     * same id but different fields as one entry.
     */
    override fun hashCode(): Int = id.hashCode()
}
