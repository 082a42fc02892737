/*
 * Binds the activity_bond_merge_select layout, a ConstraintLayout root whose two required children
 * are a merge button and a bond list. inflate produces the view tree and calls bind. bind finds
 * both children by id and throws, naming the first one absent, so an instance always carries both
 * views.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityBondMergeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextButton buttonMerge;

  @NonNull
  public final SimpleCollectionView listBonds;

  /**
   * Only bind calls this, and only after both lookups have returned non-null views.
   */
  private ActivityBondMergeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextButton buttonMerge, @NonNull SimpleCollectionView listBonds) {
    this.rootView = rootView;
    this.buttonMerge = buttonMerge;
    this.listBonds = listBonds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBondMergeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBondMergeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so this method always returns a
    // binding over the layout root. A true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bond_merge_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBondMergeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With buttonMerge found but listBonds absent, the block is left with id equal to
    // R.id.listBonds, and the exception names that id. If both are absent, only buttonMerge is
    // reported.
    missingId: {
      id = R.id.buttonMerge;
      CustomTextButton buttonMerge = ViewBindings.findChildViewById(rootView, id);
      if (buttonMerge == null) {
        break missingId;
      }

      id = R.id.listBonds;
      SimpleCollectionView listBonds = ViewBindings.findChildViewById(rootView, id);
      if (listBonds == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for a root of any
      // other type after both lookups succeeded.
      return new ActivityBondMergeSelectBinding((ConstraintLayout) rootView, buttonMerge,
          listBonds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
