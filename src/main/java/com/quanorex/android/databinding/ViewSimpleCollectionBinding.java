/*
 * Binds R.layout.view_simple_collection, whose root is itself a SimpleCollectionView, so getRoot
 * and simpleCollectionView return the same instance. inflate builds the view and may attach it,
 * then hands it to bind. bind checks for null and casts, with no child lookups.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewSimpleCollectionBinding implements ViewBinding {
  @NonNull
  private final SimpleCollectionView rootView;

  /**
   * An alias of rootView under a named field, set from the same cast in bind.
   */
  @NonNull
  public final SimpleCollectionView simpleCollectionView;

  private ViewSimpleCollectionBinding(@NonNull SimpleCollectionView rootView,
      @NonNull SimpleCollectionView simpleCollectionView) {
    this.rootView = rootView;
    this.simpleCollectionView = simpleCollectionView;
  }

  @Override
  @NonNull
  public SimpleCollectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and only shapes the root's layout params. With
    // it true and parent null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.view_simple_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleCollectionBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this is the only point where a null root is rejected, with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException before a binding exists.
    SimpleCollectionView simpleCollectionView = (SimpleCollectionView) rootView;

    return new ViewSimpleCollectionBinding((SimpleCollectionView) rootView, simpleCollectionView);
  }
}
