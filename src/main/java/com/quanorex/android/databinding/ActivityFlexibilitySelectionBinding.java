/*
 * Exposes the flexibility selection layout's list and its footer, which is an included layout
 * wrapped in its own ViewFooterPay2Binding. inflate builds the RelativeLayout-rooted tree and
 * calls bind. bind finds the list and then the footer view, and only then binds the footer's own
 * children.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityFlexibilitySelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleCollectionView flexibilityList;

  /**
   * A nested binding rather than a View; its root is the view found under R.id.footerView.
   */
  @NonNull
  public final ViewFooterPay2Binding footerView;

  private ActivityFlexibilitySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleCollectionView flexibilityList, @NonNull ViewFooterPay2Binding footerView) {
    this.rootView = rootView;
    this.flexibilityList = flexibilityList;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlexibilitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlexibilitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flexibility_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlexibilitySelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flexibilityList;
      SimpleCollectionView flexibilityList = ViewBindings.findChildViewById(rootView, id);
      if (flexibilityList == null) {
        break missingId;
      }

      id = R.id.footerView;
      // Looked up as plain View because the typed wrapper is made from it just below.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Hands the footer view to ViewFooterPay2Binding.bind as that binding's root, so the
      // footer's children are resolved by that class.
      ViewFooterPay2Binding binding_footerView = ViewFooterPay2Binding.bind(footerView);

      return new ActivityFlexibilitySelectionBinding((RelativeLayout) rootView, flexibilityList,
          binding_footerView);
    }
    // id names flexibilityList or footerView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
