/*
 * Wraps the login screen's view tree in one object whose final fields point straight at its views,
 * so callers reach them without repeated lookups. Either inflate method loads
 * R.layout.activity_login and passes the root to bind, or a caller hands an existing root to bind
 * directly. bind looks up every required id in a fixed order and builds the binding only if all of
 * them are found; otherwise it throws, naming the first view it could not find. The binding holds
 * no other state, and each field is set once in the private constructor.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomPasswordInputLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the layout's top element; bind casts the given root to ScrollView, so the layout must
   * start with one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextButton access;

  @NonNull
  public final CustomTextButton accessWithFF;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView bgEdifications;

  @NonNull
  public final CustomTextView complementaryInfo;

  @NonNull
  public final CustomTextView complementaryInfo2;

  @NonNull
  public final CustomTextView complementaryInfoEmail;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout emailForm;

  @NonNull
  public final CustomEditTextLayout emailTextField;

  @NonNull
  public final CustomTextView ffHeaderHelp;

  @NonNull
  public final LinearLayout ffNumberForm;

  @NonNull
  public final CustomEditTextLayout ffNumberTextField;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View fillViewExtra;

  @NonNull
  public final LinearLayout fingerprintAccess;

  @NonNull
  public final LinearLayout fingerprintRegisterContainer;

  @NonNull
  public final CustomTextView forgotPin;

  @NonNull
  public final CustomTextView headerHelp;

  @NonNull
  public final ImageView iconFacebook;

  @NonNull
  public final ImageView iconGoogle;

  @NonNull
  public final CustomTextView labelLogin;

  @NonNull
  public final LinearLayout loginBox;

  @NonNull
  public final LinearLayout loginSignup;

  @NonNull
  public final ImageView logoHeader;

  @NonNull
  public final ImageView logoHeaderFail;

  @NonNull
  public final LinearLayout lyBannerHeader;

  @NonNull
  public final LinearLayout lyBannerHeaderFail;

  @NonNull
  public final LinearLayout lyTryAgainRegister;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final LinearLayout rrssContainer;

  @NonNull
  public final CustomTextView textDescriptionFail;

  @NonNull
  public final CustomTextView textHeader;

  @NonNull
  public final CustomTextView textHeaderFail;

  @NonNull
  public final CustomTextView tvRegister;

  @NonNull
  public final CustomTextButton updateEmailButton;

  @NonNull
  public final CustomEditTextLayout userNumber;

  /**
   * The password field has its own layout type, unlike the CustomEditTextLayout used by the other
   * text inputs, so the two are not interchangeable here.
   */
  @NonNull
  public final CustomPasswordInputLayout userPass;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CustomTextButton access,
      @NonNull CustomTextButton accessWithFF, @NonNull ImageButton back,
      @NonNull ImageView bgEdifications, @NonNull CustomTextView complementaryInfo,
      @NonNull CustomTextView complementaryInfo2, @NonNull CustomTextView complementaryInfoEmail,
      @NonNull LinearLayout content, @NonNull LinearLayout emailForm,
      @NonNull CustomEditTextLayout emailTextField, @NonNull CustomTextView ffHeaderHelp,
      @NonNull LinearLayout ffNumberForm, @NonNull CustomEditTextLayout ffNumberTextField,
      @NonNull View fillViewExtra, @NonNull LinearLayout fingerprintAccess,
      @NonNull LinearLayout fingerprintRegisterContainer, @NonNull CustomTextView forgotPin,
      @NonNull CustomTextView headerHelp, @NonNull ImageView iconFacebook,
      @NonNull ImageView iconGoogle, @NonNull CustomTextView labelLogin,
      @NonNull LinearLayout loginBox, @NonNull LinearLayout loginSignup,
      @NonNull ImageView logoHeader, @NonNull ImageView logoHeaderFail,
      @NonNull LinearLayout lyBannerHeader, @NonNull LinearLayout lyBannerHeaderFail,
      @NonNull LinearLayout lyTryAgainRegister, @NonNull LinearLayout registerLayout,
      @NonNull LinearLayout rrssContainer, @NonNull CustomTextView textDescriptionFail,
      @NonNull CustomTextView textHeader, @NonNull CustomTextView textHeaderFail,
      @NonNull CustomTextView tvRegister, @NonNull CustomTextButton updateEmailButton,
      @NonNull CustomEditTextLayout userNumber, @NonNull CustomPasswordInputLayout userPass) {
    // Plain one-to-one copies. The parameter order must match the argument order in the new
    // expression at the end of bind, and many parameters share a type, so a swap there would still
    // compile but wire the wrong view to a field.
    this.rootView = rootView;
    this.access = access;
    this.accessWithFF = accessWithFF;
    this.back = back;
    this.bgEdifications = bgEdifications;
    this.complementaryInfo = complementaryInfo;
    this.complementaryInfo2 = complementaryInfo2;
    this.complementaryInfoEmail = complementaryInfoEmail;
    this.content = content;
    this.emailForm = emailForm;
    this.emailTextField = emailTextField;
    this.ffHeaderHelp = ffHeaderHelp;
    this.ffNumberForm = ffNumberForm;
    this.ffNumberTextField = ffNumberTextField;
    this.fillViewExtra = fillViewExtra;
    this.fingerprintAccess = fingerprintAccess;
    this.fingerprintRegisterContainer = fingerprintRegisterContainer;
    this.forgotPin = forgotPin;
    this.headerHelp = headerHelp;
    this.iconFacebook = iconFacebook;
    this.iconGoogle = iconGoogle;
    this.labelLogin = labelLogin;
    this.loginBox = loginBox;
    this.loginSignup = loginSignup;
    this.logoHeader = logoHeader;
    this.logoHeaderFail = logoHeaderFail;
    this.lyBannerHeader = lyBannerHeader;
    this.lyBannerHeaderFail = lyBannerHeaderFail;
    this.lyTryAgainRegister = lyTryAgainRegister;
    this.registerLayout = registerLayout;
    this.rrssContainer = rrssContainer;
    this.textDescriptionFail = textDescriptionFail;
    this.textHeader = textHeader;
    this.textHeaderFail = textHeaderFail;
    this.tvRegister = tvRegister;
    this.updateEmailButton = updateEmailButton;
    this.userNumber = userNumber;
    this.userPass = userPass;
  }

  /**
   * Narrows ViewBinding.getRoot to ScrollView so callers need no cast, and returns the same
   * instance for the life of the binding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout_ attributes are not applied, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view. Attaching, when asked, is done by hand below, so bind always receives the
    // layout's own root rather than the parent that LayoutInflater.inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; rootView must be the ScrollView root of this
   * layout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed lookup the break leaves it on that
    // id, which the error message reports.
    int id;
    // Labeled block used as a forward jump: any break skips the return and lands on the throw
    // below, so only a fully resolved set of views reaches the constructor.
    missingId: {
      id = R.id.access;
      // findChildViewById returns null when no view under rootView carries the id. Its result type
      // is inferred from the variable, so a match of the wrong class throws ClassCastException at
      // this assignment instead of being reported as missing.
      CustomTextButton access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.accessWithFF;
      CustomTextButton accessWithFF = ViewBindings.findChildViewById(rootView, id);
      if (accessWithFF == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_edifications;
      ImageView bgEdifications = ViewBindings.findChildViewById(rootView, id);
      if (bgEdifications == null) {
        break missingId;
      }

      id = R.id.complementaryInfo;
      CustomTextView complementaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (complementaryInfo == null) {
        break missingId;
      }

      id = R.id.complementaryInfo2;
      CustomTextView complementaryInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (complementaryInfo2 == null) {
        break missingId;
      }

      id = R.id.complementaryInfoEmail;
      CustomTextView complementaryInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (complementaryInfoEmail == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emailForm;
      LinearLayout emailForm = ViewBindings.findChildViewById(rootView, id);
      if (emailForm == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      CustomEditTextLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.ffHeaderHelp;
      CustomTextView ffHeaderHelp = ViewBindings.findChildViewById(rootView, id);
      if (ffHeaderHelp == null) {
        break missingId;
      }

      id = R.id.ffNumberForm;
      LinearLayout ffNumberForm = ViewBindings.findChildViewById(rootView, id);
      if (ffNumberForm == null) {
        break missingId;
      }

      id = R.id.ffNumberTextField;
      CustomEditTextLayout ffNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (ffNumberTextField == null) {
        break missingId;
      }

      id = R.id.fillViewExtra;
      // Though it is a plain View, fillViewExtra is as mandatory as the others, so the layout must
      // still declare it.
      View fillViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (fillViewExtra == null) {
        break missingId;
      }

      id = R.id.fingerprintAccess;
      LinearLayout fingerprintAccess = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintAccess == null) {
        break missingId;
      }

      id = R.id.fingerprintRegisterContainer;
      LinearLayout fingerprintRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintRegisterContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.forgotPin, the checks from access through
      // fingerprintRegisterContainer pass, this lookup returns null, id still equals
      // R.id.forgotPin, and the exception names that resource; headerHelp and every later view are
      // never looked up.
      id = R.id.forgotPin;
      CustomTextView forgotPin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPin == null) {
        break missingId;
      }

      id = R.id.headerHelp;
      CustomTextView headerHelp = ViewBindings.findChildViewById(rootView, id);
      if (headerHelp == null) {
        break missingId;
      }

      id = R.id.iconFacebook;
      ImageView iconFacebook = ViewBindings.findChildViewById(rootView, id);
      if (iconFacebook == null) {
        break missingId;
      }

      id = R.id.iconGoogle;
      ImageView iconGoogle = ViewBindings.findChildViewById(rootView, id);
      if (iconGoogle == null) {
        break missingId;
      }

      // Field names do not always match id names (label_login becomes labelLogin), so search by
      // the R.id name when changing the layout.
      id = R.id.label_login;
      CustomTextView labelLogin = ViewBindings.findChildViewById(rootView, id);
      if (labelLogin == null) {
        break missingId;
      }

      id = R.id.login_box;
      LinearLayout loginBox = ViewBindings.findChildViewById(rootView, id);
      if (loginBox == null) {
        break missingId;
      }

      id = R.id.login_signup;
      LinearLayout loginSignup = ViewBindings.findChildViewById(rootView, id);
      if (loginSignup == null) {
        break missingId;
      }

      id = R.id.logoHeader;
      ImageView logoHeader = ViewBindings.findChildViewById(rootView, id);
      if (logoHeader == null) {
        break missingId;
      }

      id = R.id.logoHeaderFail;
      ImageView logoHeaderFail = ViewBindings.findChildViewById(rootView, id);
      if (logoHeaderFail == null) {
        break missingId;
      }

      id = R.id.ly_banner_header;
      LinearLayout lyBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyBannerHeader == null) {
        break missingId;
      }

      id = R.id.ly_banner_header_fail;
      LinearLayout lyBannerHeaderFail = ViewBindings.findChildViewById(rootView, id);
      if (lyBannerHeaderFail == null) {
        break missingId;
      }

      id = R.id.lyTryAgainRegister;
      LinearLayout lyTryAgainRegister = ViewBindings.findChildViewById(rootView, id);
      if (lyTryAgainRegister == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.rrss_container;
      LinearLayout rrssContainer = ViewBindings.findChildViewById(rootView, id);
      if (rrssContainer == null) {
        break missingId;
      }

      id = R.id.textDescriptionFail;
      CustomTextView textDescriptionFail = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionFail == null) {
        break missingId;
      }

      id = R.id.textHeader;
      CustomTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textHeaderFail;
      CustomTextView textHeaderFail = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderFail == null) {
        break missingId;
      }

      id = R.id.tv_register;
      CustomTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.updateEmailButton;
      CustomTextButton updateEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailButton == null) {
        break missingId;
      }

      id = R.id.userNumber;
      CustomEditTextLayout userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      // Last of the thirty-seven lookups; getting past it means every field of the binding has a
      // non-null view.
      id = R.id.userPass;
      CustomPasswordInputLayout userPass = ViewBindings.findChildViewById(rootView, id);
      if (userPass == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all lookups, so a root of another type
      // passes every lookup and then fails with ClassCastException.
      return new ActivityLoginBinding((ScrollView) rootView, access, accessWithFF, back, bgEdifications, complementaryInfo, complementaryInfo2, complementaryInfoEmail, content, emailForm, emailTextField, ffHeaderHelp, ffNumberForm, ffNumberTextField, fillViewExtra, fingerprintAccess, fingerprintRegisterContainer, forgotPin, headerHelp, iconFacebook, iconGoogle, labelLogin, loginBox, loginSignup, logoHeader, logoHeaderFail, lyBannerHeader, lyBannerHeaderFail, lyTryAgainRegister, registerLayout, rrssContainer, textDescriptionFail, textHeader, textHeaderFail, tvRegister, updateEmailButton, userNumber, userPass);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
