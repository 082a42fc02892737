/*
 * Binds a layout that shows an apply button, a balance text and a collection of offers under a
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind looks up
 * the three children by id in order and fails on the first absent one with a NullPointerException
 * naming its resource. The binding only holds references and installs no listeners or data.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewAviosDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextButton applyButton;

  @NonNull
  public final CustomTextView aviosBalanceView;

  @NonNull
  public final SimpleCollectionView aviosOffersCollectionView;

  private ViewAviosDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextButton applyButton, @NonNull CustomTextView aviosBalanceView,
      @NonNull SimpleCollectionView aviosOffersCollectionView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.aviosBalanceView = aviosBalanceView;
    this.aviosOffersCollectionView = aviosOffersCollectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAviosDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAviosDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and adding to parent is done separately, so the returned
    // view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_avios_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAviosDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set to that lookup's id. For example, if only
    // aviosOffersCollectionView is absent, the first two lookups pass and the message names
    // aviosOffersCollectionView.
    missingId: {
      id = R.id.applyButton;
      CustomTextButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.aviosBalanceView;
      CustomTextView aviosBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (aviosBalanceView == null) {
        break missingId;
      }

      id = R.id.aviosOffersCollectionView;
      // The result is assigned straight to SimpleCollectionView, so a view with this id but an
      // incompatible class fails with ClassCastException rather than the missing-view message.
      SimpleCollectionView aviosOffersCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (aviosOffersCollectionView == null) {
        break missingId;
      }

      return new ViewAviosDiscountBinding((LinearLayout) rootView, applyButton, aviosBalanceView,
          aviosOffersCollectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
