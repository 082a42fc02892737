/*
 * Ties the views of the item_view_filter_option layout to typed fields, so callers reach them
 * without their own id lookups. Both inflate overloads create the layout and pass its root to
 * bind, which finds each child by id and then builds the instance through the private constructor,
 * or stops at the first absent child with a NullPointerException. getRoot hands back the
 * LinearLayout that the lookups started from.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ItemViewFilterOptionBinding implements ViewBinding {
  /**
   * Holds the same view that was given to bind, cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterOptionText;

  @NonNull
  public final LinearLayout llMenuSelected;

  @NonNull
  public final ImageView selectedItem;

  private ItemViewFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterOptionText, @NonNull LinearLayout llMenuSelected,
      @NonNull ImageView selectedItem) {
    this.rootView = rootView;
    this.filterOptionText = filterOptionText;
    this.llMenuSelected = llMenuSelected;
    this.selectedItem = selectedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and inflate returns the layout's own root. Any adding happens on
    // the next lines, so a true attachToParent needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_view_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.filterOptionText;
      TextView filterOptionText = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionText == null) {
        break missingId;
      }

      id = R.id.llMenuSelected;
      LinearLayout llMenuSelected = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSelected == null) {
        break missingId;
      }

      id = R.id.selectedItem;
      ImageView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemViewFilterOptionBinding((LinearLayout) rootView, filterOptionText,
          llMenuSelected, selectedItem);
    }
    // getResourceName gives the id as package:type/entry text; for example, an absent
    // llMenuSelected gives a message ending in id/llMenuSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
