/*
 * Binds the email text view inside an EmailItemView to its email field and clears it again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.quanorex.common.checkinConfirmation.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class EmailItemView_ViewBinding implements Unbinder {
  private EmailItemView target;

  public EmailItemView_ViewBinding(EmailItemView target) {
    // The item view is its own source, so the lookup searches only its own view hierarchy.
    this(target, target);
  }

  public EmailItemView_ViewBinding(EmailItemView target, View source) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    EmailItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
  }
}
