/*
 * Binds the six required children of the item_view_picker_for_dictionary_airport layout to final
 * fields under a LinearLayout root. Five of its ids, airport, iconView, selectableIcon and the two
 * itemViewPickerForAirport text ids, also appear in the airport picker binding, but each class
 * searches its own inflated layout, so the two never share views. inflate builds the view tree and
 * calls bind; bind finds all six children in order and either returns a complete binding or throws
 * a NullPointerException for the first id it misses.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewPickerForDictionaryAirportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout airport;

  @NonNull
  public final ImageView iconView;

  /**
   * Although the class is for the dictionary layout, this field and the label below are found
   * under the itemViewPickerForAirport ids, which the dictionary layout must therefore declare.
   */
  @NonNull
  public final CustomTextView itemViewPickerForAirportCode;

  @NonNull
  public final CustomTextView itemViewPickerForAirportLabel;

  @NonNull
  public final ImageView selectableIcon;

  @NonNull
  public final CustomTextView textView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemViewPickerForDictionaryAirportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airport, @NonNull ImageView iconView,
      @NonNull CustomTextView itemViewPickerForAirportCode,
      @NonNull CustomTextView itemViewPickerForAirportLabel, @NonNull ImageView selectableIcon,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.airport = airport;
    this.iconView = iconView;
    this.itemViewPickerForAirportCode = itemViewPickerForAirportCode;
    this.itemViewPickerForAirportLabel = itemViewPickerForAirportLabel;
    this.selectableIcon = selectableIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickerForDictionaryAirportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickerForDictionaryAirportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only provides layout params, and
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_view_picker_for_dictionary_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickerForDictionaryAirportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every child must be present for bind to return; the first null result jumps past the
    // constructor to the error path.
    missingId: {
      id = R.id.airport;
      LinearLayout airport = ViewBindings.findChildViewById(rootView, id);
      if (airport == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemViewPickerForAirportCode;
      CustomTextView itemViewPickerForAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerForAirportCode == null) {
        break missingId;
      }

      id = R.id.itemViewPickerForAirportLabel;
      CustomTextView itemViewPickerForAirportLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerForAirportLabel == null) {
        break missingId;
      }

      id = R.id.selectableIcon;
      ImageView selectableIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectableIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemViewPickerForDictionaryAirportBinding((LinearLayout) rootView, airport,
          iconView, itemViewPickerForAirportCode, itemViewPickerForAirportLabel, selectableIcon,
          textView);
    }
    // id still holds the value set just before the failing lookup. If only textView is missing, id
    // is R.id.textView and the message ends in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
