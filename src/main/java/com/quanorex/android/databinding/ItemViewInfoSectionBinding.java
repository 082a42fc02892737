/*
 * Gives typed access to the icon and text children of the item_view_info_section layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which finds the two children, casts
 * the root and builds the binding. If a child is missing, bind instead throws, naming the first id
 * it could not find.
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

public final class ItemViewInfoSectionBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageView infoSectionElementIcon;

  public final @NonNull CustomTextView infoSectionElementText;

  private ItemViewInfoSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoSectionElementIcon, @NonNull CustomTextView infoSectionElementText) {
    this.rootView = rootView;
    this.infoSectionElementIcon = infoSectionElementIcon;
    this.infoSectionElementText = infoSectionElementText;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the layout's own root is returned with
    // parent's layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_view_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInfoSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // If the icon lookup fails, the text lookup never runs, so a message naming the icon says
    // nothing about whether the text view exists.
    missingId: {
      id = R.id.infoSectionElementIcon;
      ImageView infoSectionElementIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionElementIcon == null) {
        break missingId;
      }

      id = R.id.infoSectionElementText;
      CustomTextView infoSectionElementText = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionElementText == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ItemViewInfoSectionBinding((LinearLayout) rootView, infoSectionElementIcon,
          infoSectionElementText);
    }
    // Example: if the icon is present but infoSectionElementText is absent, id holds
    // R.id.infoSectionElementText, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
