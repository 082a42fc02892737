/*
 * Wraps the activity_picker layout, whose root is itself an ImpCollectionView. inflate builds the
 * view tree and hands it to bind, which casts the root and stores the same object in both fields,
 * so getRoot and pickerCollectionView return one view.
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

public final class ActivityPickerBinding implements ViewBinding {
  @NonNull
  private final ImpCollectionView rootView;

  @Nullable
  public final ImpCollectionView pickerCollectionView;

  private ActivityPickerBinding(@NonNull ImpCollectionView rootView,
      @Nullable ImpCollectionView pickerCollectionView) {
    this.rootView = rootView;
    this.pickerCollectionView = pickerCollectionView;
  }

  @Override
  @NonNull
  public ImpCollectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is left to
    // the branch below.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is the collection view, and a root of any other type
    // fails this cast with a ClassCastException.
    ImpCollectionView pickerCollectionView = (ImpCollectionView) rootView;
    return new ActivityPickerBinding((ImpCollectionView) rootView, pickerCollectionView);
  }
}
