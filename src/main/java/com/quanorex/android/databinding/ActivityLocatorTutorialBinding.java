/*
 * Binds the activity_locator_tutorial layout, whose ScrollView root is the only view it exposes.
 * No child ids are looked up, so bind only checks for null and then casts.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;

public final class ActivityLocatorTutorialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityLocatorTutorialBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocatorTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocatorTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_locator_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocatorTutorialBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root is the only error reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ScrollView throws ClassCastException here.
    return new ActivityLocatorTutorialBinding((ScrollView) rootView);
  }
}
