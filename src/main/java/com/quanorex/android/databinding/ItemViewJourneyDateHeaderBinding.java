/*
 * Binds the journey date header layout, a LinearLayout holding two text views, so callers can fill
 * its date and header texts through final fields. inflate loads the layout and passes its root to
 * bind, which finds both children by id or throws naming the first one missing.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewJourneyDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView journeyDateInfo;

  @NonNull
  public final CustomTextView journeyWayHeader;

  private ItemViewJourneyDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView journeyDateInfo, @NonNull CustomTextView journeyWayHeader) {
    this.rootView = rootView;
    this.journeyDateInfo = journeyDateInfo;
    this.journeyWayHeader = journeyWayHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewJourneyDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewJourneyDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the inflated root is returned rather than the
    // parent. The root is added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_journey_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewJourneyDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both views are missing the exception names
    // journeyDateInfo, the first one checked.
    missingId: {
      id = R.id.journeyDateInfo;
      CustomTextView journeyDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (journeyDateInfo == null) {
        break missingId;
      }

      id = R.id.journeyWayHeader;
      CustomTextView journeyWayHeader = ViewBindings.findChildViewById(rootView, id);
      if (journeyWayHeader == null) {
        break missingId;
      }

      return new ItemViewJourneyDateHeaderBinding((LinearLayout) rootView, journeyDateInfo,
          journeyWayHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
