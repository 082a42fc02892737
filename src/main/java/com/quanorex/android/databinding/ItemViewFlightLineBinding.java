/*
 * Binds item_view_flight_line: bind finds three CustomTextView children and one ImageView under a
 * LinearLayout root and keeps them in final fields. Either inflate overload passes the new root to
 * bind, and any absent child ends in a NullPointerException whose message names the first one not
 * found. getRoot returns that LinearLayout so a caller can place it in a container.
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

public final class ItemViewFlightLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalTimeView;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass, or bind
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final ImageView companyLogoView;

  @NonNull
  public final CustomTextView departureTimeView;

  @NonNull
  public final CustomTextView remainingSeatsView;

  private ItemViewFlightLineBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalTimeView, @NonNull ImageView companyLogoView,
      @NonNull CustomTextView departureTimeView, @NonNull CustomTextView remainingSeatsView) {
    this.rootView = rootView;
    this.arrivalTimeView = arrivalTimeView;
    this.companyLogoView = companyLogoView;
    this.departureTimeView = departureTimeView;
    this.remainingSeatsView = remainingSeatsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlightLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller adds getRoot to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlightLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params. Attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_flight_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlightLineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.arrivalTimeView;
      CustomTextView arrivalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeView == null) {
        break missingId;
      }

      // Reached only when arrivalTimeView was found; id now names companyLogoView for the error
      // path.
      id = R.id.companyLogoView;
      ImageView companyLogoView = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoView == null) {
        break missingId;
      }

      id = R.id.departureTimeView;
      CustomTextView departureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeView == null) {
        break missingId;
      }

      id = R.id.remainingSeatsView;
      CustomTextView remainingSeatsView = ViewBindings.findChildViewById(rootView, id);
      if (remainingSeatsView == null) {
        break missingId;
      }

      // The cast runs after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemViewFlightLineBinding((LinearLayout) rootView, arrivalTimeView, companyLogoView,
          departureTimeView, remainingSeatsView);
    }
    // For example, with remainingSeatsView missing, the message ends in id/remainingSeatsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
