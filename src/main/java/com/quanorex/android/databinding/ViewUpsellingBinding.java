/*
 * Binds the view_upselling layout, a RelativeLayout root holding a footer container, a submit
 * button, a total price view and a collection view. inflate inflates the layout, optionally adds
 * it to a parent, and calls bind. bind resolves all four children by id before building the
 * binding, so a returned binding never holds a null field.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.payment.common.ui.view.TotalPriceView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewUpsellingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts whatever view it receives to RelativeLayout after the
   * four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final CustomTextButton submitButton;

  @NonNull
  public final TotalPriceView totalPriceView;

  @NonNull
  public final SimpleCollectionView upsellingOffersCollectionView;

  private ViewUpsellingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout footerContainer, @NonNull CustomTextButton submitButton,
      @NonNull TotalPriceView totalPriceView,
      @NonNull SimpleCollectionView upsellingOffersCollectionView) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.submitButton = submitButton;
    this.totalPriceView = totalPriceView;
    this.upsellingOffersCollectionView = upsellingOffersCollectionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpsellingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpsellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the attachToParent flag below; a true
    // flag with a null parent cannot be added.
    View root = inflater.inflate(R.layout.view_upselling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpsellingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id naming it; e.g. with
    // submitButton and totalPriceView both absent, only submitButton is reported, because the
    // search stops there.
    missingId: {
      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.totalPriceView;
      TotalPriceView totalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceView == null) {
        break missingId;
      }

      id = R.id.upsellingOffersCollectionView;
      SimpleCollectionView upsellingOffersCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (upsellingOffersCollectionView == null) {
        break missingId;
      }

      // All four children are non-null at this point; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewUpsellingBinding((RelativeLayout) rootView, footerContainer, submitButton,
          totalPriceView, upsellingOffersCollectionView);
    }
    // The resource name of the last id tried becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
