/*
 * Gives typed references to the views of the custom toast layout: a LinearLayout root with four
 * ImageViews named for top, bottom, left and right and a TextView for the message, with the root
 * also exposed as parentLayout. Both inflate overloads end in bind. bind looks up the bottom,
 * left, right and top icons and then tv_msg in that order and throws on the first one missing, so
 * a returned binding has every field set.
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

public final class ViewCustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvMsg;

  private ViewCustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomIcon, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivTopIcon,
      @NonNull LinearLayout parentLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivBottomIcon = ivBottomIcon;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.ivTopIcon = ivTopIcon;
    this.parentLayout = parentLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so a given parent only supplies layout
    // params during inflation.
    View root = inflater.inflate(R.layout.view_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToastBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it needs no lookup, cannot be missing, and is the same
      // object getRoot returns.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // This is looked up last, so if every icon is found but the message view is absent, the
      // break leaves id at R.id.tv_msg.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout, and a different root type throws ClassCastException
      // after all lookups pass.
      return new ViewCustomToastBinding((LinearLayout) rootView, ivBottomIcon, ivLeftIcon,
          ivRightIcon, ivTopIcon, parentLayout, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
