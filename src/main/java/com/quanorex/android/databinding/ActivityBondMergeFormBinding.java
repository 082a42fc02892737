/*
 * Binds the activity_bond_merge_form layout, whose RelativeLayout root must contain the six
 * children checked in bind. inflate turns the layout into views and passes the root to bind. bind
 * fetches the children by id in a fixed order and builds an instance only when all six are
 * present. Because the constructor is private, every public field of an existing instance is
 * non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityBondMergeFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addBond;

  @NonNull
  public final SimpleCollectionView bondsList;

  @NonNull
  public final TextView bondsListHeader;

  @NonNull
  public final TextView description;

  @NonNull
  public final CustomEditTextLayout emailForBond;

  @NonNull
  public final CustomTextButton mergeButton;

  private ActivityBondMergeFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBond, @NonNull SimpleCollectionView bondsList,
      @NonNull TextView bondsListHeader, @NonNull TextView description,
      @NonNull CustomEditTextLayout emailForBond, @NonNull CustomTextButton mergeButton) {
    this.rootView = rootView;
    this.addBond = addBond;
    this.bondsList = bondsList;
    this.bondsListHeader = bondsListHeader;
    this.description = description;
    this.emailForBond = emailForBond;
    this.mergeButton = mergeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBondMergeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its parent-dependent layout attributes
    // are not turned into layout parameters; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBondMergeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bond_merge_form, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps the return value the layout root. The
      // layout parameters built from the parent travel with the child into addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBondMergeFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. If addBond and bondsList are present but bondsListHeader
    // is absent, id holds R.id.bondsListHeader when the break fires, and the later three views are
    // never searched.
    missingId: {
      id = R.id.addBond;
      LinearLayout addBond = ViewBindings.findChildViewById(rootView, id);
      if (addBond == null) {
        break missingId;
      }

      id = R.id.bondsList;
      SimpleCollectionView bondsList = ViewBindings.findChildViewById(rootView, id);
      if (bondsList == null) {
        break missingId;
      }

      id = R.id.bondsListHeader;
      TextView bondsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (bondsListHeader == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailForBond;
      CustomEditTextLayout emailForBond = ViewBindings.findChildViewById(rootView, id);
      if (emailForBond == null) {
        break missingId;
      }

      id = R.id.mergeButton;
      CustomTextButton mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout,
      // even when all six children were found.
      return new ActivityBondMergeFormBinding((RelativeLayout) rootView, addBond, bondsList,
          bondsListHeader, description, emailForBond, mergeButton);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the
    // missing view by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
