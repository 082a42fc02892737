/*
 * Binds the view_address_info layout, giving typed access to the nine views of an address form.
 * These include StatefulPickerTextField pickers for country and state, a free-text state field, a
 * transit CheckBox and a separate transit LinearLayout. inflate creates the tree and passes it to
 * bind, which resolves every child by id in declaration order and throws a NullPointerException
 * naming the first one absent. The root is cast and the binding built only when every lookup
 * succeeds, so a returned binding never holds a null view.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.StatefulPickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewAddressInfoBinding implements ViewBinding {
  /**
   * The inflated root; unlike some bindings it is not also exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextLayout addressView;

  @NonNull
  public final CustomEditTextLayout cityView;

  @NonNull
  public final StatefulPickerTextField countryView;

  @NonNull
  public final CustomTextView sectionTitleView;

  @NonNull
  public final StatefulPickerTextField stateSpinnerView;

  @NonNull
  public final CustomEditTextLayout stateTextView;

  @NonNull
  public final CheckBox transitCheckbox;

  /**
   * Looked up by its own id, separately from transitCheckbox; both must exist.
   */
  @NonNull
  public final LinearLayout transitContainer;

  @NonNull
  public final CustomEditTextLayout zipView;

  private ViewAddressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextLayout addressView, @NonNull CustomEditTextLayout cityView,
      @NonNull StatefulPickerTextField countryView, @NonNull CustomTextView sectionTitleView,
      @NonNull StatefulPickerTextField stateSpinnerView, @NonNull CustomEditTextLayout stateTextView,
      @NonNull CheckBox transitCheckbox, @NonNull LinearLayout transitContainer,
      @NonNull CustomEditTextLayout zipView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.cityView = cityView;
    this.countryView = countryView;
    this.sectionTitleView = sectionTitleView;
    this.stateSpinnerView = stateSpinnerView;
    this.stateTextView = stateTextView;
    this.transitCheckbox = transitCheckbox;
    this.transitContainer = transitContainer;
    this.zipView = zipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created against parent for layout sizing only; addView attaches it when attachToParent is
    // set, and the same root is bound in both cases.
    View root = inflater.inflate(R.layout.view_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressInfoBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // The lookup order follows the fields, which are alphabetical by id name, and decides which
      // id is reported when several are missing.
      id = R.id.addressView;
      CustomEditTextLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.cityView;
      CustomEditTextLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.countryView;
      StatefulPickerTextField countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.sectionTitleView;
      CustomTextView sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      // Both stateSpinnerView and stateTextView are required, so the layout must contain both
      // state views.
      id = R.id.stateSpinnerView;
      StatefulPickerTextField stateSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinnerView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      CustomEditTextLayout stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.transitCheckbox;
      CheckBox transitCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (transitCheckbox == null) {
        break missingId;
      }

      id = R.id.transitContainer;
      LinearLayout transitContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitContainer == null) {
        break missingId;
      }

      id = R.id.zipView;
      CustomEditTextLayout zipView = ViewBindings.findChildViewById(rootView, id);
      if (zipView == null) {
        break missingId;
      }

      // The cast happens only here. A root that is not a LinearLayout throws ClassCastException
      // only after all nine children are found; a missing child is reported first.
      return new ViewAddressInfoBinding((LinearLayout) rootView, addressView, cityView,
          countryView, sectionTitleView, stateSpinnerView, stateTextView, transitCheckbox,
          transitContainer, zipView);
    }
    // For example, with everything before transitContainer present and transitContainer missing,
    // the message ends in id/transitContainer and zipView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
