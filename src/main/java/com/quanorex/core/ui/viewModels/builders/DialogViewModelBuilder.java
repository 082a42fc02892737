/*
 * Fluent builder for the dialog view model. It holds a title, a message, two button texts and two
 * click listeners, and build hands them to the view model constructor together with a fixed -1.
 */
package com.quanorex.core.ui.viewModels.builders;

import android.content.Context;
import android.util.Pair;

import com.quanorex.android.R;
import com.quanorex.core.ui.dialogs.IberiaDialog;
import com.quanorex.core.utils.IberiaDialogViewModel;

import java.util.List;

import rx.functions.Action1;

public class DialogViewModelBuilder {
    /**
     * Text fields start empty rather than null, so a plain builder yields empty strings wherever
     * nothing was set.
     */
    private String title = "";
    private String message = "";
    private String positiveButtonText = "";
    private String negativeButtonText = "";
    /**
     * Both listeners stay null unless set.
     */
    private Action1<IberiaDialog> onPositiveActionClickListener;
    private Action1<IberiaDialog> onNegativeActionClickListener;
    private boolean cancelable = false;
    private List<Pair<Integer, String>> calendarList = null;

    /**
     * Presets the title to the service-error alert string and the positive button to the OK
     * string. Later setters overwrite these presets, and the negative button text stays empty.
     */
    public static DialogViewModelBuilder with(Context context) {
        DialogViewModelBuilder dialogViewModelBuilder = new DialogViewModelBuilder();
        dialogViewModelBuilder.setTitle(context.getString(R.string.alert_title_service_error));
        dialogViewModelBuilder.setPositiveButtonText(context.getString(R.string.button_ok));
        return dialogViewModelBuilder;
    }

    /**
     * Each call creates a new view model from the current fields.
     */
    public IberiaDialogViewModel build() {
        return new IberiaDialogViewModel(title, message, positiveButtonText, negativeButtonText, onPositiveActionClickListener, onNegativeActionClickListener, -1);
    }

    /**
     * Setters return this, so calls can be chained after with(context).
     */
    public DialogViewModelBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogViewModelBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogViewModelBuilder setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public DialogViewModelBuilder setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public DialogViewModelBuilder setOnPositiveActionClickListener(Action1<IberiaDialog> onPositiveActionClickListener) {
        this.onPositiveActionClickListener = onPositiveActionClickListener;
        return this;
    }

    public DialogViewModelBuilder setOnNegativeActionClickListener(Action1<IberiaDialog> onNegativeActionClickListener) {
        this.onNegativeActionClickListener = onNegativeActionClickListener;
        return this;
    }

    public DialogViewModelBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogViewModelBuilder setCalendarList(List<Pair<Integer, String>> calendarList) {
        this.calendarList = calendarList;
        return this;
    }
}
