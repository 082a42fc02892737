/*
 * Resolves the ten views of the activity_claim_details layout, two ImageViews and eight
 * CustomTextViews under a RelativeLayout root, and keeps them in final fields. Every instance is
 * built by bind, which is called either directly on an existing view tree or from the inflate
 * overloads. bind either returns a binding with every field set or throws, so no partly bound
 * instance exists. The instance holds no other state and does no further lookups after
 * construction.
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

public final class ActivityClaimDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final CustomTextView tvCode;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvDescriptionDetail;

  @NonNull
  public final CustomTextView tvReason;

  @NonNull
  public final CustomTextView tvReasonDetail;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final CustomTextView tvTypeDetail;

  /**
   * Stores the views bind already checked; no lookup or validation happens here.
   */
  private ActivityClaimDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconInfo, @NonNull ImageView ivStatusIcon, @NonNull CustomTextView tvCode,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvDescriptionDetail,
      @NonNull CustomTextView tvReason, @NonNull CustomTextView tvReasonDetail,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView tvType,
      @NonNull CustomTextView tvTypeDetail) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.ivStatusIcon = ivStatusIcon;
    this.tvCode = tvCode;
    this.tvDescription = tvDescription;
    this.tvDescriptionDetail = tvDescriptionDetail;
    this.tvReason = tvReason;
    this.tvReasonDetail = tvReasonDetail;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvTypeDetail = tvTypeDetail;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrowly instead of as View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout parameters from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned view the layout
    // root, which bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_claim_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The ten lookups run in field order and share one id variable, so after a break id names
      // only the first absent view; a layout lacking both tvReason and tvStatus reports only
      // tvReason.
      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvCode;
      CustomTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionDetail;
      CustomTextView tvDescriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDetail == null) {
        break missingId;
      }

      id = R.id.tvReason;
      CustomTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonDetail;
      CustomTextView tvReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeDetail;
      CustomTextView tvTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDetail == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityClaimDetailsBinding((RelativeLayout) rootView, iconInfo, ivStatusIcon,
          tvCode, tvDescription, tvDescriptionDetail, tvReason, tvReasonDetail, tvStatus, tvType,
          tvTypeDetail);
    }
    // Resolves the failing id to its resource name so the NullPointerException message identifies
    // the absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
