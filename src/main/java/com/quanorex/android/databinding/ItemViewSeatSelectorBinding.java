/*
 * Binds a seat selector item whose LinearLayout root holds the assigned-seat title and value, a
 * modify-seats row with an icon and text, and a flight info view for the segment. inflate creates
 * the tree and hands its root to bind, which fetches the six children by id in a fixed order. It
 * returns an immutable holder when all of them exist and throws with the first missing id
 * otherwise. The root is reachable only through getRoot, because no container field is exposed.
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
import com.quanorex.checkin.ui.itemViews.FlightInfoItemView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewSeatSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView assignedSeatTextTitle;

  @NonNull
  public final CustomTextView assignedSeatTextView;

  @NonNull
  public final ImageView modifySeatsIcon;

  @NonNull
  public final LinearLayout modifySeatsLayout;

  @NonNull
  public final CustomTextView modifySeatsText;

  @NonNull
  public final FlightInfoItemView seatSegmentInfo;

  private ItemViewSeatSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView assignedSeatTextTitle, @NonNull CustomTextView assignedSeatTextView,
      @NonNull ImageView modifySeatsIcon, @NonNull LinearLayout modifySeatsLayout,
      @NonNull CustomTextView modifySeatsText, @NonNull FlightInfoItemView seatSegmentInfo) {
    this.rootView = rootView;
    this.assignedSeatTextTitle = assignedSeatTextTitle;
    this.assignedSeatTextView = assignedSeatTextView;
    this.modifySeatsIcon = modifySeatsIcon;
    this.modifySeatsLayout = modifySeatsLayout;
    this.modifySeatsText = modifySeatsText;
    this.seatSegmentInfo = seatSegmentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSeatSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSeatSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the item itself. A true
    // attachToParent then adds it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_view_seat_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSeatSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // Every lookup stores its id before searching, so when a break leaves the block, id names
    // exactly the view that failed. For example, a missing modifySeatsLayout is reported even if
    // modifySeatsText is also missing.
    missingId: {
      id = R.id.assignedSeatTextTitle;
      CustomTextView assignedSeatTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignedSeatTextTitle == null) {
        break missingId;
      }

      id = R.id.assignedSeatTextView;
      CustomTextView assignedSeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedSeatTextView == null) {
        break missingId;
      }

      id = R.id.modifySeatsIcon;
      ImageView modifySeatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifySeatsIcon == null) {
        break missingId;
      }

      id = R.id.modifySeatsLayout;
      LinearLayout modifySeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifySeatsLayout == null) {
        break missingId;
      }

      id = R.id.modifySeatsText;
      CustomTextView modifySeatsText = ViewBindings.findChildViewById(rootView, id);
      if (modifySeatsText == null) {
        break missingId;
      }

      id = R.id.seatSegmentInfo;
      // The found view is cast to the check-in package's FlightInfoItemView. If the layout has a
      // different view class under this id, this assignment throws ClassCastException instead of
      // yielding null.
      FlightInfoItemView seatSegmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatSegmentInfo == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a missing child is
      // reported before a wrong root type would be.
      return new ItemViewSeatSelectorBinding((LinearLayout) rootView, assignedSeatTextTitle,
          assignedSeatTextView, modifySeatsIcon, modifySeatsLayout, modifySeatsText,
          seatSegmentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
