/*
 * Builds the eight field view models for a passenger's destination address. It takes the server's
 * required destination fields, cuts them down by age and transit state, and narrows the country
 * list by any server-sent allowed values. It then hands each address part to the
 * BaseAddressFieldsBuilder helpers and returns the results in one fixed order. LocalizationUtils
 * is the only state kept, and it is used only to look up label and hint strings.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.android.R;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.apis.logic.models.DestinationAddress;
import com.quanorex.checkin.apis.logic.models.PassengerApis;
import com.quanorex.checkin.apis.ui.ApisViewController;
import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;
import com.quanorex.core.services.trm.responses.entities.RequiredField;
import com.quanorex.core.services.trm.responses.entities.RequiredFieldOptions;
import com.quanorex.core.services.trm.responses.entities.RequiredFields;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder;
import com.quanorex.core.utils.Lists;
import com.quanorex.core.utils.Sets;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class DestinationAddressFieldsBuilder extends BaseAddressFieldsBuilder {
    private final LocalizationUtils localizationUtils;

    @Inject
    public DestinationAddressFieldsBuilder(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }

    /**
     * Returns label, address, city, zip, country, state picker, state text and transit toggle,
     * always in that order. Every entry is present whatever the passenger's state, so callers
     * always receive eight elements.
     */
    public List<FieldViewModel> build(PassengerApis passenger, RequiredFields requiredFields,
                                      List<Country> countries, HashMap<Country, List<State>> countriesWithStates,
                                      Set<ApisViewController.AddressField> invalidFields,
                                      List<RequiredFieldOptions> requiredFieldOptions) {
        // This unfiltered set drives the label and the transit toggle. Take an adult who is marked
        // in transit: the helper below returns an empty set for the address parts, but the label
        // and toggle still see the server's non-empty set, so the passenger can still switch
        // transit off.
        Set<RequiredField> originalAddressFields = requiredFields.getDestinationInfoRequiredFields();

        Set<RequiredField> addressFields = getDestinationInfoRequiredFields(passenger, originalAddressFields);

        DestinationAddress destinationAddress = passenger.getDestinationAddress();

        // Only the country picker receives the narrowed list; the state helpers still get the full
        // countriesWithStates map.
        List<Country> filteredCountries = filterDestinationCountries(countries, requiredFieldOptions);

        FieldViewModel addressLabel = getAddressLabel(
                localizationUtils.get(R.string.label_destination_address),
                !originalAddressFields.isEmpty());
        FieldViewModel address = getAddress(destinationAddress, addressFields,
                localizationUtils.get(R.string.hint_destination_address),
                RequiredField.DESTINATION_ADDRESS,
                invalidFields);
        FieldViewModel city = getCity(destinationAddress, addressFields,
                localizationUtils.get(R.string.hint_destination_city),
                RequiredField.DESTINATION_CITY,
                invalidFields);

        FieldViewModel zip = getZip(destinationAddress, addressFields,
                localizationUtils.get(R.string.hint_destination_zip),
                RequiredField.DESTINATION_ZIP,
                invalidFields);
        FieldViewModel country = getCountry(destinationAddress, addressFields,
                localizationUtils.get(R.string.hint_destination_country),
                filteredCountries,
                RequiredField.DESTINATION_COUNTRY,
                invalidFields);
        // The state picker and the free-text state field share the same hint and
        // RequiredField.DESTINATION_STATE key; which of the two applies is left to the base
        // helpers, given countriesWithStates.
        FieldViewModel state = getStateField(destinationAddress, addressFields,
                localizationUtils.get(R.string.hint_destination_state),
                countriesWithStates,
                RequiredField.DESTINATION_STATE,
                invalidFields);
        FieldViewModel stateText = getStateTextField(destinationAddress, addressFields,
                localizationUtils.get(R.string.hint_destination_state),
                countriesWithStates,
                RequiredField.DESTINATION_STATE,
                invalidFields);
        // Receives the unfiltered check on purpose, so toggling transit does not hide the control
        // that toggles it.
        FieldViewModel transitAddressField = getTransitField(passenger, destinationAddress, !originalAddressFields.isEmpty());

        return Lists.of(
                addressLabel,
                address,
                city,
                zip,
                country,
                state,
                stateText,
                transitAddressField
        );
    }

    /**
     * Decides which required fields the address parts see. An adult with no destination address,
     * or one not in transit, gets the server set unchanged. An adult in transit gets an empty set,
     * and so does any non-adult, whatever the server requires.
     */
    private Set<RequiredField> getDestinationInfoRequiredFields(PassengerApis passenger,
                                                                Set<RequiredField> addressFields) {
        if (passenger.isAdult()) {
            DestinationAddress destinationAddress = passenger.getDestinationAddress();
            if (destinationAddress != null) {
                boolean isInTransit = destinationAddress.isInTransit();
                if (isInTransit) {
                    return Sets.of();
                } else {
                    return addressFields;
                }
            } else {
                return addressFields;
            }
        } else {
            return Sets.of();
        }
    }

    /**
     * Looks for the options entry whose field string equals the enum name of DESTINATION_COUNTRY,
     * so the server must send that exact name for the filter to apply.
     */
    private List<Country> filterDestinationCountries(List<Country> countries,
                                                     List<RequiredFieldOptions> requiredFieldOptions) {
        RequiredFieldOptions destinationCountryOptions = Lists.find(requiredFieldOptions,
                requiredFieldOptions1 -> requiredFieldOptions1.getField().equals(
                        RequiredField.DESTINATION_COUNTRY.name()));


        // With allowed values US and CA and countries US, FR and CA, the result is US and CA in
        // their original order. An empty values list leaves no countries, and when the lookup
        // yields null the full list is returned as is.
        if (destinationCountryOptions != null) {
            return Lists.filter(countries, country ->
                    destinationCountryOptions.getValues().contains(country.getCode())
            );
        } else {
            return countries;
        }
    }

    /**
     * The enabled flag mirrors the stored transit state, and a null destination address counts as
     * not in transit. Visibility needs both an adult passenger and a server that asks for
     * destination fields.
     */
    private FieldViewModel getTransitField(PassengerApis passenger, DestinationAddress destinationAddress,
                                           boolean areRequiredDestinationFields) {
        boolean isInTransit = destinationAddress != null && destinationAddress.isInTransit();
        boolean isVisible = passenger.isAdult() && areRequiredDestinationFields;

        // The AddressField.ADDRESS_TRANSIT name is used as the field key, the same enum that
        // invalid-field sets are built from.
        return new TextFieldViewModelBuilder(ApisViewController.AddressField.ADDRESS_TRANSIT.name())
                .setEnabled(isInTransit)
                .setValue(localizationUtils.get(R.string.label_transit_usa))
                .setVisible(isVisible)
                .build();
    }

}
