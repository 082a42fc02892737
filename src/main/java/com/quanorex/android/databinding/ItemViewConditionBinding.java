/*
 * Binds a condition row: a LinearLayout with a dot image and a label text view. Either inflate
 * overload produces a view and passes it to bind. bind looks up the dot first and the label
 * second, and throws naming the first one missing. A layout missing both views therefore reports
 * only the dot's id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ItemViewConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dotIcon;

  @NonNull
  public final TextView offerConditionLabel;

  private ItemViewConditionBinding(@NonNull LinearLayout rootView, @NonNull ImageView dotIcon,
      @NonNull TextView offerConditionLabel) {
    this.rootView = rootView;
    this.dotIcon = dotIcon;
    this.offerConditionLabel = offerConditionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated layout's root as the returned view. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.dotIcon;
      ImageView dotIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotIcon == null) {
        break missingId;
      }

      id = R.id.offerConditionLabel;
      TextView offerConditionLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerConditionLabel == null) {
        break missingId;
      }

      // Both children have been found at this point. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemViewConditionBinding((LinearLayout) rootView, dotIcon, offerConditionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
