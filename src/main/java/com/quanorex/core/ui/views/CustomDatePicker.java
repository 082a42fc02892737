/*
 * A text field that opens a spinner date-picker dialog instead of taking typed input, and shows
 * the chosen date as medium-format text. The allowed range starts as period strings from XML
 * attributes, turned into dates relative to today in init, and can be replaced from a
 * DateFieldViewModel in update. The dialog is built with the current date and bounds, so most
 * paths that change them rebuild it afterwards, while setMinDate and setMaxDate alone only store
 * the bound. A date picked in the dialog is stored, written to the text and passed to the change
 * listener.
 */
package com.quanorex.core.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quanorex.android.R;
import com.quanorex.core.ui.viewModels.DateFieldViewModel;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.utils.AndroidUtils;
import com.quanorex.core.utils.DateUtils;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CustomDatePicker extends CustomEditTextLayout implements View.OnFocusChangeListener {
    private DatePickerDialog datePickerDialog;
    /**
     * Period strings applied to today's date in init; the XML attributes at index 0 and 1 replace
     * them when given.
     */
    private String maxDate = "100y";
    private String minDate = "-100y";
    /**
     * Both bounds start as today and keep that value only until init applies the period strings,
     * or in edit mode where init skips that step.
     */
    private LocalDate maxLocalDate = LocalDate.now();
    private LocalDate minLocalDate = LocalDate.now();

    private LocalDate date;

    private OnDateChangeListener onDateChangeListener;

    public CustomDatePicker(Context context) {
        super(context, null);
        init();
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so the XML bounds are in place when init converts them.
        extractAttributes(context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomDatePicker, 0, 0));
        init();
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        extractAttributes(context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomDatePicker, 0, 0));
        init();
    }

    /**
     * Clears only the stored date and the text; the dialog keeps opening at the date it was last
     * built with until it is rebuilt.
     */
    public void clearSelection() {
        date = null;
        getEditText().setText("");
    }

    private void extractAttributes(TypedArray attributes) {
        String maxDateString = attributes.getString(0);
        String minDateString = attributes.getString(1);

        if (maxDateString != null) maxDate = maxDateString;
        if (minDateString != null) minDate = minDateString;
        attributes.recycle();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Because && binds tighter than ||, focus moves on either when this view gains focus
        // before any dialog exists, or whenever a dialog exists and is not showing, whether focus
        // was gained or lost.
        if (hasFocus && (datePickerDialog == null)
                || (datePickerDialog != null && !datePickerDialog.isShowing())) {

            // Passes focus to the next view below; when there is none, the keyboard is hidden
            // instead.
            View next = focusSearch(View.FOCUS_DOWN);
            if (next != null) {
                next.requestFocus();
            } else {
                AndroidUtils.hideKeyboard(v);
            }
        }
    }

    private void init() {
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setOnFocusChangeListener(this);
        setOnClickListener(view -> onClick());
        // TYPE_NULL keeps the soft keyboard from opening, so a date only comes in through the
        // dialog.
        getEditText().setInputType(InputType.TYPE_NULL);
        getEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                onClick();
            }
        });
        // Consumes the release of a tap and opens the dialog, so the text field never gets a
        // cursor; other touch events are left to the text field.
        getEditText().setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onClick();
                return true;
            } else {
                return false;
            }
        });
        getTextInputLayout().setOnClickListener(v -> onClick());
        // In the layout editor no date is set and no dialog is built.
        if (!isInEditMode()) {
            date = LocalDate.now();
            if (minDate != null) {
                setMinDate(DateUtils.addPeriodStringToDate(date, minDate));
            }
            if (maxDate != null) {
                setMaxDate(DateUtils.addPeriodStringToDate(date, maxDate));
            }
            buildDatePickerDialog();
        }
    }

    @Override
    public void update(FieldViewModel<?> fieldViewModel) {
        // Callers must pass a DateFieldViewModel; any other FieldViewModel fails this cast.
        DateFieldViewModel dateFieldViewModel = (DateFieldViewModel) fieldViewModel;
        // A null bound in the model keeps the current bound rather than clearing it.
        if (dateFieldViewModel.getMinDate() != null) {
            minLocalDate = dateFieldViewModel.getMinDate();
            setMinDate(minLocalDate);
        }
        if (dateFieldViewModel.getMaxDate() != null) {
            maxLocalDate = dateFieldViewModel.getMaxDate();
            setMaxDate(maxLocalDate);
        }

        if (fieldViewModel.getVisible()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        // The text comes from the model's label while the stored date is left as it was, so
        // getDate can differ from the shown text.
        String dateLabel = dateFieldViewModel.getDateLabel();
        getEditText().setText(dateLabel);

        String hint = fieldViewModel.getHint();
        if (hint != null) {
            // The hint is upper-cased only while a label is shown, so "Birth date" becomes "BIRTH
            // DATE" once a date is displayed.
            if (dateLabel == null || dateLabel.isEmpty()) {
                getTextInputLayout().setHint(hint);
            } else {
                getTextInputLayout().setHint(hint.toUpperCase());
            }
        }

        setHintColor(fieldViewModel);

        // Rebuilt so the new bounds reach the dialog.
        buildDatePickerDialog();
    }


    private void buildDatePickerDialog() {
        // The spinner dialog counts months from zero while LocalDate uses 1 to 12, so 15 March is
        // passed as month 2. A null date opens the dialog at today.
        LocalDate defaultDate = date != null ? date : LocalDate.now();
        datePickerDialog = new SpinnerDatePickerDialogBuilder()
                .context(getContext())
                .callback(this::onDateSelected)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(false)
                .showDaySpinner(true)
                .defaultDate(defaultDate.getYear(), defaultDate.getMonthOfYear() - 1, defaultDate.getDayOfMonth())
                .minDate(minLocalDate.getYear(), minLocalDate.getMonthOfYear() - 1, minLocalDate.getDayOfMonth())
                .maxDate(maxLocalDate.getYear(), maxLocalDate.getMonthOfYear() - 1, maxLocalDate.getDayOfMonth())
                .build();
    }

    private void setDialogTitle() {
        if (getTextInputLayout().getHint() != null) {
            datePickerDialog.setTitle(getTextInputLayout().getHint());
        }
    }

    /**
     * Drops the time of day and stores the date the same way as setDate(LocalDate).
     */
    public void setDate(DateTime dateTime) {
        updateDate(dateTime.toLocalDate());
    }

    public void setDate(LocalDate date) {
        if (date == null) {
            clearSelection();
        } else {
            updateDate(date);
        }
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * Applies only while the field is empty: the dialog will open at this date but the text stays
     * blank, so it is a starting point and not a selection.
     */
    public void setDefaultDate(LocalDate date) {
        if (getEditText().getText().length() == 0) {
            this.date = date;
            updateDatePicker();
        }
    }

    /**
     * Only stores the bound; the dialog uses it after the next buildDatePickerDialog call.
     */
    private void setMaxDate(LocalDate maxDate) {
        maxLocalDate = maxDate;
    }

    protected void setMinDate(LocalDate minDate) {
        minLocalDate = minDate;
    }

    /**
     * Taps are ignored while disabled.
     */
    protected void onClick() {
        if (this.isEnabled()) {
            datePickerDialog.show();
        }
    }

    private void onDateSelected(DatePicker datePicker, int year, int month, int dayOfMonth) {
        setDialogTitle();
        // Converts the dialog's zero-based month back, so month 0 with day 31 gives 31 January.
        LocalDate date = new LocalDate(year, month + 1, dayOfMonth);
        updateDate(date);

        // The listener runs only for dates picked in the dialog, not for setDate or update.
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateChanged(date);
        }
    }

    /**
     * Rebuilding here makes the next dialog open at the new date.
     */
    protected void updateDate(LocalDate date) {
        this.date = date;
        updateDatePicker();
        updateTextDate(this.date);
    }

    private void updateDatePicker() {
        buildDatePickerDialog();
    }

    protected void updateTextDate(LocalDate date) {
        // Uses the medium date style of the configuration's locale, so the same date reads
        // differently per language.
        DateTimeFormatter formatter = DateTimeFormat.mediumDate().withLocale(getContext().getResources().getConfiguration().locale);
        getEditText().setText(formatter.print(date));
    }

    public void onDateChange(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }


    /**
     * Receives the date after it has been stored and shown in the field.
     */
    public interface OnDateChangeListener {
        void onDateChanged(LocalDate localDate);
    }
}
