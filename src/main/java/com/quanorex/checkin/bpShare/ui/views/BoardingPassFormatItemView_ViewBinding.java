/*
 * Binds BoardingPassFormatItemView's container, checkbox, label and type image to child views
 * found by id, forwards checkbox changes to onCheckedChanged and label taps to onLabelClick, and
 * in unbind nulls those fields and detaches both listeners.
 */
package com.quanorex.checkin.bpShare.ui.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class BoardingPassFormatItemView_ViewBinding implements Unbinder {
  private BoardingPassFormatItemView target;

  private View checkboxView;

  private View labelView;

  public BoardingPassFormatItemView_ViewBinding(BoardingPassFormatItemView target) {
    // The item view is both the target and the root searched for its children, so its layout must
    // already be inflated.
    this(target, target);
  }

  public BoardingPassFormatItemView_ViewBinding(final BoardingPassFormatItemView target,
      View source) {
    this.target = target;

    target.boardingPassFormatContainer = Utils.findRequiredViewAsType(source, R.id.boardingPassFormatContainer, "field 'boardingPassFormatContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.boardingPassFormatCheckbox, "field 'boardingPassFormatCheckbox' and method 'onCheckedChanged'");
    target.boardingPassFormatCheckbox = Utils.castView(view, R.id.boardingPassFormatCheckbox, "field 'boardingPassFormatCheckbox'", CheckBox.class);
    // checkboxView and labelView keep the raw views so unbind can detach the listeners after the
    // typed fields are nulled.
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.boardingPassFormatLabel, "field 'boardingPassFormatLabel' and method 'onLabelClick'");
    target.boardingPassFormatLabel = Utils.castView(view, R.id.boardingPassFormatLabel, "field 'boardingPassFormatLabel'", CustomTextView.class);
    labelView = view;
    // Label taps go through a debouncing listener, unlike checkbox changes, so a fast repeat tap
    // on the label is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelClick();
      }
    });
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'typeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoardingPassFormatItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardingPassFormatContainer = null;
    target.boardingPassFormatCheckbox = null;
    target.boardingPassFormatLabel = null;
    target.typeImage = null;

    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
    labelView.setOnClickListener(null);
    labelView = null;
  }
}
