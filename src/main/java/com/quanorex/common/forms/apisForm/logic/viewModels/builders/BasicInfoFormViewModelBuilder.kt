/*
 * Turns a passenger's stored basic information, the backend's required-field list and the country
 * list into a BasicInfoFormViewModel holding a header and seven field view models. Each field is
 * keyed by the name of its ApisViewController.BasicInfoField constant. A field is shown only when
 * the required-field list names it, and it is marked invalid when its constant appears in the set
 * passed as validations. The title and nationality pickers get their option lists here, and the
 * current values are copied from ApiBasicInfo.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.checkin.apis.logic.models.ApiBasicInfo
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.models.Gender
import com.quanorex.common.forms.apisForm.logic.viewModels.BasicInfoFormViewModel
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.core.services.trm.responses.entities.RequiredFields
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.GenderAndTitleMapper
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.LocalizationUtils

import javax.inject.Inject

/**
 * Both dependencies are injected. localizationUtils resolves the form header and every hint from
 * string resources, and genderAndTitleMapper supplies the title options.
 */
class BasicInfoFormViewModelBuilder @Inject constructor(
        val localizationUtils: LocalizationUtils,
        val genderAndTitleMapper: GenderAndTitleMapper
) {
    /**
     * The validations set lists the fields to flag: a constant present there yields
     * setValid(false). An empty set leaves every field that calls setValid marked valid.
     */
    fun build(basicInfo: ApiBasicInfo, requiredFields: RequiredFields, countries: List<Country>, validations: Set<ApisViewController.BasicInfoField>): BasicInfoFormViewModel {
        // The options are fetched once and used twice, both to find the current selection and as
        // the picker's value list, so the selected entry is one of the listed objects.
        val titleSelectables = genderAndTitleMapper.getTitleSelectables()
        // The stored title is matched by reference (===) against each selectable's
        // originalReference, so a title object that is merely equal to an option does not select
        // it.
        val title = Lists.find(titleSelectables) { basicInfo.title === it.originalReference }

        // The gender checkbox is checked only when basicInfo.gender is Gender.MALE; any other
        // value leaves it unchecked. Countries are mapped through toPickerSelectable for the
        // nationality list, and the stored nationality is mapped the same way, or passed as null
        // when absent. For example, if basicInfoRequiredFields holds entries named NAME and
        // SURNAME, only those two text fields are visible, and the other five are still built but
        // hidden.
        return BasicInfoFormViewModel(localizationUtils.get(R.string.api_mandatory_info),
                PickerFieldViewModelBuilder(ApisViewController.BasicInfoField.TITLE.name)
                        .setValue(title)
                        .setValid(ApisViewController.BasicInfoField.TITLE !in validations)
                        .setVisible(requiredFields.isRequired(RequiredField.TITLE))
                        .setValueList(titleSelectables)
                        .setHint(localizationUtils.get(R.string.hint_title))
                        .build(),
                TextFieldViewModelBuilder(ApisViewController.BasicInfoField.NAME.name)
                        .setVisible(requiredFields.isRequired(RequiredField.NAME))
                        .setValid(ApisViewController.BasicInfoField.NAME !in validations)
                        .setHint(localizationUtils.get(R.string.hint_name))
                        .setValue(basicInfo.name)
                        .build(),
                TextFieldViewModelBuilder(ApisViewController.BasicInfoField.SURNAME.name)
                        .setVisible(requiredFields.isRequired(RequiredField.SURNAME))
                        .setValid(ApisViewController.BasicInfoField.SURNAME !in validations)
                        .setHint(localizationUtils.get(R.string.hint_surname))
                        .setValue(basicInfo.surname)
                        .build(),
                CheckboxFieldViewModelBuilder(ApisViewController.BasicInfoField.GENDER.name)
                        .setHint(localizationUtils.get(R.string.hint_gender))
                        .setValid(ApisViewController.BasicInfoField.GENDER !in validations)
                        .setValue(basicInfo.gender == Gender.MALE)
                        .setEnabled(true)
                        .setVisible(requiredFields.isRequired(RequiredField.GENDER))
                        .build(),

                TextFieldViewModelBuilder(ApisViewController.BasicInfoField.CITY_OF_BIRTH.name)
                        .setVisible(requiredFields.isRequired(RequiredField.CITY_OF_BIRTH))
                        .setValid(ApisViewController.BasicInfoField.CITY_OF_BIRTH !in validations)
                        .setHint(localizationUtils.get(R.string.hint_city_birth))
                        .setValue(basicInfo.cityOfBirth)
                        .build(),
                DateFieldViewModelBuilder(ApisViewController.BasicInfoField.BIRTH_DATE.name)
                        .setValue(basicInfo.birthDate)
                        .setHint(localizationUtils.get(R.string.hint_birth_date))
                        .setVisible(requiredFields.isRequired(RequiredField.BIRTH_DATE))
                        .build(),
                PickerFieldViewModelBuilder(ApisViewController.BasicInfoField.NATIONALITY.name)
                        .setVisible(requiredFields.isRequired(RequiredField.NATIONALITY))
                        .setValue(basicInfo.nationality?.toPickerSelectable())
                        .setValueList(Lists.map(countries) { it.toPickerSelectable() })
                        .setHint(localizationUtils.get(R.string.hint_nationality))
                        .build())
    }

    /**
     * Matches by name string rather than by the constant itself, so renaming a constant on either
     * side hides the field without any error. An empty basicInfoRequiredFields makes this return
     * false for every field.
     */
    private fun RequiredFields.isRequired(requiredField: RequiredField): Boolean {
        return basicInfoRequiredFields.any { it.name == requiredField.name }
    }
}
