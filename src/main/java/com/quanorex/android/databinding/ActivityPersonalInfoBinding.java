/*
 * Binds activity_personal_info to its root LinearLayout and seventeen public fields. Both inflate
 * overloads lead to bind, which resolves sixteen IDs in order. It stops at the first missing ID
 * and throws an exception naming it. mainLayout is not looked up: it is the root itself, so the
 * binding holds the same LinearLayout twice, once as the private root and once as a public field.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.GenderPickerView;

/**
 * A view binding class for {@code R.layout.activity_personal_info}.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ComposeView infoBanner;

  @NonNull
  public final LinearLayout lyAlertRRSS;

  /**
   * Assigned in bind by casting the root view, not by ID lookup, so it cannot be missing and is
   * always the object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final BottomControlsView personalInfoButtonUpdate;

  @NonNull
  public final CustomEditTextLayout personalInfoInputDocumentNumber;

  @NonNull
  public final CustomEditTextLayout personalInfoInputName;

  @NonNull
  public final CustomEditTextLayout personalInfoInputSurname;

  @NonNull
  public final CustomDatePicker personalInfoPickerBirthDate;

  /**
   * Each of the five numbered pickers is a separate required field, so the layout must contain all
   * five IDs whether or not they are visible.
   */
  @NonNull
  public final CustomDatePicker personalInfoPickerBirthDateChild1;

  @NonNull
  public final CustomDatePicker personalInfoPickerBirthDateChild2;

  @NonNull
  public final CustomDatePicker personalInfoPickerBirthDateChild3;

  @NonNull
  public final CustomDatePicker personalInfoPickerBirthDateChild4;

  @NonNull
  public final CustomDatePicker personalInfoPickerBirthDateChild5;

  @NonNull
  public final PickerTextField personalInfoPickerChildrenCount;

  @NonNull
  public final GenderPickerView personalInfoPickerGender;

  @NonNull
  public final PickerTextField personalInfoPickerTypeDocument;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as mainLayout.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconInfo,
      @NonNull ComposeView infoBanner, @NonNull LinearLayout lyAlertRRSS,
      @NonNull LinearLayout mainLayout, @NonNull BottomControlsView personalInfoButtonUpdate,
      @NonNull CustomEditTextLayout personalInfoInputDocumentNumber,
      @NonNull CustomEditTextLayout personalInfoInputName,
      @NonNull CustomEditTextLayout personalInfoInputSurname,
      @NonNull CustomDatePicker personalInfoPickerBirthDate,
      @NonNull CustomDatePicker personalInfoPickerBirthDateChild1,
      @NonNull CustomDatePicker personalInfoPickerBirthDateChild2,
      @NonNull CustomDatePicker personalInfoPickerBirthDateChild3,
      @NonNull CustomDatePicker personalInfoPickerBirthDateChild4,
      @NonNull CustomDatePicker personalInfoPickerBirthDateChild5,
      @NonNull PickerTextField personalInfoPickerChildrenCount,
      @NonNull GenderPickerView personalInfoPickerGender,
      @NonNull PickerTextField personalInfoPickerTypeDocument) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.infoBanner = infoBanner;
    this.lyAlertRRSS = lyAlertRRSS;
    this.mainLayout = mainLayout;
    this.personalInfoButtonUpdate = personalInfoButtonUpdate;
    this.personalInfoInputDocumentNumber = personalInfoInputDocumentNumber;
    this.personalInfoInputName = personalInfoInputName;
    this.personalInfoInputSurname = personalInfoInputSurname;
    this.personalInfoPickerBirthDate = personalInfoPickerBirthDate;
    this.personalInfoPickerBirthDateChild1 = personalInfoPickerBirthDateChild1;
    this.personalInfoPickerBirthDateChild2 = personalInfoPickerBirthDateChild2;
    this.personalInfoPickerBirthDateChild3 = personalInfoPickerBirthDateChild3;
    this.personalInfoPickerBirthDateChild4 = personalInfoPickerBirthDateChild4;
    this.personalInfoPickerBirthDateChild5 = personalInfoPickerBirthDateChild5;
    this.personalInfoPickerChildrenCount = personalInfoPickerChildrenCount;
    this.personalInfoPickerGender = personalInfoPickerGender;
    this.personalInfoPickerTypeDocument = personalInfoPickerTypeDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. The root is attached by hand when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves sixteen descendant IDs in field order. The first miss breaks out of the labeled block
   * with id set to that view's ID, and the exception is thrown after the block. rootView must be a
   * LinearLayout, because it is cast both for mainLayout and for the root.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      ComposeView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.lyAlertRRSS;
      LinearLayout lyAlertRRSS = ViewBindings.findChildViewById(rootView, id);
      if (lyAlertRRSS == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById searches only below
      // rootView and would not find the root's own ID. A root of another type throws
      // ClassCastException here, before the later IDs are checked, unlike the ScrollView bindings
      // above where the cast comes last.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.personalInfoButtonUpdate;
      BottomControlsView personalInfoButtonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoButtonUpdate == null) {
        break missingId;
      }

      id = R.id.personalInfoInputDocumentNumber;
      CustomEditTextLayout personalInfoInputDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoInputDocumentNumber == null) {
        break missingId;
      }

      id = R.id.personalInfoInputName;
      CustomEditTextLayout personalInfoInputName = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoInputName == null) {
        break missingId;
      }

      id = R.id.personalInfoInputSurname;
      CustomEditTextLayout personalInfoInputSurname = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoInputSurname == null) {
        break missingId;
      }

      id = R.id.personalInfoPickerBirthDate;
      CustomDatePicker personalInfoPickerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerBirthDate == null) {
        break missingId;
      }

      id = R.id.personalInfoPickerBirthDateChild1;
      CustomDatePicker personalInfoPickerBirthDateChild1 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerBirthDateChild1 == null) {
        break missingId;
      }

      id = R.id.personalInfoPickerBirthDateChild2;
      CustomDatePicker personalInfoPickerBirthDateChild2 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerBirthDateChild2 == null) {
        break missingId;
      }

      id = R.id.personalInfoPickerBirthDateChild3;
      CustomDatePicker personalInfoPickerBirthDateChild3 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerBirthDateChild3 == null) {
        break missingId;
      }

      // Example: a layout that has Child1 to Child3 but not Child4 passes the earlier lookups and
      // breaks here. The message then names personalInfoPickerBirthDateChild4, and Child5 is never
      // looked up.
      id = R.id.personalInfoPickerBirthDateChild4;
      CustomDatePicker personalInfoPickerBirthDateChild4 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerBirthDateChild4 == null) {
        break missingId;
      }

      id = R.id.personalInfoPickerBirthDateChild5;
      CustomDatePicker personalInfoPickerBirthDateChild5 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerBirthDateChild5 == null) {
        break missingId;
      }

      // Two fields share the PickerTextField type, and each ID must map to that class or the
      // assignment throws ClassCastException.
      id = R.id.personalInfoPickerChildrenCount;
      PickerTextField personalInfoPickerChildrenCount = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerChildrenCount == null) {
        break missingId;
      }

      id = R.id.personalInfoPickerGender;
      GenderPickerView personalInfoPickerGender = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerGender == null) {
        break missingId;
      }

      id = R.id.personalInfoPickerTypeDocument;
      PickerTextField personalInfoPickerTypeDocument = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPickerTypeDocument == null) {
        break missingId;
      }

      // This cast repeats the one made for mainLayout on the same object, so it cannot fail here.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, iconInfo, infoBanner,
          lyAlertRRSS, mainLayout, personalInfoButtonUpdate, personalInfoInputDocumentNumber,
          personalInfoInputName, personalInfoInputSurname, personalInfoPickerBirthDate,
          personalInfoPickerBirthDateChild1, personalInfoPickerBirthDateChild2,
          personalInfoPickerBirthDateChild3, personalInfoPickerBirthDateChild4,
          personalInfoPickerBirthDateChild5, personalInfoPickerChildrenCount,
          personalInfoPickerGender, personalInfoPickerTypeDocument);
    }
    // Reached only through a break. getResourceName renders id as a package:type/entry name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
