/*
 * Binds a StepperView's minus and plus controls and routes debounced clicks on them to
 * onMinusClick and onPlusClick, passing the clicked view. unbind nulls both fields, removes both
 * click listeners, and throws if the binding was already cleared.
 */
package com.quanorex.checkin.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;

public class StepperView_ViewBinding implements Unbinder {
  private StepperView target;

  /**
   * Kept apart from the target's fields so unbind can still reach the views after those fields are
   * nulled.
   */
  private View minusViewRef;
  private View plusViewRef;

  public StepperView_ViewBinding(StepperView target) {
    this(target, target);
  }

  public StepperView_ViewBinding(final StepperView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.minusView, "field 'minusView' and method 'onMinusClick'");
    // Stored as a plain View with no cast, so a view of any type may carry this id.
    target.minusView = view;
    minusViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plusView, "field 'plusView' and method 'onPlusClick'");
    target.plusView = view;
    plusViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepperView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minusView = null;
    target.plusView = null;

    minusViewRef.setOnClickListener(null);
    minusViewRef = null;
    plusViewRef.setOnClickListener(null);
    plusViewRef = null;
  }
}
