/*
 * Represents one leg of a journey for the summary: a date label, a stopovers label, an overall
 * duration string, its outbound or return SliceType and the ordered segments inside it. All fields
 * are final and set once. The segment list is stored and returned as the same reference, so a
 * caller that changes it also changes this view model.
 */
package com.quanorex.booking.summary.logic.viewModels;

import com.quanorex.booking.summary.logic.models.SliceType;

import java.util.List;

public class SliceSummaryViewModel {

    private final String dateLabel;
    private final String stopoversLabel;
    private final List<SegmentSummaryViewModel> segments;
    private final SliceType sliceType;
    private final String duration;

    public SliceSummaryViewModel(String dateLabel,
                                 String stopoversLabel,
                                 List<SegmentSummaryViewModel> segments,
                                 SliceType sliceType,
                                 String duration){
        this.dateLabel = dateLabel;
        this.stopoversLabel = stopoversLabel;
        this.segments = segments;
        this.sliceType = sliceType;
        this.duration = duration;
    }

    public SliceType getSliceType(){
        return sliceType;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public String getStopoversLabel() {
        return stopoversLabel;
    }

    public List<SegmentSummaryViewModel> getSegments() {
        return segments;
    }

    public String getDuration() {
        return duration;
    }
}
