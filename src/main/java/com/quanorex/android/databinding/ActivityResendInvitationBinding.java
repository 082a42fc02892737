/*
 * Holds a typed reference to the single required view of the activity_resend_invitation layout, a
 * BottomControlsView, under a RelativeLayout root. inflate inflates the layout detached and hands
 * it to bind, which either returns the binding or throws, naming the missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;

public final class ActivityResendInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomControlsView btInvitationActions;

  private ActivityResendInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomControlsView btInvitationActions) {
    this.rootView = rootView;
    this.btInvitationActions = btInvitationActions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_resend_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResendInvitationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btInvitationActions;
      BottomControlsView btInvitationActions = ViewBindings.findChildViewById(rootView, id);
      if (btInvitationActions == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other View type throws ClassCastException.
      return new ActivityResendInvitationBinding((RelativeLayout) rootView, btInvitationActions);
    }
    // Runs only when btInvitationActions was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
