/*
 * Gives typed access to the views of the activity_quick_enrollment layout, whose root is a
 * ScrollView. The inflate overloads build the tree, bind resolves each required child by ID, and
 * the private constructor stores them in final public fields. bind either returns a complete
 * binding or throws, never a partial one. One field, lyQuickEnrollmentScroll, is not looked up at
 * all but is the root view itself, so it and getRoot() return the same object. The binding only
 * holds references and changes no view state.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomPasswordInputLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityQuickEnrollmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, with its type narrowed to ScrollView by the cast in
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextButton btQuickEnrollmentSave;

  /**
   * The ComposeView is only located and stored here; this class sets no composable content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout contenido;

  @NonNull
  public final ImageView edifications;

  @NonNull
  public final LinearLayout enrollmentChangeToIbPlus;

  @NonNull
  public final LinearLayout enrollmentEmailAndPassword;

  @NonNull
  public final LinearLayout enrollmentExtraIbPlus;

  @NonNull
  public final LinearLayout enrollmentExtraIbZero;

  @NonNull
  public final CustomTextView enrollmentFillLater;

  @NonNull
  public final CustomEditTextLayout etQuickEnrollmentEmail;

  @NonNull
  public final CustomEditTextLayout etQuickEnrollmentInvitation;

  @NonNull
  public final CustomEditTextLayout etQuickEnrollmentLastName;

  @NonNull
  public final CustomEditTextLayout etQuickEnrollmentName;

  /**
   * Each field type must match the class declared for its view in the layout. findChildViewById
   * returns its result through an unchecked generic cast, so a mismatch, such as a plain
   * CustomEditTextLayout where CustomPasswordInputLayout is expected, throws ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final CustomPasswordInputLayout etQuickEnrollmentPassword;

  @NonNull
  public final CustomEditTextLayout etQuickEnrollmentSecondName;

  @NonNull
  public final ImageButton ibQuickEnrollmentBack;

  @NonNull
  public final ImageView iconFacebook;

  @NonNull
  public final ImageView iconGoogle;

  @NonNull
  public final LinearLayout layoutSocialMedia;

  @NonNull
  public final ImageView logoiberia;

  @NonNull
  public final ScrollView lyQuickEnrollmentScroll;

  @NonNull
  public final CustomSwitchView swQuickEnrollmentMonthlyNewsletter;

  @NonNull
  public final CustomSwitchView swQuickEnrollmentOver18;

  @NonNull
  public final CustomSwitchView swQuickEnrollmentTermsAndConditions;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final CustomTextView titleEnrol;

  @NonNull
  public final CustomTextView tvEnrollmentTermsZero;

  /**
   * Called only from bind, after every argument has been null-checked there; it checks nothing
   * itself and copies each reference into the field of the same name.
   */
  private ActivityQuickEnrollmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextButton btQuickEnrollmentSave, @NonNull ComposeView composeView,
      @NonNull LinearLayout contenido, @NonNull ImageView edifications,
      @NonNull LinearLayout enrollmentChangeToIbPlus,
      @NonNull LinearLayout enrollmentEmailAndPassword, @NonNull LinearLayout enrollmentExtraIbPlus,
      @NonNull LinearLayout enrollmentExtraIbZero, @NonNull CustomTextView enrollmentFillLater,
      @NonNull CustomEditTextLayout etQuickEnrollmentEmail,
      @NonNull CustomEditTextLayout etQuickEnrollmentInvitation,
      @NonNull CustomEditTextLayout etQuickEnrollmentLastName,
      @NonNull CustomEditTextLayout etQuickEnrollmentName,
      @NonNull CustomPasswordInputLayout etQuickEnrollmentPassword,
      @NonNull CustomEditTextLayout etQuickEnrollmentSecondName,
      @NonNull ImageButton ibQuickEnrollmentBack, @NonNull ImageView iconFacebook,
      @NonNull ImageView iconGoogle, @NonNull LinearLayout layoutSocialMedia,
      @NonNull ImageView logoiberia, @NonNull ScrollView lyQuickEnrollmentScroll,
      @NonNull CustomSwitchView swQuickEnrollmentMonthlyNewsletter,
      @NonNull CustomSwitchView swQuickEnrollmentOver18,
      @NonNull CustomSwitchView swQuickEnrollmentTermsAndConditions,
      @NonNull LinearLayout title, @NonNull CustomTextView titleEnrol,
      @NonNull CustomTextView tvEnrollmentTermsZero) {
    this.rootView = rootView;
    this.btQuickEnrollmentSave = btQuickEnrollmentSave;
    this.composeView = composeView;
    this.contenido = contenido;
    this.edifications = edifications;
    this.enrollmentChangeToIbPlus = enrollmentChangeToIbPlus;
    this.enrollmentEmailAndPassword = enrollmentEmailAndPassword;
    this.enrollmentExtraIbPlus = enrollmentExtraIbPlus;
    this.enrollmentExtraIbZero = enrollmentExtraIbZero;
    this.enrollmentFillLater = enrollmentFillLater;
    this.etQuickEnrollmentEmail = etQuickEnrollmentEmail;
    this.etQuickEnrollmentInvitation = etQuickEnrollmentInvitation;
    this.etQuickEnrollmentLastName = etQuickEnrollmentLastName;
    this.etQuickEnrollmentName = etQuickEnrollmentName;
    this.etQuickEnrollmentPassword = etQuickEnrollmentPassword;
    this.etQuickEnrollmentSecondName = etQuickEnrollmentSecondName;
    this.ibQuickEnrollmentBack = ibQuickEnrollmentBack;
    this.iconFacebook = iconFacebook;
    this.iconGoogle = iconGoogle;
    this.layoutSocialMedia = layoutSocialMedia;
    this.logoiberia = logoiberia;
    this.lyQuickEnrollmentScroll = lyQuickEnrollmentScroll;
    this.swQuickEnrollmentMonthlyNewsletter = swQuickEnrollmentMonthlyNewsletter;
    this.swQuickEnrollmentOver18 = swQuickEnrollmentOver18;
    this.swQuickEnrollmentTermsAndConditions = swQuickEnrollmentTermsAndConditions;
    this.title = title;
    this.titleEnrol = titleEnrol;
    this.tvEnrollmentTermsZero = tvEnrollmentTermsZero;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; with true it would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_quick_enrollment, parent, false);
    // Attaching is done by hand; a null parent with attachToParent true fails on this addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs on the inflated root, whether or not it was attached, so an absent child
    // still throws after the attach.
    return bind(root);
  }

  @NonNull
  public static ActivityQuickEnrollmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each null result breaks out of the labeled block with id still holding the failing resource
    // and skips the constructor call. For example, with composeView absent, control leaves the
    // block while id equals R.id.composeView, and that ID is the one named in the exception.
    missingId: {
      // Lookups follow the field order, so when several views are absent the one reported is the
      // earliest here; bt_quick_enrollment_save would be named before any other.
      id = R.id.bt_quick_enrollment_save;
      CustomTextButton btQuickEnrollmentSave = ViewBindings.findChildViewById(rootView, id);
      if (btQuickEnrollmentSave == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.contenido;
      LinearLayout contenido = ViewBindings.findChildViewById(rootView, id);
      if (contenido == null) {
        break missingId;
      }

      id = R.id.edifications;
      ImageView edifications = ViewBindings.findChildViewById(rootView, id);
      if (edifications == null) {
        break missingId;
      }

      id = R.id.enrollmentChangeToIbPlus;
      LinearLayout enrollmentChangeToIbPlus = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentChangeToIbPlus == null) {
        break missingId;
      }

      id = R.id.enrollmentEmailAndPassword;
      LinearLayout enrollmentEmailAndPassword = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentEmailAndPassword == null) {
        break missingId;
      }

      id = R.id.enrollmentExtraIbPlus;
      LinearLayout enrollmentExtraIbPlus = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentExtraIbPlus == null) {
        break missingId;
      }

      id = R.id.enrollmentExtraIbZero;
      LinearLayout enrollmentExtraIbZero = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentExtraIbZero == null) {
        break missingId;
      }

      id = R.id.enrollmentFillLater;
      CustomTextView enrollmentFillLater = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentFillLater == null) {
        break missingId;
      }

      id = R.id.et_quick_enrollment_email;
      CustomEditTextLayout etQuickEnrollmentEmail = ViewBindings.findChildViewById(rootView, id);
      if (etQuickEnrollmentEmail == null) {
        break missingId;
      }

      id = R.id.et_quick_enrollment_invitation;
      CustomEditTextLayout etQuickEnrollmentInvitation = ViewBindings.findChildViewById(rootView, id);
      if (etQuickEnrollmentInvitation == null) {
        break missingId;
      }

      id = R.id.et_quick_enrollment_last_name;
      CustomEditTextLayout etQuickEnrollmentLastName = ViewBindings.findChildViewById(rootView, id);
      if (etQuickEnrollmentLastName == null) {
        break missingId;
      }

      id = R.id.et_quick_enrollment_name;
      CustomEditTextLayout etQuickEnrollmentName = ViewBindings.findChildViewById(rootView, id);
      if (etQuickEnrollmentName == null) {
        break missingId;
      }

      // The password input is the only child looked up as CustomPasswordInputLayout; the other
      // five text inputs are CustomEditTextLayout.
      id = R.id.et_quick_enrollment_password;
      CustomPasswordInputLayout etQuickEnrollmentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etQuickEnrollmentPassword == null) {
        break missingId;
      }

      id = R.id.et_quick_enrollment_second_name;
      CustomEditTextLayout etQuickEnrollmentSecondName = ViewBindings.findChildViewById(rootView, id);
      if (etQuickEnrollmentSecondName == null) {
        break missingId;
      }

      id = R.id.ib_quick_enrollment_back;
      ImageButton ibQuickEnrollmentBack = ViewBindings.findChildViewById(rootView, id);
      if (ibQuickEnrollmentBack == null) {
        break missingId;
      }

      // Like every child here, the icons and their layoutSocialMedia container are required;
      // deleting any of them from the layout makes bind throw rather than leave the field null.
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

      id = R.id.layoutSocialMedia;
      LinearLayout layoutSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialMedia == null) {
        break missingId;
      }

      id = R.id.logoiberia;
      ImageView logoiberia = ViewBindings.findChildViewById(rootView, id);
      if (logoiberia == null) {
        break missingId;
      }

      // No lookup or null check: this field names the root view itself, which findChildViewById
      // cannot return because it searches only the children of rootView, so the root is cast
      // directly. A root that is not a ScrollView fails here with ClassCastException before the
      // remaining lookups run.
      ScrollView lyQuickEnrollmentScroll = (ScrollView) rootView;

      id = R.id.sw_quick_enrollment_monthly_newsletter;
      CustomSwitchView swQuickEnrollmentMonthlyNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (swQuickEnrollmentMonthlyNewsletter == null) {
        break missingId;
      }

      id = R.id.sw_quick_enrollment_over_18;
      CustomSwitchView swQuickEnrollmentOver18 = ViewBindings.findChildViewById(rootView, id);
      if (swQuickEnrollmentOver18 == null) {
        break missingId;
      }

      id = R.id.sw_quick_enrollment_terms_and_conditions;
      CustomSwitchView swQuickEnrollmentTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (swQuickEnrollmentTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleEnrol;
      CustomTextView titleEnrol = ViewBindings.findChildViewById(rootView, id);
      if (titleEnrol == null) {
        break missingId;
      }

      // Final lookup; passing it means every child argument handed to the constructor is non-null.
      id = R.id.tv_enrollment_terms_zero;
      CustomTextView tvEnrollmentTermsZero = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentTermsZero == null) {
        break missingId;
      }

      // rootView is cast to ScrollView again here; the same view already passed that cast for
      // lyQuickEnrollmentScroll, so this one cannot fail.
      return new ActivityQuickEnrollmentBinding((ScrollView) rootView, btQuickEnrollmentSave,
          composeView, contenido, edifications, enrollmentChangeToIbPlus, enrollmentEmailAndPassword,
          enrollmentExtraIbPlus, enrollmentExtraIbZero, enrollmentFillLater, etQuickEnrollmentEmail,
          etQuickEnrollmentInvitation, etQuickEnrollmentLastName, etQuickEnrollmentName,
          etQuickEnrollmentPassword, etQuickEnrollmentSecondName, ibQuickEnrollmentBack, iconFacebook,
          iconGoogle, layoutSocialMedia, logoiberia, lyQuickEnrollmentScroll,
          swQuickEnrollmentMonthlyNewsletter, swQuickEnrollmentOver18,
          swQuickEnrollmentTermsAndConditions, title, titleEnrol, tvEnrollmentTermsZero);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // name, so an absent et_quick_enrollment_name shows up as a name ending in
    // :id/et_quick_enrollment_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and any inflate that called it, so the attaching
    // inflate overload throws with its root already in parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
