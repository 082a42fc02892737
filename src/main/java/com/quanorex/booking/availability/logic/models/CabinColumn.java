/*
 * Holds one fare column, made of a code, a display description and the fare family conditions
 * grouped under it, with equality and hashing based on the code alone.
 */
package com.quanorex.booking.availability.logic.models;

import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;

import java.util.List;

public class CabinColumn {
    private final String code;
    private final String description;
    private final List<FareFamilyCondition> fareFamilyConditions;

    public CabinColumn(String code, String description, List<FareFamilyCondition> fareFamilyConditions) {
        this.code = code;
        this.description = description;
        this.fareFamilyConditions = fareFamilyConditions;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<FareFamilyCondition> getFareFamilyConditions() {
        return fareFamilyConditions;
    }

    /**
     * Two columns with the same code are equal even when their descriptions or condition lists
     * differ, so as map keys (as in AvailabilityLinesBuilder) they collapse into one entry. Two
     * null codes also compare equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CabinColumn that = (CabinColumn) o;

        return code != null ? code.equals(that.code) : that.code == null;
    }

    /**
     * Matches equals by hashing only the code, and returns 0 for a null code.
     */
    @Override public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }
}
