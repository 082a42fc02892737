/*
 * Binds the activity_plains layout: a RelativeLayout root that must contain a RecyclerView with
 * the plansList id. inflate makes the tree and passes it to bind, which either builds a binding of
 * root and list or throws a NullPointerException naming the missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ActivityPlainsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null on every binding, since bind throws before construction when the list is absent.
   */
  @NonNull
  public final RecyclerView plansList;

  private ActivityPlainsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plansList) {
    this.rootView = rootView;
    this.plansList = plansList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself; the parent only supplies layout params until the
    // branch below adds the view.
    View root = inflater.inflate(R.layout.activity_plains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlainsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores plansList's id and breaks out, skipping the constructor.
    missingId: {
      RecyclerView plansList = ViewBindings.findChildViewById(rootView, R.id.plansList);
      if (plansList == null) {
        id = R.id.plansList;
        break missingId;
      }
      return new ActivityPlainsBinding((RelativeLayout) rootView, plansList);
    }
    // This line runs only after a break, so id is set; its resource name becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
