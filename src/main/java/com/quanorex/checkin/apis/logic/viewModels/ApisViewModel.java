/*
 * Holds everything the passenger data screen reads when it renders: the navigation header, the
 * field groups for the passenger and for an infant, the submit button, flags for optional
 * controls, emergency-contact fields and two checkboxes. Every value is set once in the
 * constructor and only read back through plain getters, so this class does no work itself and the
 * view model is assembled by its caller.
 */
package com.quanorex.checkin.apis.logic.viewModels;

import com.quanorex.checkin.apis.logic.viewModels.builders.ApisPassengerNavigationViewModel;
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel;
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.viewModels.PickerFieldViewModel;

/**
 * Passive holder with no validation: any argument may be null, and the matching getter then
 * returns null.
 */
public class ApisViewModel {
    private final ApisPassengerNavigationViewModel apisPassengerNavigationViewModel;
    private final PassengerFieldsViewModel passengerFieldsViewModel;
    /**
     * A second field group kept apart from the main passenger's, so an infant's details can sit
     * alongside; the name that goes with it is held separately in infantPassengerName.
     */
    private final PassengerFieldsViewModel infantPassengerFieldsViewModel;
    private final ButtonFieldViewModel submitButtonFieldViewModel;
    /**
     * Both flags are stored as given and only exposed through shouldShowSkipButton and
     * showAdditionalInfoOption; nothing here derives or changes them.
     */
    private final boolean showSkipButton;
    private final boolean showAdditionalInfoOption;
    private final String infantPassengerName;
    private final FieldViewModel emergencyNameViewModel;
    private final FieldViewModel phoneViewModel;
    private final PickerFieldViewModel emergencyPhoneViewModel;
    /**
     * Unlike the other members these two are not final, but no method here reassigns them, so they
     * also keep their constructor values.
     */
    private CheckboxFieldViewModel check1;
    private CheckboxFieldViewModel check2;

    /**
     * Parameter order differs from field order: infantPassengerName comes third, before the infant
     * field group, so positional callers must follow this signature rather than the field list.
     */
    public ApisViewModel(ApisPassengerNavigationViewModel apisPassengerNavigationViewModel,
                         PassengerFieldsViewModel passengerFieldsViewModel,
                         String infantPassengerName,
                         PassengerFieldsViewModel infantPassengerFieldsViewModel,
                         ButtonFieldViewModel submitButtonFieldViewModel,
                         boolean showSkipButton,
                         boolean showAdditionalInfoOption,
                         FieldViewModel emergencyNameViewModel,
                         FieldViewModel phoneViewModel,
                         PickerFieldViewModel emergencyPhoneViewModel,
                         CheckboxFieldViewModel check1,
                         CheckboxFieldViewModel check2) {
        super();
        this.apisPassengerNavigationViewModel = apisPassengerNavigationViewModel;
        this.passengerFieldsViewModel = passengerFieldsViewModel;
        this.infantPassengerName = infantPassengerName;
        this.infantPassengerFieldsViewModel = infantPassengerFieldsViewModel;
        this.submitButtonFieldViewModel = submitButtonFieldViewModel;
        this.showSkipButton = showSkipButton;
        this.showAdditionalInfoOption = showAdditionalInfoOption;
        this.emergencyNameViewModel = emergencyNameViewModel;
        this.phoneViewModel = phoneViewModel;
        this.emergencyPhoneViewModel = emergencyPhoneViewModel;
        this.check1 = check1;
        this.check2 = check2;
    }

    public FieldViewModel getEmergencyNameViewModel() {
        return emergencyNameViewModel;
    }

    /**
     * Returns the emergency phone picker; this accessor has no get prefix, unlike its neighbours,
     * so it must be called by this exact name.
     */
    public PickerFieldViewModel emergencyPhoneViewModel() {
        return emergencyPhoneViewModel;
    }

    public String getInfantPassengerName() {
        return infantPassengerName;
    }

    public ApisPassengerNavigationViewModel getApisPassengerNavigationViewModel() {
        return apisPassengerNavigationViewModel;
    }

    public PassengerFieldsViewModel getPassengerFieldsViewModel() {
        return passengerFieldsViewModel;
    }

    public boolean shouldShowSkipButton() {
        return showSkipButton;
    }

    public ButtonFieldViewModel getSubmitButtonFieldViewModel() {
        return submitButtonFieldViewModel;
    }

    public PassengerFieldsViewModel getInfantPassengerFieldsViewModel() {
        return infantPassengerFieldsViewModel;
    }

    public boolean showAdditionalInfoOption() {
        return showAdditionalInfoOption;
    }

    public FieldViewModel getPhoneViewModel() {
        return phoneViewModel;
    }

    public CheckboxFieldViewModel getCheck1() {
        return check1;
    }

    public CheckboxFieldViewModel getCheck2() {
        return check2;
    }
}
