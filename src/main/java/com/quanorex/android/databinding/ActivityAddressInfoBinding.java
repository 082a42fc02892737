/*
 * Collects typed references to the fourteen child views of the activity_address_info layout, whose
 * root is a ScrollView. The inflate overloads inflate the layout and forward its root to bind, and
 * bind may also be given a root inflated elsewhere. bind looks up each child by id in a fixed
 * order, stopping at the first absent one with a NullPointerException that names it, so every
 * instance has all its fields set. The views are the save button, nine CustomEditTextLayout
 * inputs, three PickerTextField pickers and one ComposeView.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;

/**
 * Only bind constructs instances, through the private constructor, after all fourteen lookups have
 * succeeded.
 */
public final class ActivityAddressInfoBinding implements ViewBinding {
  /**
   * Unlike the other layouts, this root is a ScrollView, and bind casts the given view to that
   * type, so any other root throws a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextButton addressInfoButtonSave;

  @NonNull
  public final CustomEditTextLayout addressInfoInputAdditionalInfo;

  @NonNull
  public final CustomEditTextLayout addressInfoInputBlock;

  @NonNull
  public final CustomEditTextLayout addressInfoInputCity;

  @NonNull
  public final CustomEditTextLayout addressInfoInputEmail;

  @NonNull
  public final CustomEditTextLayout addressInfoInputPhone;

  @NonNull
  public final CustomEditTextLayout addressInfoInputRegion;

  @NonNull
  public final CustomEditTextLayout addressInfoInputStreet;

  @NonNull
  public final CustomEditTextLayout addressInfoInputStreetNumber;

  @NonNull
  public final CustomEditTextLayout addressInfoInputZipCode;

  @NonNull
  public final PickerTextField addressInfoPickerCountry;

  @NonNull
  public final PickerTextField addressInfoPickerPrefix;

  @NonNull
  public final PickerTextField addressInfoPickerState;

  /**
   * An ordinary Android view that hosts Compose content; it is found by id like the others, and it
   * holds only whatever content a caller sets on it.
   */
  @NonNull
  public final ComposeView messageCardCompose;

  /**
   * Private, taking each view already checked as non-null by bind; the argument order must match
   * the order bind passes them in.
   */
  private ActivityAddressInfoBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextButton addressInfoButtonSave,
      @NonNull CustomEditTextLayout addressInfoInputAdditionalInfo,
      @NonNull CustomEditTextLayout addressInfoInputBlock,
      @NonNull CustomEditTextLayout addressInfoInputCity,
      @NonNull CustomEditTextLayout addressInfoInputEmail,
      @NonNull CustomEditTextLayout addressInfoInputPhone,
      @NonNull CustomEditTextLayout addressInfoInputRegion,
      @NonNull CustomEditTextLayout addressInfoInputStreet,
      @NonNull CustomEditTextLayout addressInfoInputStreetNumber,
      @NonNull CustomEditTextLayout addressInfoInputZipCode,
      @NonNull PickerTextField addressInfoPickerCountry,
      @NonNull PickerTextField addressInfoPickerPrefix,
      @NonNull PickerTextField addressInfoPickerState, @NonNull ComposeView messageCardCompose) {
    this.rootView = rootView;
    this.addressInfoButtonSave = addressInfoButtonSave;
    this.addressInfoInputAdditionalInfo = addressInfoInputAdditionalInfo;
    this.addressInfoInputBlock = addressInfoInputBlock;
    this.addressInfoInputCity = addressInfoInputCity;
    this.addressInfoInputEmail = addressInfoInputEmail;
    this.addressInfoInputPhone = addressInfoInputPhone;
    this.addressInfoInputRegion = addressInfoInputRegion;
    this.addressInfoInputStreet = addressInfoInputStreet;
    this.addressInfoInputStreetNumber = addressInfoInputStreetNumber;
    this.addressInfoInputZipCode = addressInfoInputZipCode;
    this.addressInfoPickerCountry = addressInfoPickerCountry;
    this.addressInfoPickerPrefix = addressInfoPickerPrefix;
    this.addressInfoPickerState = addressInfoPickerState;
    this.messageCardCompose = messageCardCompose;
  }

  /**
   * Narrows getRoot to ScrollView, so callers can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false in the inflater, and the parent is used only for layout params; when
    // requested, the root is added by hand below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_address_info, parent, false);
    // When this flag is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressInfoBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it identifies the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it; falling through to
    // the return inside means all fourteen views were found.
    missingId: {
      // The lookups run in the order the fields are declared, so when several views are missing
      // the earliest in this sequence is the one reported.
      id = R.id.addressInfoButtonSave;
      CustomTextButton addressInfoButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoButtonSave == null) {
        break missingId;
      }

      id = R.id.addressInfoInputAdditionalInfo;
      CustomEditTextLayout addressInfoInputAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.addressInfoInputBlock;
      CustomEditTextLayout addressInfoInputBlock = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputBlock == null) {
        break missingId;
      }

      id = R.id.addressInfoInputCity;
      CustomEditTextLayout addressInfoInputCity = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputCity == null) {
        break missingId;
      }

      id = R.id.addressInfoInputEmail;
      CustomEditTextLayout addressInfoInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputEmail == null) {
        break missingId;
      }

      id = R.id.addressInfoInputPhone;
      CustomEditTextLayout addressInfoInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputPhone == null) {
        break missingId;
      }

      id = R.id.addressInfoInputRegion;
      CustomEditTextLayout addressInfoInputRegion = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputRegion == null) {
        break missingId;
      }

      id = R.id.addressInfoInputStreet;
      CustomEditTextLayout addressInfoInputStreet = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputStreet == null) {
        break missingId;
      }

      id = R.id.addressInfoInputStreetNumber;
      CustomEditTextLayout addressInfoInputStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputStreetNumber == null) {
        break missingId;
      }

      id = R.id.addressInfoInputZipCode;
      CustomEditTextLayout addressInfoInputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInputZipCode == null) {
        break missingId;
      }

      id = R.id.addressInfoPickerCountry;
      PickerTextField addressInfoPickerCountry = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoPickerCountry == null) {
        break missingId;
      }

      id = R.id.addressInfoPickerPrefix;
      PickerTextField addressInfoPickerPrefix = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoPickerPrefix == null) {
        break missingId;
      }

      id = R.id.addressInfoPickerState;
      PickerTextField addressInfoPickerState = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoPickerState == null) {
        break missingId;
      }

      // The final lookup; an absent messageCardCompose is still fatal, even though every other
      // view was found.
      id = R.id.messageCardCompose;
      ComposeView messageCardCompose = ViewBindings.findChildViewById(rootView, id);
      if (messageCardCompose == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child has been found, so a missing child is
      // reported before a wrong root type.
      return new ActivityAddressInfoBinding((ScrollView) rootView, addressInfoButtonSave,
          addressInfoInputAdditionalInfo, addressInfoInputBlock, addressInfoInputCity,
          addressInfoInputEmail, addressInfoInputPhone, addressInfoInputRegion,
          addressInfoInputStreet, addressInfoInputStreetNumber, addressInfoInputZipCode,
          addressInfoPickerCountry, addressInfoPickerPrefix, addressInfoPickerState,
          messageCardCompose);
    }
    // Example: if the three pickers are present but messageCardCompose is not, id is
    // R.id.messageCardCompose here, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
