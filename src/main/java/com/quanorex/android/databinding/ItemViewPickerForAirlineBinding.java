/*
 * Binds the three required children of the item_view_picker_for_airline layout, two
 * CustomTextViews and one ImageView, to public final fields under a LinearLayout root. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * pass a view that is already inflated straight to bind. bind resolves every child before it
 * builds the object, so any instance it returns has every field set. A layout that lacks one of
 * the ids fails with a NullPointerException that names the id.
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

public final class ItemViewPickerForAirlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView itemViewPickerForAirlineCode;

  @NonNull
  public final ImageView itemViewPickerForAirlineIcon;

  @NonNull
  public final CustomTextView itemViewPickerForAirlineName;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found and checked for null.
   */
  private ItemViewPickerForAirlineBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView itemViewPickerForAirlineCode,
      @NonNull ImageView itemViewPickerForAirlineIcon,
      @NonNull CustomTextView itemViewPickerForAirlineName) {
    this.rootView = rootView;
    this.itemViewPickerForAirlineCode = itemViewPickerForAirlineCode;
    this.itemViewPickerForAirlineIcon = itemViewPickerForAirlineIcon;
    this.itemViewPickerForAirlineName = itemViewPickerForAirlineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickerForAirlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickerForAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off, so parent only supplies layout params and attaching
    // happens below; attachToParent set to true with a null parent calls addView on null and
    // throws.
    View root = inflater.inflate(R.layout.item_view_picker_for_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickerForAirlineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.itemViewPickerForAirlineCode;
      CustomTextView itemViewPickerForAirlineCode = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerForAirlineCode == null) {
        break missingId;
      }

      id = R.id.itemViewPickerForAirlineIcon;
      ImageView itemViewPickerForAirlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerForAirlineIcon == null) {
        break missingId;
      }

      id = R.id.itemViewPickerForAirlineName;
      CustomTextView itemViewPickerForAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerForAirlineName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here even when all three children exist.
      return new ItemViewPickerForAirlineBinding((LinearLayout) rootView,
          itemViewPickerForAirlineCode, itemViewPickerForAirlineIcon, itemViewPickerForAirlineName);
    }
    // Reached only through a break, so id holds the first child missing in lookup order. If the
    // code view exists but the icon does not, id is R.id.itemViewPickerForAirlineIcon, and its
    // resource name, ending in id/itemViewPickerForAirlineIcon, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
