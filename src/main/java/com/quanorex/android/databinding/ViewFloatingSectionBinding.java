/*
 * Wraps the view_floating_section layout, a LinearLayout root with an icon and a name text, in an
 * object with typed fields. The inflate overloads inflate the layout and pass it to bind. bind
 * finds floatingSectionIcon before floatingSectionName and throws naming the first one that is
 * absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewFloatingSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatingSectionIcon;

  @NonNull
  public final CustomTextView floatingSectionName;

  private ViewFloatingSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatingSectionIcon, @NonNull CustomTextView floatingSectionName) {
    this.rootView = rootView;
    this.floatingSectionIcon = floatingSectionIcon;
    this.floatingSectionName = floatingSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_floating_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingSectionBinding bind(@NonNull View rootView) {
    int id;
    // break keeps id on the failed lookup. If both views are missing, only floatingSectionIcon is
    // reported, because the search stops there.
    missingId: {
      id = R.id.floatingSectionIcon;
      ImageView floatingSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatingSectionIcon == null) {
        break missingId;
      }

      id = R.id.floatingSectionName;
      CustomTextView floatingSectionName = ViewBindings.findChildViewById(rootView, id);
      if (floatingSectionName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ViewFloatingSectionBinding((LinearLayout) rootView, floatingSectionIcon,
          floatingSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
