/*
 * Binds the view_profile_header layout: a RelativeLayout root with thirteen required children.
 * These are a back ImageButton, three containers, three ImageViews, five CustomTextViews and a
 * Space. inflate builds the tree and passes it to bind, which walks the ids in the order of the
 * fields. bind returns a fully populated holder when every lookup succeeds and otherwise throws
 * NullPointerException naming the first missing id. The constructor is private and only bind calls
 * it, so code holding a binding can use any field without a null check.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewProfileHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as RelativeLayout
   * rather than as plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton profileHeaderButtonBack;

  @NonNull
  public final LinearLayout profileHeaderContainer;

  @NonNull
  public final LinearLayout profileHeaderContainerIbPlusAndLevel;

  @NonNull
  public final FrameLayout profileHeaderContainerTopbar;

  @NonNull
  public final ImageView profileHeaderCopyIcon;

  @NonNull
  public final ImageView profileHeaderImageBackground;

  @NonNull
  public final ImageView profileHeaderImageIbPlusLogo;

  @NonNull
  public final CustomTextView profileHeaderLabelCardLevel;

  @NonNull
  public final CustomTextView profileHeaderLabelDot;

  @NonNull
  public final CustomTextView profileHeaderLabelIbPlusNumber;

  @NonNull
  public final CustomTextView profileHeaderLabelName;

  @NonNull
  public final CustomTextView profileHeaderLabelSeeBenefits;

  @NonNull
  public final Space profileHeaderSpaceSystemBar;

  /**
   * Takes the thirteen children in the same order bind finds them. Several share a type, so
   * swapping two ImageView or CustomTextView arguments would still compile but would bind the
   * wrong views to the fields.
   */
  private ViewProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton profileHeaderButtonBack, @NonNull LinearLayout profileHeaderContainer,
      @NonNull LinearLayout profileHeaderContainerIbPlusAndLevel,
      @NonNull FrameLayout profileHeaderContainerTopbar,
      @NonNull ImageView profileHeaderCopyIcon, @NonNull ImageView profileHeaderImageBackground,
      @NonNull ImageView profileHeaderImageIbPlusLogo,
      @NonNull CustomTextView profileHeaderLabelCardLevel,
      @NonNull CustomTextView profileHeaderLabelDot,
      @NonNull CustomTextView profileHeaderLabelIbPlusNumber,
      @NonNull CustomTextView profileHeaderLabelName,
      @NonNull CustomTextView profileHeaderLabelSeeBenefits,
      @NonNull Space profileHeaderSpaceSystemBar) {
    this.rootView = rootView;
    this.profileHeaderButtonBack = profileHeaderButtonBack;
    this.profileHeaderContainer = profileHeaderContainer;
    this.profileHeaderContainerIbPlusAndLevel = profileHeaderContainerIbPlusAndLevel;
    this.profileHeaderContainerTopbar = profileHeaderContainerTopbar;
    this.profileHeaderCopyIcon = profileHeaderCopyIcon;
    this.profileHeaderImageBackground = profileHeaderImageBackground;
    this.profileHeaderImageIbPlusLogo = profileHeaderImageIbPlusLogo;
    this.profileHeaderLabelCardLevel = profileHeaderLabelCardLevel;
    this.profileHeaderLabelDot = profileHeaderLabelDot;
    this.profileHeaderLabelIbPlusNumber = profileHeaderLabelIbPlusNumber;
    this.profileHeaderLabelName = profileHeaderLabelName;
    this.profileHeaderLabelSeeBenefits = profileHeaderLabelSeeBenefits;
    this.profileHeaderSpaceSystemBar = profileHeaderSpaceSystemBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The returned root has no parent,
    // and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to generate layout params. Attaching is done by the explicit
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Thirteen lookups share one id variable, and each assignment must stay directly before its
    // lookup, since the throw reads whatever id was set last. If the first twelve children are
    // found and profileHeaderSpaceSystemBar is not, the thirteenth assignment leaves id at
    // R.id.profileHeaderSpaceSystemBar, and the message names it.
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

      id = R.id.profileHeaderContainerIbPlusAndLevel;
      LinearLayout profileHeaderContainerIbPlusAndLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderContainerIbPlusAndLevel == null) {
        break missingId;
      }

      id = R.id.profileHeaderContainerTopbar;
      FrameLayout profileHeaderContainerTopbar = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderContainerTopbar == null) {
        break missingId;
      }

      id = R.id.profileHeaderCopyIcon;
      ImageView profileHeaderCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderCopyIcon == null) {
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

      id = R.id.profileHeaderLabelCardLevel;
      CustomTextView profileHeaderLabelCardLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLabelCardLevel == null) {
        break missingId;
      }

      id = R.id.profileHeaderLabelDot;
      CustomTextView profileHeaderLabelDot = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLabelDot == null) {
        break missingId;
      }

      id = R.id.profileHeaderLabelIbPlusNumber;
      CustomTextView profileHeaderLabelIbPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLabelIbPlusNumber == null) {
        break missingId;
      }

      id = R.id.profileHeaderLabelName;
      CustomTextView profileHeaderLabelName = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLabelName == null) {
        break missingId;
      }

      id = R.id.profileHeaderLabelSeeBenefits;
      CustomTextView profileHeaderLabelSeeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLabelSeeBenefits == null) {
        break missingId;
      }

      id = R.id.profileHeaderSpaceSystemBar;
      Space profileHeaderSpaceSystemBar = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderSpaceSystemBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The RelativeLayout cast is the
      // last check and throws ClassCastException if bind was given a root of another type.
      return new ViewProfileHeaderBinding((RelativeLayout) rootView, profileHeaderButtonBack,
          profileHeaderContainer, profileHeaderContainerIbPlusAndLevel,
          profileHeaderContainerTopbar, profileHeaderCopyIcon, profileHeaderImageBackground,
          profileHeaderImageIbPlusLogo, profileHeaderLabelCardLevel, profileHeaderLabelDot,
          profileHeaderLabelIbPlusNumber, profileHeaderLabelName, profileHeaderLabelSeeBenefits,
          profileHeaderSpaceSystemBar);
    }
    // Java keeps label names and local variables in separate namespaces, so this String can share
    // the block label's name. getResourceName turns the numeric id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
