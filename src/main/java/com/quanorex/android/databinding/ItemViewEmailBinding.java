/*
 * Wraps a layout made of one custom text view and exposes that root both through getRoot and
 * through the email field. inflate inflates the layout, optionally attaches it, then calls bind.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewEmailBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView email;

  private ItemViewEmailBinding(@NonNull CustomTextView rootView, @NonNull CustomTextView email) {
    this.rootView = rootView;
    this.email = email;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so root stays the inflated view rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEmailBinding bind(@NonNull View rootView) {
    // Guards against a null passed despite the NonNull annotation, failing with the parameter name
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView email = (CustomTextView) rootView;
    return new ItemViewEmailBinding((CustomTextView) rootView, email);
  }
}
