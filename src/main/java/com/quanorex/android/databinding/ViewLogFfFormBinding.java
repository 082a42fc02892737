/*
 * Binds the view_log_ff_form layout to typed fields: an edit-text layout, a text button and four
 * text views. inflate builds the tree and passes its root to bind, which uses the root itself as
 * FFForm and looks up six children by id in a fixed order. A holder comes back only with every
 * field non-null; the first absent child stops binding with a NullPointerException naming its
 * resource.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewLogFfFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final LinearLayout FFForm;

  @NonNull
  public final CustomTextButton accessWithFF;

  @NonNull
  public final CustomTextView complementaryInfo;

  @NonNull
  public final CustomTextView complementaryInfo2;

  @NonNull
  public final CustomEditTextLayout ffNumberTextField;

  @NonNull
  public final CustomTextView headerHelp;

  @NonNull
  public final CustomTextView tvForgottenPasswordRecoverIBPlusNumber;

  /**
   * Private, so instances come only from bind, which calls this only after all six lookups
   * returned non-null views.
   */
  private ViewLogFfFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout FFForm,
      @NonNull CustomTextButton accessWithFF, @NonNull CustomTextView complementaryInfo,
      @NonNull CustomTextView complementaryInfo2, @NonNull CustomEditTextLayout ffNumberTextField,
      @NonNull CustomTextView headerHelp,
      @NonNull CustomTextView tvForgottenPasswordRecoverIBPlusNumber) {
    this.rootView = rootView;
    this.FFForm = FFForm;
    this.accessWithFF = accessWithFF;
    this.complementaryInfo = complementaryInfo;
    this.complementaryInfo2 = complementaryInfo2;
    this.ffNumberTextField = ffNumberTextField;
    this.headerHelp = headerHelp;
    this.tvForgottenPasswordRecoverIBPlusNumber = tvForgottenPasswordRecoverIBPlusNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogFfFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogFfFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params even when not attaching. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_log_ff_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogFfFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the code after this block, so the id assigned just before
    // the failing lookup is the one reported.
    missingId: {
      // Casting first means a root that is not a LinearLayout throws a ClassCastException before
      // any child lookup runs.
      LinearLayout FFForm = (LinearLayout) rootView;

      id = R.id.accessWithFF;
      CustomTextButton accessWithFF = ViewBindings.findChildViewById(rootView, id);
      if (accessWithFF == null) {
        break missingId;
      }

      id = R.id.complementaryInfo;
      CustomTextView complementaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (complementaryInfo == null) {
        break missingId;
      }

      id = R.id.complementaryInfo2;
      CustomTextView complementaryInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (complementaryInfo2 == null) {
        break missingId;
      }

      id = R.id.ffNumberTextField;
      CustomEditTextLayout ffNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (ffNumberTextField == null) {
        break missingId;
      }

      id = R.id.headerHelp;
      CustomTextView headerHelp = ViewBindings.findChildViewById(rootView, id);
      if (headerHelp == null) {
        break missingId;
      }

      id = R.id.tvForgottenPasswordRecoverIBPlusNumber;
      CustomTextView tvForgottenPasswordRecoverIBPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvForgottenPasswordRecoverIBPlusNumber == null) {
        break missingId;
      }

      return new ViewLogFfFormBinding((LinearLayout) rootView, FFForm, accessWithFF,
          complementaryInfo, complementaryInfo2, ffNumberTextField, headerHelp,
          tvForgottenPasswordRecoverIBPlusNumber);
    }
    // For example, if the first four lookups succeed and headerHelp is absent, id is
    // R.id.headerHelp. getResourceName turns it into its full resource name, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
