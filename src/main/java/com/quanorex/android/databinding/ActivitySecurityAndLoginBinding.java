/*
 * Gives typed access to the R.layout.activity_security_and_login views under a ConstraintLayout
 * root. Either inflate overload builds the tree and passes its root to bind. bind looks up ten
 * required views by ID in a fixed order and fills one final field for each, plus the root. If any
 * lookup returns null, bind stops there and throws NullPointerException naming that view's
 * resource ID.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivitySecurityAndLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonChangePass;

  /**
   * A child ScrollView found by ID, separate from the root.
   */
  @NonNull
  public final ScrollView configAccountScroll;

  @NonNull
  public final CustomTextView connectOrDisconnectFacebook;

  @NonNull
  public final CustomTextView connectOrDisconnectGoogle;

  @NonNull
  public final CustomEditTextLayout editTextEmail;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final LinearLayout google;

  @NonNull
  public final ImageView iconFacebook;

  @NonNull
  public final LinearLayout lyInvitationListEmpty;

  @NonNull
  public final LinearLayout lyRRSS;

  /**
   * Private, so instances exist only through bind, and all eleven references are non-null.
   */
  private ActivitySecurityAndLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonChangePass, @NonNull ScrollView configAccountScroll,
      @NonNull CustomTextView connectOrDisconnectFacebook,
      @NonNull CustomTextView connectOrDisconnectGoogle, @NonNull CustomEditTextLayout editTextEmail,
      @NonNull LinearLayout facebook, @NonNull LinearLayout google, @NonNull ImageView iconFacebook,
      @NonNull LinearLayout lyInvitationListEmpty, @NonNull LinearLayout lyRRSS) {
    this.rootView = rootView;
    this.buttonChangePass = buttonChangePass;
    this.configAccountScroll = configAccountScroll;
    this.connectOrDisconnectFacebook = connectOrDisconnectFacebook;
    this.connectOrDisconnectGoogle = connectOrDisconnectGoogle;
    this.editTextEmail = editTextEmail;
    this.facebook = facebook;
    this.google = google;
    this.iconFacebook = iconFacebook;
    this.lyInvitationListEmpty = lyInvitationListEmpty;
    this.lyRRSS = lyRRSS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityAndLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_and_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityAndLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from buttonChangePass to lyRRSS. For example, if editTextEmail is absent, the
    // first four succeed, the fifth breaks with id equal to R.id.editTextEmail, and facebook
    // through lyRRSS are never searched.
    missingId: {
      id = R.id.buttonChangePass;
      LinearLayout buttonChangePass = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePass == null) {
        break missingId;
      }

      id = R.id.configAccountScroll;
      ScrollView configAccountScroll = ViewBindings.findChildViewById(rootView, id);
      if (configAccountScroll == null) {
        break missingId;
      }

      id = R.id.connectOrDisconnectFacebook;
      CustomTextView connectOrDisconnectFacebook = ViewBindings.findChildViewById(rootView, id);
      if (connectOrDisconnectFacebook == null) {
        break missingId;
      }

      id = R.id.connectOrDisconnectGoogle;
      CustomTextView connectOrDisconnectGoogle = ViewBindings.findChildViewById(rootView, id);
      if (connectOrDisconnectGoogle == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      CustomEditTextLayout editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.facebook;
      // The result of findChildViewById is cast to the declared type on assignment, so a view of
      // another type under this ID throws ClassCastException rather than breaking out.
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.google;
      LinearLayout google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.iconFacebook;
      ImageView iconFacebook = ViewBindings.findChildViewById(rootView, id);
      if (iconFacebook == null) {
        break missingId;
      }

      id = R.id.lyInvitationListEmpty;
      LinearLayout lyInvitationListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationListEmpty == null) {
        break missingId;
      }

      id = R.id.lyRRSS;
      LinearLayout lyRRSS = ViewBindings.findChildViewById(rootView, id);
      if (lyRRSS == null) {
        break missingId;
      }

      // Runs only once all ten lookups succeed, and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivitySecurityAndLoginBinding((ConstraintLayout) rootView, buttonChangePass,
          configAccountScroll, connectOrDisconnectFacebook, connectOrDisconnectGoogle,
          editTextEmail, facebook, google, iconFacebook, lyInvitationListEmpty, lyRRSS);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
