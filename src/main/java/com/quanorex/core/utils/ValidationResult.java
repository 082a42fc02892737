/*
 * Holds the outcome of a validation as two sets of fields, valid and invalid; both isValid checks
 * look only at the invalid set.
 */
package com.quanorex.core.utils;

import java.util.Set;

public class ValidationResult<T> {

    private final Set<T> validFields;
    private final Set<T> invalidFields;

    public ValidationResult(Set<T> validFields, Set<T> invalidFields) {
        this.validFields = validFields;
        this.invalidFields = invalidFields;
    }

    public Set<T> getValidFields() {
        return validFields;
    }

    public Set<T> getInvalidFields() {
        return invalidFields;
    }

    public boolean isValid() {
        return invalidFields.size() == 0;
    }

    /**
     * A field found in neither set still counts as valid.
     */
    public boolean isValid(T field) {
        return !invalidFields.contains(field);
    }
}
