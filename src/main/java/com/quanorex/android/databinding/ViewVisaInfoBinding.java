/*
 * Binds the view_visa_info layout, a LinearLayout root holding two date pickers, a text-entry
 * layout and a picker field, to typed fields. inflate builds the tree and hands its root to bind.
 * bind finds each of the four children by ID and builds an instance whose fields never change. Any
 * child missing from the layout makes bind throw NullPointerException with that child's resource
 * name. Callers holding an already inflated root can skip inflate and call bind directly.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.StatefulPickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ViewVisaInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDatePicker visaExpirationDateView;

  @NonNull
  public final CustomDatePicker visaIssuingDateView;

  @NonNull
  public final CustomEditTextLayout visaNumberView;

  @NonNull
  public final StatefulPickerTextField visaValidCountryView;

  /**
   * Private; reached only from bind after all four lookups have returned non-null views.
   */
  private ViewVisaInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDatePicker visaExpirationDateView,
      @NonNull CustomDatePicker visaIssuingDateView, @NonNull CustomEditTextLayout visaNumberView,
      @NonNull StatefulPickerTextField visaValidCountryView) {
    this.rootView = rootView;
    this.visaExpirationDateView = visaExpirationDateView;
    this.visaIssuingDateView = visaIssuingDateView;
    this.visaNumberView = visaNumberView;
    this.visaValidCountryView = visaValidCountryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately means the parent
    // contributes layout params but attaches the view only once; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.view_visa_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisaInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the order is expiration date, issuing date, number,
    // country, and the first miss breaks out with id still set to it.
    int id;
    // Any failed lookup jumps past the return statement to the shared error path below.
    missingId: {
      id = R.id.visaExpirationDateView;
      CustomDatePicker visaExpirationDateView = ViewBindings.findChildViewById(rootView, id);
      if (visaExpirationDateView == null) {
        break missingId;
      }

      id = R.id.visaIssuingDateView;
      CustomDatePicker visaIssuingDateView = ViewBindings.findChildViewById(rootView, id);
      if (visaIssuingDateView == null) {
        break missingId;
      }

      id = R.id.visaNumberView;
      CustomEditTextLayout visaNumberView = ViewBindings.findChildViewById(rootView, id);
      if (visaNumberView == null) {
        break missingId;
      }

      id = R.id.visaValidCountryView;
      StatefulPickerTextField visaValidCountryView = ViewBindings.findChildViewById(rootView, id);
      if (visaValidCountryView == null) {
        break missingId;
      }

      return new ViewVisaInfoBinding((LinearLayout) rootView, visaExpirationDateView,
          visaIssuingDateView, visaNumberView, visaValidCountryView);
    }
    // For example, if visaNumberView is missing, both date pickers are found first and the message
    // ends with the package:id/entry name of R.id.visaNumberView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
