/*
 * Binds FareWarningDialogView's four view fields to the views found by id and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view. Each lookup throws
 * if its id is missing or names a view of the wrong type.
 */
package com.quanorex.booking.upselling.ui.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public class FareWarningDialogView_ViewBinding implements Unbinder {
  private FareWarningDialogView target;

  @UiThread
  public FareWarningDialogView_ViewBinding(FareWarningDialogView target) {
    // The decor view must already hold the dialog's content, so binding has to follow
    // setContentView for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FareWarningDialogView_ViewBinding(FareWarningDialogView target, View source) {
    this.target = target;

    target.warningsView = Utils.findRequiredViewAsType(source, R.id.warningsView, "field 'warningsView'", ImpCollectionView.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.acceptButton, "field 'acceptButton'", CustomTextView.class);
    target.dialogTitleView = Utils.findRequiredViewAsType(source, R.id.dialogTitleView, "field 'dialogTitleView'", CustomTextView.class);
    target.closeDialogButton = Utils.findRequiredViewAsType(source, R.id.closeDialogButton, "field 'closeDialogButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FareWarningDialogView target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so calling bind or onAcceptClick on the
    // dialog fails.
    target.warningsView = null;
    target.acceptButton = null;
    target.dialogTitleView = null;
    target.closeDialogButton = null;
  }
}
