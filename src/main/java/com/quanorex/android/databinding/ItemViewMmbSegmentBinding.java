/*
 * Binds the segment item layout, mapping its root LinearLayout and eighteen views to final fields.
 * These include text, image and divider views and a nested SimpleCollectionView, so callers can
 * fill them without repeated lookups. inflate loads the layout and passes the root to bind, which
 * resolves each child by id in declaration order and throws naming the first id not found. One
 * field, infoContainer, is the root itself rather than a child, so it is taken by a cast and is
 * never reported missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewMmbSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aircraft;

  @NonNull
  public final TextView aircraftName;

  @NonNull
  public final TextView airport;

  @NonNull
  public final TextView airportArrival;

  @NonNull
  public final TextView airportArrivalName;

  @NonNull
  public final TextView airportName;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout mmbFareContainer;

  @NonNull
  public final CustomTextView mmbFareName;

  @NonNull
  public final CustomTextView mmbSegmentDuration;

  /**
   * The only field of a custom collection type; bind checks its presence and type but does not
   * configure it.
   */
  @NonNull
  public final SimpleCollectionView mmbSegmentList;

  @NonNull
  public final CustomTextView mmbSegmentPaxCount;

  /**
   * Typed as plain View, so any view with this id passes the lookup's implicit cast.
   */
  @NonNull
  public final View mmbSliceDivider;

  @NonNull
  public final TextView operated;

  @NonNull
  public final TextView operatedName;

  @NonNull
  public final TextView terminal;

  @NonNull
  public final TextView terminalName;

  /**
   * Arguments must follow this order. Many are TextViews, so a swap among them would compile and
   * silently bind the wrong views.
   */
  private ItemViewMmbSegmentBinding(@NonNull LinearLayout rootView, @NonNull TextView aircraft,
      @NonNull TextView aircraftName, @NonNull TextView airport, @NonNull TextView airportArrival,
      @NonNull TextView airportArrivalName, @NonNull TextView airportName,
      @NonNull ImageView arrow, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout mmbFareContainer, @NonNull CustomTextView mmbFareName,
      @NonNull CustomTextView mmbSegmentDuration,
      @NonNull SimpleCollectionView mmbSegmentList, @NonNull CustomTextView mmbSegmentPaxCount,
      @NonNull View mmbSliceDivider, @NonNull TextView operated, @NonNull TextView operatedName,
      @NonNull TextView terminal, @NonNull TextView terminalName) {
    this.rootView = rootView;
    this.aircraft = aircraft;
    this.aircraftName = aircraftName;
    this.airport = airport;
    this.airportArrival = airportArrival;
    this.airportArrivalName = airportArrivalName;
    this.airportName = airportName;
    this.arrow = arrow;
    this.infoContainer = infoContainer;
    this.mmbFareContainer = mmbFareContainer;
    this.mmbFareName = mmbFareName;
    this.mmbSegmentDuration = mmbSegmentDuration;
    this.mmbSegmentList = mmbSegmentList;
    this.mmbSegmentPaxCount = mmbSegmentPaxCount;
    this.mmbSliceDivider = mmbSliceDivider;
    this.operated = operated;
    this.operatedName = operatedName;
    this.terminal = terminal;
    this.terminalName = terminalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMmbSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params, because inflater.inflate
    // receives null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMmbSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the LinearLayout root itself, carrying
    // the parent's layout params. It is attached afterwards only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_mmb_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMmbSegmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the value left when a break exits the block identifies
    // the view that came back null. For example, if the first seven views are found and
    // mmbFareContainer is not, id holds R.id.mmbFareContainer.
    missingId: {
      id = R.id.aircraft;
      TextView aircraft = ViewBindings.findChildViewById(rootView, id);
      if (aircraft == null) {
        break missingId;
      }

      id = R.id.aircraftName;
      TextView aircraftName = ViewBindings.findChildViewById(rootView, id);
      if (aircraftName == null) {
        break missingId;
      }

      id = R.id.airport;
      TextView airport = ViewBindings.findChildViewById(rootView, id);
      if (airport == null) {
        break missingId;
      }

      id = R.id.airportArrival;
      TextView airportArrival = ViewBindings.findChildViewById(rootView, id);
      if (airportArrival == null) {
        break missingId;
      }

      id = R.id.airportArrivalName;
      TextView airportArrivalName = ViewBindings.findChildViewById(rootView, id);
      if (airportArrivalName == null) {
        break missingId;
      }

      id = R.id.airportName;
      TextView airportName = ViewBindings.findChildViewById(rootView, id);
      if (airportName == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without changing id, so it can never be the id
      // reported. A root that is not a LinearLayout fails here with ClassCastException before
      // later lookups run.
      LinearLayout infoContainer = (LinearLayout) rootView;

      id = R.id.mmbFareContainer;
      LinearLayout mmbFareContainer = ViewBindings.findChildViewById(rootView, id);
      if (mmbFareContainer == null) {
        break missingId;
      }

      id = R.id.mmbFareName;
      CustomTextView mmbFareName = ViewBindings.findChildViewById(rootView, id);
      if (mmbFareName == null) {
        break missingId;
      }

      id = R.id.mmbSegmentDuration;
      CustomTextView mmbSegmentDuration = ViewBindings.findChildViewById(rootView, id);
      if (mmbSegmentDuration == null) {
        break missingId;
      }

      id = R.id.mmbSegmentList;
      SimpleCollectionView mmbSegmentList = ViewBindings.findChildViewById(rootView, id);
      if (mmbSegmentList == null) {
        break missingId;
      }

      id = R.id.mmbSegmentPaxCount;
      CustomTextView mmbSegmentPaxCount = ViewBindings.findChildViewById(rootView, id);
      if (mmbSegmentPaxCount == null) {
        break missingId;
      }

      id = R.id.mmbSliceDivider;
      View mmbSliceDivider = ViewBindings.findChildViewById(rootView, id);
      if (mmbSliceDivider == null) {
        break missingId;
      }

      id = R.id.operated;
      TextView operated = ViewBindings.findChildViewById(rootView, id);
      if (operated == null) {
        break missingId;
      }

      id = R.id.operatedName;
      TextView operatedName = ViewBindings.findChildViewById(rootView, id);
      if (operatedName == null) {
        break missingId;
      }

      id = R.id.terminal;
      TextView terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      // This is the last of seventeen lookups; reaching the return means every child exists and
      // has the expected type.
      id = R.id.terminalName;
      TextView terminalName = ViewBindings.findChildViewById(rootView, id);
      if (terminalName == null) {
        break missingId;
      }

      return new ItemViewMmbSegmentBinding((LinearLayout) rootView, aircraft, aircraftName, airport,
          airportArrival, airportArrivalName, airportName, arrow, infoContainer,
          mmbFareContainer, mmbFareName, mmbSegmentDuration, mmbSegmentList,
          mmbSegmentPaxCount, mmbSliceDivider, operated, operatedName, terminal, terminalName);
    }
    // Resolves the failing numeric id to its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
