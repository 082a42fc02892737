/*
 * Binds the two children of item_view_form_navigation_item after that layout is inflated straight
 * into a parent supplied by the caller, which then becomes the binding's root. bind throws rather
 * than return a binding with a missing child.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewFormNavigationItemBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull ImageView formItemImageView;

  public final @NonNull CustomTextView itemName;

  private ItemViewFormNavigationItemBinding(@NonNull View rootView,
      @NonNull ImageView formItemImageView, @NonNull CustomTextView itemName) {
    this.rootView = rootView;
    this.formItemImageView = formItemImageView;
    this.itemName = itemName;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFormNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation alone does not stop a null parent, so it is checked here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children are
    // searched for under parent and parent becomes the root; no separate addView is needed.
    inflater.inflate(R.layout.item_view_form_navigation_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewFormNavigationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.formItemImageView;
      ImageView formItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (formItemImageView == null) {
        break missingId;
      }

      id = R.id.itemName;
      CustomTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container that holds both children
      // is accepted.
      return new ItemViewFormNavigationItemBinding(rootView, formItemImageView, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
