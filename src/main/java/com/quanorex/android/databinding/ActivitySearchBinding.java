/*
 * Gives typed access to the views of the R.layout.activity_search layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required view by ID, wraps the
 * two included sub-layouts in their own binding classes, and fills one final field per view. bind
 * can also be called directly on a tree inflated elsewhere. Once built, the object only hands out
 * references; it holds no other state and does no lookups after construction.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once a caller receives one.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as searchMainScrollView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetSearch;

  /**
   * Holds the binding of the layout under R.id.dragPoints rather than a plain view; its own fields
   * reach the views inside it.
   */
  @NonNull
  public final ThreePointsDraggableBinding dragPoints;

  @NonNull
  public final LinearLayout searchForm;

  @NonNull
  public final CustomEditTextLayout searchLocatorField;

  @NonNull
  public final CoordinatorLayout searchMainScrollView;

  @NonNull
  public final LinearLayout searchPlaceholder;

  @NonNull
  public final ImageView searchPlaceholderImage;

  @NonNull
  public final CustomTextView searchPlaceholderText;

  @NonNull
  public final CustomTextView searchPlaceholderTitle;

  @NonNull
  public final CustomTextButton searchSubmit;

  @NonNull
  public final CustomEditTextLayout searchSurnameField;

  @NonNull
  public final ComposeView tripsComposeView;

  /**
   * Binding for the layout under R.id.userBookingsView, built the same way as dragPoints.
   */
  @NonNull
  public final ViewUserBookingsBinding userBookingsView;

  /**
   * Only stores references that bind has already found and checked for null; it checks nothing
   * itself.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetSearch, @NonNull ThreePointsDraggableBinding dragPoints,
      @NonNull LinearLayout searchForm, @NonNull CustomEditTextLayout searchLocatorField,
      @NonNull CoordinatorLayout searchMainScrollView, @NonNull LinearLayout searchPlaceholder,
      @NonNull ImageView searchPlaceholderImage, @NonNull CustomTextView searchPlaceholderText,
      @NonNull CustomTextView searchPlaceholderTitle, @NonNull CustomTextButton searchSubmit,
      @NonNull CustomEditTextLayout searchSurnameField, @NonNull ComposeView tripsComposeView,
      @NonNull ViewUserBookingsBinding userBookingsView) {
    this.rootView = rootView;
    this.bottomSheetSearch = bottomSheetSearch;
    this.dragPoints = dragPoints;
    this.searchForm = searchForm;
    this.searchLocatorField = searchLocatorField;
    this.searchMainScrollView = searchMainScrollView;
    this.searchPlaceholder = searchPlaceholder;
    this.searchPlaceholderImage = searchPlaceholderImage;
    this.searchPlaceholderText = searchPlaceholderText;
    this.searchPlaceholderTitle = searchPlaceholderTitle;
    this.searchSubmit = searchSubmit;
    this.searchSurnameField = searchSurnameField;
    this.tripsComposeView = tripsComposeView;
    this.userBookingsView = userBookingsView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout parameters from the XML, and the
    // root is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a lookup returns null and breaks out of the labeled
    // block, id still names the view that failed. For example, if searchForm is absent,
    // bottomSheetSearch and dragPoints succeed, the break happens with id equal to
    // R.id.searchForm, and no later view is searched.
    missingId: {
      id = R.id.bottomSheetSearch;
      FrameLayout bottomSheetSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSearch == null) {
        break missingId;
      }

      id = R.id.dragPoints;
      View dragPoints = ViewBindings.findChildViewById(rootView, id);
      if (dragPoints == null) {
        break missingId;
      }
      // Any exception from ThreePointsDraggableBinding.bind propagates from here, before the
      // remaining lookups run.
      ThreePointsDraggableBinding binding_dragPoints = ThreePointsDraggableBinding.bind(dragPoints);

      id = R.id.searchForm;
      LinearLayout searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      id = R.id.searchLocatorField;
      CustomEditTextLayout searchLocatorField = ViewBindings.findChildViewById(rootView, id);
      if (searchLocatorField == null) {
        break missingId;
      }

      // No lookup is made here: searchMainScrollView is rootView itself, cast to
      // CoordinatorLayout, so the cast throws ClassCastException if the layout's root is another
      // type.
      CoordinatorLayout searchMainScrollView = (CoordinatorLayout) rootView;

      id = R.id.searchPlaceholder;
      LinearLayout searchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholder == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderImage;
      ImageView searchPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderText;
      CustomTextView searchPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderText == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderTitle;
      CustomTextView searchPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.searchSubmit;
      CustomTextButton searchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (searchSubmit == null) {
        break missingId;
      }

      id = R.id.searchSurnameField;
      CustomEditTextLayout searchSurnameField = ViewBindings.findChildViewById(rootView, id);
      if (searchSurnameField == null) {
        break missingId;
      }

      id = R.id.trips_compose_view;
      ComposeView tripsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tripsComposeView == null) {
        break missingId;
      }

      id = R.id.userBookingsView;
      View userBookingsView = ViewBindings.findChildViewById(rootView, id);
      if (userBookingsView == null) {
        break missingId;
      }
      ViewUserBookingsBinding binding_userBookingsView = ViewUserBookingsBinding.bind(userBookingsView);

      // Reached only when every lookup above succeeded; the root cast is the same one used for
      // searchMainScrollView.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, bottomSheetSearch,
          binding_dragPoints, searchForm, searchLocatorField, searchMainScrollView,
          searchPlaceholder, searchPlaceholderImage, searchPlaceholderText, searchPlaceholderTitle,
          searchSubmit, searchSurnameField, tripsComposeView, binding_userBookingsView);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and throws
    // Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails at the inflate or bind
    // call itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
