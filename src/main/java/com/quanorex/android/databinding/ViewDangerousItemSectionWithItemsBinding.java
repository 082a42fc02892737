/*
 * Wraps the view_dangerous_item_section_with_items layout, exposing its icon, its text view and
 * the LinearLayout root as typed fields. inflate creates the view tree, optionally adds it to a
 * parent, and then delegates to bind. bind looks up the two children in a fixed order and stops at
 * the first one missing. It then builds the binding, so callers never see a partly filled
 * instance.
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

public final class ViewDangerousItemSectionWithItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dangerousItemsSectionIcon;

  /**
   * The same object as rootView: bind assigns the cast root here instead of finding a separate
   * child.
   */
  @NonNull
  public final LinearLayout dangerousSection;

  @NonNull
  public final CustomTextView dangerousSectionText;

  private ViewDangerousItemSectionWithItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dangerousItemsSectionIcon, @NonNull LinearLayout dangerousSection,
      @NonNull CustomTextView dangerousSectionText) {
    this.rootView = rootView;
    this.dangerousItemsSectionIcon = dangerousItemsSectionIcon;
    this.dangerousSection = dangerousSection;
    this.dangerousSectionText = dangerousSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDangerousItemSectionWithItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDangerousItemSectionWithItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; adding the view
    // happens below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_dangerous_item_section_with_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDangerousItemSectionWithItemsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, used for the error message.
    int id;
    // The labelled block acts as an early exit. Whichever lookup fails first leaves its ID in id,
    // which the code after the block turns into the error message. If the icon is missing, the
    // text view is never looked up.
    missingId: {
      id = R.id.dangerousItemsSectionIcon;
      ImageView dangerousItemsSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (dangerousItemsSectionIcon == null) {
        break missingId;
      }

      LinearLayout dangerousSection = (LinearLayout) rootView;

      id = R.id.dangerousSectionText;
      CustomTextView dangerousSectionText = ViewBindings.findChildViewById(rootView, id);
      if (dangerousSectionText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other view type.
      return new ViewDangerousItemSectionWithItemsBinding((LinearLayout) rootView,
          dangerousItemsSectionIcon, dangerousSection, dangerousSectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
