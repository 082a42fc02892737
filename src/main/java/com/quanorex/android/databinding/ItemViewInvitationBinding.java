/*
 * Binds the invitation list item layout to typed view references. inflate loads the layout and
 * hands its root to bind. bind looks up five child views by id and builds a holder whose final
 * fields callers use to set texts and icons. Any id missing from the inflated tree fails in bind,
 * with its resource name, instead of surfacing later as a null field.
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

public final class ItemViewInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetailsIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvStatus;

  /**
   * Only bind calls this constructor, so every instance holds views that were already found and
   * null-checked.
   */
  private ItemViewInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailsIcon, @NonNull ImageView ivStatusIcon,
      @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvStatus) {
    this.rootView = rootView;
    this.ivDetailsIcon = ivDetailsIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params but return the inflated root, not the parent, which is the view bind expects.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_view_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInvitationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that came back null. For example, with both icons found but tvEmail absent, the message
    // names tvEmail.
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

      id = R.id.tvEmail;
      CustomTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewInvitationBinding((RelativeLayout) rootView, ivDetailsIcon, ivStatusIcon,
          tvEmail, tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
