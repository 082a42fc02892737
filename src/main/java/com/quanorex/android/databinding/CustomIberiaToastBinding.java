/*
 * Binds the views of an inflated toast layout: a LinearLayout root, left and right icons, and two
 * CustomTextView texts. inflate creates the layout and passes its root to bind. bind resolves
 * every child before building the binding, so all fields are non-null once it is constructed.
 * Lookups run in a fixed order, and the first one that fails decides which id the error names.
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

public final class CustomIberiaToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final ImageView ivToastLeftIcon;

  @NonNull
  public final ImageView ivToastRightIcon;

  @NonNull
  public final CustomTextView titleTextView;

  @NonNull
  public final CustomTextView toastMainText;

  private CustomIberiaToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull ImageView ivToastLeftIcon,
      @NonNull ImageView ivToastRightIcon, @NonNull CustomTextView titleTextView,
      @NonNull CustomTextView toastMainText) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.ivToastLeftIcon = ivToastLeftIcon;
    this.ivToastRightIcon = ivToastRightIcon;
    this.titleTextView = titleTextView;
    this.toastMainText = toastMainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIberiaToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate passes a null parent, so no container layout params are built for the
   * root and nothing is attached.
   */
  @NonNull
  public static CustomIberiaToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_iberia_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIberiaToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a break, control lands after this block with id still set to the failed lookup. For
    // example, if both icons are found but titleTextView is not, the message names the resource of
    // R.id.titleTextView.
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing child could be reported.
      LinearLayout customToastContainer = (LinearLayout) rootView;

      id = R.id.ivToastLeftIcon;
      ImageView ivToastLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastLeftIcon == null) {
        break missingId;
      }

      id = R.id.ivToastRightIcon;
      ImageView ivToastRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastRightIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toastMainText;
      CustomTextView toastMainText = ViewBindings.findChildViewById(rootView, id);
      if (toastMainText == null) {
        break missingId;
      }

      return new CustomIberiaToastBinding((LinearLayout) rootView, customToastContainer,
          ivToastLeftIcon, ivToastRightIcon, titleTextView, toastMainText);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
