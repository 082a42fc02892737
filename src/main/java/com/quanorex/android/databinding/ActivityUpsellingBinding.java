/*
 * Binds R.layout.activity_upselling, whose root is a LinearLayout, to its single required child
 * upsellingView. inflate delegates to bind, which returns the binding when that child exists and
 * otherwise throws a NullPointerException naming R.id.upsellingView.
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
import com.quanorex.booking.upselling.ui.views.UpsellingView;

public final class ActivityUpsellingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpsellingView upsellingView;

  private ActivityUpsellingBinding(@NonNull LinearLayout rootView,
      @NonNull UpsellingView upsellingView) {
    this.rootView = rootView;
    this.upsellingView = upsellingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpsellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpsellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // LinearLayout. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upselling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpsellingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upsellingView;
      UpsellingView upsellingView = ViewBindings.findChildViewById(rootView, id);
      if (upsellingView == null) {
        break missingId;
      }

      // This line is reached only when upsellingView exists below the root, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityUpsellingBinding((LinearLayout) rootView, upsellingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
