/*
 * Looks up the male and female radio buttons and their labels under a source view and assigns them
 * to a GenderSelectionView's fields; unbind nulls them again and throws if it is called a second
 * time. No listeners are attached here, so any selection handling is left to the view itself.
 */
package com.quanorex.checkin.ui.views;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class GenderSelectionView_ViewBinding implements Unbinder {
  private GenderSelectionView target;

  public GenderSelectionView_ViewBinding(GenderSelectionView target) {
    this(target, target);
  }

  public GenderSelectionView_ViewBinding(GenderSelectionView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.maleRadioView = Utils.findRequiredViewAsType(source, R.id.maleRadioView, "field 'maleRadioView'", RadioButton.class);
    target.maleLabelView = Utils.findRequiredViewAsType(source, R.id.maleLabelView, "field 'maleLabelView'", CustomTextView.class);
    target.femaleRadioView = Utils.findRequiredViewAsType(source, R.id.femaleRadioView, "field 'femaleRadioView'", RadioButton.class);
    target.femaleLabelView = Utils.findRequiredViewAsType(source, R.id.femaleLabelView, "field 'femaleLabelView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    GenderSelectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleRadioView = null;
    target.maleLabelView = null;
    target.femaleRadioView = null;
    target.femaleLabelView = null;
  }
}
