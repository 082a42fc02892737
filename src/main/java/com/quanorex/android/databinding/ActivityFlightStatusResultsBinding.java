/*
 * Binds a results layout, rooted in a LinearLayout, to nine required child views: two image
 * buttons, a footer LinearLayout, four text views, an image view and a SimpleCollectionView.
 * inflate builds the view tree and passes its root to bind. bind looks each child up by id in
 * field order and constructs the binding only once all nine are found. A missing child aborts with
 * a NullPointerException naming its resource id, so a layout edit that drops an id fails at the
 * first bind rather than later.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityFlightStatusResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton flightStatusResultsButtonBack;

  @NonNull
  public final LinearLayout flightStatusResultsFooterContainer;

  @NonNull
  public final CustomTextView flightStatusResultsFooterLastUpdated;

  @NonNull
  public final ImageButton flightStatusResultsFooterOneWorld;

  @NonNull
  public final ImageView flightStatusResultsImageHeaderPlane;

  @NonNull
  public final CustomTextView flightStatusResultsLabelArrival;

  @NonNull
  public final CustomTextView flightStatusResultsLabelDate;

  @NonNull
  public final CustomTextView flightStatusResultsLabelDeparture;

  @NonNull
  public final SimpleCollectionView flightStatusResultsList;

  private ActivityFlightStatusResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton flightStatusResultsButtonBack,
      @NonNull LinearLayout flightStatusResultsFooterContainer,
      @NonNull CustomTextView flightStatusResultsFooterLastUpdated,
      @NonNull ImageButton flightStatusResultsFooterOneWorld,
      @NonNull ImageView flightStatusResultsImageHeaderPlane,
      @NonNull CustomTextView flightStatusResultsLabelArrival,
      @NonNull CustomTextView flightStatusResultsLabelDate,
      @NonNull CustomTextView flightStatusResultsLabelDeparture,
      @NonNull SimpleCollectionView flightStatusResultsList) {
    this.rootView = rootView;
    this.flightStatusResultsButtonBack = flightStatusResultsButtonBack;
    this.flightStatusResultsFooterContainer = flightStatusResultsFooterContainer;
    this.flightStatusResultsFooterLastUpdated = flightStatusResultsFooterLastUpdated;
    this.flightStatusResultsFooterOneWorld = flightStatusResultsFooterOneWorld;
    this.flightStatusResultsImageHeaderPlane = flightStatusResultsImageHeaderPlane;
    this.flightStatusResultsLabelArrival = flightStatusResultsLabelArrival;
    this.flightStatusResultsLabelDate = flightStatusResultsLabelDate;
    this.flightStatusResultsLabelDeparture = flightStatusResultsLabelDeparture;
    this.flightStatusResultsList = flightStatusResultsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so this is the view to hand to
    // setContentView or to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityFlightStatusResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightStatusResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind requires; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_flight_status_results, parent, false);
    // Attaching is done by hand after inflation and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightStatusResultsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor call while
    // id keeps the value of the lookup that failed.
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest is
      // reported; for example, without the back button and the list, the error names the back
      // button's id.
      id = R.id.flightStatusResultsButtonBack;
      ImageButton flightStatusResultsButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsButtonBack == null) {
        break missingId;
      }

      id = R.id.flightStatusResultsFooterContainer;
      LinearLayout flightStatusResultsFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsFooterContainer == null) {
        break missingId;
      }

      id = R.id.flightStatusResultsFooterLastUpdated;
      CustomTextView flightStatusResultsFooterLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsFooterLastUpdated == null) {
        break missingId;
      }

      id = R.id.flightStatusResultsFooterOneWorld;
      ImageButton flightStatusResultsFooterOneWorld = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsFooterOneWorld == null) {
        break missingId;
      }

      id = R.id.flightStatusResultsImageHeaderPlane;
      ImageView flightStatusResultsImageHeaderPlane = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsImageHeaderPlane == null) {
        break missingId;
      }

      id = R.id.flightStatusResultsLabelArrival;
      CustomTextView flightStatusResultsLabelArrival = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsLabelArrival == null) {
        break missingId;
      }

      id = R.id.flightStatusResultsLabelDate;
      CustomTextView flightStatusResultsLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsLabelDate == null) {
        break missingId;
      }

      id = R.id.flightStatusResultsLabelDeparture;
      CustomTextView flightStatusResultsLabelDeparture = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsLabelDeparture == null) {
        break missingId;
      }

      id = R.id.flightStatusResultsList;
      SimpleCollectionView flightStatusResultsList = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusResultsList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException even after all nine children were found.
      return new ActivityFlightStatusResultsBinding((LinearLayout) rootView,
          flightStatusResultsButtonBack, flightStatusResultsFooterContainer,
          flightStatusResultsFooterLastUpdated, flightStatusResultsFooterOneWorld,
          flightStatusResultsImageHeaderPlane, flightStatusResultsLabelArrival,
          flightStatusResultsLabelDate, flightStatusResultsLabelDeparture, flightStatusResultsList);
    }
    // getResourceName turns the numeric id into its qualified package:id/name form so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
