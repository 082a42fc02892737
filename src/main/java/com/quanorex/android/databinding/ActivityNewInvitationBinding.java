/*
 * Binds the activity_new_invitation layout. inflate inflates it, optionally adds it to a parent,
 * and passes the root to bind, which looks up six child views by id: a send button, three edit
 * layouts and two text views. bind builds an instance only after every lookup returns a view, and
 * the first one missing stops it with a NullPointerException that names the id. The instance then
 * holds only final references, and getRoot returns its RelativeLayout root.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityNewInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextButton btNewInvitationSend;

  @NonNull
  public final CustomEditTextLayout etNewInvitationEmail;

  @NonNull
  public final CustomEditTextLayout etNewInvitationFamilyName;

  @NonNull
  public final CustomEditTextLayout etNewInvitationFirstName;

  /**
   * Typed as a plain TextView, unlike the other et fields, and bind looks it up as such.
   */
  @NonNull
  public final TextView etNewInvitationMessage;

  @NonNull
  public final CustomTextView tvNewInvitationMessage;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ActivityNewInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextButton btNewInvitationSend,
      @NonNull CustomEditTextLayout etNewInvitationEmail,
      @NonNull CustomEditTextLayout etNewInvitationFamilyName,
      @NonNull CustomEditTextLayout etNewInvitationFirstName,
      @NonNull TextView etNewInvitationMessage, @NonNull CustomTextView tvNewInvitationMessage) {
    this.rootView = rootView;
    this.btNewInvitationSend = btNewInvitationSend;
    this.etNewInvitationEmail = etNewInvitationEmail;
    this.etNewInvitationFamilyName = etNewInvitationFamilyName;
    this.etNewInvitationFirstName = etNewInvitationFirstName;
    this.etNewInvitationMessage = etNewInvitationMessage;
    this.tvNewInvitationMessage = tvNewInvitationMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching is done by addView instead.
    View root = inflater.inflate(R.layout.activity_new_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewInvitationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still holding the id that failed.
    missingId: {
      // Lookup order decides which id is reported: if both the button and the email field are
      // missing, only btNewInvitationSend is named.
      id = R.id.btNewInvitationSend;
      CustomTextButton btNewInvitationSend = ViewBindings.findChildViewById(rootView, id);
      if (btNewInvitationSend == null) {
        break missingId;
      }

      id = R.id.etNewInvitationEmail;
      CustomEditTextLayout etNewInvitationEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewInvitationEmail == null) {
        break missingId;
      }

      id = R.id.etNewInvitationFamilyName;
      CustomEditTextLayout etNewInvitationFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (etNewInvitationFamilyName == null) {
        break missingId;
      }

      id = R.id.etNewInvitationFirstName;
      CustomEditTextLayout etNewInvitationFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etNewInvitationFirstName == null) {
        break missingId;
      }

      id = R.id.etNewInvitationMessage;
      TextView etNewInvitationMessage = ViewBindings.findChildViewById(rootView, id);
      if (etNewInvitationMessage == null) {
        break missingId;
      }

      id = R.id.tvNewInvitationMessage;
      CustomTextView tvNewInvitationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewInvitationMessage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityNewInvitationBinding((RelativeLayout) rootView, btNewInvitationSend,
          etNewInvitationEmail, etNewInvitationFamilyName, etNewInvitationFirstName,
          etNewInvitationMessage, tvNewInvitationMessage);
    }
    // Converts the numeric id into its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
