/*
 * Assembles the date selection view model from a retrieved segment, a chosen date and a
 * time-of-day filter. build hands the segment summary to the injected SegmentInfoViewModelBuilder.
 * It then builds a date field limited to a window that starts today, and a picker over the three
 * time-of-day choices with the given one preselected. Labels come from LocalizationUtils and dates
 * from DateUtils, so the result depends on the current day and on region-dependent formatting.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels.builders;

import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection;
import com.quanorex.airShuttle.flightChange.logic.viewModels.DateSelectionViewModel;
import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;
import com.quanorex.core.ui.viewModels.DateFieldViewModel;
import com.quanorex.core.ui.viewModels.PickerFieldViewModel;
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder;
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class DateSelectionViewModelBuilder {

    private final SegmentInfoViewModelBuilder segmentViewModelBuilder;
    private final DateUtils dateUtils;
    private LocalizationUtils localizationUtils;

    @Inject
    public DateSelectionViewModelBuilder(SegmentInfoViewModelBuilder segmentViewModelBuilder,
                                         DateUtils dateUtils, LocalizationUtils localizationUtils) {
        this.segmentViewModelBuilder = segmentViewModelBuilder;
        this.dateUtils = dateUtils;
        this.localizationUtils = localizationUtils;
    }

    public DateSelectionViewModel build(RetrieveSegment retrieveSegment, LocalDate selectedDate,
                                        TimeOfTheDaySelection timeOfTheDaySelection) {
        return new DateSelectionViewModel(
                segmentViewModelBuilder.build(retrieveSegment),
                getDateField(selectedDate),
                getTimeOfTheDayField(timeOfTheDaySelection)
        );
    }

    private DateFieldViewModel getDateField(LocalDate selectedDate) {

        // Today is both the earliest selectable date and the base of the upper limit. The last
        // selectable date is exactly 330 days after today, so the window spans 331 days counting
        // today.
        LocalDate minDate = dateUtils.getTodayDate();
        // selectedDate is used as it is for both the value and the label; it is not compared with
        // the min and max dates here.
        String selectedDateString = dateUtils.getFullDateRegionDependent(selectedDate);

        return new DateFieldViewModelBuilder("dateField")
                .setValue(selectedDate)
                .setDateLabel(selectedDateString)
                .setMinDate(minDate)
                .setHint(localizationUtils.get(R.string.label_date))
                .setMaxDate(minDate.plusDays(330))
                .build();
    }

    private PickerFieldViewModel getTimeOfTheDayField(TimeOfTheDaySelection timeOfTheDaySelection) {

        List<PickerSelectable> timeOfTheDayList = new ArrayList<>();

        // Each entry uses the enum name as its key and the enum constant as its original
        // reference, which the lookup below matches on. Every entry starts unselected.
        PickerSelectable morningFlights = new PickerSelectable(TimeOfTheDaySelection.MORNING.name(),
                TimeOfTheDaySelection.MORNING, localizationUtils.get(R.string.label_schedule_morning), false);
        PickerSelectable allFlights = new PickerSelectable(TimeOfTheDaySelection.ALL.name(),
                TimeOfTheDaySelection.ALL, localizationUtils.get(R.string.label_schedule_all), false);
        PickerSelectable afterNoonFlights = new PickerSelectable(TimeOfTheDaySelection.AFTERNOON.name(),
                TimeOfTheDaySelection.AFTERNOON, localizationUtils.get(R.string.label_schedule_afternoon), false);

        // The insertion order, not the declaration order above, sets the picker order: ALL,
        // MORNING, AFTERNOON.
        timeOfTheDayList.add(allFlights);
        timeOfTheDayList.add(morningFlights);
        timeOfTheDayList.add(afterNoonFlights);

        // Matching uses enum equality, so exactly one of the three entries matches any non-null
        // selection.
        PickerSelectable selectedItem =
                Lists.find(timeOfTheDayList, item -> (item.getOriginalReference()).equals(timeOfTheDaySelection));

        return new PickerFieldViewModelBuilder("timeOfTheDayField")
                .setValueList(timeOfTheDayList)
                .setValue(selectedItem)
                .build();
    }
}
