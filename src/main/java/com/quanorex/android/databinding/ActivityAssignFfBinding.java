/*
 * Binds the activity_assign_ff layout, whose root is a LinearLayout, to a back ImageButton, a
 * FrameLayout header and a nested binding for an included form. inflate passes the new tree to
 * bind, which finds each child by ID in order and stops at the first missing one with a
 * NullPointerException that names it. The form is found as a plain View and then wrapped by
 * ViewLogFfFormBinding.bind, so its own children are reached through logFFFormView rather than
 * through this class.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ActivityAssignFfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final FrameLayout iberiaPlusHeader;

  /**
   * Holds the nested binding, not a view; the form's root view is available through
   * logFFFormView.getRoot().
   */
  @NonNull
  public final ViewLogFfFormBinding logFFFormView;

  private ActivityAssignFfBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull FrameLayout iberiaPlusHeader, @NonNull ViewLogFfFormBinding logFFFormView) {
    this.rootView = rootView;
    this.back = back;
    this.iberiaPlusHeader = iberiaPlusHeader;
    this.logFFFormView = logFFFormView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignFfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; it is added to only when attachToParent is
   * true, and must be non-null in that case.
   */
  @NonNull
  public static ActivityAssignFfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assign_ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignFfBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iberiaPlusHeader;
      FrameLayout iberiaPlusHeader = ViewBindings.findChildViewById(rootView, id);
      if (iberiaPlusHeader == null) {
        break missingId;
      }

      id = R.id.logFFFormView;
      // Typed as View because only the presence of this ID is checked here; the form's own child
      // views are resolved by the nested bind below.
      View logFFFormView = ViewBindings.findChildViewById(rootView, id);
      if (logFFFormView == null) {
        break missingId;
      }
      // The nested bind runs only after the form view is found, and because nothing here catches
      // exceptions, any failure it raises passes straight out of this method.
      ViewLogFfFormBinding binding_logFFFormView = ViewLogFfFormBinding.bind(logFFFormView);

      return new ActivityAssignFfBinding((LinearLayout) rootView, back, iberiaPlusHeader,
          binding_logFFFormView);
    }
    // Reached only through a break, so id names the first of back, the header and logFFFormView
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
