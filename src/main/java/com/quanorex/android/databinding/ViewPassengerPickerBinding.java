/*
 * Binds the view_passenger_picker layout to typed fields. inflate builds the tree and passes its
 * root to bind, which finds a text button and a collection view by id and uses the root itself as
 * the container. bind either returns a holder with all fields set or throws a NullPointerException
 * naming the first missing id.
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
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class ViewPassengerPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextButton passengerSelectionButtonOk;

  @NonNull
  public final ImpCollectionView passengerSelectionCollectionView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout passengerSelectionContainer;

  private ViewPassengerPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextButton passengerSelectionButtonOk,
      @NonNull ImpCollectionView passengerSelectionCollectionView,
      @NonNull RelativeLayout passengerSelectionContainer) {
    this.rootView = rootView;
    this.passengerSelectionButtonOk = passengerSelectionButtonOk;
    this.passengerSelectionCollectionView = passengerSelectionCollectionView;
    this.passengerSelectionContainer = passengerSelectionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params even when not attaching. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_passenger_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerPickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.passengerSelectionButtonOk;
      CustomTextButton passengerSelectionButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (passengerSelectionButtonOk == null) {
        break missingId;
      }

      id = R.id.passengerSelectionCollectionView;
      ImpCollectionView passengerSelectionCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (passengerSelectionCollectionView == null) {
        break missingId;
      }

      // This cast follows the lookups, so a missing child is reported before a root that is not a
      // RelativeLayout throws a ClassCastException.
      RelativeLayout passengerSelectionContainer = (RelativeLayout) rootView;

      return new ViewPassengerPickerBinding((RelativeLayout) rootView, passengerSelectionButtonOk,
          passengerSelectionCollectionView, passengerSelectionContainer);
    }
    // If passengerSelectionButtonOk is found but passengerSelectionCollectionView is not, id holds
    // R.id.passengerSelectionCollectionView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
