/*
 * Binds the view_slice_line layout to typed fields. Each inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up four ImageView
 * children by id and keeps them together with the RelativeLayout root. Nothing is cached, so every
 * inflate or bind call yields a new binding over the views it is given.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ViewSliceLineBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the view it is given to this type, so a
   * root of any other class fails with ClassCastException once all four children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView destinationDotView;

  @NonNull
  public final ImageView firstStopOverView;

  @NonNull
  public final ImageView secondStopOverView;

  @NonNull
  public final ImageView thirdStopOverView;

  private ViewSliceLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView destinationDotView, @NonNull ImageView firstStopOverView,
      @NonNull ImageView secondStopOverView, @NonNull ImageView thirdStopOverView) {
    this.rootView = rootView;
    this.destinationDotView = destinationDotView;
    this.firstStopOverView = firstStopOverView;
    this.secondStopOverView = secondStopOverView;
    this.thirdStopOverView = thirdStopOverView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliceLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while leaving attachment to the next step; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_slice_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliceLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, break leaves this block with id still naming that view, so only
    // the first missing view in this order is reported; e.g. if only secondStopOverView is absent,
    // the message ends with its resource name.
    missingId: {
      id = R.id.destinationDotView;
      ImageView destinationDotView = ViewBindings.findChildViewById(rootView, id);
      if (destinationDotView == null) {
        break missingId;
      }

      id = R.id.firstStopOverView;
      ImageView firstStopOverView = ViewBindings.findChildViewById(rootView, id);
      if (firstStopOverView == null) {
        break missingId;
      }

      id = R.id.secondStopOverView;
      ImageView secondStopOverView = ViewBindings.findChildViewById(rootView, id);
      if (secondStopOverView == null) {
        break missingId;
      }

      id = R.id.thirdStopOverView;
      ImageView thirdStopOverView = ViewBindings.findChildViewById(rootView, id);
      if (thirdStopOverView == null) {
        break missingId;
      }

      return new ViewSliceLineBinding((RelativeLayout) rootView, destinationDotView,
          firstStopOverView, secondStopOverView, thirdStopOverView);
    }
    // getResourceName yields the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
