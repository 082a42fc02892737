/*
 * Binds the activity_invitation_list layout: a RelativeLayout root holding a bottom control, a
 * nested RelativeLayout, a LinearLayout, a RecyclerView and three text views. bind looks up each
 * one by id in field order. It builds the object only when all seven are found; otherwise it
 * throws, naming the first absent id. inflate always ends in bind, so an inflated layout that
 * lacks any of these views cannot produce a binding.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityInvitationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomControlsView bottomControl;

  /**
   * A RelativeLayout nested inside the root and separate from rootView. The root itself is reached
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout lyInvitationList;

  @NonNull
  public final LinearLayout lyInvitationListEmpty;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvInvitationList;

  @NonNull
  public final CustomTextView searchPlaceholderText;

  @NonNull
  public final CustomTextView searchPlaceholderTitle;

  /**
   * Its name is camel case, but the id bind uses for it is tv_invitations_header.
   */
  @NonNull
  public final CustomTextView tvInvitationsHeader;

  private ActivityInvitationListBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomControlsView bottomControl, @NonNull RelativeLayout lyInvitationList,
      @NonNull LinearLayout lyInvitationListEmpty, @NonNull RecyclerView rvInvitationList,
      @NonNull CustomTextView searchPlaceholderText, @NonNull CustomTextView searchPlaceholderTitle,
      @NonNull CustomTextView tvInvitationsHeader) {
    this.rootView = rootView;
    this.bottomControl = bottomControl;
    this.lyInvitationList = lyInvitationList;
    this.lyInvitationListEmpty = lyInvitationListEmpty;
    this.rvInvitationList = rvInvitationList;
    this.searchPlaceholderText = searchPlaceholderText;
    this.searchPlaceholderTitle = searchPlaceholderTitle;
    this.tvInvitationsHeader = tvInvitationsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomControl;
      BottomControlsView bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.lyInvitationList;
      // The search covers only the root's children, so the root's own id never matches here; this
      // id has to be on a descendant.
      RelativeLayout lyInvitationList = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationList == null) {
        break missingId;
      }

      id = R.id.lyInvitationListEmpty;
      LinearLayout lyInvitationListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationListEmpty == null) {
        break missingId;
      }

      id = R.id.rvInvitationList;
      RecyclerView rvInvitationList = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitationList == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderText;
      CustomTextView searchPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderText == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderTitle;
      CustomTextView searchPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderTitle == null) {
        break missingId;
      }

      // Because the id is snake case, a missing header gives a message ending in
      // id/tv_invitations_header rather than the field's name.
      id = R.id.tv_invitations_header;
      CustomTextView tvInvitationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationsHeader == null) {
        break missingId;
      }

      return new ActivityInvitationListBinding((RelativeLayout) rootView, bottomControl,
          lyInvitationList, lyInvitationListEmpty, rvInvitationList, searchPlaceholderText,
          searchPlaceholderTitle, tvInvitationsHeader);
    }
    // Reached only via a break, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
