/*
 * Binds the item_view_more layout, a LinearLayout root holding two parallel entries numbered 1 and
 * 2, each with a container, icon, text and description. inflate inflates the layout detached,
 * attaches it to the parent only on request, and then calls bind. bind fetches the eight children
 * by id in a fixed order and stops with a NullPointerException naming the first missing id. The
 * private constructor therefore only ever receives non-null views.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields ending in 1 all belong to the first entry and fields ending in 2 to the second; code
   * that fills one entry must use the matching suffix throughout.
   */
  @NonNull
  public final LinearLayout itemMoreContainer1;

  @NonNull
  public final LinearLayout itemMoreContainer2;

  @NonNull
  public final CustomTextView itemMoreDesc1;

  @NonNull
  public final CustomTextView itemMoreDesc2;

  @NonNull
  public final AppCompatImageView itemMoreIcon1;

  @NonNull
  public final AppCompatImageView itemMoreIcon2;

  @NonNull
  public final CustomTextView itemMoreText1;

  @NonNull
  public final CustomTextView itemMoreText2;

  /**
   * Parameters come in same-typed pairs, so swapping an entry-1 view with its entry-2 counterpart
   * compiles without error and shows content in the wrong place.
   */
  private ItemViewMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMoreContainer1, @NonNull LinearLayout itemMoreContainer2,
      @NonNull CustomTextView itemMoreDesc1, @NonNull CustomTextView itemMoreDesc2,
      @NonNull AppCompatImageView itemMoreIcon1, @NonNull AppCompatImageView itemMoreIcon2,
      @NonNull CustomTextView itemMoreText1, @NonNull CustomTextView itemMoreText2) {
    this.rootView = rootView;
    this.itemMoreContainer1 = itemMoreContainer1;
    this.itemMoreContainer2 = itemMoreContainer2;
    this.itemMoreDesc1 = itemMoreDesc1;
    this.itemMoreDesc2 = itemMoreDesc2;
    this.itemMoreIcon1 = itemMoreIcon1;
    this.itemMoreIcon2 = itemMoreIcon2;
    this.itemMoreText1 = itemMoreText1;
    this.itemMoreText2 = itemMoreText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root rather than
    // parent, which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.item_view_more, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Checks run in the order written. For example, if only itemMoreIcon2 is absent, the first
      // five lookups succeed, id holds R.id.itemMoreIcon2 at the break, and itemMoreText1 and
      // itemMoreText2 are not checked.
      id = R.id.itemMoreContainer1;
      LinearLayout itemMoreContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreContainer1 == null) {
        break missingId;
      }

      id = R.id.itemMoreContainer2;
      LinearLayout itemMoreContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreContainer2 == null) {
        break missingId;
      }

      id = R.id.itemMoreDesc1;
      CustomTextView itemMoreDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreDesc1 == null) {
        break missingId;
      }

      id = R.id.itemMoreDesc2;
      CustomTextView itemMoreDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreDesc2 == null) {
        break missingId;
      }

      id = R.id.itemMoreIcon1;
      AppCompatImageView itemMoreIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreIcon1 == null) {
        break missingId;
      }

      id = R.id.itemMoreIcon2;
      AppCompatImageView itemMoreIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreIcon2 == null) {
        break missingId;
      }

      id = R.id.itemMoreText1;
      CustomTextView itemMoreText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreText1 == null) {
        break missingId;
      }

      id = R.id.itemMoreText2;
      CustomTextView itemMoreText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreText2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException instead.
      return new ItemViewMoreBinding((LinearLayout) rootView, itemMoreContainer1, itemMoreContainer2,
          itemMoreDesc1, itemMoreDesc2, itemMoreIcon1, itemMoreIcon2, itemMoreText1, itemMoreText2);
    }
    // getResourceName converts the numeric id into its full resource name for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
