/*
 * Binds a fare condition layout that is inflated straight into a caller's parent: its container,
 * two custom text views and an icon become children of that parent. Unlike the list item bindings,
 * there is only one inflate, it requires a parent, and the binding's root is the parent itself.
 * bind searches the given view for four ids in order and throws naming the first one missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewFareConditionBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent or view bind was given, not a root built from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout extraInfoContainer;

  @NonNull
  public final CustomTextView extraInfoTextView;

  @NonNull
  public final CustomTextView fareBenefitTextView;

  @NonNull
  public final ImageView fareConditionIconView;

  private ItemViewFareConditionBinding(@NonNull View rootView,
      @NonNull LinearLayout extraInfoContainer, @NonNull CustomTextView extraInfoTextView,
      @NonNull CustomTextView fareBenefitTextView, @NonNull ImageView fareConditionIconView) {
    this.rootView = rootView;
    this.extraInfoContainer = extraInfoContainer;
    this.extraInfoTextView = extraInfoTextView;
    this.fareBenefitTextView = fareBenefitTextView;
    this.fareConditionIconView = fareConditionIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFareConditionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the parameter name rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. For that reason bind is
    // called on parent, not on the returned view.
    inflater.inflate(R.layout.item_view_fare_condition, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewFareConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.extraInfoContainer;
      LinearLayout extraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoContainer == null) {
        break missingId;
      }

      id = R.id.extraInfoTextView;
      CustomTextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.fareBenefitTextView;
      CustomTextView fareBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (fareBenefitTextView == null) {
        break missingId;
      }

      id = R.id.fareConditionIconView;
      ImageView fareConditionIconView = ViewBindings.findChildViewById(rootView, id);
      if (fareConditionIconView == null) {
        break missingId;
      }

      // No cast is made, so any view that contains the four ids can serve as the root.
      return new ItemViewFareConditionBinding(rootView, extraInfoContainer, extraInfoTextView,
          fareBenefitTextView, fareConditionIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
