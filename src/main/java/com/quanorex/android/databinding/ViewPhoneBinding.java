/*
 * Binds the view_phone layout, a LinearLayout root with a PickerTextField child and a
 * CustomEditTextLayout child. inflate creates the view tree and delegates to bind, which checks
 * both ids in turn. It constructs the holder only when both are present; otherwise it throws
 * NullPointerException naming the missing id.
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
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ViewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerTextField phoneCodeView;

  @NonNull
  public final CustomEditTextLayout phoneNumberView;

  private ViewPhoneBinding(@NonNull LinearLayout rootView, @NonNull PickerTextField phoneCodeView,
      @NonNull CustomEditTextLayout phoneNumberView) {
    this.rootView = rootView;
    this.phoneCodeView = phoneCodeView;
    this.phoneNumberView = phoneNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent, which is what bind needs. Attaching happens separately, and only when requested; in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With two lookups, the message names phoneCodeView if it is absent. It names phoneNumberView
    // only when phoneCodeView was found but phoneNumberView was not.
    missingId: {
      id = R.id.phoneCodeView;
      PickerTextField phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = R.id.phoneNumberView;
      CustomEditTextLayout phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      return new ViewPhoneBinding((LinearLayout) rootView, phoneCodeView, phoneNumberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
