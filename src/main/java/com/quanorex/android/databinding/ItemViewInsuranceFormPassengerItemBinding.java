/*
 * Binds the item_view_insurance_form_passenger_item layout, an image and a text view under a
 * LinearLayout root, into one holder. The inflate methods inflate the layout and then call bind,
 * and bind checks both children before building the holder.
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

public final class ItemViewInsuranceFormPassengerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView formItemImageView;

  @NonNull
  public final CustomTextView itemName;

  /**
   * Only bind calls this, after it has confirmed that both views exist.
   */
  private ItemViewInsuranceFormPassengerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView formItemImageView, @NonNull CustomTextView itemName) {
    this.rootView = rootView;
    this.formItemImageView = formItemImageView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInsuranceFormPassengerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInsuranceFormPassengerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens in the next step so
    // that the inflated root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.item_view_insurance_form_passenger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInsuranceFormPassengerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // formItemImageView is looked up before itemName, so when both are missing the error names
    // formItemImageView.
    missingId: {
      id = R.id.formItemImageView;
      ImageView formItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (formItemImageView == null) {
        break missingId;
      }

      id = R.id.itemName;
      CustomTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout. Any other root type fails with ClassCastException
      // here rather than with the missing-view message.
      return new ItemViewInsuranceFormPassengerItemBinding((LinearLayout) rootView,
          formItemImageView, itemName);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID has no entry in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
