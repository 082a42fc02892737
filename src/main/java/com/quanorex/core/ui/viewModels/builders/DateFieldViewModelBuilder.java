/*
 * Fluent builder for date field view models. It adds a label, optional lower and upper bounds and
 * a default date to the shared field state, and build passes them along with a trailing null.
 */
package com.quanorex.core.ui.viewModels.builders;

import com.quanorex.core.ui.viewModels.DateFieldViewModel;

import org.joda.time.LocalDate;

public class DateFieldViewModelBuilder extends FieldViewModelBuilder<DateFieldViewModel, LocalDate> {
    private String dateLabel = null;
    /**
     * Both bounds start null and are passed to the model as they are.
     */
    private LocalDate minDate = null;
    private LocalDate maxDate = null;
    /**
     * Evaluated once, when the builder is created, so a builder kept past midnight still uses the
     * earlier day unless setDefaultDate is called.
     */
    private LocalDate defaultDate = LocalDate.now();

    public DateFieldViewModelBuilder(String id) {
        super(id);
    }

    public DateFieldViewModelBuilder setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * The value starts null and is separate from the default date.
     */
    public DateFieldViewModelBuilder setValue(LocalDate date) {
        this.value = date;
        return this;
    }

    public DateFieldViewModelBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public DateFieldViewModelBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public DateFieldViewModelBuilder setValid(boolean valid) {
        this.valid = valid;
        return this;
    }

    public DateFieldViewModelBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public DateFieldViewModelBuilder setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
        return this;
    }

    public DateFieldViewModelBuilder setMinDate(LocalDate minDate) {
        this.minDate = minDate;
        return this;
    }

    public DateFieldViewModelBuilder setMaxDate(LocalDate maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    public DateFieldViewModelBuilder setDirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }

    public DateFieldViewModelBuilder setDefaultDate(LocalDate defaultDate) {
        this.defaultDate = defaultDate;
        return this;
    }

    /**
     * Each call builds a new model from the current fields, so changing the builder afterwards
     * does not alter models already built.
     */
    @Override
    public DateFieldViewModel build() {
        return new DateFieldViewModel(id, hint, value, visible, enabled, valid, dirty, dateLabel, minDate, maxDate, defaultDate, null);
    }
}
