/*
 * Turns one availability Slice into a SliceInfoViewModel. build() copies ids, airport codes and
 * stop count, formats times through DateUtils, and derives four texts in private helpers that read
 * localized strings. The helpers keep no state, so one instance can build many slices.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.android.R;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.availability.logic.viewModels.SliceInfoViewModel;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.core.services.avm.responses.entities.AbstractSlice;
import com.quanorex.core.services.avm.responses.entities.availability.Segment;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.Lists;

import javax.inject.Inject;

import org.joda.time.Duration;

public class SliceInfoViewModelBuilder {

    private final DateUtils dateUtils;
    private final LocalizationUtils localizationUtils;

    @Inject
    public SliceInfoViewModelBuilder(
                        DateUtils dateUtils,
                        LocalizationUtils localizationUtils) {
        this.dateUtils = dateUtils;
        this.localizationUtils = localizationUtils;
    }

    public SliceInfoViewModel build(Slice slice, AvailabilityLayoutHelper.ViewSizes viewSizes) {
        Integer duration = slice.getDuration();
        // A missing duration becomes 0, which getFriendlyDuration turns into an empty string
        // rather than a zero-length period.
        long durationMinutes = duration != null? duration : 0;
        return new SliceInfoViewModel(
                slice.getSliceId(),
                slice.getDepartureAirportCode(),
                dateUtils.getHourFromDate(slice.getDepartureDateTime()),
                slice.getArrivalAirportCode(),
                dateUtils.getHourFromDate(slice.getArrivalDateTime()),
                getExtraArrivalDateInfo(slice),
                getFriendlyDuration(durationMinutes),
                getBottomInfoText(slice),
                getTopInfoText(slice),
                slice.getStopsNumber(),
                viewSizes);
    }

    private String getExtraArrivalDateInfo(Slice slice) {
        // Only the day-of-month fields are compared, and a match means no arrival note. Departing
        // the 10th at 23:00 and landing the 11th at 01:00 gives 10 versus 11, so a day count
        // follows.
        if (slice.getArrivalDateTime().getDayOfMonth() == slice.getDepartureDateTime().getDayOfMonth()) {
            return null;
        }

        int daysDiff = dateUtils.getNaturalDaysBetweenDates(slice.getDepartureDateTime(), slice.getArrivalDateTime());
        if (daysDiff == 1) {
            return localizationUtils.get(R.string.label_day);
        }
        // Other counts fill the {{n}} placeholder of the plural label, so a count of 2 puts 2 in
        // place of {{n}}.
        return localizationUtils.get(R.string.label_days).replace("{{n}}", String.valueOf(daysDiff));
    }

    private String getTopInfoText(Slice slice) {
        // An airport change takes priority over the stopover count in the top text.
        return slice.hasAirportChange()? getAirportChangeLabel() : getStopoversLabel(slice);
    }

    private String getAirportChangeLabel() {
        return localizationUtils.get(R.string.label_airport_change);
    }

    private String getBottomInfoText(Slice slice) {
        return getCompany(slice);
    }

    private String getFriendlyDuration(long durationLong) {
        if (durationLong == 0) {
            return "";
        }

        Duration duration = Duration.standardMinutes(durationLong);
        return dateUtils.getFriendlyDuration(duration.toPeriod());
    }

    private String getCompany(Slice slice) {
        // The first segment's operating carrier name is used unless the slice has stops and
        // Lists.allEqual reports differing carrier codes across its segments. A direct slice
        // therefore always shows the first carrier, and get(0) expects at least one segment.
        if (!(slice.getStopsNumber() > 0 && !Lists.allEqual(slice.getSegments(), segment -> segment.getFlight().getOperationalCarrier().getCode())))
            return slice.getSegments().get(0).getFlight().getOperationalCarrier().getName();
        else
            return localizationUtils.get(R.string.label_several_airlines);
    }

    private String getStopoversLabel(AbstractSlice slice) {
        if (slice.getStopsNumber() == 0) {
            return localizationUtils.get(R.string.label_no_stopovers);
        }
        return localizationUtils.get(R.string.label_stopovers)
                .replace("{{n}}", String.valueOf(slice.getStopsNumber()));
    }

}
