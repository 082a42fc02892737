// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.view.DatePickerLauncher (not in the tree, not
// served): opens the platform date picker and writes the picked date as dd/MM/yyyy (the form the SDK's MRZ
// dates are handed on in) into the text field with the given id.
package com.zenmeto.sdk.commons.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerLauncher {
    private final Activity activity;
    private final int fieldId;

    public DatePickerLauncher(Activity activity, int fieldId) {
        this.activity = activity;
        this.fieldId = fieldId;
    }

    public void launch() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            EditText field = activity.findViewById(fieldId);
            if (field != null) {
                field.setText(String.format(Locale.ROOT, "%02d/%02d/%04d", day, month + 1, year));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
