/*
 * Gives typed access to the six child views of the activity_account_config layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand the root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each child by id in order and
 * stops at the first one missing, throwing with its resource name, so an instance exists only with
 * every field non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ActivityAccountConfigBinding implements ViewBinding {
  /**
   * The bound root; bind's cast makes any root that is not a ConstraintLayout fail with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonAccountInfo;

  @NonNull
  public final LinearLayout buttonSecurityAndLogin;

  @NonNull
  public final LinearLayout buttonSuscriptions;

  @NonNull
  public final LinearLayout buttonUnsuscribe;

  @NonNull
  public final ScrollView configAccountScroll;

  @NonNull
  public final LinearLayout lyInvitationListEmpty;

  private ActivityAccountConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonAccountInfo, @NonNull LinearLayout buttonSecurityAndLogin,
      @NonNull LinearLayout buttonSuscriptions, @NonNull LinearLayout buttonUnsuscribe,
      @NonNull ScrollView configAccountScroll, @NonNull LinearLayout lyInvitationListEmpty) {
    this.rootView = rootView;
    this.buttonAccountInfo = buttonAccountInfo;
    this.buttonSecurityAndLogin = buttonSecurityAndLogin;
    this.buttonSuscriptions = buttonSuscriptions;
    this.buttonUnsuscribe = buttonUnsuscribe;
    this.configAccountScroll = configAccountScroll;
    this.lyInvitationListEmpty = lyInvitationListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; passing parent only supplies layout params,
    // and the manual addView below performs the actual attaching.
    View root = inflater.inflate(R.layout.activity_account_config, parent, false);
    // A true flag with a null parent cannot work, since addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountConfigBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the code after the block knows which id failed.
    int id;
    // A break from this block skips the return and reaches the throw; the lookups run in field
    // order, so an earlier missing view is the one reported.
    missingId: {
      id = R.id.buttonAccountInfo;
      LinearLayout buttonAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountInfo == null) {
        break missingId;
      }

      id = R.id.buttonSecurityAndLogin;
      LinearLayout buttonSecurityAndLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecurityAndLogin == null) {
        break missingId;
      }

      id = R.id.buttonSuscriptions;
      LinearLayout buttonSuscriptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuscriptions == null) {
        break missingId;
      }

      id = R.id.buttonUnsuscribe;
      LinearLayout buttonUnsuscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnsuscribe == null) {
        break missingId;
      }

      id = R.id.configAccountScroll;
      ScrollView configAccountScroll = ViewBindings.findChildViewById(rootView, id);
      if (configAccountScroll == null) {
        break missingId;
      }

      id = R.id.lyInvitationListEmpty;
      LinearLayout lyInvitationListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationListEmpty == null) {
        break missingId;
      }

      // The generic lookup casts each child to the declared field type at its assignment, so a
      // child of the wrong class fails there, and only the root needs this explicit cast.
      return new ActivityAccountConfigBinding((ConstraintLayout) rootView, buttonAccountInfo,
          buttonSecurityAndLogin, buttonSuscriptions, buttonUnsuscribe, configAccountScroll,
          lyInvitationListEmpty);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
