/*
 * Binds the banner_container_list layout, whose views are inflated straight into a caller-supplied
 * parent. That parent then serves as the binding's root. There is no parent-less inflate: bind
 * runs on the parent, so the parent is required. A single lookup finds the banner LinearLayout,
 * and the code throws if it is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class BannerContainerListBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llBannerContainer;

  private BannerContainerListBinding(@NonNull View rootView,
      @NonNull LinearLayout llBannerContainer) {
    this.rootView = rootView;
    this.llBannerContainer = llBannerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerContainerListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check fails early with the message "parent"
    // before inflation starts.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the layout's views become children of
    // parent.
    inflater.inflate(R.layout.banner_container_list, parent);
    // Binding the parent, not the inflate result, makes the parent the root and lets the lookup
    // find llBannerContainer among its descendants.
    return bind(parent);
  }

  @NonNull
  public static BannerContainerListBinding bind(@NonNull View rootView) {
    // With only one view, a direct null check replaces the labeled block, and no cast of rootView
    // is needed.
    LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, R.id.llBannerContainer);
    if (llBannerContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.llBannerContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BannerContainerListBinding(rootView, llBannerContainer);
  }
}
