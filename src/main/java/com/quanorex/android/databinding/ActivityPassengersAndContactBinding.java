/*
 * Binds activity_passengers_and_contact to its root ScrollView and four views below it. bind,
 * reached from both inflate overloads, resolves the four IDs in order. It returns a binding only
 * if all four exist; otherwise it throws, naming the first absent ID.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.booking.passengers.ui.views.PassengerNavigationView;
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * A view binding class for {@code R.layout.activity_passengers_and_contact}.
 */
public final class ActivityPassengersAndContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleCollectionView cardCollectionView;

  @NonNull
  public final CheckboxField contactIsValidView;

  @NonNull
  public final PassengerNavigationView passengerNavigationView;

  /**
   * Typed as CustomTextView, so the view under R.id.submitButton in this layout must be of that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView submitButton;

  private ActivityPassengersAndContactBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView cardCollectionView,
      @NonNull CheckboxField contactIsValidView,
      @NonNull PassengerNavigationView passengerNavigationView,
      @NonNull CustomTextView submitButton) {
    this.rootView = rootView;
    this.cardCollectionView = cardCollectionView;
    this.contactIsValidView = contactIsValidView;
    this.passengerNavigationView = passengerNavigationView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengersAndContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself when asked;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityPassengersAndContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passengers_and_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. A missing ID leaves the labeled block early, and the throw
   * below reports that ID.
   */
  @NonNull
  public static ActivityPassengersAndContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardCollectionView;
      SimpleCollectionView cardCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (cardCollectionView == null) {
        break missingId;
      }

      id = R.id.contactIsValidView;
      CheckboxField contactIsValidView = ViewBindings.findChildViewById(rootView, id);
      if (contactIsValidView == null) {
        break missingId;
      }

      id = R.id.passengerNavigationView;
      PassengerNavigationView passengerNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (passengerNavigationView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, matching the non-null constructor
      // parameters.
      return new ActivityPassengersAndContactBinding((ScrollView) rootView, cardCollectionView,
          contactIsValidView, passengerNavigationView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
