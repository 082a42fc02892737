/*
 * Binds the item_view_toggle layout, a switch next to a text label, to typed fields. inflate
 * creates the layout and passes the root to bind, which requires the root to be a LinearLayout and
 * both children to be present before it constructs the binding.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, because bind casts the root for this field.
   */
  @NonNull
  public final LinearLayout toggleContainer;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final CustomTextView toggleText;

  private ItemViewToggleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toggleContainer, @NonNull SwitchCompat toggleSwitch,
      @NonNull CustomTextView toggleText) {
    this.rootView = rootView;
    this.toggleContainer = toggleContainer;
    this.toggleSwitch = toggleSwitch;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root reaches bind. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast before any id is recorded. A non-LinearLayout root fails here
      // with a ClassCastException, not the missing-view message.
      LinearLayout toggleContainer = (LinearLayout) rootView;

      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.toggleText;
      CustomTextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      return new ItemViewToggleBinding((LinearLayout) rootView, toggleContainer, toggleSwitch,
          toggleText);
    }
    // id holds R.id.toggleSwitch or R.id.toggleText, whichever lookup broke out first, and is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
