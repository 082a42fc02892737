/*
 * Binds a layout whose LinearLayout root holds a ComposeView, and exposes the root both as the
 * binding root and as ancillaryItemContainer. bind takes the container from the root by cast and
 * requires main_view below it, throwing a NullPointerException with that id's resource name when
 * it is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ItemViewAncillarySectionComposableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, assigned by cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout ancillaryItemContainer;

  @NonNull
  public final ComposeView mainView;

  private ItemViewAncillarySectionComposableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ancillaryItemContainer, @NonNull ComposeView mainView) {
    this.rootView = rootView;
    this.ancillaryItemContainer = ancillaryItemContainer;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAncillarySectionComposableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no layout parameters are created for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAncillarySectionComposableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_ancillary_section_composable, parent, false);
    if (attachToParent) {
      // The layout is inflated unattached and added here only on request; a null parent with true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAncillarySectionComposableBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before main_view is checked.
    LinearLayout ancillaryItemContainer = (LinearLayout) rootView;

    int id = R.id.main_view;
    ComposeView mainView = ViewBindings.findChildViewById(rootView, id);
    // With a single required child no labeled block is needed, and the missing id is reported
    // directly.
    if (mainView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemViewAncillarySectionComposableBinding((LinearLayout) rootView,
        ancillaryItemContainer, mainView);
  }
}
