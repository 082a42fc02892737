/*
 * Binds the activity_unsubscribe layout, whose root is a ScrollView, to typed fields. The layout
 * holds two action views, a RadioGroup, an input layout and four RadioButtonWithNavigateView
 * items. Both inflate overloads end in bind. bind checks each required id in turn and throws on
 * the first one it cannot find; otherwise it builds the instance through the private constructor.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.RadioButtonWithNavigateView;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Each instance is tied to one inflated tree, and its fields are final and never reassigned.
 */
public final class ActivityUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as a CustomTextView, not a button class, so bind expects that exact type under this
   * id.
   */
  @NonNull
  public final CustomTextView continueButton;

  @NonNull
  public final CustomTextButton deleteButton;

  /**
   * The four option items are held as separate fields beside this group; nothing in this class
   * links them to it.
   */
  @NonNull
  public final RadioGroup rgOptionsChair;

  @NonNull
  public final CustomEditTextLayout unsubscribeEtOthers;

  @NonNull
  public final RadioButtonWithNavigateView unsubscribeItemEmail;

  @NonNull
  public final RadioButtonWithNavigateView unsubscribeItemNotification;

  @NonNull
  public final RadioButtonWithNavigateView unsubscribeItemOthers;

  @NonNull
  public final RadioButtonWithNavigateView unsubscribeItemUseless;

  /**
   * Private, so only bind can create an instance, after every argument has passed its null check.
   */
  private ActivityUnsubscribeBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView continueButton, @NonNull CustomTextButton deleteButton,
      @NonNull RadioGroup rgOptionsChair, @NonNull CustomEditTextLayout unsubscribeEtOthers,
      @NonNull RadioButtonWithNavigateView unsubscribeItemEmail,
      @NonNull RadioButtonWithNavigateView unsubscribeItemNotification,
      @NonNull RadioButtonWithNavigateView unsubscribeItemOthers,
      @NonNull RadioButtonWithNavigateView unsubscribeItemUseless) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.deleteButton = deleteButton;
    this.rgOptionsChair = rgOptionsChair;
    this.unsubscribeEtOthers = unsubscribeEtOthers;
    this.unsubscribeItemEmail = unsubscribeItemEmail;
    this.unsubscribeItemNotification = unsubscribeItemNotification;
    this.unsubscribeItemOthers = unsubscribeItemOthers;
    this.unsubscribeItemUseless = unsubscribeItemUseless;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters, and attachment is done by
    // hand just below. This way inflate returns the ScrollView rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can report which view was missing.
    int id;
    // Any failed check breaks to the error lines after this block. A complete pass returns from
    // inside it.
    missingId: {
      id = R.id.continueButton;
      // A view found under this id but of a different class fails with a ClassCastException at
      // this assignment.
      CustomTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      CustomTextButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.rgOptionsChair;
      RadioGroup rgOptionsChair = ViewBindings.findChildViewById(rootView, id);
      if (rgOptionsChair == null) {
        break missingId;
      }

      id = R.id.unsubscribeEtOthers;
      CustomEditTextLayout unsubscribeEtOthers = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeEtOthers == null) {
        break missingId;
      }

      id = R.id.unsubscribeItemEmail;
      RadioButtonWithNavigateView unsubscribeItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeItemEmail == null) {
        break missingId;
      }

      id = R.id.unsubscribeItemNotification;
      RadioButtonWithNavigateView unsubscribeItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeItemNotification == null) {
        break missingId;
      }

      id = R.id.unsubscribeItemOthers;
      RadioButtonWithNavigateView unsubscribeItemOthers = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeItemOthers == null) {
        break missingId;
      }

      id = R.id.unsubscribeItemUseless;
      RadioButtonWithNavigateView unsubscribeItemUseless = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeItemUseless == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all eight lookups succeed, so a root of the
      // wrong type is reported as a ClassCastException here.
      return new ActivityUnsubscribeBinding((ScrollView) rootView, continueButton, deleteButton,
          rgOptionsChair, unsubscribeEtOthers, unsubscribeItemEmail, unsubscribeItemNotification,
          unsubscribeItemOthers, unsubscribeItemUseless);
    }
    // Builds a readable package:id/name string from the id left by the failed lookup, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
