/*
 * Turns the form-flow state and a validation result into the list of navigation items shown for
 * the forms. There is one item per passenger, in list order, and a final contact-info item is
 * added only when editing is allowed. Each item carries a label, an image chosen by
 * PassengerFormItemImageMapper from the selected, dirty and valid flags, and its selected flag.
 * Selection and dirtiness are both read by form index, using the state's scheme in which the
 * contact form's index equals the passenger count.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders;

import com.quanorex.airShuttle.passengers.logic.models.PassengerAndContactsValidationResult;
import com.quanorex.airShuttle.passengers.logic.models.TripOrderInfo;
import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo;
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterState;
import com.quanorex.airShuttle.passengers.logic.utils.PassengerFormItemImageMapper;
import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.passengers.logic.viewModels.FormNavigationItemViewModel;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class PassengersAndContactNavigationViewModelBuilder {

    private LocalizationUtils localizationUtils;
    private PassengerFormItemImageMapper itemImageMapper;

    @Inject
    public PassengersAndContactNavigationViewModelBuilder(LocalizationUtils localizationUtils,
                                                          PassengerFormItemImageMapper itemImageMapper) {
        this.localizationUtils = localizationUtils;
        this.itemImageMapper = itemImageMapper;
    }

    /**
     * Reads the passenger list and the selected index once and passes them down, so the passenger
     * items and the contact item are all judged against the same selection.
     */
    public List<FormNavigationItemViewModel> build(PassengersAndContactPresenterState passengersAndContactPresenterState,
                                                   PassengerAndContactsValidationResult validationResult) {
        List<FormNavigationItemViewModel> viewModelList;

        List<TripPassengerInfo> passengerInfoList = passengersAndContactPresenterState.getPassengerInfoList();
        int selectedFormIndex = passengersAndContactPresenterState.getSelectedFormIndex();

        viewModelList = getPassengerNavigationItemViewModels(passengersAndContactPresenterState, passengerInfoList, selectedFormIndex, validationResult);
        if (passengersAndContactPresenterState.shouldAllowEditing()) {
            // The contact item is combined with the passenger items through Lists.of. The item is
            // selected when the selected index equals the passenger count. Its dirty flag is read
            // from the map under that same index, and its validity comes from
            // isContactInfoValidForAllPassengers.
            viewModelList = Lists.of(viewModelList,
                    getContactInfoNavigationItem(passengersAndContactPresenterState.getTripOrderInfo(),
                            passengerInfoList.size() == selectedFormIndex,
                            passengersAndContactPresenterState.getDirtyIndexesMap().get(passengerInfoList.size()),
                            validationResult.isContactInfoValidForAllPassengers()));
        }
        return viewModelList;
    }

    /**
     * Each passenger is mapped together with its position. With two passengers and selected index
     * 1, the second item is marked selected. Dirtiness is looked up under each position, and
     * validity is looked up by passenger id, not by position.
     */
    private List<FormNavigationItemViewModel> getPassengerNavigationItemViewModels(PassengersAndContactPresenterState passengersAndContactPresenterState, List<TripPassengerInfo> passengerInfoList, int selectedFormIndex, PassengerAndContactsValidationResult validationResult) {
        return Lists.mapOrdered(passengerInfoList, (passengerInfo, index) -> getPassengerNavigationItem(passengerInfo,
                selectedFormIndex == index,
                passengersAndContactPresenterState.getDirtyIndexesMap().get(index),
                validationResult.isPassengerValid(passengerInfo.getId())));
    }

    /**
     * The label comes from the localized contact-info string rather than from the order data.
     */
    private FormNavigationItemViewModel getContactInfoNavigationItem(TripOrderInfo tripOrderInfo, boolean selected, boolean dirty, boolean valid) {
        return new FormNavigationItemViewModel(localizationUtils.get(R.string.label_contact_info),
                itemImageMapper.getImageForContactInfo(dirty, valid, selected),
                selected);
    }

    /**
     * The passenger's name is used as the label, and the image also depends on the passenger type,
     * passed first, ahead of the dirty, valid and selected flags.
     */
    private FormNavigationItemViewModel getPassengerNavigationItem(TripPassengerInfo tripPassengerInfo, boolean selected, boolean dirty, boolean passengerValid) {
        return new FormNavigationItemViewModel(tripPassengerInfo.getName(),
                itemImageMapper.getImageForPassenger(tripPassengerInfo.getPassengerType(), dirty, passengerValid, selected),
                selected);
    }
}
