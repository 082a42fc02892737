/*
 * Binds the activity_main layout, whose root must be a ConstraintLayout, and exposes only that
 * root. Both inflate forms inflate without attaching, add the view to the parent themselves when
 * asked, and then hand the root to bind. bind rejects null and casts the view.
 */
package com.quanorex.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.presentation.R;

public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityMainBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives the view it expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ActivityMainBinding((ConstraintLayout) rootView);
  }
}
