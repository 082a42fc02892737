/*
 * Binds the views of the item_view_stored_card layout (card number, holder name, expiry date,
 * description, logo and a default tick) to typed public fields. Either inflate overload inflates
 * the layout without attaching it through the inflater and then passes the root to bind. bind
 * resolves the children by id in a fixed order and builds the binding only when none are missing.
 * Otherwise it throws with the name of the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewStoredCardBinding implements ViewBinding {
  /**
   * Holds the same object as storedCardMainContainer, since bind casts the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout storedCardContainer;

  @NonNull
  public final ImageView storedCardDefaultTick;

  @NonNull
  public final CustomTextView storedCardDescription;

  @NonNull
  public final LinearLayout storedCardDescriptionContainer;

  @NonNull
  public final CustomTextView storedCardExpirationDate;

  @NonNull
  public final CustomTextView storedCardHolderName;

  @NonNull
  public final ImageView storedCardLogo;

  /**
   * This is the root view itself rather than a child looked up by id, so it matches getRoot().
   */
  @NonNull
  public final RelativeLayout storedCardMainContainer;

  @NonNull
  public final CustomTextView storedCardNumber;

  private ItemViewStoredCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout storedCardContainer, @NonNull ImageView storedCardDefaultTick,
      @NonNull CustomTextView storedCardDescription,
      @NonNull LinearLayout storedCardDescriptionContainer,
      @NonNull CustomTextView storedCardExpirationDate,
      @NonNull CustomTextView storedCardHolderName, @NonNull ImageView storedCardLogo,
      @NonNull RelativeLayout storedCardMainContainer, @NonNull CustomTextView storedCardNumber) {
    this.rootView = rootView;
    this.storedCardContainer = storedCardContainer;
    this.storedCardDefaultTick = storedCardDefaultTick;
    this.storedCardDescription = storedCardDescription;
    this.storedCardDescriptionContainer = storedCardDescriptionContainer;
    this.storedCardExpirationDate = storedCardExpirationDate;
    this.storedCardHolderName = storedCardHolderName;
    this.storedCardLogo = storedCardLogo;
    this.storedCardMainContainer = storedCardMainContainer;
    this.storedCardNumber = storedCardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewStoredCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewStoredCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which is what bind needs, and addView then
    // attaches it when requested. A true flag with a null parent throws a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.item_view_stored_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewStoredCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, carrying the id of the lookup that failed.
    // Because the views are checked in this order, if both the logo and the number are missing,
    // only the logo is named.
    missingId: {
      id = R.id.storedCardContainer;
      LinearLayout storedCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (storedCardContainer == null) {
        break missingId;
      }

      id = R.id.storedCardDefaultTick;
      ImageView storedCardDefaultTick = ViewBindings.findChildViewById(rootView, id);
      if (storedCardDefaultTick == null) {
        break missingId;
      }

      id = R.id.storedCardDescription;
      CustomTextView storedCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (storedCardDescription == null) {
        break missingId;
      }

      id = R.id.storedCardDescriptionContainer;
      LinearLayout storedCardDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (storedCardDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.storedCardExpirationDate;
      CustomTextView storedCardExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (storedCardExpirationDate == null) {
        break missingId;
      }

      id = R.id.storedCardHolderName;
      CustomTextView storedCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (storedCardHolderName == null) {
        break missingId;
      }

      id = R.id.storedCardLogo;
      ImageView storedCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (storedCardLogo == null) {
        break missingId;
      }

      // A cast with no lookup. id keeps the previous value, and a root of another type raises a
      // ClassCastException rather than the missing-view error.
      RelativeLayout storedCardMainContainer = (RelativeLayout) rootView;

      id = R.id.storedCardNumber;
      CustomTextView storedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (storedCardNumber == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all arguments are non-null, as the fields declare.
      return new ItemViewStoredCardBinding((RelativeLayout) rootView, storedCardContainer,
          storedCardDefaultTick, storedCardDescription, storedCardDescriptionContainer,
          storedCardExpirationDate, storedCardHolderName, storedCardLogo, storedCardMainContainer,
          storedCardNumber);
    }
    // Turns the numeric id into its qualified resource name so that the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
