/*
 * Binds a segment detail item for on-hold segments. inflate builds the layout and passes the root
 * to bind, which looks up a detail list, a divider, a duration label and a flight info view by id.
 * The LinearLayout root also serves as the info container, so infoContainer and getRoot return the
 * same object. A returned holder always has every field set; otherwise bind throws, naming the
 * first missing child.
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
import com.quanorex.common.views.FlightInfoItemView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewSegmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout onHoldSegmentDetailList;

  /**
   * Held as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View onHoldSegmentDetailListDivider;

  @NonNull
  public final CustomTextView onHoldSegmentDuration;

  @NonNull
  public final FlightInfoItemView onHoldSegmentInfoView;

  private ItemViewSegmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoContainer, @NonNull LinearLayout onHoldSegmentDetailList,
      @NonNull View onHoldSegmentDetailListDivider,
      @NonNull CustomTextView onHoldSegmentDuration,
      @NonNull FlightInfoItemView onHoldSegmentInfoView) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.onHoldSegmentDetailList = onHoldSegmentDetailList;
    this.onHoldSegmentDetailListDivider = onHoldSegmentDetailListDivider;
    this.onHoldSegmentDuration = onHoldSegmentDuration;
    this.onHoldSegmentInfoView = onHoldSegmentInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSegmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the item root. The parent, if given, only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_segment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSegmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // even when every child is present.
      LinearLayout infoContainer = (LinearLayout) rootView;

      id = R.id.onHoldSegmentDetailList;
      LinearLayout onHoldSegmentDetailList = ViewBindings.findChildViewById(rootView, id);
      if (onHoldSegmentDetailList == null) {
        break missingId;
      }

      id = R.id.onHoldSegmentDetailListDivider;
      View onHoldSegmentDetailListDivider = ViewBindings.findChildViewById(rootView, id);
      if (onHoldSegmentDetailListDivider == null) {
        break missingId;
      }

      id = R.id.onHoldSegmentDuration;
      CustomTextView onHoldSegmentDuration = ViewBindings.findChildViewById(rootView, id);
      if (onHoldSegmentDuration == null) {
        break missingId;
      }

      id = R.id.onHoldSegmentInfoView;
      // This is the common package's FlightInfoItemView. A view of another class under this id
      // throws ClassCastException at this assignment.
      FlightInfoItemView onHoldSegmentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (onHoldSegmentInfoView == null) {
        break missingId;
      }

      return new ItemViewSegmentDetailBinding((LinearLayout) rootView, infoContainer,
          onHoldSegmentDetailList, onHoldSegmentDetailListDivider, onHoldSegmentDuration,
          onHoldSegmentInfoView);
    }
    // id still holds the last attempted lookup, which is the one that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
