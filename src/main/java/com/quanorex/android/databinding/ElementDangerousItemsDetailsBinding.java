/*
 * Binds the element_dangerous_items_details layout, whose LinearLayout root doubles as the element
 * container. bind takes the root itself as the container with no id lookup, then finds the
 * description, icon and title under it, stopping at the first one missing. inflate routes through
 * bind, so both ways of building an instance share the same checks.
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

public final class ElementDangerousItemsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout dangerousItemsDetailsElementContainer;

  @NonNull
  public final CustomTextView dangerousItemsDetailsElementDesc;

  @NonNull
  public final ImageView dangerousItemsDetailsElementIcon;

  @NonNull
  public final CustomTextView dangerousItemsDetailsElementTitle;

  private ElementDangerousItemsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dangerousItemsDetailsElementContainer,
      @NonNull CustomTextView dangerousItemsDetailsElementDesc,
      @NonNull ImageView dangerousItemsDetailsElementIcon,
      @NonNull CustomTextView dangerousItemsDetailsElementTitle) {
    this.rootView = rootView;
    this.dangerousItemsDetailsElementContainer = dangerousItemsDetailsElementContainer;
    this.dangerousItemsDetailsElementDesc = dangerousItemsDetailsElementDesc;
    this.dangerousItemsDetailsElementIcon = dangerousItemsDetailsElementIcon;
    this.dangerousItemsDetailsElementTitle = dangerousItemsDetailsElementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDangerousItemsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDangerousItemsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. A true attachToParent adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.element_dangerous_items_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDangerousItemsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container needs no lookup and can never trigger the break. The cast runs before any
      // check, so a root that is not a LinearLayout throws ClassCastException before a missing
      // view is reported.
      LinearLayout dangerousItemsDetailsElementContainer = (LinearLayout) rootView;

      // With the container taken from the root, a missing description is the first possible
      // failure. If only the title is absent, id ends as R.id.dangerousItemsDetailsElementTitle.
      id = R.id.dangerousItemsDetailsElementDesc;
      CustomTextView dangerousItemsDetailsElementDesc = ViewBindings.findChildViewById(rootView, id);
      if (dangerousItemsDetailsElementDesc == null) {
        break missingId;
      }

      id = R.id.dangerousItemsDetailsElementIcon;
      ImageView dangerousItemsDetailsElementIcon = ViewBindings.findChildViewById(rootView, id);
      if (dangerousItemsDetailsElementIcon == null) {
        break missingId;
      }

      id = R.id.dangerousItemsDetailsElementTitle;
      CustomTextView dangerousItemsDetailsElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (dangerousItemsDetailsElementTitle == null) {
        break missingId;
      }

      return new ElementDangerousItemsDetailsBinding((LinearLayout) rootView,
          dangerousItemsDetailsElementContainer, dangerousItemsDetailsElementDesc,
          dangerousItemsDetailsElementIcon, dangerousItemsDetailsElementTitle);
    }
    // getResourceName gives the full package, type and entry name for the id that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
