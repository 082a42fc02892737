/*
 * Binds an on-hold dialog layout whose only looked-up child is a ComposeView holding the bottom
 * sheet content. bind finds that view by id and throws NullPointerException naming the id if it is
 * absent. Otherwise it wraps the view with the root LinearLayout, which is also exposed as
 * dialogContainer.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class DialogOnHoldV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeBottomSheet;

  @NonNull
  public final LinearLayout dialogContainer;

  private DialogOnHoldV3Binding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeBottomSheet, @NonNull LinearLayout dialogContainer) {
    this.rootView = rootView;
    this.composeBottomSheet = composeBottomSheet;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnHoldV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnHoldV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. Attaching goes through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_on_hold_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnHoldV3Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.compose_bottom_sheet;
      ComposeView composeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (composeBottomSheet == null) {
        break missingId;
      }

      // The container is the root, not a found child, so it needs no lookup or missing-id check.
      // The cast requires a LinearLayout root.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      return new DialogOnHoldV3Binding((LinearLayout) rootView, composeBottomSheet, dialogContainer);
    }
    // Reached only if compose_bottom_sheet was not found, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
