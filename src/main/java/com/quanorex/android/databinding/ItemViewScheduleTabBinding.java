/*
 * Binds a schedule tab layout whose LinearLayout root holds an icon and a label. inflate builds
 * the tree and passes its root to bind, which looks up the two children by id and returns an
 * immutable holder, or throws naming the first child that is missing.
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

public final class ItemViewScheduleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemViewScheduleTabContainer;

  @NonNull
  public final ImageView itemViewScheduleTabIcon;

  @NonNull
  public final CustomTextView itemViewScheduleTabLabel;

  private ItemViewScheduleTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemViewScheduleTabContainer,
      @NonNull ImageView itemViewScheduleTabIcon,
      @NonNull CustomTextView itemViewScheduleTabLabel) {
    this.rootView = rootView;
    this.itemViewScheduleTabContainer = itemViewScheduleTabContainer;
    this.itemViewScheduleTabIcon = itemViewScheduleTabIcon;
    this.itemViewScheduleTabLabel = itemViewScheduleTabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewScheduleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewScheduleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the tab itself. Attaching happens
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_schedule_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewScheduleTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // The container field is the root itself, cast rather than looked up, so a root that is not
      // a LinearLayout fails with ClassCastException.
      LinearLayout itemViewScheduleTabContainer = (LinearLayout) rootView;

      id = R.id.itemViewScheduleTabIcon;
      // The icon is checked before the label, so if both are missing the message names the icon.
      ImageView itemViewScheduleTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScheduleTabIcon == null) {
        break missingId;
      }

      id = R.id.itemViewScheduleTabLabel;
      CustomTextView itemViewScheduleTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScheduleTabLabel == null) {
        break missingId;
      }

      return new ItemViewScheduleTabBinding((LinearLayout) rootView,
          itemViewScheduleTabContainer, itemViewScheduleTabIcon, itemViewScheduleTabLabel);
    }
    // id holds whichever lookup broke out of the block, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
