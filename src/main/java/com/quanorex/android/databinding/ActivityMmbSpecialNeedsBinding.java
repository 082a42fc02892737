/*
 * Binds the twelve views of a layout rooted in a ScrollView: check boxes, three AppCompat radio
 * buttons, two LinearLayout containers, a name text, and a submit button. The two inflate
 * overloads inflate that layout and delegate to bind. bind resolves every id under the root in one
 * fixed sequence and either returns a fully populated instance or throws naming the first id it
 * could not find. All view references live in final public fields, so callers read them directly
 * after binding.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityMmbSpecialNeedsBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot so callers can hand it to
   * setContentView or a container.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * These fields and the ones below are public and final, and the constructor only ever receives
   * non-null values, because bind exits before construction on any missing view.
   */
  @NonNull
  public final CheckBox blindCheckBox;

  @NonNull
  public final AppCompatRadioButton chairCRadioButton;

  @NonNull
  public final CheckBox chairCheckBox;

  @NonNull
  public final AppCompatRadioButton chairRRadioButton;

  @NonNull
  public final AppCompatRadioButton chairSRadioButton;

  @NonNull
  public final CheckBox companionDogCheckBox;

  @NonNull
  public final LinearLayout companyDogExtraInfo;

  @NonNull
  public final CheckBox deafCheckBox;

  @NonNull
  public final CheckBox dpnaCheckBox;

  @NonNull
  public final CustomTextView mmbPaxInfoSpecialNeedsName;

  @NonNull
  public final CustomTextButton mmbSpecialNeedsSubmit;

  @NonNull
  public final LinearLayout specialNeedsChairListView;

  /**
   * Private; the checks in bind are the only route to an instance, which keeps the NonNull
   * annotations on the fields true.
   */
  private ActivityMmbSpecialNeedsBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox blindCheckBox, @NonNull AppCompatRadioButton chairCRadioButton,
      @NonNull CheckBox chairCheckBox, @NonNull AppCompatRadioButton chairRRadioButton,
      @NonNull AppCompatRadioButton chairSRadioButton, @NonNull CheckBox companionDogCheckBox,
      @NonNull LinearLayout companyDogExtraInfo, @NonNull CheckBox deafCheckBox,
      @NonNull CheckBox dpnaCheckBox, @NonNull CustomTextView mmbPaxInfoSpecialNeedsName,
      @NonNull CustomTextButton mmbSpecialNeedsSubmit,
      @NonNull LinearLayout specialNeedsChairListView) {
    this.rootView = rootView;
    this.blindCheckBox = blindCheckBox;
    this.chairCRadioButton = chairCRadioButton;
    this.chairCheckBox = chairCheckBox;
    this.chairRRadioButton = chairRRadioButton;
    this.chairSRadioButton = chairSRadioButton;
    this.companionDogCheckBox = companionDogCheckBox;
    this.companyDogExtraInfo = companyDogExtraInfo;
    this.deafCheckBox = deafCheckBox;
    this.dpnaCheckBox = dpnaCheckBox;
    this.mmbPaxInfoSpecialNeedsName = mmbPaxInfoSpecialNeedsName;
    this.mmbSpecialNeedsSubmit = mmbSpecialNeedsSubmit;
    this.specialNeedsChairListView = specialNeedsChairListView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach, so layout params
   * from a container are not applied.
   */
  @NonNull
  public static ActivityMmbSpecialNeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmbSpecialNeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root itself rather than the parent.
    // Attaching is then done manually below when requested.
    View root = inflater.inflate(R.layout.activity_mmb_special_needs, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmbSpecialNeedsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so after any break it still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.blindCheckBox;
      CheckBox blindCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blindCheckBox == null) {
        break missingId;
      }

      id = R.id.chairCRadioButton;
      // The generic lookup infers AppCompatRadioButton from this variable. A view of a different
      // class with this id fails with ClassCastException at this line instead of breaking out.
      AppCompatRadioButton chairCRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (chairCRadioButton == null) {
        break missingId;
      }

      id = R.id.chairCheckBox;
      CheckBox chairCheckBox = ViewBindings.findChildViewById(rootView, id);
      // Lookups are independent of one another. The order only decides which missing id is
      // reported when several are absent; here, chairCheckBox is reported only if blindCheckBox
      // and chairCRadioButton were both found.
      if (chairCheckBox == null) {
        break missingId;
      }

      id = R.id.chairRRadioButton;
      AppCompatRadioButton chairRRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (chairRRadioButton == null) {
        break missingId;
      }

      id = R.id.chairSRadioButton;
      AppCompatRadioButton chairSRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (chairSRadioButton == null) {
        break missingId;
      }

      id = R.id.companionDogCheckBox;
      CheckBox companionDogCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (companionDogCheckBox == null) {
        break missingId;
      }

      id = R.id.companyDogExtraInfo;
      LinearLayout companyDogExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyDogExtraInfo == null) {
        break missingId;
      }

      id = R.id.deafCheckBox;
      CheckBox deafCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deafCheckBox == null) {
        break missingId;
      }

      id = R.id.dpnaCheckBox;
      CheckBox dpnaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dpnaCheckBox == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoSpecialNeedsName;
      CustomTextView mmbPaxInfoSpecialNeedsName = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoSpecialNeedsName == null) {
        break missingId;
      }

      id = R.id.mmbSpecialNeedsSubmit;
      CustomTextButton mmbSpecialNeedsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mmbSpecialNeedsSubmit == null) {
        break missingId;
      }

      id = R.id.specialNeedsChairListView;
      LinearLayout specialNeedsChairListView = ViewBindings.findChildViewById(rootView, id);
      if (specialNeedsChairListView == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; a different root type fails only
      // after all twelve views have been found.
      return new ActivityMmbSpecialNeedsBinding((ScrollView) rootView, blindCheckBox, chairCRadioButton,
          chairCheckBox, chairRRadioButton, chairSRadioButton, companionDogCheckBox,
          companyDogExtraInfo, deafCheckBox, dpnaCheckBox, mmbPaxInfoSpecialNeedsName,
          mmbSpecialNeedsSubmit, specialNeedsChairListView);
    }
    // The resource name replaces the raw integer id so the message identifies the view, for
    // example "com.quanorex.android:id/dpnaCheckBox".
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, since a complete pass returns from inside the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
