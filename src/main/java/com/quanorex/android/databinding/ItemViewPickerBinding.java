/*
 * Binds the item_view_picker layout, exposing two image views and a text view under a root
 * LinearLayout. Calls flow from either inflate overload into bind. bind finds each child and
 * builds the binding, or throws with the missing child's resource name if any lookup returns null.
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

public final class ItemViewPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView selectableIcon;

  @NonNull
  public final CustomTextView textView;

  /**
   * Private, so every instance comes from bind with all three views already checked.
   */
  private ItemViewPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView selectableIcon, @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.selectableIcon = selectableIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the bound view is the layout's root. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error names the first failure. With iconView present and
    // selectableIcon absent, id equals R.id.selectableIcon at the break, and the textView lookup
    // is skipped.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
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

      // The root cast runs only after all three children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemViewPickerBinding((LinearLayout) rootView, iconView, selectableIcon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
