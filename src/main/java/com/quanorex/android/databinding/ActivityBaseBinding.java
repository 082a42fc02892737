/*
 * Holds typed references to the views of the activity_base layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and either returns a binding
 * whose fields point at those views or throws, naming the first id it could not find. The root
 * view fills both rootView and parentContainer, so the two are one object. Instances come only
 * from bind, since the constructor is private.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final BottomNavigationView tabbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarDebug;

  @NonNull
  public final CustomTextView toolbarExtraText;

  @NonNull
  public final View toolbarSeparator;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarTitleContainer;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout parentContainer, @NonNull BottomNavigationView tabbar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarDebug,
      @NonNull CustomTextView toolbarExtraText, @NonNull View toolbarSeparator,
      @NonNull CustomTextView toolbarTitle, @NonNull LinearLayout toolbarTitleContainer) {
    this.rootView = rootView;
    this.container = container;
    this.parentContainer = parentContainer;
    this.tabbar = tabbar;
    this.toolbar = toolbar;
    this.toolbarDebug = toolbarDebug;
    this.toolbarExtraText = toolbarExtraText;
    this.toolbarSeparator = toolbarSeparator;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached and its root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the inflated root is returned rather than the parent;
    // a given parent still supplies layout parameters. Because addView is called by hand below,
    // parent must be non-null whenever attachToParent is true, or the call throws.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the id of the missing
    // view. Only when every lookup succeeds does the block return and skip the throw below.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, which is
      // why this field is filled by a cast instead. The cast comes after the container check, so a
      // missing container is reported before a wrong root type.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      id = R.id.tabbar;
      BottomNavigationView tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDebug;
      TextView toolbarDebug = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDebug == null) {
        break missingId;
      }

      id = R.id.toolbarExtraText;
      CustomTextView toolbarExtraText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExtraText == null) {
        break missingId;
      }

      id = R.id.toolbarSeparator;
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitleContainer;
      LinearLayout toolbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleContainer == null) {
        break missingId;
      }

      return new ActivityBaseBinding((ConstraintLayout) rootView, container, parentContainer,
          tabbar, toolbar, toolbarDebug, toolbarExtraText, toolbarSeparator, toolbarTitle,
          toolbarTitleContainer);
    }
    // Turns the numeric id into its resource name for the message. For example, with tabbar
    // missing, id still holds R.id.tabbar and the message ends in "id/tabbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
