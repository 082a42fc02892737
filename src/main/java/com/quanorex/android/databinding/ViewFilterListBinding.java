/*
 * Holds typed references to the LinearLayout root of view_filter_list and its two children, an
 * options list and a type-name text. The inflate overloads inflate the layout and pass it to bind,
 * which finds filterOptionsList and then filterTypeName by id and throws naming whichever is
 * missing first.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleCollectionView filterOptionsList;

  @NonNull
  public final TextView filterTypeName;

  private ViewFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView filterOptionsList, @NonNull TextView filterTypeName) {
    this.rootView = rootView;
    this.filterOptionsList = filterOptionsList;
    this.filterTypeName = filterTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. Attaching, if asked
    // for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterListBinding bind(@NonNull View rootView) {
    int id;
    // break leaves id set to the failed lookup. For example, if filterOptionsList exists but
    // filterTypeName does not, id is R.id.filterTypeName when the exception is built.
    missingId: {
      id = R.id.filterOptionsList;
      SimpleCollectionView filterOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsList == null) {
        break missingId;
      }

      id = R.id.filterTypeName;
      TextView filterTypeName = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ViewFilterListBinding((LinearLayout) rootView, filterOptionsList, filterTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
