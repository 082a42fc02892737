/*
 * Binds R.layout.view_specialmeals_list, a LinearLayout root with one SimpleCollectionView child
 * exposed as filterOptionsList. Both inflate overloads end in bind. bind looks the child up by
 * R.id.filterOptionsList and throws if it is absent, so a returned binding has both fields set.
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
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewSpecialmealsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view below rootView, located in bind by R.id.filterOptionsList rather than taken from the
   * root.
   */
  @NonNull
  public final SimpleCollectionView filterOptionsList;

  private ViewSpecialmealsListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView filterOptionsList) {
    this.rootView = rootView;
    this.filterOptionsList = filterOptionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialmealsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialmealsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params; the explicit addView
    // then attaches only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_specialmeals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialmealsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With one required child there is a single break. Reaching the code after the block therefore
    // always means filterOptionsList was not found.
    missingId: {
      id = R.id.filterOptionsList;
      SimpleCollectionView filterOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a wrong root type
      // surfaces as ClassCastException here.
      return new ViewSpecialmealsListBinding((LinearLayout) rootView, filterOptionsList);
    }
    // The message reads "Missing required view with ID: " followed by a name of the form
    // package:id/filterOptionsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
