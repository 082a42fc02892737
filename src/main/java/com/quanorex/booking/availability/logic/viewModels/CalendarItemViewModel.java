/*
 * One day cell of the date ribbon: the date, its localised weekday and day-month labels, an
 * optional price label, and flags for the selected day and for the first or last cell.
 */
package com.quanorex.booking.availability.logic.viewModels;

import org.joda.time.LocalDate;

public class CalendarItemViewModel {

    private LocalDate date;
    private String weekDayLabel;
    private String dayAndMonthLabel;
    /**
     * May be null: AvailabilityCalendarViewModelBuilder leaves it null for days without a priced
     * calendar cell.
     */
    private String priceLabel;
    private boolean selected;
    /**
     * AvailabilityCalendarViewModelBuilder sets these only on the first and the last of its seven
     * cells, so the two edges can be told apart.
     */
    private final boolean first;
    private final boolean last;

    public CalendarItemViewModel(LocalDate date, String weekDayLabel, String dayAndMonthLabel, String priceLabel, boolean selected, boolean first, boolean last) {
        this.date = date;
        this.weekDayLabel = weekDayLabel;
        this.dayAndMonthLabel = dayAndMonthLabel;
        this.priceLabel = priceLabel;
        this.selected = selected;
        this.first = first;
        this.last = last;
    }

    public LocalDate getDate() {
        return date;
    }

    public String getWeekDayLabel() {
        return weekDayLabel;
    }

    public String getDayAndMonthLabel() {
        return dayAndMonthLabel;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }
}
