/*
 * Looks up the dialog's four text views in a source view and stores them in its fields, and unbind
 * nulls them again. The one-argument constructor uses the dialog window's decor view as the
 * source. The title id comes from a different R class than the other three ids.
 * findRequiredViewAsType fails when an id is absent or the view has another type.
 */
package com.quanorex.checkin.ui.dialogs;

import activitystarter.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.core.ui.views.CustomTextView;

public class DeepLinkDialog_ViewBinding implements Unbinder {
  private DeepLinkDialog target;

  public DeepLinkDialog_ViewBinding(DeepLinkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeepLinkDialog_ViewBinding(DeepLinkDialog target, View source) {
    this.target = target;

    target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'alertTitle'", CustomTextView.class);
    target.alertMessage = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.alertMessage, "field 'alertMessage'", CustomTextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.negativeButton, "field 'negativeButton'", CustomTextView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, com.quanorex.android.R.id.positiveButton, "field 'positiveButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DeepLinkDialog target = this.target;
    // The first unbind call nulls target, so any second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTitle = null;
    target.alertMessage = null;
    target.negativeButton = null;
    target.positiveButton = null;
  }
}
