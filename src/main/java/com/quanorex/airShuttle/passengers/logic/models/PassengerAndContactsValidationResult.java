/*
 * Holds invalid field keys for each passenger, keyed by passenger id, and answers validity
 * questions by matching those keys. Contact problems are judged across all passengers,
 * frequent-flyer problems for one passenger, and overall validity needs every list to be empty.
 */
package com.quanorex.airShuttle.passengers.logic.models;

import com.quanorex.core.utils.Lists;
import com.quanorex.core.utils.Maps;

import java.util.List;
import java.util.Map;

public class PassengerAndContactsValidationResult {
    public Map<String, List<String>> invalidFieldsForPassenger;

    public PassengerAndContactsValidationResult(Map<String, List<String>> invalidFieldsForPassenger) {
        this.invalidFieldsForPassenger = invalidFieldsForPassenger;
    }

    public Map<String, List<String>> getInvalidFieldsForPassenger() {
        return invalidFieldsForPassenger;
    }

    public List<String> getInvalidFieldsForPassenger(String passengerId) {
        return invalidFieldsForPassenger.get(passengerId);
    }

    public boolean isContactInfoValidForAllPassengers() {
        // Matches whole keys with List.contains. One passenger whose list holds
        // "contactEmailField" makes this false for everyone.
        return Maps.filter(invalidFieldsForPassenger, (s, strings) -> strings.contains("contactEmailField") || strings.contains("contactPhoneNumberField") || strings.contains("contactIsValidField")).isEmpty();
    }

    public boolean isPassengerValid(String passengerId) {
        // Only frequent-flyer keys count here, matched as substrings of each entry. A passenger
        // whose list holds just contact keys is still valid.
        return Lists.filter(invalidFieldsForPassenger.get(passengerId), s -> s.contains("ffCompanyCodeField") || s.contains("ffCompanyNumberField") || s.contains("ffIsValidField")).isEmpty();
    }

    public boolean isValid() {
        return Maps.all(invalidFieldsForPassenger, (s, strings) -> strings.isEmpty());
    }
}
