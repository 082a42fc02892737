/*
 * Wraps an inflated activity_locked_user layout and keeps direct references to eight of its child
 * views, so callers can reach them without their own id lookups. Both inflate overloads create the
 * view tree unattached, add it to a parent only when asked, and then pass the root to bind. bind
 * finds each child by id in a fixed order and stops at the first one that is absent, throwing
 * instead of returning a partial object. Every field is set once in the private constructor, and
 * getRoot returns that same root.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityLockedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibRegisterCompleteBack;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgAngle;

  @NonNull
  public final CustomTextView lblSubTitle;

  @NonNull
  public final CustomTextView lblTitle;

  @NonNull
  public final BottomControlsView lockedBottom;

  @NonNull
  public final LinearLayout lyNeedHelp;

  @NonNull
  public final CustomTextView tvRegister;

  /**
   * Private, so instances come only from bind, which has already checked that none of the view
   * arguments is null.
   */
  private ActivityLockedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibRegisterCompleteBack, @NonNull ImageView icon,
      @NonNull ImageView imgAngle, @NonNull CustomTextView lblSubTitle,
      @NonNull CustomTextView lblTitle, @NonNull BottomControlsView lockedBottom,
      @NonNull LinearLayout lyNeedHelp, @NonNull CustomTextView tvRegister) {
    this.rootView = rootView;
    this.ibRegisterCompleteBack = ibRegisterCompleteBack;
    this.icon = icon;
    this.imgAngle = imgAngle;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.lockedBottom = lockedBottom;
    this.lyNeedHelp = lyNeedHelp;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is not attached anywhere and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root itself, while
    // the parent, when given, is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_locked_user, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockedUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id of the view not
    // found; for example, if lblTitle is absent, id equals R.id.lblTitle and the lookups after it
    // are skipped.
    missingId: {
      id = R.id.ibRegisterCompleteBack;
      ImageButton ibRegisterCompleteBack = ViewBindings.findChildViewById(rootView, id);
      if (ibRegisterCompleteBack == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgAngle;
      ImageView imgAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgAngle == null) {
        break missingId;
      }

      id = R.id.lblSubTitle;
      CustomTextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CustomTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lockedBottom;
      BottomControlsView lockedBottom = ViewBindings.findChildViewById(rootView, id);
      if (lockedBottom == null) {
        break missingId;
      }

      id = R.id.lyNeedHelp;
      LinearLayout lyNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (lyNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_register;
      CustomTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityLockedUserBinding((ConstraintLayout) rootView, ibRegisterCompleteBack,
          icon, imgAngle, lblSubTitle, lblTitle, lockedBottom, lyNeedHelp, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
