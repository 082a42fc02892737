/*
 * Gives typed, final references to the views of the activity_apis_form layout, whose root is a
 * ScrollView. Either inflate overload builds the view tree and passes it to bind, which looks up
 * eighteen child views in a fixed order. bind returns a binding only when all eighteen are found.
 * Otherwise it throws with the first id that was missing, so callers never get a partly filled
 * object.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.forms.apisForm.ui.views.AddressFormView;
import com.quanorex.common.forms.apisForm.ui.views.BasicInfoFormView;
import com.quanorex.common.forms.apisForm.ui.views.DocumentFormView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityApisFormBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ScrollView, and getRoot hands back this same view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout adultIcon;

  @NonNull
  public final BasicInfoFormView basicInfoFormView;

  @NonNull
  public final AddressFormView destinationAddressForm;

  @NonNull
  public final AddressFormView homeAddressForm;

  /**
   * This is a second BasicInfoFormView, separate from basicInfoFormView, and both must be present
   * in the layout for bind to succeed.
   */
  @NonNull
  public final BasicInfoFormView infantBasicInfoFormView;

  @NonNull
  public final LinearLayout infantIcon;

  /**
   * There are six DocumentFormView fields, three under infant names and three without, each bound
   * to its own id.
   */
  @NonNull
  public final DocumentFormView infantMandatoryDocumentForm;

  @NonNull
  public final DocumentFormView infantOptionalDocumentForm;

  @NonNull
  public final CustomTextView infantTitle;

  @NonNull
  public final CustomTextView infantTitleName;

  @NonNull
  public final DocumentFormView infantVisaDocumentForm;

  @NonNull
  public final DocumentFormView mandatoryDocumentForm;

  @NonNull
  public final DocumentFormView optionalDocumentForm;

  @NonNull
  public final CustomTextView passengerTitleName;

  @NonNull
  public final CheckBox saveDocsCheck;

  @NonNull
  public final LinearLayout saveDocumentContainer;

  @NonNull
  public final CustomTextButton submitButton;

  @NonNull
  public final DocumentFormView visaDocumentForm;

  /**
   * The constructor is private, so bind is the only way in, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ActivityApisFormBinding(@NonNull ScrollView rootView, @NonNull LinearLayout adultIcon,
      @NonNull BasicInfoFormView basicInfoFormView,
      @NonNull AddressFormView destinationAddressForm, @NonNull AddressFormView homeAddressForm,
      @NonNull BasicInfoFormView infantBasicInfoFormView, @NonNull LinearLayout infantIcon,
      @NonNull DocumentFormView infantMandatoryDocumentForm,
      @NonNull DocumentFormView infantOptionalDocumentForm, @NonNull CustomTextView infantTitle,
      @NonNull CustomTextView infantTitleName, @NonNull DocumentFormView infantVisaDocumentForm,
      @NonNull DocumentFormView mandatoryDocumentForm,
      @NonNull DocumentFormView optionalDocumentForm, @NonNull CustomTextView passengerTitleName,
      @NonNull CheckBox saveDocsCheck, @NonNull LinearLayout saveDocumentContainer,
      @NonNull CustomTextButton submitButton, @NonNull DocumentFormView visaDocumentForm) {
    // These are plain assignments with no checks, because non-null values are ensured by bind, not
    // here.
    this.rootView = rootView;
    this.adultIcon = adultIcon;
    this.basicInfoFormView = basicInfoFormView;
    this.destinationAddressForm = destinationAddressForm;
    this.homeAddressForm = homeAddressForm;
    this.infantBasicInfoFormView = infantBasicInfoFormView;
    this.infantIcon = infantIcon;
    this.infantMandatoryDocumentForm = infantMandatoryDocumentForm;
    this.infantOptionalDocumentForm = infantOptionalDocumentForm;
    this.infantTitle = infantTitle;
    this.infantTitleName = infantTitleName;
    this.infantVisaDocumentForm = infantVisaDocumentForm;
    this.mandatoryDocumentForm = mandatoryDocumentForm;
    this.optionalDocumentForm = optionalDocumentForm;
    this.passengerTitleName = passengerTitleName;
    this.saveDocsCheck = saveDocsCheck;
    this.saveDocumentContainer = saveDocumentContainer;
    this.submitButton = submitButton;
    this.visaDocumentForm = visaDocumentForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The covariant return type lets callers use the ScrollView without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityApisFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the returned
    // root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApisFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent is used only to build layout
    // params, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_apis_form, parent, false);
    // If the flag is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApisFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, with id still holding the
    // failed id. The success path returns from inside the block, so the throw is reached only on
    // failure.
    missingId: {
      id = R.id.adultIcon;
      // The variable's type drives the generic result, so a view with this id but a different
      // class fails here with a ClassCastException instead of yielding null.
      LinearLayout adultIcon = ViewBindings.findChildViewById(rootView, id);
      if (adultIcon == null) {
        break missingId;
      }

      id = R.id.basicInfoFormView;
      BasicInfoFormView basicInfoFormView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFormView == null) {
        break missingId;
      }

      id = R.id.destinationAddressForm;
      AddressFormView destinationAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressForm == null) {
        break missingId;
      }

      id = R.id.homeAddressForm;
      AddressFormView homeAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressForm == null) {
        break missingId;
      }

      id = R.id.infantBasicInfoFormView;
      BasicInfoFormView infantBasicInfoFormView = ViewBindings.findChildViewById(rootView, id);
      if (infantBasicInfoFormView == null) {
        break missingId;
      }

      // For example, if infantIcon is absent, id is R.id.infantIcon at the break, the twelve later
      // lookups are skipped, and the error names infantIcon.
      id = R.id.infantIcon;
      LinearLayout infantIcon = ViewBindings.findChildViewById(rootView, id);
      if (infantIcon == null) {
        break missingId;
      }

      id = R.id.infantMandatoryDocumentForm;
      DocumentFormView infantMandatoryDocumentForm = ViewBindings.findChildViewById(rootView, id);
      if (infantMandatoryDocumentForm == null) {
        break missingId;
      }

      id = R.id.infantOptionalDocumentForm;
      DocumentFormView infantOptionalDocumentForm = ViewBindings.findChildViewById(rootView, id);
      if (infantOptionalDocumentForm == null) {
        break missingId;
      }

      id = R.id.infantTitle;
      CustomTextView infantTitle = ViewBindings.findChildViewById(rootView, id);
      if (infantTitle == null) {
        break missingId;
      }

      id = R.id.infantTitleName;
      CustomTextView infantTitleName = ViewBindings.findChildViewById(rootView, id);
      if (infantTitleName == null) {
        break missingId;
      }

      id = R.id.infantVisaDocumentForm;
      DocumentFormView infantVisaDocumentForm = ViewBindings.findChildViewById(rootView, id);
      if (infantVisaDocumentForm == null) {
        break missingId;
      }

      id = R.id.mandatoryDocumentForm;
      DocumentFormView mandatoryDocumentForm = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryDocumentForm == null) {
        break missingId;
      }

      id = R.id.optionalDocumentForm;
      DocumentFormView optionalDocumentForm = ViewBindings.findChildViewById(rootView, id);
      if (optionalDocumentForm == null) {
        break missingId;
      }

      id = R.id.passengerTitleName;
      CustomTextView passengerTitleName = ViewBindings.findChildViewById(rootView, id);
      if (passengerTitleName == null) {
        break missingId;
      }

      id = R.id.saveDocsCheck;
      CheckBox saveDocsCheck = ViewBindings.findChildViewById(rootView, id);
      if (saveDocsCheck == null) {
        break missingId;
      }

      id = R.id.saveDocumentContainer;
      LinearLayout saveDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveDocumentContainer == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eighteen views were found.
      id = R.id.visaDocumentForm;
      DocumentFormView visaDocumentForm = ViewBindings.findChildViewById(rootView, id);
      if (visaDocumentForm == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a non-ScrollView root with every
      // child present fails here with a ClassCastException.
      return new ActivityApisFormBinding((ScrollView) rootView, adultIcon, basicInfoFormView,
          destinationAddressForm, homeAddressForm, infantBasicInfoFormView, infantIcon,
          infantMandatoryDocumentForm, infantOptionalDocumentForm, infantTitle, infantTitleName,
          infantVisaDocumentForm, mandatoryDocumentForm, optionalDocumentForm, passengerTitleName,
          saveDocsCheck, saveDocumentContainer, submitButton, visaDocumentForm);
    }
    // getResourceName gives the full name in package:type/entry form, which ends in id/infantIcon
    // for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not an IllegalStateException, which
    // matters to callers that catch a specific type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
