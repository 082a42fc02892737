/*
 * Binds the item_view_passenger_pager layout to typed fields for passenger name and surname text,
 * icons, a divider, indicator views, two value-and-icon pairs and their containers. The root
 * ConstraintLayout is also exposed as passengerPagerItemContainer. The inflate overloads create
 * the view from the layout resource and hand it to bind. bind resolves every other field as a
 * child beneath the root and builds the binding through the private constructor. Any absent child
 * stops binding with a NullPointerException that names that child's resource.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewPassengerPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a widget of any class with this ID binds here, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View activePassengerIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout elementsContainer;

  @NonNull
  public final TextView firstElementValue;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView passengerIcon;

  @NonNull
  public final CustomTextView passengerName;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout passengerPagerItemContainer;

  @NonNull
  public final CustomTextView passengerSurname;

  @NonNull
  public final TextView secondElementValue;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final View selectedLineIndicator;

  @NonNull
  public final LinearLayout selectedPassengerInfoContainer;

  /**
   * Receives the root twice, once as rootView and once as passengerPagerItemContainer. bind is its
   * only caller and passes only views that passed their null checks.
   */
  private ItemViewPassengerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activePassengerIcon, @NonNull View divider,
      @NonNull LinearLayout elementsContainer, @NonNull TextView firstElementValue,
      @NonNull ImageView firstIcon, @NonNull ImageView passengerIcon,
      @NonNull CustomTextView passengerName,
      @NonNull ConstraintLayout passengerPagerItemContainer,
      @NonNull CustomTextView passengerSurname, @NonNull TextView secondElementValue,
      @NonNull ImageView secondIcon, @NonNull View selectedLineIndicator,
      @NonNull LinearLayout selectedPassengerInfoContainer) {
    this.rootView = rootView;
    this.activePassengerIcon = activePassengerIcon;
    this.divider = divider;
    this.elementsContainer = elementsContainer;
    this.firstElementValue = firstElementValue;
    this.firstIcon = firstIcon;
    this.passengerIcon = passengerIcon;
    this.passengerName = passengerName;
    this.passengerPagerItemContainer = passengerPagerItemContainer;
    this.passengerSurname = passengerSurname;
    this.secondElementValue = secondElementValue;
    this.secondIcon = secondIcon;
    this.selectedLineIndicator = selectedLineIndicator;
    this.selectedPassengerInfoContainer = selectedPassengerInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPassengerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPassengerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when a parent is given, so the returned root is the
    // layout's own top view. Attaching is done by addView below, which fails if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_view_passenger_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPassengerPagerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break reports the exact view that was missing.
    // If divider is found but elementsContainer is not, id still holds R.id.elementsContainer when
    // the break skips the return, so that name appears in the message and the lookups after it
    // never run.
    missingId: {
      id = R.id.activePassengerIcon;
      View activePassengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (activePassengerIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.elementsContainer;
      LinearLayout elementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (elementsContainer == null) {
        break missingId;
      }

      id = R.id.firstElementValue;
      // The found view is cast to TextView at this assignment. A child with this ID but another
      // class therefore throws ClassCastException instead of reaching the null check.
      TextView firstElementValue = ViewBindings.findChildViewById(rootView, id);
      if (firstElementValue == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.passengerIcon;
      ImageView passengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (passengerIcon == null) {
        break missingId;
      }

      id = R.id.passengerName;
      CustomTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier children have already been found.
      ConstraintLayout passengerPagerItemContainer = (ConstraintLayout) rootView;

      id = R.id.passengerSurname;
      CustomTextView passengerSurname = ViewBindings.findChildViewById(rootView, id);
      if (passengerSurname == null) {
        break missingId;
      }

      id = R.id.secondElementValue;
      TextView secondElementValue = ViewBindings.findChildViewById(rootView, id);
      if (secondElementValue == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.selectedLineIndicator;
      View selectedLineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedLineIndicator == null) {
        break missingId;
      }

      id = R.id.selectedPassengerInfoContainer;
      LinearLayout selectedPassengerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedPassengerInfoContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several parameters
      // share the View or ImageView type, so swapping two of them would still compile but bind the
      // wrong views.
      return new ItemViewPassengerPagerBinding((ConstraintLayout) rootView, activePassengerIcon,
          divider, elementsContainer, firstElementValue, firstIcon, passengerIcon, passengerName,
          passengerPagerItemContainer, passengerSurname, secondElementValue, secondIcon,
          selectedLineIndicator, selectedPassengerInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case is reported as a NullPointerException whose text is the fixed prefix
    // followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
