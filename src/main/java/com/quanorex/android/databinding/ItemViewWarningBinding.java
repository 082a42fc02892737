/*
 * Binds the item_view_warning layout, pairing a CheckboxField and a CustomTextView found under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind fetches both
 * children by ID and builds the binding only when both exist; otherwise it throws
 * NullPointerException carrying the resource name of the missing ID.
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
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxField warningExtraView;

  @NonNull
  public final CustomTextView warningTextView;

  private ItemViewWarningBinding(@NonNull LinearLayout rootView,
      @NonNull CheckboxField warningExtraView, @NonNull CustomTextView warningTextView) {
    this.rootView = rootView;
    this.warningExtraView = warningExtraView;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root view; attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.warningExtraView;
      CheckboxField warningExtraView = ViewBindings.findChildViewById(rootView, id);
      if (warningExtraView == null) {
        break missingId;
      }

      // Reached only when warningExtraView was found; a miss here leaves id set to
      // R.id.warningTextView for the message below.
      id = R.id.warningTextView;
      CustomTextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      return new ItemViewWarningBinding((LinearLayout) rootView, warningExtraView, warningTextView);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.quanorex.android:id/warningTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
