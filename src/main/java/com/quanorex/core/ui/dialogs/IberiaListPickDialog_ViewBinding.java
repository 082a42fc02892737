/*
 * ButterKnife binding for IberiaListPickDialog. It looks up the title, the list and the cancel
 * button in a source view and stores them in the dialog's fields. A required lookup throws when
 * its id is missing or the view has the wrong type. unbind sets the fields back to null and can
 * run only once.
 */
package com.quanorex.core.ui.dialogs;

import activitystarter.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public class IberiaListPickDialog_ViewBinding implements Unbinder {
  private IberiaListPickDialog target;

  public IberiaListPickDialog_ViewBinding(IberiaListPickDialog target) {
    // This form searches the window's decor view; the dialog's own ButterKnife.bind call passes
    // its inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  public IberiaListPickDialog_ViewBinding(IberiaListPickDialog target, View source) {
    this.target = target;

    target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'alertTitle'", CustomTextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.cancelButton, "field 'cancelButton'", CustomTextButton.class);
  }

  @Override
  public void unbind() {
    IberiaListPickDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so calling unbind again throws IllegalStateException.
    this.target = null;

    target.alertTitle = null;
    target.rvItems = null;
    target.cancelButton = null;
  }
}
