/*
 * Builds the field view models for an address form: address line, city, zip, country picker,
 * state, and a label. Each method reads the current value from an ApiAddress, shows the field only
 * when its RequiredField is in the required set, and marks it invalid when its key is in
 * invalidFields. State is offered in two ways: a free-text field for a country whose state list is
 * known and empty, and a picker otherwise. The two state methods are therefore meant to be used
 * together, so that at most one of them is visible.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.checkin.apis.logic.models.ApiAddress;
import com.quanorex.checkin.apis.ui.ApisViewController;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;
import com.quanorex.core.services.trm.responses.entities.RequiredField;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder;
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder;
import com.quanorex.core.utils.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds no state. The helpers take the RequiredField to check as a parameter, so the same code can
 * serve address blocks that use different required-field constants.
 */
public class BaseAddressFieldsBuilder {

    protected FieldViewModel getStateTextField(ApiAddress address,
                                               Set<RequiredField> required,
                                               String hint,
                                               HashMap<Country, List<State>> stateOfCountry,
                                               RequiredField state,
                                               Set<ApisViewController.AddressField> invalidFields) {
        // A null address is allowed; it gives a null country and so leads to the hidden field in
        // the else branch.
        Country residenceCountry = address != null ? address.getCountry() : null;
        // Text entry is used only when the country is set and the map holds an empty state list
        // for it. Example: a country mapped to an empty list gets this text field, while one
        // mapped to two states, or absent from the map, gets the hidden field and is served by
        // getStateField's picker instead. The map must be non-null whenever a country is set.
        if (residenceCountry != null && stateOfCountry.get(residenceCountry) != null && stateOfCountry.get(residenceCountry).isEmpty()) {

            String stateDescription = null;
            // address is non-null here because residenceCountry was read from it.
            if (address.getState() != null) {
                stateDescription = address.getState().getDescription();
            }
            return new TextFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_STATE.name())
                    .setVisible(required.contains(state))
                    .setValue(stateDescription)
                    .setValid(!invalidFields.contains(ApisViewController.AddressField.ADDRESS_STATE))
                    .setHint(hint)
                    .setEraseIcon(true)
                    .build();
        } else {
            // The field is still returned, only hidden, so callers always receive a field with the
            // ADDRESS_STATE id.
            return new TextFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_STATE.name())
                    .setVisible(false)
                    .build();
        }
    }

    protected FieldViewModel getStateField(ApiAddress address, Set<RequiredField> required,
                                           String hint,
                                           HashMap<Country, List<State>> stateOfCountry,
                                           RequiredField state,
                                           Set<ApisViewController.AddressField> invalidFields) {
        Country residenceCountry = address != null ? address.getCountry() : null;
        List<PickerSelectable> residenceStateList;
        // With no country yet, the picker gets an empty option list but can still be visible, so a
        // state field with nothing to pick may appear until a country is chosen.
        if (residenceCountry == null) {
            residenceStateList = Lists.of();
        } else {
            List<State> stateOfResidence = stateOfCountry.get(residenceCountry);
            // An empty list is the case getStateTextField handles, so the picker is hidden here to
            // keep both state fields from showing at once.
            if (stateOfResidence != null && stateOfResidence.isEmpty()) {
                return new PickerFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_STATE_PICKER.name())
                        .setVisible(false)
                        .build();
            }
            residenceStateList = Lists.map(stateOfResidence, State::toPickerSelectable);
        }
        PickerSelectable residenceState = null;
        // The current selection is built from the stored State, using its code and its
        // description. It is set even if that state is not in the option list, because nothing
        // checks membership.
        if (address != null && address.getState() != null) {
            State addressResidenceState = address.getState();
            residenceState = new PickerSelectable(addressResidenceState.getCode(), addressResidenceState,
                    addressResidenceState.getDescription(), false);
        }

        return new PickerFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_STATE_PICKER.name())
                .setVisible(required.contains(state))
                .setValueList(residenceStateList)
                .setHint(hint)
                .setValid(!invalidFields.contains(ApisViewController.AddressField.ADDRESS_STATE))
                .setValue(residenceState)
                .build();
    }

    protected FieldViewModel getCountry(ApiAddress address,
                                        Set<RequiredField> required,
                                        String hint,
                                        List<Country> countries,
                                        RequiredField country,
                                        Set<ApisViewController.AddressField> invalidFields) {
        // Each given country becomes an option. The selection is the address's country converted
        // the same way, or null when there is no address or no country, and it is not checked
        // against the list.
        List<PickerSelectable> residenceCountryList = Lists.map(countries, Country::toPickerSelectable);
        PickerSelectable residenceCountry = null;
        if (address != null && address.getCountry() != null) {
            residenceCountry = address.getCountry().toPickerSelectable();
        }
        return new PickerFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_COUNTRY.name())
                .setVisible(required.contains(country))
                .setValueList(residenceCountryList)
                .setHint(hint)
                .setValue(residenceCountry)
                .setValid(!invalidFields.contains(ApisViewController.AddressField.ADDRESS_COUNTRY))
                .build();
    }

    protected FieldViewModel getCity(ApiAddress address,
                                     Set<RequiredField> required,
                                     String hint,
                                     RequiredField city,
                                     Set<ApisViewController.AddressField> invalidFields) {
        return new TextFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_CITY.name())
                .setValue(address != null ? address.getCity() : null)
                .setHint(hint)
                .setVisible(required.contains(city))
                .setValid(!invalidFields.contains(ApisViewController.AddressField.ADDRESS_CITY))
                .setEraseIcon(true)
                .build();
    }

    protected FieldViewModel getAddress(ApiAddress address,
                                        Set<RequiredField> required,
                                        String hint,
                                        RequiredField addressLine,
                                        Set<ApisViewController.AddressField> invalidFields) {
        return new TextFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS.name())
                .setValue(address != null ? address.getAddress() : null)
                .setHint(hint)
                .setVisible(required.contains(addressLine))
                .setValid(!invalidFields.contains(ApisViewController.AddressField.ADDRESS))
                .setEraseIcon(true)
                .build();
    }

    protected FieldViewModel getZip(ApiAddress address,
                                    Set<RequiredField> required,
                                    String hint,
                                    RequiredField zipCode,
                                    Set<ApisViewController.AddressField> invalidFields) {
        return new TextFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_ZIP.name())
                .setValue(address != null ? address.getZipCode() : null)
                .setHint(hint)
                .setValid(!invalidFields.contains(ApisViewController.AddressField.ADDRESS_ZIP))
                .setVisible(required.contains(zipCode))
                .setEraseIcon(true)
                .build();
    }

    /**
     * Unlike the other helpers, this one takes visibility as a ready boolean and sets no validity;
     * the label text becomes the field value.
     */
    protected FieldViewModel getAddressLabel(String label, boolean required) {
        return new TextFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_LABEL.name())
                .setVisible(required)
                .setValue(label)
                .setEraseIcon(true)
                .build();
    }
}
