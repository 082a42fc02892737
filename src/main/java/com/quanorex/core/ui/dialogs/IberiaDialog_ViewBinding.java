/*
 * ButterKnife binding for IberiaDialog. The constructor finds six views inside a source view and
 * stores them in the dialog's fields; unbind sets those fields back to null. Each required lookup
 * throws if its id is missing or the view has the wrong type, with the field named in the message.
 * unbind works only once per binding object.
 */
package com.quanorex.core.ui.dialogs;

import activitystarter.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.core.ui.views.CustomTextView;

public class IberiaDialog_ViewBinding implements Unbinder {
  private IberiaDialog target;

  public IberiaDialog_ViewBinding(IberiaDialog target) {
    // This form searches the window's decor view; IberiaDialog itself calls ButterKnife.bind with
    // its inflated layout, which goes through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public IberiaDialog_ViewBinding(IberiaDialog target, View source) {
    this.target = target;

    // alertTitle is looked up through activitystarter.R, matching its @BindView, while the other
    // ids come from the app's R.
    target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'alertTitle'", CustomTextView.class);
    target.alertMessage = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.alertMessage, "field 'alertMessage'", CustomTextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.negativeButton, "field 'negativeButton'", CustomTextView.class);
    target.negativeButtonDivider = Utils.findRequiredView(source, com.quanorex.android.R.id.negativeButtonDivider, "field 'negativeButtonDivider'");
    target.positiveButton = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.positiveButton, "field 'positiveButton'", CustomTextView.class);
    target.alertImage = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.alertImage, "field 'alertImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    IberiaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.alertTitle = null;
    target.alertMessage = null;
    target.negativeButton = null;
    target.negativeButtonDivider = null;
    target.positiveButton = null;
    target.alertImage = null;
  }
}
