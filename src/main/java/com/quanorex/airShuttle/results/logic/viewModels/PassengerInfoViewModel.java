/*
 * Immutable holder for one passenger row: a display name, an identifier and a flag saying whether
 * the row offers a frequent-flyer button, all fixed at construction and exposed through plain
 * getters.
 */
package com.quanorex.airShuttle.results.logic.viewModels;

public class PassengerInfoViewModel {

    private final String passengerName;
    private final String passengerId;
    private final boolean showFrequentFlyerButton;

    public PassengerInfoViewModel(String passengerName, String passengerId, boolean showFrequentFlyerButton) {
        this.passengerName = passengerName;
        this.passengerId = passengerId;
        this.showFrequentFlyerButton = showFrequentFlyerButton;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public boolean getShowFrequentFlyerButton() {
        return showFrequentFlyerButton;
    }
}
