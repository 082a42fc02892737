/*
 * Groups fare family conditions into one column per cabin type. build collects the distinct cabin
 * types through Lists.mapUnique, then getCabinColumn gathers every condition of each type and
 * labels the column with the first match's cabin description.
 */
package com.quanorex.booking.availability.logic.models.builders;

import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class CabinColumnsBuilder {

    @Inject
    public CabinColumnsBuilder() {
    }

    public List<CabinColumn> build(List<FareFamilyCondition> fareFamilyConditions) {
        List<String> cabinTypes = Lists.mapUnique(fareFamilyConditions, FareFamilyCondition::getCabinType);
        return Lists.map(cabinTypes, cabinType -> getCabinColumn(fareFamilyConditions, cabinType));
    }

    /**
     * Each cabin type passed in was read from a condition in this same list, so the filter is
     * expected to hold at least one entry for get(0).
     */
    private CabinColumn getCabinColumn(List<FareFamilyCondition> fareFamilyConditions, String cabinType) {
        List<FareFamilyCondition> fareFamiliesWithColumnType = Lists.filter(fareFamilyConditions, ff -> ff.getCabinType().equals(cabinType));
        return new CabinColumn(
                cabinType,
                fareFamiliesWithColumnType.get(0).getCabinDescription(),
                fareFamiliesWithColumnType
        );
    }
}
