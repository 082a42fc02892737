/*
 * Binds R.layout.view_simple_picker, whose root is an ImpCollectionView, exposed both through
 * getRoot and as simplePickerCollectionView. The one-argument inflate delegates with no parent and
 * no attachment. Every path ends in bind, which only null-checks and casts the root.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class ViewSimplePickerBinding implements ViewBinding {
  @NonNull
  private final ImpCollectionView rootView;

  /**
   * The same instance as rootView; no separate child view is looked up.
   */
  @NonNull
  public final ImpCollectionView simplePickerCollectionView;

  private ViewSimplePickerBinding(@NonNull ImpCollectionView rootView,
      @NonNull ImpCollectionView simplePickerCollectionView) {
    this.rootView = rootView;
    this.simplePickerCollectionView = simplePickerCollectionView;
  }

  @Override
  @NonNull
  public ImpCollectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimplePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimplePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimplePickerBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since the cast on its own would let null through into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImpCollectionView throws ClassCastException at this cast.
    ImpCollectionView simplePickerCollectionView = (ImpCollectionView) rootView;

    return new ViewSimplePickerBinding((ImpCollectionView) rootView, simplePickerCollectionView);
  }
}
