/*
 * Binds the claim list item layout: a RelativeLayout with two image views and eight custom text
 * views. The text views form title and detail pairs for creation, flight and reason, plus a status
 * line and a last update line. inflate always inflates without attaching, attaches by hand if
 * asked, then calls bind. bind checks the ten children in a fixed order and throws on the first
 * one absent, so the exception names only one missing id even if several are gone. Every field is
 * final and non-null once the constructor has run.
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

/**
 * Instances exist only through bind, since the constructor is private. Each instance holds the
 * views of one inflated layout.
 */
public final class ItemViewClaimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetailsIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final CustomTextView tvCreateDetail;

  @NonNull
  public final CustomTextView tvCreateTitle;

  @NonNull
  public final CustomTextView tvFlightDetail;

  @NonNull
  public final CustomTextView tvFlightTitle;

  @NonNull
  public final CustomTextView tvLastUpdate;

  @NonNull
  public final CustomTextView tvReasonDetail;

  @NonNull
  public final CustomTextView tvReasonTitle;

  @NonNull
  public final CustomTextView tvStatus;

  /**
   * The parameter order must match the argument order in bind. Most children share the same type,
   * so swapping two of them would still compile.
   */
  private ItemViewClaimBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDetailsIcon,
      @NonNull ImageView ivStatusIcon, @NonNull CustomTextView tvCreateDetail,
      @NonNull CustomTextView tvCreateTitle, @NonNull CustomTextView tvFlightDetail,
      @NonNull CustomTextView tvFlightTitle, @NonNull CustomTextView tvLastUpdate,
      @NonNull CustomTextView tvReasonDetail, @NonNull CustomTextView tvReasonTitle,
      @NonNull CustomTextView tvStatus) {
    this.rootView = rootView;
    this.ivDetailsIcon = ivDetailsIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.tvCreateDetail = tvCreateDetail;
    this.tvCreateTitle = tvCreateTitle;
    this.tvFlightDetail = tvFlightDetail;
    this.tvFlightTitle = tvFlightTitle;
    this.tvLastUpdate = tvLastUpdate;
    this.tvReasonDetail = tvReasonDetail;
    this.tvReasonTitle = tvReasonTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only for layout parameters. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewClaimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Worked case: if tvCreateDetail and tvStatus are both absent, id is R.id.tvCreateDetail when
    // the break happens. The checks run top to bottom and stop at the first null.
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

      id = R.id.tvCreateDetail;
      CustomTextView tvCreateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDetail == null) {
        break missingId;
      }

      id = R.id.tvCreateTitle;
      CustomTextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tvFlightDetail;
      CustomTextView tvFlightDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDetail == null) {
        break missingId;
      }

      id = R.id.tvFlightTitle;
      CustomTextView tvFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightTitle == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      CustomTextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvReasonDetail;
      CustomTextView tvReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDetail == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      CustomTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new ItemViewClaimBinding((RelativeLayout) rootView, ivDetailsIcon, ivStatusIcon,
          tvCreateDetail, tvCreateTitle, tvFlightDetail, tvFlightTitle, tvLastUpdate,
          tvReasonDetail, tvReasonTitle, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
