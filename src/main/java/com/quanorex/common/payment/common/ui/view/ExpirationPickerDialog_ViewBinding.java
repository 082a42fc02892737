/*
 * Looks up the dialog's two pickers and Done button in a view tree, stores them in its fields, and
 * routes Done clicks to onDoneButtonClicked; unbind clears those references again.
 */
package com.quanorex.common.payment.common.ui.view;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;

public class ExpirationPickerDialog_ViewBinding implements Unbinder {
  private ExpirationPickerDialog target;

  private View doneButtonView;

  /**
   * Uses the dialog window's decor view as the root for the view lookups.
   */
  public ExpirationPickerDialog_ViewBinding(ExpirationPickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpirationPickerDialog_ViewBinding(final ExpirationPickerDialog target, View source) {
    this.target = target;

    View view;
    target.expirationMonthPicker = Utils.findRequiredViewAsType(source, R.id.expirationMonth, "field 'expirationMonthPicker'", NumberPicker.class);
    target.expirationYearPicker = Utils.findRequiredViewAsType(source, R.id.expirationYear, "field 'expirationYearPicker'", NumberPicker.class);
    // findRequiredView throws if the id is absent. The debouncing listener drops rapid repeated
    // taps so that onDoneButtonClicked is not re-entered at once.
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onDoneButtonClicked'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", CustomTextButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpirationPickerDialog target = this.target;
    // unbind may run only once, and a second call throws. Removing the listener stops the button
    // from keeping the dialog reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expirationMonthPicker = null;
    target.expirationYearPicker = null;
    target.doneButton = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
