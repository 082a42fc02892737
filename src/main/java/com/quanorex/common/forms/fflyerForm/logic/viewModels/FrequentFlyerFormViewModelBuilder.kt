/*
 * Builds the form's view model in two ways: from the passenger's stored info for the first render,
 * and from the presenter's current number, type and dirty flag for re-renders. Both map the whole
 * company list into picker items. When nothing matches, both select the first item whose
 * originalReference is an isIberia type, or none if the list has no such item. Only the second
 * build attaches an error function. It validates the number only when the form is dirty and the
 * matched company is an isIberia type.
 */
package com.quanorex.common.forms.fflyerForm.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import javax.inject.Inject

class FrequentFlyerFormViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val validationUtils: ValidationUtils
) {

    fun build(
        currentMMBPassengerSelected: RetrievePassenger,
        frequentFlyerCompanies: List<FrequentFlyerType>
    ): FrequentFlyerFormViewModel {
        // Matched on iataCompanyCode; null when the passenger has no info or the code is not in
        // the list.
        val frequentFlyerInfo =
            frequentFlyerCompanies.firstOrNull { it.iataCompanyCode == currentMMBPassengerSelected.frequentFlyerInfo?.company }
        val fflyerItemsModelList = frequentFlyerCompanies.map { it.toPickerSelectable() }

        // Dirty and the number value count stored info only when it is non-null and not isEmpty(),
        // so empty stored info renders like no info.
        val fflyerCompanyViewModel = PickerFieldViewModelBuilder(
            id = "picker"
        ).setDirty(
            (currentMMBPassengerSelected.frequentFlyerInfo != null && !currentMMBPassengerSelected.frequentFlyerInfo.isEmpty())
        ).setHint(
            hint = localizationUtils.get(R.string.hint_frequent_flyer_company)
        ).setEnabled(true).setValue(
            frequentFlyerInfo?.toPickerSelectable() ?: fflyerItemsModelList.find {
                (it.originalReference as FrequentFlyerType).isIberia
            }
        ).setValueList(fflyerItemsModelList).build()

        // Shows the stored number when the info is present and not empty, otherwise "".
        val fflyerNumberViewModel = TextFieldViewModelBuilder(
            id = "number"
        ).setDirty(
            currentMMBPassengerSelected.frequentFlyerInfo != null && !currentMMBPassengerSelected.frequentFlyerInfo.isEmpty()
        ).setHint(
            hint = localizationUtils.get(R.string.hint_frequent_flyer_number)
        ).setEnabled(true).setValue(
            if (currentMMBPassengerSelected.frequentFlyerInfo != null && !currentMMBPassengerSelected.frequentFlyerInfo.isEmpty()) currentMMBPassengerSelected.frequentFlyerInfo.number else ""
        ).build()

        // With stored info, this follows the matched company. Without it, or when nothing matched,
        // the form starts as IB, in line with the picker default.
        val isIberia =
            (if (currentMMBPassengerSelected.frequentFlyerInfo != null && !currentMMBPassengerSelected.frequentFlyerInfo.isEmpty()) frequentFlyerInfo?.isIberia ?: true else true)

        return FrequentFlyerFormViewModel(
            fflyerCompanyViewModel,
            fflyerNumberViewModel,
            isIberia
        )
    }

    /**
     * Matches on airlineName, not on code, so the presenter's default type selects the list entry
     * that has the same airlineName.
     */
    fun build(
        ffnumber: String,
        companyName: FrequentFlyerType,
        frequentFlyerCompanies: List<FrequentFlyerType>,
        dirty: Boolean
    ): FrequentFlyerFormViewModel {
        val frequentFlyerInfo =
            frequentFlyerCompanies.firstOrNull { frequentFlyerType -> frequentFlyerType.airlineName == companyName.airlineName }
        val fflyerItemsModelList = frequentFlyerCompanies.map { it.toPickerSelectable() }

        val fflyerCompanyViewModel = PickerFieldViewModel(
            id = "picker",
            dirty = dirty,
            value = frequentFlyerInfo?.toPickerSelectable() ?: fflyerItemsModelList.find {
                (it.originalReference as FrequentFlyerType).isIberia
            },
            valueList = fflyerItemsModelList,
            enabled = true
        )

        // A blank number such as "   " becomes ""; any other value is kept as given, without
        // trimming.
        val fflyerNumberViewModel = TextFieldViewModel(
            id = "number",
            dirty = dirty,
            value = ffnumber.let { if (it.isBlank()) "" else it },
            error = { value ->
                if (dirty)
                    if ((frequentFlyerInfo?.toPickerSelectable()?.originalReference as? FrequentFlyerType)?.isIberia == true)
                        validationUtils.validateFrequentFlyerNumber(
                            value
                        ).getErrorString(
                            localizationUtils
                        )
                    else null
                else null
            },
        )

        // Unlike the first build, no match gives false here.
        val isIberia = frequentFlyerInfo?.isIberia ?: false

        return FrequentFlyerFormViewModel(
            fflyerCompanyViewModel,
            fflyerNumberViewModel,
            isIberia
        )
    }
}
