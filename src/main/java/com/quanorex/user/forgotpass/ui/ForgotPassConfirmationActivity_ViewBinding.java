/*
 * Wires the reset-password-back view of a ForgotPassConfirmationActivity to its onResetPassClick
 * handler through a debouncing click listener, on top of what BaseActivity_ViewBinding binds. The
 * one-argument constructor binds against the window's decor view. unbind detaches the listener,
 * drops the references and then clears the parent bindings.
 */
package com.quanorex.user.forgotpass.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;

public class ForgotPassConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPassConfirmationActivity target;

  private View resetPassBackView;

  public ForgotPassConfirmationActivity_ViewBinding(ForgotPassConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassConfirmationActivity_ViewBinding(final ForgotPassConfirmationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming onResetPassClick if source has no view with
    // this id. The view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.resetPassBack, "method 'onResetPassClick'");
    resetPassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPassClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // clearing twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    resetPassBackView.setOnClickListener(null);
    resetPassBackView = null;

    super.unbind();
  }
}
