/*
 * Binds the view_profile_header_zero layout, a ConstraintLayout root with seven required children.
 * These are a back button, a LinearLayout container, a FrameLayout container, two ImageViews, a
 * CustomTextView and a plain View. It shares six child ids with ViewProfileHeaderBinding and adds
 * relativeSpace. Its root is a ConstraintLayout rather than a RelativeLayout, so a root inflated
 * for one binding is not accepted by the other's bind. inflate delegates to bind, which either
 * returns a complete holder or throws NullPointerException for the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewProfileHeaderZeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton profileHeaderButtonBack;

  @NonNull
  public final LinearLayout profileHeaderContainer;

  @NonNull
  public final FrameLayout profileHeaderContainerTopbar;

  @NonNull
  public final ImageView profileHeaderImageBackground;

  @NonNull
  public final ImageView profileHeaderImageIbPlusLogo;

  @NonNull
  public final CustomTextView profileHeaderLabelName;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View relativeSpace;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private ViewProfileHeaderZeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton profileHeaderButtonBack, @NonNull LinearLayout profileHeaderContainer,
      @NonNull FrameLayout profileHeaderContainerTopbar,
      @NonNull ImageView profileHeaderImageBackground,
      @NonNull ImageView profileHeaderImageIbPlusLogo,
      @NonNull CustomTextView profileHeaderLabelName, @NonNull View relativeSpace) {
    this.rootView = rootView;
    this.profileHeaderButtonBack = profileHeaderButtonBack;
    this.profileHeaderContainer = profileHeaderContainer;
    this.profileHeaderContainerTopbar = profileHeaderContainerTopbar;
    this.profileHeaderImageBackground = profileHeaderImageBackground;
    this.profileHeaderImageIbPlusLogo = profileHeaderImageIbPlusLogo;
    this.profileHeaderLabelName = profileHeaderLabelName;
    this.relativeSpace = relativeSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderZeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate the root's layout params
    // from parent while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.view_profile_header_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderZeroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is overwritten before every lookup so the throw below reports the failing one. If
    // profileHeaderImageBackground is missing, the first three lookups have passed and id is
    // R.id.profileHeaderImageBackground. Later ids such as R.id.relativeSpace are then never
    // checked.
    missingId: {
      id = R.id.profileHeaderButtonBack;
      ImageButton profileHeaderButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderButtonBack == null) {
        break missingId;
      }

      id = R.id.profileHeaderContainer;
      LinearLayout profileHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderContainer == null) {
        break missingId;
      }

      id = R.id.profileHeaderContainerTopbar;
      FrameLayout profileHeaderContainerTopbar = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderContainerTopbar == null) {
        break missingId;
      }

      id = R.id.profileHeaderImageBackground;
      ImageView profileHeaderImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderImageBackground == null) {
        break missingId;
      }

      id = R.id.profileHeaderImageIbPlusLogo;
      ImageView profileHeaderImageIbPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderImageIbPlusLogo == null) {
        break missingId;
      }

      id = R.id.profileHeaderLabelName;
      CustomTextView profileHeaderLabelName = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLabelName == null) {
        break missingId;
      }

      id = R.id.relativeSpace;
      View relativeSpace = ViewBindings.findChildViewById(rootView, id);
      if (relativeSpace == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed. A root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new ViewProfileHeaderZeroBinding((ConstraintLayout) rootView, profileHeaderButtonBack,
          profileHeaderContainer, profileHeaderContainerTopbar, profileHeaderImageBackground,
          profileHeaderImageIbPlusLogo, profileHeaderLabelName, relativeSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
