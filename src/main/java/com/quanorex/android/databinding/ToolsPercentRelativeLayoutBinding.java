/*
 * Wraps the tools_percent_relative_layout layout and exposes only its root PercentRelativeLayout,
 * with no child views. inflate builds the tree and bind checks it for null and casts it. There are
 * no ids to look up, so no missing-view error can occur.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;

public final class ToolsPercentRelativeLayoutBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  private ToolsPercentRelativeLayoutBinding(@NonNull PercentRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsPercentRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsPercentRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for sizing; addView below attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tools_percent_relative_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsPercentRelativeLayoutBinding bind(@NonNull View rootView) {
    // Rejects null up front, because a null cast would succeed and leave rootView null despite its
    // @NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is a different type.
    return new ToolsPercentRelativeLayoutBinding((PercentRelativeLayout) rootView);
  }
}
