/*
 * Holds one passenger's contact-data validation outcome: a passenger id plus a set of (field,
 * string) pairs, where each pair marks that field as invalid. isValid returns true only when that
 * set is empty.
 */
package com.quanorex.checkin.contactData.logic.models;

import androidx.core.util.Pair;

import com.quanorex.checkin.contactData.ui.CheckinContactDataViewController;

import java.util.HashSet;
import java.util.Set;

public class PassengerValidationResult {
    public String passengerId;
    private Set<Pair<CheckinContactDataViewController.ContactDataFields, String>> invalidFields;

    public PassengerValidationResult(String passengerId, Set<Pair<CheckinContactDataViewController.ContactDataFields, String>> invalidFields) {
        this.passengerId = passengerId;
        this.invalidFields = invalidFields;
    }

    /**
     * Keeps only the field half of each pair, so pairs that share a field collapse to one entry;
     * for example {(EMAIL, "a"), (EMAIL, "b")} yields {EMAIL}. An empty pair set yields an empty
     * result.
     */
    public Set<CheckinContactDataViewController.ContactDataFields> getInvalidFields() {
        Set<CheckinContactDataViewController.ContactDataFields> fields = new HashSet<>();
        for (Pair<CheckinContactDataViewController.ContactDataFields, String> pair : invalidFields) {
            fields.add(pair.first);
        }
        return fields;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setInvalidFields(Set<Pair<CheckinContactDataViewController.ContactDataFields, String>> invalidFields) {
        this.invalidFields = invalidFields;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public boolean isValid() {
        return invalidFields.isEmpty();
    }
}
