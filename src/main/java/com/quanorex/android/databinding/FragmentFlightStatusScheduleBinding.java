/*
 * Binds layout fragment_flight_status_schedule, rooted at a LinearLayout, to seventeen required
 * children. They are two LinearLayouts, a RelativeLayout, seven CustomTextView labels, an
 * ImageButton, an ImageView, a SimpleCollectionView, a RippleLoadingView, a SwipeRefreshLayout and
 * two ScheduleTabItemView items. The inflate overloads create the root and pass it to bind, which
 * looks up each id in alphabetical order of field name and stops at the first miss. Only after all
 * seventeen lookups succeed is the private constructor called, so callers can use every field
 * without null checks.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.RippleLoadingView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;
import com.quanorex.flightStatus.schedule.ui.view.ScheduleTabItemView;

public final class FragmentFlightStatusScheduleBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot and the cast in bind use that type rather than
   * ScrollView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the same type as rootView, but it is a separate view found by id beneath the
   * root, not the root passed to bind.
   */
  @NonNull
  public final LinearLayout flightStatusScheduleContainerAirport;

  @NonNull
  public final LinearLayout flightStatusScheduleFooterContainer;

  @NonNull
  public final CustomTextView flightStatusScheduleFooterLastUpdated;

  @NonNull
  public final ImageButton flightStatusScheduleFooterOneWorld;

  @NonNull
  public final CustomTextView flightStatusScheduleHeaderAirport;

  @NonNull
  public final ImageView flightStatusScheduleHeaderImageTimeArrow;

  @NonNull
  public final CustomTextView flightStatusScheduleHeaderLabelTime;

  @NonNull
  public final RelativeLayout flightStatusScheduleHeaderTime;

  @NonNull
  public final CustomTextView flightStatusScheduleLabelAirportCity;

  @NonNull
  public final CustomTextView flightStatusScheduleLabelAirportCode;

  @NonNull
  public final CustomTextView flightStatusScheduleLabelAirportName;

  @NonNull
  public final CustomTextView flightStatusScheduleLabelEmpty;

  @NonNull
  public final SimpleCollectionView flightStatusScheduleListFlights;

  @NonNull
  public final RippleLoadingView flightStatusScheduleLoading;

  @NonNull
  public final SwipeRefreshLayout flightStatusScheduleSwipeRefresh;

  @NonNull
  public final ScheduleTabItemView flightStatusScheduleTabItemArrivals;

  @NonNull
  public final ScheduleTabItemView flightStatusScheduleTabItemDepartures;

  /**
   * Of the seventeen parameters, seven are CustomTextView, two are ScheduleTabItemView and two are
   * LinearLayout. Their order must match the argument order in bind, because swapping two of the
   * same type compiles and silently binds the wrong view.
   */
  private FragmentFlightStatusScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightStatusScheduleContainerAirport,
      @NonNull LinearLayout flightStatusScheduleFooterContainer,
      @NonNull CustomTextView flightStatusScheduleFooterLastUpdated,
      @NonNull ImageButton flightStatusScheduleFooterOneWorld,
      @NonNull CustomTextView flightStatusScheduleHeaderAirport,
      @NonNull ImageView flightStatusScheduleHeaderImageTimeArrow,
      @NonNull CustomTextView flightStatusScheduleHeaderLabelTime,
      @NonNull RelativeLayout flightStatusScheduleHeaderTime,
      @NonNull CustomTextView flightStatusScheduleLabelAirportCity,
      @NonNull CustomTextView flightStatusScheduleLabelAirportCode,
      @NonNull CustomTextView flightStatusScheduleLabelAirportName,
      @NonNull CustomTextView flightStatusScheduleLabelEmpty,
      @NonNull SimpleCollectionView flightStatusScheduleListFlights,
      @NonNull RippleLoadingView flightStatusScheduleLoading,
      @NonNull SwipeRefreshLayout flightStatusScheduleSwipeRefresh,
      @NonNull ScheduleTabItemView flightStatusScheduleTabItemArrivals,
      @NonNull ScheduleTabItemView flightStatusScheduleTabItemDepartures) {
    // Each field is assigned once here. No null check happens in the constructor; it relies on
    // bind having rejected every missing view.
    this.rootView = rootView;
    this.flightStatusScheduleContainerAirport = flightStatusScheduleContainerAirport;
    this.flightStatusScheduleFooterContainer = flightStatusScheduleFooterContainer;
    this.flightStatusScheduleFooterLastUpdated = flightStatusScheduleFooterLastUpdated;
    this.flightStatusScheduleFooterOneWorld = flightStatusScheduleFooterOneWorld;
    this.flightStatusScheduleHeaderAirport = flightStatusScheduleHeaderAirport;
    this.flightStatusScheduleHeaderImageTimeArrow = flightStatusScheduleHeaderImageTimeArrow;
    this.flightStatusScheduleHeaderLabelTime = flightStatusScheduleHeaderLabelTime;
    this.flightStatusScheduleHeaderTime = flightStatusScheduleHeaderTime;
    this.flightStatusScheduleLabelAirportCity = flightStatusScheduleLabelAirportCity;
    this.flightStatusScheduleLabelAirportCode = flightStatusScheduleLabelAirportCode;
    this.flightStatusScheduleLabelAirportName = flightStatusScheduleLabelAirportName;
    this.flightStatusScheduleLabelEmpty = flightStatusScheduleLabelEmpty;
    this.flightStatusScheduleListFlights = flightStatusScheduleListFlights;
    this.flightStatusScheduleLoading = flightStatusScheduleLoading;
    this.flightStatusScheduleSwipeRefresh = flightStatusScheduleSwipeRefresh;
    this.flightStatusScheduleTabItemArrivals = flightStatusScheduleTabItemArrivals;
    this.flightStatusScheduleTabItemDepartures = flightStatusScheduleTabItemDepartures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightStatusScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for the root's layout_ attributes; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightStatusScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root, which bind casts.
    // With attachToRoot true, LayoutInflater would return parent instead. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_flight_status_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightStatusScheduleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flightStatusScheduleContainerAirport;
      // findChildViewById is generic, so a view of another type under this id makes this
      // assignment throw ClassCastException rather than yielding null.
      LinearLayout flightStatusScheduleContainerAirport = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleContainerAirport == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleFooterContainer;
      LinearLayout flightStatusScheduleFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleFooterContainer == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleFooterLastUpdated;
      CustomTextView flightStatusScheduleFooterLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleFooterLastUpdated == null) {
        break missingId;
      }

      // The ImageButton and the ImageView below are plain platform widgets, checked the same way
      // as the project's custom views. Each is required: its absence stops bind.
      id = R.id.flightStatusScheduleFooterOneWorld;
      ImageButton flightStatusScheduleFooterOneWorld = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleFooterOneWorld == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleHeaderAirport;
      CustomTextView flightStatusScheduleHeaderAirport = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleHeaderAirport == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleHeaderImageTimeArrow;
      ImageView flightStatusScheduleHeaderImageTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleHeaderImageTimeArrow == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleHeaderLabelTime;
      CustomTextView flightStatusScheduleHeaderLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleHeaderLabelTime == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleHeaderTime;
      RelativeLayout flightStatusScheduleHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleHeaderTime == null) {
        break missingId;
      }

      // The three airport labels are checked in the order City, Code, Name. When several are
      // missing, the City id is the one reported.
      id = R.id.flightStatusScheduleLabelAirportCity;
      CustomTextView flightStatusScheduleLabelAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleLabelAirportCity == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleLabelAirportCode;
      CustomTextView flightStatusScheduleLabelAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleLabelAirportCode == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleLabelAirportName;
      CustomTextView flightStatusScheduleLabelAirportName = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleLabelAirportName == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleLabelEmpty;
      CustomTextView flightStatusScheduleLabelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleLabelEmpty == null) {
        break missingId;
      }

      // The list, the loading view and the swipe refresh layout are only checked for presence
      // under rootView. bind sets no adapter, listener or state on any of them.
      id = R.id.flightStatusScheduleListFlights;
      SimpleCollectionView flightStatusScheduleListFlights = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleListFlights == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleLoading;
      RippleLoadingView flightStatusScheduleLoading = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleLoading == null) {
        break missingId;
      }

      id = R.id.flightStatusScheduleSwipeRefresh;
      SwipeRefreshLayout flightStatusScheduleSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleSwipeRefresh == null) {
        break missingId;
      }

      // Arrivals is checked before departures purely by name order, so a layout with neither tab
      // item reports the arrivals id.
      id = R.id.flightStatusScheduleTabItemArrivals;
      ScheduleTabItemView flightStatusScheduleTabItemArrivals = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleTabItemArrivals == null) {
        break missingId;
      }

      // This is the last of seventeen checks. Passing it means every local is non-null, which is
      // the only path to the constructor.
      id = R.id.flightStatusScheduleTabItemDepartures;
      ScheduleTabItemView flightStatusScheduleTabItemDepartures = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusScheduleTabItemDepartures == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // all seventeen children were found.
      return new FragmentFlightStatusScheduleBinding((LinearLayout) rootView,
          flightStatusScheduleContainerAirport, flightStatusScheduleFooterContainer,
          flightStatusScheduleFooterLastUpdated, flightStatusScheduleFooterOneWorld,
          flightStatusScheduleHeaderAirport, flightStatusScheduleHeaderImageTimeArrow,
          flightStatusScheduleHeaderLabelTime, flightStatusScheduleHeaderTime,
          flightStatusScheduleLabelAirportCity, flightStatusScheduleLabelAirportCode,
          flightStatusScheduleLabelAirportName, flightStatusScheduleLabelEmpty,
          flightStatusScheduleListFlights, flightStatusScheduleLoading,
          flightStatusScheduleSwipeRefresh, flightStatusScheduleTabItemArrivals,
          flightStatusScheduleTabItemDepartures);
    }
    // Example: if only flightStatusScheduleLabelEmpty is absent, the eleven earlier lookups
    // succeed, the twelfth breaks out, and the message ends in id/flightStatusScheduleLabelEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
