/*
 * Builds the seven cells of the date ribbon centred on the selected day. Each cell gets localised
 * weekday and day-month labels. The selected day shows the price passed in; every other day looks
 * up its date in the optional low-price calendar row and shows the rounded adult price, or no
 * price.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.booking.availability.logic.viewModels.CalendarItemViewModel;
import com.quanorex.common.net.entities.Currency;
import com.quanorex.core.services.avm.responses.entities.availability.CalendarCell;
import com.quanorex.core.services.avm.responses.entities.availability.CalendarRow;
import com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.joda.time.LocalDate;

public class AvailabilityCalendarViewModelBuilder {

    private final DateUtils dateUtils;
    /**
     * The field has the same name as its type, so inside this class the simple name CurrencyUtils
     * resolves to this field, and the call in getPriceLabelFromRibbonResponse runs on the injected
     * instance.
     */
    private final CurrencyUtils CurrencyUtils;

    @Inject
    public AvailabilityCalendarViewModelBuilder(DateUtils dateUtils,
                                                com.quanorex.core.utils.CurrencyUtils currencyUtils) {
        this.dateUtils = dateUtils;
        CurrencyUtils = currencyUtils;
    }

    public List<CalendarItemViewModel> build(LocalDate selectedDate, String priceOfSelectedDate,
                                             @Nullable CalendarRow lowPriceRow,
                                             List<Currency> currencies, RoundingPolicy roundingPolicy) {
        // Three days before and three after the selected day, in order: for a selected day D the
        // list runs from D-3 to D+3.
        List<LocalDate> dates = Lists.of(selectedDate.minusDays(3), selectedDate.minusDays(2), selectedDate.minusDays(1),
                selectedDate, selectedDate.plusDays(1), selectedDate.plusDays(2), selectedDate.plusDays(3));

        // Index 0 marks the first cell, and index 6 (dates.size() - 1) marks the last.
        return Lists.mapOrdered(dates, (date, index) ->
                buildForDate(date, selectedDate, priceOfSelectedDate, lowPriceRow, currencies, roundingPolicy, index == 0,
                        index == dates.size() - 1));
    }

    private CalendarItemViewModel buildForDate(LocalDate date, LocalDate selectedDate,
                                               String priceOfSelectedDate, @Nullable CalendarRow lowPriceRow,
                                               List<Currency> currencies, RoundingPolicy roundingPolicy,
                                               boolean isFirst, boolean isLast) {
        boolean selected = date.equals(selectedDate);
        // The selected day never reads the calendar row, so its label is the caller's string even
        // when the row holds a price for that date.
        String priceLabel = selected ? priceOfSelectedDate
                : getPriceLabelFromRibbonResponse(date, lowPriceRow, currencies, roundingPolicy);
        String dayOfWeek = dateUtils.getLocalizedDayOfWeek(date);
        // The no-argument toUpperCase uses the JVM's default locale.
        String dayAndMonth = dateUtils.getLocalizedUserFriendlyDate(date).toUpperCase();
        return new CalendarItemViewModel(date, dayOfWeek, dayAndMonth,
                priceLabel, selected, isFirst, isLast);
    }

    @Nullable
    private String getPriceLabelFromRibbonResponse(LocalDate date, @Nullable CalendarRow row,
                                                      List<Currency> currencies, RoundingPolicy roundingPolicy) {
        // A null row, no cell matching the date, or a matching cell without an adult price each
        // give a null label.
        if(row != null) {
            CalendarCell cellForDate = Lists.find(row.getCells(), cell -> cell.getBoundDate().equals(date));
            if(cellForDate != null && cellForDate.getAdultPrice() != null) {
                return CurrencyUtils.getRoundedFromPrice(cellForDate.getAdultPrice(), currencies, roundingPolicy);
            }
        }

        return null;
    }
}
