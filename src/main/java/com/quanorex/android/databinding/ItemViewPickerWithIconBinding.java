/*
 * Binds the item_view_picker_with_icon layout: an icon ImageView, a second ImageView under
 * selectableIcon and a CustomTextView, all under a LinearLayout root. inflate produces the view
 * tree and hands it to bind, which finds the three children in a fixed order and builds the
 * binding only when all exist. Otherwise bind throws a NullPointerException naming the first id it
 * could not find.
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

public final class ItemViewPickerWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView selectableIcon;

  @NonNull
  public final CustomTextView textView;

  /**
   * Private, so instances come only from bind with every view already checked.
   */
  private ItemViewPickerWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull ImageView selectableIcon,
      @NonNull CustomTextView textView) {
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
  public static ItemViewPickerWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickerWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent only shapes the layout params here;
    // asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_picker_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickerWithIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order is iconView, selectableIcon, textView; with selectableIcon and textView both
    // missing, only selectableIcon is reported.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemViewPickerWithIconBinding((LinearLayout) rootView, iconView, selectableIcon,
          textView);
    }
    // Builds the error from the resource name of the id where the search stopped, such as one
    // ending in id/selectableIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
