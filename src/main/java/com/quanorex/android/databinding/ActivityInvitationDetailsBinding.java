/*
 * Binds the activity_invitation_details layout: a RelativeLayout root with thirteen required
 * children. These are a bottom controls view, a button, two edit-text layouts, four linear
 * layouts, four text views and one plain view. The constructor is private, so instances come only
 * from inflate or bind, and bind checks every child in a fixed order before building the object.
 * Once a binding exists, each public field is final and non-null, and all of them point into the
 * one tree passed to bind.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityInvitationDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast; bind does the single cast
   * when it builds the object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomControlsView bottomControls;

  @NonNull
  public final CustomTextButton btInvitationDetailsResend;

  @NonNull
  public final CustomEditTextLayout etInvitationDetailsEmail;

  @NonNull
  public final CustomEditTextLayout etInvitationDetailsFamilyName;

  @NonNull
  public final LinearLayout lyInvitationDetailsActions;

  @NonNull
  public final LinearLayout lyInvitationDetailsCancel;

  @NonNull
  public final LinearLayout lyInvitationDetailsPendingActions;

  @NonNull
  public final LinearLayout lyInvitationDetailsResend;

  @NonNull
  public final CustomTextView tvInvitationDetailsDate;

  @NonNull
  public final CustomTextView tvInvitationDetailsDateValue;

  @NonNull
  public final CustomTextView tvInvitationDetailsStatus;

  @NonNull
  public final CustomTextView tvInvitationDetailsStatusValue;

  /**
   * Declared as a plain View, so a view of any class under this id passes the lookup; the other
   * fields need their exact class or a subclass.
   */
  @NonNull
  public final View vInvitationDetailsSeparator;

  /**
   * Stores the views exactly as bind passes them. Several parameters share a type, such as the
   * four LinearLayouts, so swapping two arguments at the call in bind would still compile but wire
   * the wrong views.
   */
  private ActivityInvitationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomControlsView bottomControls,
      @NonNull CustomTextButton btInvitationDetailsResend,
      @NonNull CustomEditTextLayout etInvitationDetailsEmail,
      @NonNull CustomEditTextLayout etInvitationDetailsFamilyName,
      @NonNull LinearLayout lyInvitationDetailsActions,
      @NonNull LinearLayout lyInvitationDetailsCancel,
      @NonNull LinearLayout lyInvitationDetailsPendingActions,
      @NonNull LinearLayout lyInvitationDetailsResend, @NonNull CustomTextView tvInvitationDetailsDate,
      @NonNull CustomTextView tvInvitationDetailsDateValue,
      @NonNull CustomTextView tvInvitationDetailsStatus,
      @NonNull CustomTextView tvInvitationDetailsStatusValue,
      @NonNull View vInvitationDetailsSeparator) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.btInvitationDetailsResend = btInvitationDetailsResend;
    this.etInvitationDetailsEmail = etInvitationDetailsEmail;
    this.etInvitationDetailsFamilyName = etInvitationDetailsFamilyName;
    this.lyInvitationDetailsActions = lyInvitationDetailsActions;
    this.lyInvitationDetailsCancel = lyInvitationDetailsCancel;
    this.lyInvitationDetailsPendingActions = lyInvitationDetailsPendingActions;
    this.lyInvitationDetailsResend = lyInvitationDetailsResend;
    this.tvInvitationDetailsDate = tvInvitationDetailsDate;
    this.tvInvitationDetailsDateValue = tvInvitationDetailsDateValue;
    this.tvInvitationDetailsStatus = tvInvitationDetailsStatus;
    this.tvInvitationDetailsStatusValue = tvInvitationDetailsStatusValue;
    this.vInvitationDetailsSeparator = vInvitationDetailsSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a root that is not yet placed in any container; no parent is given and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RelativeLayout itself. The parent, when
    // given, only supplies layout params, and the view is added to it by hand below.
    View root = inflater.inflate(R.layout.activity_invitation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first so the failure path can name it. The check order decides which
      // id is reported when several are absent: a layout missing both bottomControls and
      // tvInvitationDetailsDate reports bottomControls.
      id = R.id.bottomControls;
      // findChildViewById returns null when the root is not a ViewGroup, so such a root fails at
      // this first lookup and is reported as a missing bottomControls.
      BottomControlsView bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.btInvitationDetailsResend;
      CustomTextButton btInvitationDetailsResend = ViewBindings.findChildViewById(rootView, id);
      if (btInvitationDetailsResend == null) {
        break missingId;
      }

      // The two CustomEditTextLayout lookups differ only by id. The compiler cannot catch ids
      // swapped between fields of the same type, so each id must match its field.
      id = R.id.etInvitationDetailsEmail;
      CustomEditTextLayout etInvitationDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationDetailsEmail == null) {
        break missingId;
      }

      id = R.id.etInvitationDetailsFamilyName;
      CustomEditTextLayout etInvitationDetailsFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationDetailsFamilyName == null) {
        break missingId;
      }

      id = R.id.lyInvitationDetailsActions;
      LinearLayout lyInvitationDetailsActions = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationDetailsActions == null) {
        break missingId;
      }

      id = R.id.lyInvitationDetailsCancel;
      LinearLayout lyInvitationDetailsCancel = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationDetailsCancel == null) {
        break missingId;
      }

      id = R.id.lyInvitationDetailsPendingActions;
      LinearLayout lyInvitationDetailsPendingActions = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationDetailsPendingActions == null) {
        break missingId;
      }

      id = R.id.lyInvitationDetailsResend;
      LinearLayout lyInvitationDetailsResend = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationDetailsResend == null) {
        break missingId;
      }

      id = R.id.tvInvitationDetailsDate;
      CustomTextView tvInvitationDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationDetailsDate == null) {
        break missingId;
      }

      id = R.id.tvInvitationDetailsDateValue;
      CustomTextView tvInvitationDetailsDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationDetailsDateValue == null) {
        break missingId;
      }

      id = R.id.tvInvitationDetailsStatus;
      CustomTextView tvInvitationDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationDetailsStatus == null) {
        break missingId;
      }

      id = R.id.tvInvitationDetailsStatusValue;
      CustomTextView tvInvitationDetailsStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationDetailsStatusValue == null) {
        break missingId;
      }

      id = R.id.vInvitationDetailsSeparator;
      View vInvitationDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vInvitationDetailsSeparator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup. A root of another class that holds all
      // thirteen children still throws ClassCastException here.
      return new ActivityInvitationDetailsBinding((RelativeLayout) rootView, bottomControls,
          btInvitationDetailsResend, etInvitationDetailsEmail, etInvitationDetailsFamilyName,
          lyInvitationDetailsActions, lyInvitationDetailsCancel, lyInvitationDetailsPendingActions,
          lyInvitationDetailsResend, tvInvitationDetailsDate, tvInvitationDetailsDateValue,
          tvInvitationDetailsStatus, tvInvitationDetailsStatusValue, vInvitationDetailsSeparator);
    }
    // Only the break path gets here, with id still holding the failed lookup. For example, a
    // missing tvInvitationDetailsStatus gives a message ending in id/tvInvitationDetailsStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
