/*
 * Converts the cabin columns of an availability model into header labels, one per column and in
 * the same order. Each label carries the column description, a colour looked up from the column
 * code, and the shared view sizes.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.booking.availability.logic.viewModels.CabinLabelViewModel;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.core.utils.CabinTypeColorMapper;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class CabinLabelViewModelBuilder {

    private final CabinTypeColorMapper cabinTypeColorMapper;

    @Inject
    public CabinLabelViewModelBuilder(CabinTypeColorMapper cabinTypeColorMapper) {
        this.cabinTypeColorMapper = cabinTypeColorMapper;
    }

    /**
     * The two trailing label constructor arguments are passed as null for every column.
     */
    public List<CabinLabelViewModel> build(List<CabinColumn> cabinColumns,
                                           AvailabilityLayoutHelper.ViewSizes viewSizes) {
        return Lists.map(cabinColumns,
                cabin -> new CabinLabelViewModel(cabin.getDescription(),
                        cabinTypeColorMapper.getColorForCabin(cabin.getCode()), viewSizes, null, null));
    }
}
