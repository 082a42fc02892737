/*
 * Binds the activity_insurance_old layout: a ScrollView root with two required children, a
 * CustomTextButton and a SimpleCollectionView. Both inflate methods delegate to bind. bind looks
 * up the two ids in order and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding whose fields are never null.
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
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

@SuppressWarnings("unused")
public final class ActivityInsuranceOldBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextButton addInsuranceSubmit;

  @NonNull
  public final SimpleCollectionView insuranceCollectionView;

  private ActivityInsuranceOldBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextButton addInsuranceSubmit,
      @NonNull SimpleCollectionView insuranceCollectionView) {
    this.rootView = rootView;
    this.addInsuranceSubmit = addInsuranceSubmit;
    this.insuranceCollectionView = insuranceCollectionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. If attachToParent
    // is true, the root is added to the parent by hand, and that parent must be non-null.
    View root = inflater.inflate(R.layout.activity_insurance_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in declaration order, so if both children are missing, the message names
    // addInsuranceSubmit.
    missingId: {
      id = R.id.addInsuranceSubmit;
      CustomTextButton addInsuranceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (addInsuranceSubmit == null) {
        break missingId;
      }

      id = R.id.insuranceCollectionView;
      SimpleCollectionView insuranceCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCollectionView == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other type throws ClassCastException.
      return new ActivityInsuranceOldBinding((ScrollView) rootView, addInsuranceSubmit,
          insuranceCollectionView);
    }
    // The missing id is turned into its resource name so that the message identifies the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
