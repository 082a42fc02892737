/*
 * Binds the activity_invitation_sent layout, whose ConstraintLayout root must contain one
 * BottomControlsView under R.id.btInvitationActions. Both inflate overloads end in bind. bind
 * either returns a binding holding that view or throws an exception naming the id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;

public final class ActivityInvitationSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomControlsView btInvitationActions;

  private ActivityInvitationSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomControlsView btInvitationActions) {
    this.rootView = rootView;
    this.btInvitationActions = btInvitationActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationSentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, any failure reports btInvitationActions. A root that is not a
      // ViewGroup also ends up here, because the search then returns null.
      id = R.id.btInvitationActions;
      BottomControlsView btInvitationActions = ViewBindings.findChildViewById(rootView, id);
      if (btInvitationActions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when the child was
      // found.
      return new ActivityInvitationSentBinding((ConstraintLayout) rootView, btInvitationActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
