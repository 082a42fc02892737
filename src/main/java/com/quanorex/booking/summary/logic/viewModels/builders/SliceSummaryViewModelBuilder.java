/*
 * Builds the SliceSummaryViewModel for one slice. The departure date, stopover label and duration
 * come from the AbstractSlice, and the segment rows come from the separate segment list, mapped by
 * SegmentSummaryViewModelBuilder. The SliceType is passed through unchanged.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.summary.logic.models.SliceType;
import com.quanorex.booking.summary.logic.viewModels.SliceSummaryViewModel;
import com.quanorex.core.services.avm.responses.entities.AbstractSlice;
import com.quanorex.core.services.avm.responses.entities.AbstractSliceSegment;
import com.quanorex.core.utils.DateUtils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.Duration;

public class SliceSummaryViewModelBuilder {

    private final DateUtils dateUtils;
    private final LocalizationUtils localizationUtils;
    private final SegmentSummaryViewModelBuilder segmentSummaryViewModelBuilder;

    @Inject
    public SliceSummaryViewModelBuilder(DateUtils dateUtils, LocalizationUtils localizationUtils,
                                        SegmentSummaryViewModelBuilder segmentSummaryViewModelBuilder) {
        this.dateUtils = dateUtils;
        this.localizationUtils = localizationUtils;
        this.segmentSummaryViewModelBuilder = segmentSummaryViewModelBuilder;
    }

    /**
     * The slice and the segment list are not checked against each other, so the rows shown are
     * exactly the list the caller passes.
     */
    public SliceSummaryViewModel build(AbstractSlice abstractSlice, List<? extends AbstractSliceSegment> sliceSegmentList, SliceType sliceType) {
        return new SliceSummaryViewModel(
                getSliceDate(abstractSlice),
                getStopoverLabel(abstractSlice),
                segmentSummaryViewModelBuilder.build(sliceSegmentList),
                sliceType,
                getDuration(abstractSlice));
    }

    /**
     * Zero stops gives the no-stopovers label. Otherwise {{n}} in the stopovers label is replaced
     * by the count, so 2 stops inserts "2".
     */
    private String getStopoverLabel(AbstractSlice fareSlice) {
        if (fareSlice.getStopsNumber() == 0) {
            return localizationUtils.get(R.string.label_no_stopovers);
        } else {
            int stopsNumber = fareSlice.getStopsNumber();
            return localizationUtils.get(R.string.label_stopovers).replace("{{n}}", String.valueOf(stopsNumber));
        }
    }

    private String getSliceDate(AbstractSlice fareSlice) {
        return dateUtils.getLocalizedUserFriendlyDate(fareSlice.getDepartureDateTime());
    }

    /**
     * Uses the same minute-to-Period conversion as the segment duration but without the duration
     * label: 90 minutes becomes 1 hour 30 minutes for getFriendlyDuration. A null duration gives
     * an empty string.
     */
    private String getDuration(AbstractSlice sliceSegment) {
        String duration = "";

        if (sliceSegment.getDuration() != null) {
            duration = dateUtils.getFriendlyDuration(Duration.standardMinutes(sliceSegment.getDuration().intValue()).toPeriod());
        }
        return duration;
    }
}
