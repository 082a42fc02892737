/*
 * Builds the home-address section of the passenger form from the stored ApiAddress, the
 * passenger's security information and the country and state lists. It follows the destination
 * builder field for field, but visibility follows the HOME_* constants. Those constants are looked
 * up in the residency part of the required fields. Each of the five fields takes its validity from
 * invalidHomeAddressFields.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.checkin.apis.logic.models.ApiAddress
import com.quanorex.checkin.apis.ui.ApisViewController.AddressField
import com.quanorex.common.forms.apisForm.logic.viewModels.AddressFormViewModel
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.core.services.trm.responses.entities.RequiredFields
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.LocalizationUtils

import javax.inject.Inject

/**
 * localizationUtils resolves the header and every hint.
 */
class HomeAddressFormViewModelBuilder @Inject constructor(
        val localizationUtils: LocalizationUtils
) {
    /**
     * states may be null and is passed unchanged to Lists.map. A stored state or country is
     * preselected after mapping through toPickerSelectable, and null is passed when the address
     * has none.
     */
    fun build(passengerSecurityInformation: AdultSecurityInformation, homeAddress: ApiAddress, countries: List<Country>, states: List<State>?, invalidHomeAddressFields: Set<AddressField>): AddressFormViewModel {
        // Only requiredFields is read from the security information.
        val requiredFields = passengerSecurityInformation.requiredFields
        // For example, suppose residencyInfoRequiredFields names HOME_ADDRESS and HOME_COUNTRY and
        // invalidHomeAddressFields holds ADDRESS_COUNTRY. Then the address and country fields are
        // shown, the country field is flagged invalid, and city, state and zip are built hidden.
        // Field ids reuse the AddressField names, so a field's id alone does not say which address
        // form it belongs to.
        return AddressFormViewModel(localizationUtils.get(R.string.label_home_address),
                TextFieldViewModelBuilder(AddressField.ADDRESS.name)
                        .setVisible(requiredFields.isRequired(RequiredField.HOME_ADDRESS))
                        .setValid(AddressField.ADDRESS !in invalidHomeAddressFields)
                        .setHint(localizationUtils.get(R.string.hint_home_address))
                        .setValue(homeAddress.address)
                        .build(),
                TextFieldViewModelBuilder(AddressField.ADDRESS_CITY.name)
                        .setVisible(requiredFields.isRequired(RequiredField.HOME_CITY))
                        .setValid(AddressField.ADDRESS_CITY !in invalidHomeAddressFields)
                        .setHint(localizationUtils.get(R.string.hint_home_city))
                        .setValue(homeAddress.city)
                        .build(),
                PickerFieldViewModelBuilder(AddressField.ADDRESS_STATE.name)
                        .setValueList(Lists.map(states) { it.toPickerSelectable() })
                        .setValid(AddressField.ADDRESS_STATE !in invalidHomeAddressFields)
                        .setVisible(requiredFields.isRequired(RequiredField.HOME_STATE))
                        .setValue(homeAddress.state?.toPickerSelectable())
                        .setHint(localizationUtils.get(R.string.hint_home_state))
                        .build(),
                TextFieldViewModelBuilder(AddressField.ADDRESS_ZIP.name)
                        .setVisible(requiredFields.isRequired(RequiredField.HOME_ZIP))
                        .setValid(AddressField.ADDRESS_ZIP !in invalidHomeAddressFields)
                        .setHint(localizationUtils.get(R.string.hint_home_zip))
                        .setValue(homeAddress.zipCode)
                        .build(),
                PickerFieldViewModelBuilder(AddressField.ADDRESS_COUNTRY.name)
                        .setVisible(requiredFields.isRequired(RequiredField.HOME_COUNTRY))
                        .setValid(AddressField.ADDRESS_COUNTRY !in invalidHomeAddressFields)
                        .setValueList(Lists.map(countries) { it.toPickerSelectable() })
                        .setValue(homeAddress.country?.toPickerSelectable())
                        .setHint(localizationUtils.get(R.string.hint_home_country))
                        .build()
        )
    }

    /**
     * Entries are matched to RequiredField by name string, so a rename on either side hides the
     * field. An empty residency list hides all five fields.
     */
    private fun RequiredFields.isRequired(requiredField: RequiredField): Boolean {
        return residencyInfoRequiredFields.any { it.name == requiredField.name }
    }
}
