/*
 * Binds the fare warnings dialog layout. inflate builds the view tree from the layout, and bind
 * looks up the accept button and then the warnings collection view by id. If either is absent,
 * bind throws NullPointerException naming the first missing id. Otherwise it returns an object
 * whose public fields give direct access to both views and whose getRoot returns the root
 * LinearLayout.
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
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class DialogFareWarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView acceptButton;

  @NonNull
  public final ImpCollectionView warningsView;

  private DialogFareWarningsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView acceptButton, @NonNull ImpCollectionView warningsView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.warningsView = warningsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFareWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFareWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fare_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFareWarningsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // If acceptButton is missing, the block is left before warningsView is checked, so the message
    // names acceptButton even when both views are absent.
    missingId: {
      id = R.id.acceptButton;
      CustomTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.warningsView;
      ImpCollectionView warningsView = ViewBindings.findChildViewById(rootView, id);
      if (warningsView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFareWarningsBinding((LinearLayout) rootView, acceptButton, warningsView);
    }
    // The message takes the form "Missing required view with ID: " followed by the package:id/name
    // string of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
