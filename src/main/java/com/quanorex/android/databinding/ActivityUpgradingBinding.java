/*
 * Binds the tree inflated from R.layout.activity_upgrading, whose root is a ScrollView, to six
 * typed, non-null child views. Both inflate overloads delegate to bind. bind checks the ids from
 * acceptButton through termsCheckbox in that order and throws on the first missing one, so a
 * returned binding always has every field set.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.checkin.ui.views.AgreementTextView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityUpgradingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * acceptButton and declineButton share the CustomTextButton type, so the constructor call in
   * bind must keep them in the same positions as the parameters.
   */
  @NonNull
  public final CustomTextButton acceptButton;

  @NonNull
  public final AgreementTextView agreementText;

  @NonNull
  public final CustomTextButton declineButton;

  @NonNull
  public final CustomTextView offerTotalPriceView;

  @NonNull
  public final SimpleCollectionView offersCollectionView;

  /**
   * The field is typed as SwitchCompat, so the view under R.id.termsCheckbox must be a
   * SwitchCompat or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat termsCheckbox;

  private ActivityUpgradingBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextButton acceptButton, @NonNull AgreementTextView agreementText,
      @NonNull CustomTextButton declineButton, @NonNull CustomTextView offerTotalPriceView,
      @NonNull SimpleCollectionView offersCollectionView, @NonNull SwitchCompat termsCheckbox) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.agreementText = agreementText;
    this.declineButton = declineButton;
    this.offerTotalPriceView = offerTotalPriceView;
    this.offersCollectionView = offersCollectionView;
    this.termsCheckbox = termsCheckbox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated ScrollView rather than the parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_upgrading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradingBinding bind(@NonNull View rootView) {
    int id;
    // Only the return inside this block produces a binding. Any break leaves id holding the
    // missing view's id for the message below.
    missingId: {
      id = R.id.acceptButton;
      CustomTextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.agreementText;
      AgreementTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.declineButton;
      CustomTextButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.offerTotalPriceView;
      CustomTextView offerTotalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (offerTotalPriceView == null) {
        break missingId;
      }

      id = R.id.offersCollectionView;
      SimpleCollectionView offersCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (offersCollectionView == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      SwitchCompat termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, and it runs only after all six
      // lookups succeed.
      return new ActivityUpgradingBinding((ScrollView) rootView, acceptButton, agreementText,
          declineButton, offerTotalPriceView, offersCollectionView, termsCheckbox);
    }
    // For example, if offersCollectionView is absent, the message carries the resource name of
    // R.id.offersCollectionView, and termsCheckbox is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
