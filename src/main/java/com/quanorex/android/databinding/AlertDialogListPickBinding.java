/*
 * Binds the alert_dialog_list_pick layout: a ConstraintLayout with a title, a cancel button and a
 * RecyclerView for the items. inflate builds the tree and passes the root to bind. bind resolves
 * the three ids and returns a binding only if all are found, otherwise it throws naming the absent
 * one.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class AlertDialogListPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView alertTitle;

  @NonNull
  public final CustomTextButton cancelButton;

  @NonNull
  public final RecyclerView rvItems;

  private AlertDialogListPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView alertTitle, @NonNull CustomTextButton cancelButton,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.cancelButton = cancelButton;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogListPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogListPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the ConstraintLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.alert_dialog_list_pick, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogListPickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With three views, a missing rvItems is reported only after alertTitle and cancelButton were
    // both found.
    missingId: {
      id = R.id.alertTitle;
      CustomTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      CustomTextButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's ConstraintLayout root.
      return new AlertDialogListPickBinding((ConstraintLayout) rootView, alertTitle, cancelButton,
          rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message gives the readable resource name, so the absent view can be identified
    // from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
