/*
 * Binds the item_view_avios_offer layout: a label, a sub-label and an image named radioView under
 * a LinearLayout root. inflate creates the tree and passes it to bind. bind fetches the three
 * children by id, stops at the first one missing, and turns it into a NullPointerException with
 * the resource name.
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

public final class ItemViewAviosOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView labelView;

  /**
   * This is an ImageView, not a compound button, so this binding holds no checked state of its
   * own.
   */
  @NonNull
  public final ImageView radioView;

  @NonNull
  public final CustomTextView subLabelView;

  private ItemViewAviosOfferBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView labelView, @NonNull ImageView radioView,
      @NonNull CustomTextView subLabelView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.radioView = radioView;
    this.subLabelView = subLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAviosOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAviosOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_avios_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAviosOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this block always leaves id on the
    // view that could not be found.
    missingId: {
      id = R.id.labelView;
      CustomTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.radioView;
      ImageView radioView = ViewBindings.findChildViewById(rootView, id);
      if (radioView == null) {
        break missingId;
      }

      id = R.id.subLabelView;
      CustomTextView subLabelView = ViewBindings.findChildViewById(rootView, id);
      if (subLabelView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new ItemViewAviosOfferBinding((LinearLayout) rootView, labelView, radioView,
          subLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
