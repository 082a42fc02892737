/*
 * Binds the item_data_iberia_update_dialog layout: a LinearLayout root that holds a title text
 * view and a value text view. inflate builds the tree and can attach it to a parent before bind
 * resolves the two text views by id. A missing one raises a NullPointerException carrying its
 * resource name.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemDataIberiaUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. The root itself serves as the container, so it is never
   * looked up by id.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final CustomTextView labelTitle;

  @NonNull
  public final CustomTextView value;

  private ItemDataIberiaUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull CustomTextView labelTitle,
      @NonNull CustomTextView value) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.labelTitle = labelTitle;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataIberiaUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataIberiaUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_data_iberia_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataIberiaUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set before this step because nothing is searched. A root that is not a
      // LinearLayout fails here with ClassCastException, not the missing-view message.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.labelTitle;
      CustomTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.value;
      CustomTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemDataIberiaUpdateDialogBinding((LinearLayout) rootView, itemContainer,
          labelTitle, value);
    }
    // id still holds the last lookup tried. For example, if value is absent, id is R.id.value when
    // control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
