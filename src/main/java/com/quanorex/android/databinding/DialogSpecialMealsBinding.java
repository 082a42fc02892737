/*
 * Binds the special meals dialog layout to its segment list, a SimpleCollectionView. The root is a
 * RelativeLayout, so getRoot returns that type. inflate builds the tree, and bind looks up the
 * list beneath the root. bind throws NullPointerException naming the id when the list is absent.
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

public final class DialogSpecialMealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleCollectionView specialMealsSegmentsList;

  private DialogSpecialMealsBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleCollectionView specialMealsSegmentsList) {
    this.rootView = rootView;
    this.specialMealsSegmentsList = specialMealsSegmentsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView attaches it afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_special_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialMealsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.specialMealsSegmentsList;
      SimpleCollectionView specialMealsSegmentsList = ViewBindings.findChildViewById(rootView, id);
      if (specialMealsSegmentsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new DialogSpecialMealsBinding((RelativeLayout) rootView, specialMealsSegmentsList);
    }
    // The segment list is the only lookup, so reaching this line means that id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
