/*
 * Holds typed references to the views of one inflated menu item layout: an icon, a title and the
 * ConstraintLayout root. Instances come only from bind, either called directly on an existing view
 * or reached through inflate, which builds the layout first. bind looks up each required child in
 * turn and throws with the resource name of the first one missing, so a returned binding holds no
 * null view.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class BottomListOptionMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomMenuIcon;

  @NonNull
  public final TextView bottomMenuTitle;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout fragmentHistoryMenuBottom;

  private BottomListOptionMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomMenuIcon, @NonNull TextView bottomMenuTitle,
      @NonNull ConstraintLayout fragmentHistoryMenuBottom) {
    this.rootView = rootView;
    this.bottomMenuIcon = bottomMenuIcon;
    this.bottomMenuTitle = bottomMenuTitle;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomListOptionMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomListOptionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. The addView below
    // attaches it when requested, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.bottom_list_option_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListOptionMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and leaves id at the failed lookup. For example, if the icon
    // is found but the title is not, id ends as R.id.bottom_menu_title.
    missingId: {
      id = R.id.bottom_menu_icon;
      ImageView bottomMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuIcon == null) {
        break missingId;
      }

      id = R.id.bottom_menu_title;
      TextView bottomMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuTitle == null) {
        break missingId;
      }

      ConstraintLayout fragmentHistoryMenuBottom = (ConstraintLayout) rootView;

      return new BottomListOptionMenuItemBinding((ConstraintLayout) rootView, bottomMenuIcon,
          bottomMenuTitle, fragmentHistoryMenuBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
