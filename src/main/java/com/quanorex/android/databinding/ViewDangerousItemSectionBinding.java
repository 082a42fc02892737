/*
 * Wraps the view_dangerous_item_section layout so callers reach its icon, its text and its root
 * container through typed fields instead of repeated ID lookups. Both inflate overloads create the
 * layout and pass it to bind. bind can also be called directly on a view inflated elsewhere. It
 * resolves each required child once and throws as soon as one is absent, so a binding that exists
 * always has every field set.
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

public final class ViewDangerousItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dangerousItemsSectionIcon;

  /**
   * Holds the same object as rootView, because bind casts the root into this field rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout dangerousItemsWarning;

  @NonNull
  public final CustomTextView dangerousSectionText;

  private ViewDangerousItemSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dangerousItemsSectionIcon, @NonNull LinearLayout dangerousItemsWarning,
      @NonNull CustomTextView dangerousSectionText) {
    this.rootView = rootView;
    this.dangerousItemsSectionIcon = dangerousItemsSectionIcon;
    this.dangerousItemsWarning = dangerousItemsWarning;
    this.dangerousSectionText = dangerousSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDangerousItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; the caller must supply
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDangerousItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without adding the view yet. When parent is null, attachToParent must be
    // false, or the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_dangerous_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDangerousItemSectionBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, used for the error message.
    int id;
    // Each failed lookup leaves id set to that view and breaks out, so the exception names the
    // first missing view in lookup order. For example, if the icon is found but the text is not,
    // id ends as R.id.dangerousSectionText.
    missingId: {
      id = R.id.dangerousItemsSectionIcon;
      ImageView dangerousItemsSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (dangerousItemsSectionIcon == null) {
        break missingId;
      }

      LinearLayout dangerousItemsWarning = (LinearLayout) rootView;

      id = R.id.dangerousSectionText;
      CustomTextView dangerousSectionText = ViewBindings.findChildViewById(rootView, id);
      if (dangerousSectionText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when both children were found.
      return new ViewDangerousItemSectionBinding((LinearLayout) rootView, dangerousItemsSectionIcon,
          dangerousItemsWarning, dangerousSectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
