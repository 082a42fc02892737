/*
 * Binds the view_navigate_to_beneficiary layout to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up an image view and two text views by id below the root
 * and wraps them with it. Any missing child ends binding with a NullPointerException naming its
 * id, so a returned holder never has a null field.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewNavigateToBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CustomTextView initialsTextView;

  @NonNull
  public final CustomTextView textView;

  private ViewNavigateToBeneficiaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull CustomTextView initialsTextView,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.initialsTextView = initialsTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigateToBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigateToBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attaching. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_navigate_to_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigateToBeneficiaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.initialsTextView;
      CustomTextView initialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // ahead of a root that is not a LinearLayout.
      return new ViewNavigateToBeneficiaryBinding((LinearLayout) rootView, iconView,
          initialsTextView, textView);
    }
    // If iconView is missing, id is still R.id.iconView here and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
