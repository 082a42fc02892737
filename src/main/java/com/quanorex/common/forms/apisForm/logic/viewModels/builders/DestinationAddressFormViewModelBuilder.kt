/*
 * Builds the destination-address section of the passenger form from the stored DestinationAddress,
 * the passenger's security information and the country and state lists. Visibility of each of the
 * five fields comes from the DESTINATION_* constants in the security information's required
 * fields. Fields listed in invalidDestinationAddressFields are drawn as invalid. It yields the
 * same AddressFormViewModel type, keyed by the same AddressField names, as the home-address
 * builder, so only the header, hints and required-field constants tell the two forms apart.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.checkin.apis.logic.models.DestinationAddress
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
 * Only localizationUtils is needed; it resolves the header and all hints.
 */
class DestinationAddressFormViewModelBuilder @Inject constructor(
        val localizationUtils: LocalizationUtils
) {
    /**
     * states may be null and is handed straight to Lists.map. The state and country pickers list
     * every option and preselect the stored value mapped through toPickerSelectable, or null when
     * none is stored.
     */
    fun build(passengerSecurityInformation: AdultSecurityInformation, destinationAddress: DestinationAddress, countries: List<Country>, states: List<State>?, invalidDestinationAddressFields: Set<AddressField>): AddressFormViewModel {
        // Only the required-field part of the security information is read.
        val requiredFields = passengerSecurityInformation.requiredFields
        // Arguments are positional: header, then address, city, state, zip and country, the same
        // order the home-address builder uses. For example, if invalidDestinationAddressFields
        // contains ADDRESS_CITY, the city field is built with valid false while the address and
        // state fields stay valid.
        return AddressFormViewModel(localizationUtils.get(R.string.label_add_destination_documentation),
                TextFieldViewModelBuilder(AddressField.ADDRESS.name)
                        .setVisible(requiredFields.isRequired(RequiredField.DESTINATION_ADDRESS))
                        .setValid(AddressField.ADDRESS !in invalidDestinationAddressFields)
                        .setHint(localizationUtils.get(R.string.hint_destination_address))
                        .setValue(destinationAddress.address)
                        .build(),
                TextFieldViewModelBuilder(AddressField.ADDRESS_CITY.name)
                        .setVisible(requiredFields.isRequired(RequiredField.DESTINATION_CITY))
                        .setValid(AddressField.ADDRESS_CITY !in invalidDestinationAddressFields)
                        .setHint(localizationUtils.get(R.string.hint_destination_city))
                        .setValue(destinationAddress.city)
                        .build(),
                PickerFieldViewModelBuilder(AddressField.ADDRESS_STATE.name)
                        .setVisible(requiredFields.isRequired(RequiredField.DESTINATION_STATE))
                        .setValid(AddressField.ADDRESS_STATE !in invalidDestinationAddressFields)
                        .setValueList(Lists.map(states) { it.toPickerSelectable() })
                        .setValue(destinationAddress.state?.toPickerSelectable())
                        .setHint(localizationUtils.get(R.string.hint_destination_state))
                        .build(),
                TextFieldViewModelBuilder(AddressField.ADDRESS_ZIP.name)
                        .setVisible(requiredFields.isRequired(RequiredField.DESTINATION_ZIP))
                        .setHint(localizationUtils.get(R.string.hint_destination_zip))
                        .setValue(destinationAddress.zipCode)
                        .build(),
                PickerFieldViewModelBuilder(AddressField.ADDRESS_COUNTRY.name)
                        .setVisible(requiredFields.isRequired(RequiredField.DESTINATION_COUNTRY))
                        .setValueList(Lists.map(countries) { it.toPickerSelectable() })
                        .setHint(localizationUtils.get(R.string.hint_destination_country))
                        .setValue(destinationAddress.country?.toPickerSelectable())
                        .build()
        )
    }

    /**
     * Unlike the other two builders, this passes the constant's name to RequiredFields.contains,
     * so the matching rule lives in RequiredFields rather than here.
     */
    private fun RequiredFields.isRequired(requiredField: RequiredField): Boolean {
        return contains(requiredField.name)
    }
}
