/*
 * Binds layout fragment_flight_status_flight, a ScrollView root, to one CustomTextButton, one
 * CustomEditTextLayout and two PickerTextField fields. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root to bind. Both paths end in bind, which
 * checks the four children in the order button, flight number input, company picker, date picker.
 * It builds the binding only when all four are present and otherwise throws, naming the first
 * missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;

public final class FragmentFlightStatusFlightBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextButton flightStatusFlightButtonSearch;

  @NonNull
  public final CustomEditTextLayout flightStatusFlightInputFlightNumber;

  @NonNull
  public final PickerTextField flightStatusFlightPickerCompany;

  @NonNull
  public final PickerTextField flightStatusFlightPickerDate;

  /**
   * Private, so bind is the only way to get an instance; bind passes this constructor only views
   * it has already checked for null.
   */
  private FragmentFlightStatusFlightBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextButton flightStatusFlightButtonSearch,
      @NonNull CustomEditTextLayout flightStatusFlightInputFlightNumber,
      @NonNull PickerTextField flightStatusFlightPickerCompany,
      @NonNull PickerTextField flightStatusFlightPickerDate) {
    this.rootView = rootView;
    this.flightStatusFlightButtonSearch = flightStatusFlightButtonSearch;
    this.flightStatusFlightInputFlightNumber = flightStatusFlightInputFlightNumber;
    this.flightStatusFlightPickerCompany = flightStatusFlightPickerCompany;
    this.flightStatusFlightPickerDate = flightStatusFlightPickerDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightStatusFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have nothing to
    // resolve against and the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightStatusFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // parent, and bind would then search and cast the wrong view. addView below appends the root
    // as the parent's last child instead.
    View root = inflater.inflate(R.layout.fragment_flight_status_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightStatusFlightBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flightStatusFlightButtonSearch;
      CustomTextButton flightStatusFlightButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusFlightButtonSearch == null) {
        break missingId;
      }

      // If the button was found but this lookup fails, id now holds
      // flightStatusFlightInputFlightNumber, so that name, not the button's, goes into the
      // exception message.
      id = R.id.flightStatusFlightInputFlightNumber;
      CustomEditTextLayout flightStatusFlightInputFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusFlightInputFlightNumber == null) {
        break missingId;
      }

      id = R.id.flightStatusFlightPickerCompany;
      PickerTextField flightStatusFlightPickerCompany = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusFlightPickerCompany == null) {
        break missingId;
      }

      id = R.id.flightStatusFlightPickerDate;
      PickerTextField flightStatusFlightPickerDate = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusFlightPickerDate == null) {
        break missingId;
      }

      // Every lookup returned a view by this point; the cast fails with ClassCastException when
      // the root is not a ScrollView.
      return new FragmentFlightStatusFlightBinding((ScrollView) rootView,
          flightStatusFlightButtonSearch, flightStatusFlightInputFlightNumber,
          flightStatusFlightPickerCompany, flightStatusFlightPickerDate);
    }
    // The text is "Missing required view with ID: " followed by the full package:type/entry
    // resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
