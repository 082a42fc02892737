/*
 * Groups what the date selection form shows: the segment summary, the date field and the
 * time-of-day picker, as put together by DateSelectionViewModelBuilder. The fields are set once in
 * the constructor and then only read, since there are no setters.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels;

import com.quanorex.common.viewModels.SegmentInfoViewModel;
import com.quanorex.core.ui.viewModels.DateFieldViewModel;
import com.quanorex.core.ui.viewModels.PickerFieldViewModel;

public class DateSelectionViewModel {

    private SegmentInfoViewModel segmentViewModel;
    private DateFieldViewModel dateFieldViewModel;
    private PickerFieldViewModel timeOfTheDayField;

    public DateSelectionViewModel(SegmentInfoViewModel segmentViewModel, DateFieldViewModel dateFieldViewModel,
                                  PickerFieldViewModel timeOfTheDayField) {
        this.segmentViewModel = segmentViewModel;
        this.dateFieldViewModel = dateFieldViewModel;
        this.timeOfTheDayField = timeOfTheDayField;
    }

    public SegmentInfoViewModel getSegmentViewModel() {
        return segmentViewModel;
    }

    public DateFieldViewModel getDateFieldViewModel() {
        return dateFieldViewModel;
    }

    public PickerFieldViewModel getTimeOfTheDayField() {
        return timeOfTheDayField;
    }
}
