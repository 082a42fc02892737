/*
 * Binds the item_view_aviosnotannotated layout: two ImageViews and three CustomTextViews under a
 * RelativeLayout root. Unlike the LinearLayout-rooted bindings in this package, bind casts the
 * root to RelativeLayout and getRoot returns that type. Lookups run in field order, and the first
 * missing id ends bind with a NullPointerException naming it.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewAviosnotannotatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set only through bind, which has confirmed the view exists
   * before the constructor runs.
   */
  @NonNull
  public final ImageView ivDetailsIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvNumber;

  @NonNull
  public final CustomTextView tvStatus;

  private ItemViewAviosnotannotatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailsIcon, @NonNull ImageView ivStatusIcon,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvNumber,
      @NonNull CustomTextView tvStatus) {
    this.rootView = rootView;
    this.ivDetailsIcon = ivDetailsIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return type lets callers use RelativeLayout methods on the root without a
    // further cast.
    return rootView;
  }

  @NonNull
  public static ItemViewAviosnotannotatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout parameters are not built by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAviosnotannotatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. The root is added to it
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_aviosnotannotated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAviosnotannotatedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves on the first null lookup, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.ivDetailsIcon;
      ImageView ivDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsIcon == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      CustomTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here,
      // even though all five children were found.
      return new ItemViewAviosnotannotatedBinding((RelativeLayout) rootView, ivDetailsIcon,
          ivStatusIcon, tvDate, tvNumber, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvDate is absent, id is R.id.tvDate at this point, and tvNumber and tvStatus
    // are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
