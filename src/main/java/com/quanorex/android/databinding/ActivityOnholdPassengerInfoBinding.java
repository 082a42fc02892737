/*
 * Binds the activity_onhold_passenger_info layout, whose root is a ScrollView, and exposes five
 * children: a collection view, a container, two LabelFields and a title. inflate builds the tree
 * and passes it to bind, which finds each child by id in a fixed order. bind either returns a
 * binding with all five set or throws NullPointerException naming the first id it could not find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.LabelField;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityOnholdPassengerInfoBinding implements ViewBinding {
  /**
   * The root as given to bind, narrowed to ScrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleCollectionView cardCollectionView;

  @NonNull
  public final LinearLayout onHoldContactContainer;

  /**
   * Shares its id name with the contact info binding, but each bind searches only under its own
   * root, so the two never pick up each other's views.
   */
  @NonNull
  public final LabelField onHoldContactEmail;

  @NonNull
  public final LabelField onHoldContactPhone;

  @NonNull
  public final CustomTextView onHoldContactTitle;

  /**
   * Private, so only bind creates instances, after checking every view for null.
   */
  private ActivityOnholdPassengerInfoBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView cardCollectionView,
      @NonNull LinearLayout onHoldContactContainer, @NonNull LabelField onHoldContactEmail,
      @NonNull LabelField onHoldContactPhone, @NonNull CustomTextView onHoldContactTitle) {
    this.rootView = rootView;
    this.cardCollectionView = cardCollectionView;
    this.onHoldContactContainer = onHoldContactContainer;
    this.onHoldContactEmail = onHoldContactEmail;
    this.onHoldContactPhone = onHoldContactPhone;
    this.onHoldContactTitle = onHoldContactTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnholdPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnholdPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the ScrollView root is what comes back; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_onhold_passenger_info, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnholdPassengerInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the first failing view; if
    // cardCollectionView is absent nothing else is checked.
    missingId: {
      id = R.id.cardCollectionView;
      SimpleCollectionView cardCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (cardCollectionView == null) {
        break missingId;
      }

      id = R.id.onHoldContactContainer;
      LinearLayout onHoldContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContactContainer == null) {
        break missingId;
      }

      id = R.id.onHoldContactEmail;
      LabelField onHoldContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContactEmail == null) {
        break missingId;
      }

      id = R.id.onHoldContactPhone;
      LabelField onHoldContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContactPhone == null) {
        break missingId;
      }

      id = R.id.onHoldContactTitle;
      CustomTextView onHoldContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContactTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityOnholdPassengerInfoBinding((ScrollView) rootView, cardCollectionView,
          onHoldContactContainer, onHoldContactEmail, onHoldContactPhone, onHoldContactTitle);
    }
    // Turns the int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
