/*
 * Builds the seven field view models for a passenger's home address. The required residency fields
 * come from the server, but only for adults, and each address part goes to the
 * BaseAddressFieldsBuilder helpers with its own hint and RequiredField key. Unlike the destination
 * builder, there is no transit toggle and no country filtering, and the label's flag is computed
 * from the age-filtered set.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.android.R;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.apis.logic.models.ApiAddress;
import com.quanorex.checkin.apis.logic.models.PassengerApis;
import com.quanorex.checkin.apis.ui.ApisViewController;
import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;
import com.quanorex.core.services.trm.responses.entities.RequiredField;
import com.quanorex.core.services.trm.responses.entities.RequiredFields;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.utils.Lists;
import com.quanorex.core.utils.Sets;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class HomeAddressFieldsBuilder extends BaseAddressFieldsBuilder {

    private final LocalizationUtils localizationUtils;

    @Inject
    public HomeAddressFieldsBuilder(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }

    /**
     * Returns label, address, city, zip, country, state picker and state text, always in this
     * order and always seven entries.
     */
    public List<FieldViewModel> build(PassengerApis passenger, RequiredFields requiredFields,
                                      List<Country> countries, HashMap<Country, List<State>> countriesWithStates,
                                      Set<ApisViewController.AddressField> invalidFields) {
        Set<RequiredField> addressFields = getResidencyInfoRequiredFields(passenger, requiredFields);

        ApiAddress homeAddress = passenger.getHomeAddress();

        // Because the flag comes from the filtered set, a non-adult always passes false here, even
        // when the server requires residency fields.
        FieldViewModel addressLabel = getAddressLabel(localizationUtils.get(R.string.label_home_address),
                !addressFields.isEmpty());

        FieldViewModel address = getAddress(homeAddress, addressFields,
                localizationUtils.get(R.string.hint_home_address),
                RequiredField.HOME_ADDRESS, invalidFields);
        FieldViewModel city = getCity(homeAddress, addressFields,
                localizationUtils.get(R.string.hint_home_city),
                RequiredField.HOME_CITY, invalidFields);
        FieldViewModel zip = getZip(homeAddress, addressFields,
                localizationUtils.get(R.string.hint_home_zip),
                RequiredField.HOME_ZIP, invalidFields);
        // The full country list is used, since no server options are consulted for home country.
        FieldViewModel country = getCountry(homeAddress, addressFields,
                localizationUtils.get(R.string.hint_home_country),
                countries, RequiredField.HOME_COUNTRY, invalidFields);
        FieldViewModel state = getStateField(homeAddress, addressFields,
                localizationUtils.get(R.string.hint_home_state),
                countriesWithStates,
                RequiredField.HOME_STATE, invalidFields);
        // The state picker and the free-text state field share the same hint and
        // RequiredField.HOME_STATE key; countriesWithStates is passed to both.
        FieldViewModel stateText = getStateTextField(homeAddress, addressFields,
                localizationUtils.get(R.string.hint_home_state),
                countriesWithStates,
                RequiredField.HOME_STATE, invalidFields);


        return Lists.of(
                addressLabel,
                address,
                city,
                zip,
                country,
                state,
                stateText
        );
    }

    /**
     * Adults get the server's residency set unchanged, and everyone else gets an empty set, which
     * every field helper then receives.
     */
    private Set<RequiredField> getResidencyInfoRequiredFields(PassengerApis passenger,
                                                              RequiredFields requiredFields) {
        if (passenger.isAdult()) {
            return requiredFields.getResidencyInfoRequiredFields();
        } else {
            return Sets.of();
        }
    }
}
