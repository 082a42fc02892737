// Stand-in for SpinnerDatePicker (com.tsongkha.spinnerdatepicker, not served by the registry): only
// the members this app calls. An AlertDialog holding the spinner DatePicker; OK reports the date.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;
    private final OnDateSetListener callback;
    private final boolean isTitleShown;

    DatePickerDialog(Context context, int theme, int spinnerTheme, OnDateSetListener callback,
                     Calendar defaultDate, Calendar minDate, Calendar maxDate,
                     boolean isDayShown, boolean isTitleShown) {
        super(context, theme);
        this.callback = callback;
        this.isTitleShown = isTitleShown;
        Context pickerContext = spinnerTheme != 0 ? new ContextThemeWrapper(context, spinnerTheme) : context;
        datePicker = new DatePicker(pickerContext, isDayShown, defaultDate, minDate, maxDate);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        datePicker.setOnDateChangedListener((view, year, month, day) -> updateTitle(year, month, day));
        updateTitle(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }

    private void updateTitle(int year, int month, int day) {
        if (isTitleShown) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, day);
            setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(c.getTime()));
        } else {
            setTitle(" ");
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            datePicker.clearFocus();
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }
}
