// Stand-in for SpinnerDatePicker (com.tsongkha.spinnerdatepicker, not served by the registry): the
// picker view. Three NumberPickers (day, month, year) kept within a min/max date.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Each spinner change rebuilds the date only from the three current spinner values, then clamps it
 * to min and max and resets every range, so a wrapping wheel never carries over: scrolling the day
 * from 31 round to 1 in January gives 1 January, and scrolling the month from December round to
 * January keeps the year. Android's spinner DatePicker, which the library's picker follows,
 * carries such wraps instead, giving 1 February and January of the next year.
 */
public class DatePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final Calendar current = Calendar.getInstance();
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private OnDateChangedListener listener;

    public DatePicker(Context context, boolean showDaySpinner, Calendar defaultDate, Calendar minDate, Calendar maxDate) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        min.setTimeInMillis(minDate.getTimeInMillis());
        max.setTimeInMillis(maxDate.getTimeInMillis());
        daySpinner = new NumberPicker(context);
        monthSpinner = new NumberPicker(context);
        yearSpinner = new NumberPicker(context);
        monthSpinner.setDisplayedValues(null);
        addView(daySpinner);
        addView(monthSpinner);
        addView(yearSpinner);
        daySpinner.setVisibility(showDaySpinner ? VISIBLE : GONE);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            int year = yearSpinner.getValue();
            int month = monthSpinner.getValue();
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, 1);
            int day = Math.min(daySpinner.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
            setDate(year, month, day);
            if (listener != null) {
                listener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
            }
        };
        daySpinner.setOnValueChangedListener(onChange);
        monthSpinner.setOnValueChangedListener(onChange);
        yearSpinner.setOnValueChangedListener(onChange);
        setDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    /** Month is zero-based; the date is clamped to the min/max range. */
    public void setDate(int year, int month, int dayOfMonth) {
        current.clear();
        current.set(year, month, dayOfMonth);
        if (current.before(min)) {
            current.setTimeInMillis(min.getTimeInMillis());
        } else if (current.after(max)) {
            current.setTimeInMillis(max.getTimeInMillis());
        }
        updateSpinners();
    }

    private void updateSpinners() {
        int y = getYear();
        int m = getMonth();
        yearSpinner.setMinValue(min.get(Calendar.YEAR));
        yearSpinner.setMaxValue(max.get(Calendar.YEAR));
        yearSpinner.setValue(y);

        int firstMonth = y == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0;
        int lastMonth = y == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11;
        String[] names = new DateFormatSymbols().getShortMonths();
        String[] shown = new String[lastMonth - firstMonth + 1];
        System.arraycopy(names, firstMonth, shown, 0, shown.length);
        monthSpinner.setDisplayedValues(null);
        monthSpinner.setMinValue(firstMonth);
        monthSpinner.setMaxValue(lastMonth);
        monthSpinner.setDisplayedValues(shown);
        monthSpinner.setValue(m);

        boolean minMonth = y == min.get(Calendar.YEAR) && m == min.get(Calendar.MONTH);
        boolean maxMonth = y == max.get(Calendar.YEAR) && m == max.get(Calendar.MONTH);
        daySpinner.setMinValue(minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1);
        daySpinner.setMaxValue(maxMonth ? max.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH));
        daySpinner.setValue(getDayOfMonth());
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }
}
