/*
 * Binds the view_expiration_picker layout: two NumberPicker widgets and a done button under a
 * LinearLayout root. inflate creates the view tree and passes it to bind. bind looks up the three
 * children by ID and stops at the first one missing. The resulting holder gives typed, non-null
 * access to each picker and to the button.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ViewExpirationPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextButton doneButton;

  /**
   * A framework NumberPicker. This binding only finds it and sets no range or value, so callers
   * must configure it before use.
   */
  @NonNull
  public final NumberPicker expirationMonth;

  @NonNull
  public final NumberPicker expirationYear;

  private ViewExpirationPickerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextButton doneButton, @NonNull NumberPicker expirationMonth,
      @NonNull NumberPicker expirationYear) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.expirationMonth = expirationMonth;
    this.expirationYear = expirationYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpirationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpirationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params, since attachToRoot is
    // false. Adding happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expiration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpirationPickerBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, used for the error message.
    int id;
    // The lookup order is doneButton, then month, then year. If doneButton is missing, the message
    // names it even if both pickers are also absent.
    missingId: {
      id = R.id.doneButton;
      CustomTextButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.expirationMonth;
      NumberPicker expirationMonth = ViewBindings.findChildViewById(rootView, id);
      if (expirationMonth == null) {
        break missingId;
      }

      id = R.id.expirationYear;
      NumberPicker expirationYear = ViewBindings.findChildViewById(rootView, id);
      if (expirationYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // three lookups have succeeded.
      return new ViewExpirationPickerBinding((LinearLayout) rootView, doneButton, expirationMonth,
          expirationYear);
    }
    // Only reachable through a break, so id names the first of the three views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
