/*
 * Looks up a LabelField's label and value text views by id under a source view and assigns them to
 * its fields; unbind detaches them again.
 */
package com.quanorex.core.ui.fields;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class LabelField_ViewBinding implements Unbinder {
  private LabelField target;

  public LabelField_ViewBinding(LabelField target) {
    this(target, target);
  }

  public LabelField_ViewBinding(LabelField target, View source) {
    this.target = target;

    // A required lookup throws at once if the id is absent or the view is not a CustomTextView,
    // rather than leaving the field null.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", CustomTextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.valueView, "field 'valueView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    LabelField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.valueView = null;
  }
}
