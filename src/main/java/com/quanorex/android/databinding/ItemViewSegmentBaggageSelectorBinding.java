/*
 * Binds the item_view_segment_baggage_selector layout into a holder with six child views,
 * including two airport-code texts, a baggage options collection and a nested LinearLayout.
 * Callers inflate through one of the two inflate methods, which pass the new root to bind, or call
 * bind on an existing root. bind resolves the children in a fixed order and stops at the first one
 * that is absent, so every returned holder has all six references set.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewSegmentBaggageSelectorBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalAirportCodeText;

  @NonNull
  public final TextView baggageIncludedText;

  @NonNull
  public final SimpleCollectionView baggageOptionsList;

  @NonNull
  public final TextView currentBaggageHeaderText;

  @NonNull
  public final CustomTextView departureAirportCodeText;

  @NonNull
  public final LinearLayout segmentInfo;

  private ItemViewSegmentBaggageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalAirportCodeText, @NonNull TextView baggageIncludedText,
      @NonNull SimpleCollectionView baggageOptionsList,
      @NonNull TextView currentBaggageHeaderText,
      @NonNull CustomTextView departureAirportCodeText,
      @NonNull LinearLayout segmentInfo) {
    this.rootView = rootView;
    this.arrivalAirportCodeText = arrivalAirportCodeText;
    this.baggageIncludedText = baggageIncludedText;
    this.baggageOptionsList = baggageOptionsList;
    this.currentBaggageHeaderText = currentBaggageHeaderText;
    this.departureAirportCodeText = departureAirportCodeText;
    this.segmentInfo = segmentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSegmentBaggageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSegmentBaggageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.item_view_segment_baggage_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSegmentBaggageSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, with id set
    // to the view that was not found.
    missingId: {
      id = R.id.arrivalAirportCodeText;
      CustomTextView arrivalAirportCodeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCodeText == null) {
        break missingId;
      }

      id = R.id.baggageIncludedText;
      TextView baggageIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (baggageIncludedText == null) {
        break missingId;
      }

      // The lookup is untyped, so if the view with this ID is not a SimpleCollectionView, the
      // assignment fails with ClassCastException rather than with the missing-view error.
      id = R.id.baggageOptionsList;
      SimpleCollectionView baggageOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (baggageOptionsList == null) {
        break missingId;
      }

      id = R.id.currentBaggageHeaderText;
      TextView currentBaggageHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (currentBaggageHeaderText == null) {
        break missingId;
      }

      id = R.id.departureAirportCodeText;
      CustomTextView departureAirportCodeText = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCodeText == null) {
        break missingId;
      }

      id = R.id.segmentInfo;
      LinearLayout segmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfo == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element. A different root type throws here even
      // after all six children were found.
      return new ItemViewSegmentBaggageSelectorBinding((LinearLayout) rootView,
          arrivalAirportCodeText, baggageIncludedText, baggageOptionsList, currentBaggageHeaderText,
          departureAirportCodeText, segmentInfo);
    }
    // For example, if segmentInfo were the only absent view, the message would end with that ID's
    // resource name, such as com.quanorex.android:id/segmentInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
