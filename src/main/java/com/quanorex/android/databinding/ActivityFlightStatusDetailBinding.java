/*
 * Holds typed references to every required view of the activity_flight_status_detail layout: its
 * LinearLayout root plus thirty-four child views, made up of four image buttons, three images, one
 * container, twenty-four CustomTextView labels, a SwipeRefreshLayout and a plain View. Creation
 * runs one way: either inflate overload inflates the layout and passes its root to bind, and bind
 * checks the ids in field declaration order. It returns a filled binding only if every lookup
 * succeeds; one missing view aborts with a NullPointerException that names that view's resource,
 * so no partly filled instance can exist. Every field is final and set once in the private
 * constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Because bind throws before construction when any view is missing, no field of a constructed
 * instance is null.
 */
public final class ActivityFlightStatusDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ImageButton fields need an ImageButton or subclass under their ids in the layout; a
   * view of another class under the same id makes the typed lookup in bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ImageButton flightStatusDetailButtonBack;

  @NonNull
  public final ImageButton flightStatusDetailButtonFavorite;

  @NonNull
  public final ImageButton flightStatusDetailButtonMMB;

  @NonNull
  public final ImageButton flightStatusDetailButtonShare;

  /**
   * Typed as LinearLayout, so callers can use LinearLayout methods on it without casting.
   */
  @NonNull
  public final LinearLayout flightStatusDetailContainerTimeLast;

  /**
   * The two company icons are ImageView fields; the back, favorite, MMB and share controls are the
   * only ImageButton fields.
   */
  @NonNull
  public final ImageView flightStatusDetailImageCompanyIcon;

  @NonNull
  public final ImageView flightStatusDetailImageSharedCompanyIcon;

  /**
   * The arrival labels mirror the departure labels field for field, except that only arrival has a
   * baggage belt label and only departure has the two VisualHack labels; each is a separate
   * required view with its own id.
   */
  @NonNull
  public final CustomTextView flightStatusDetailLabelArrivalAirportCode;

  @NonNull
  public final CustomTextView flightStatusDetailLabelArrivalAirportName;

  @NonNull
  public final CustomTextView flightStatusDetailLabelArrivalBaggageBelt;

  @NonNull
  public final CustomTextView flightStatusDetailLabelArrivalDate;

  @NonNull
  public final CustomTextView flightStatusDetailLabelArrivalGate;

  @NonNull
  public final CustomTextView flightStatusDetailLabelArrivalTerminal;

  @NonNull
  public final CustomTextView flightStatusDetailLabelArrivalTimeLast;

  @NonNull
  public final CustomTextView flightStatusDetailLabelArrivalTimePlanned;

  @NonNull
  public final CustomTextView flightStatusDetailLabelCanceled;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDelayTime;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureAirportCode;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureAirportName;

  /**
   * flightStatusDetailLabelDepartureAirportNameVisualHack and its ...2 twin are two distinct views
   * with distinct ids, and bind requires both like any other label.
   */
  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureAirportNameVisualHack;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureAirportNameVisualHack2;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureDate;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureGate;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureTerminal;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureTimeLast;

  @NonNull
  public final CustomTextView flightStatusDetailLabelDepartureTimePlanned;

  @NonNull
  public final CustomTextView flightStatusDetailLabelFlightNumber;

  @NonNull
  public final CustomTextView flightStatusDetailLabelLastUpdate;

  @NonNull
  public final CustomTextView flightStatusDetailLabelSharedFlightNumber;

  @NonNull
  public final CustomTextView flightStatusDetailLabelStatus;

  /**
   * The binding sets no listeners on this or any other view; the constructor only stores
   * references, so wiring behaviour is up to whoever holds the binding.
   */
  @NonNull
  public final SwipeRefreshLayout flightStatusDetailSwipeRefresh;

  /**
   * Declared as ImageView, so any ImageView subclass, including ImageButton, satisfies its lookup
   * in bind.
   */
  @NonNull
  public final ImageView ivHelpButton;

  @NonNull
  public final CustomTextView tvFlightStatusDivertedAirportCode;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; only its absence can
   * make bind fail for this field.
   */
  @NonNull
  public final View viewSharedSeparator;

  /**
   * Takes the root and all thirty-four children in field declaration order; long runs of
   * parameters share the CustomTextView type, so swapping arguments here or in bind would silently
   * swap views without a compile error.
   */
  private ActivityFlightStatusDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton flightStatusDetailButtonBack,
      @NonNull ImageButton flightStatusDetailButtonFavorite,
      @NonNull ImageButton flightStatusDetailButtonMMB,
      @NonNull ImageButton flightStatusDetailButtonShare,
      @NonNull LinearLayout flightStatusDetailContainerTimeLast,
      @NonNull ImageView flightStatusDetailImageCompanyIcon,
      @NonNull ImageView flightStatusDetailImageSharedCompanyIcon,
      @NonNull CustomTextView flightStatusDetailLabelArrivalAirportCode,
      @NonNull CustomTextView flightStatusDetailLabelArrivalAirportName,
      @NonNull CustomTextView flightStatusDetailLabelArrivalBaggageBelt,
      @NonNull CustomTextView flightStatusDetailLabelArrivalDate,
      @NonNull CustomTextView flightStatusDetailLabelArrivalGate,
      @NonNull CustomTextView flightStatusDetailLabelArrivalTerminal,
      @NonNull CustomTextView flightStatusDetailLabelArrivalTimeLast,
      @NonNull CustomTextView flightStatusDetailLabelArrivalTimePlanned,
      @NonNull CustomTextView flightStatusDetailLabelCanceled,
      @NonNull CustomTextView flightStatusDetailLabelDelayTime,
      @NonNull CustomTextView flightStatusDetailLabelDepartureAirportCode,
      @NonNull CustomTextView flightStatusDetailLabelDepartureAirportName,
      @NonNull CustomTextView flightStatusDetailLabelDepartureAirportNameVisualHack,
      @NonNull CustomTextView flightStatusDetailLabelDepartureAirportNameVisualHack2,
      @NonNull CustomTextView flightStatusDetailLabelDepartureDate,
      @NonNull CustomTextView flightStatusDetailLabelDepartureGate,
      @NonNull CustomTextView flightStatusDetailLabelDepartureTerminal,
      @NonNull CustomTextView flightStatusDetailLabelDepartureTimeLast,
      @NonNull CustomTextView flightStatusDetailLabelDepartureTimePlanned,
      @NonNull CustomTextView flightStatusDetailLabelFlightNumber,
      @NonNull CustomTextView flightStatusDetailLabelLastUpdate,
      @NonNull CustomTextView flightStatusDetailLabelSharedFlightNumber,
      @NonNull CustomTextView flightStatusDetailLabelStatus,
      @NonNull SwipeRefreshLayout flightStatusDetailSwipeRefresh, @NonNull ImageView ivHelpButton,
      @NonNull CustomTextView tvFlightStatusDivertedAirportCode,
      @NonNull View viewSharedSeparator) {
    // Each parameter is stored in the field of the same name; the mapping goes by name, so the
    // order of these assignments has no effect.
    this.rootView = rootView;
    this.flightStatusDetailButtonBack = flightStatusDetailButtonBack;
    this.flightStatusDetailButtonFavorite = flightStatusDetailButtonFavorite;
    this.flightStatusDetailButtonMMB = flightStatusDetailButtonMMB;
    this.flightStatusDetailButtonShare = flightStatusDetailButtonShare;
    this.flightStatusDetailContainerTimeLast = flightStatusDetailContainerTimeLast;
    this.flightStatusDetailImageCompanyIcon = flightStatusDetailImageCompanyIcon;
    this.flightStatusDetailImageSharedCompanyIcon = flightStatusDetailImageSharedCompanyIcon;
    this.flightStatusDetailLabelArrivalAirportCode = flightStatusDetailLabelArrivalAirportCode;
    this.flightStatusDetailLabelArrivalAirportName = flightStatusDetailLabelArrivalAirportName;
    this.flightStatusDetailLabelArrivalBaggageBelt = flightStatusDetailLabelArrivalBaggageBelt;
    this.flightStatusDetailLabelArrivalDate = flightStatusDetailLabelArrivalDate;
    this.flightStatusDetailLabelArrivalGate = flightStatusDetailLabelArrivalGate;
    this.flightStatusDetailLabelArrivalTerminal = flightStatusDetailLabelArrivalTerminal;
    this.flightStatusDetailLabelArrivalTimeLast = flightStatusDetailLabelArrivalTimeLast;
    this.flightStatusDetailLabelArrivalTimePlanned = flightStatusDetailLabelArrivalTimePlanned;
    this.flightStatusDetailLabelCanceled = flightStatusDetailLabelCanceled;
    this.flightStatusDetailLabelDelayTime = flightStatusDetailLabelDelayTime;
    this.flightStatusDetailLabelDepartureAirportCode = flightStatusDetailLabelDepartureAirportCode;
    this.flightStatusDetailLabelDepartureAirportName = flightStatusDetailLabelDepartureAirportName;
    this.flightStatusDetailLabelDepartureAirportNameVisualHack = flightStatusDetailLabelDepartureAirportNameVisualHack;
    this.flightStatusDetailLabelDepartureAirportNameVisualHack2= flightStatusDetailLabelDepartureAirportNameVisualHack2;
    this.flightStatusDetailLabelDepartureDate = flightStatusDetailLabelDepartureDate;
    this.flightStatusDetailLabelDepartureGate = flightStatusDetailLabelDepartureGate;
    this.flightStatusDetailLabelDepartureTerminal = flightStatusDetailLabelDepartureTerminal;
    this.flightStatusDetailLabelDepartureTimeLast = flightStatusDetailLabelDepartureTimeLast;
    this.flightStatusDetailLabelDepartureTimePlanned = flightStatusDetailLabelDepartureTimePlanned;
    this.flightStatusDetailLabelFlightNumber = flightStatusDetailLabelFlightNumber;
    this.flightStatusDetailLabelLastUpdate = flightStatusDetailLabelLastUpdate;
    this.flightStatusDetailLabelSharedFlightNumber = flightStatusDetailLabelSharedFlightNumber;
    this.flightStatusDetailLabelStatus = flightStatusDetailLabelStatus;
    this.flightStatusDetailSwipeRefresh = flightStatusDetailSwipeRefresh;
    this.ivHelpButton = ivHelpButton;
    this.tvFlightStatusDivertedAirportCode = tvFlightStatusDivertedAirportCode;
    this.viewSharedSeparator = viewSharedSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have
    // no container to build params from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the inflated root itself; with true,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_flight_status_detail, parent, false);
    // Attaching happens after inflation and by hand; parent must be non-null whenever
    // attachToParent is true, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root already sits
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFlightStatusDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several views are absent, only the first in this order is reported; for example, if
    // both the back button and the status label are missing, the message names
    // flightStatusDetailButtonBack.
    missingId: {
      // id is reassigned before every lookup, so at any break it names exactly the view whose
      // lookup just failed.
      id = R.id.flightStatusDetailButtonBack;
      // findChildViewById is generic, so the declared local type decides the cast; a view found
      // under the right id but of a different class throws ClassCastException here instead of
      // breaking out.
      ImageButton flightStatusDetailButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailButtonBack == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailButtonFavorite;
      ImageButton flightStatusDetailButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailButtonFavorite == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailButtonMMB;
      ImageButton flightStatusDetailButtonMMB = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailButtonMMB == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailButtonShare;
      ImageButton flightStatusDetailButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailButtonShare == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailContainerTimeLast;
      // Each step keeps the same pattern of setting id, looking up and breaking on null; adding a
      // view means adding one such step plus a field, a constructor parameter and an argument,
      // each in matching positions.
      LinearLayout flightStatusDetailContainerTimeLast = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailContainerTimeLast == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailImageCompanyIcon;
      ImageView flightStatusDetailImageCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailImageCompanyIcon == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailImageSharedCompanyIcon;
      ImageView flightStatusDetailImageSharedCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailImageSharedCompanyIcon == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelArrivalAirportCode;
      CustomTextView flightStatusDetailLabelArrivalAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelArrivalAirportCode == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelArrivalAirportName;
      CustomTextView flightStatusDetailLabelArrivalAirportName = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelArrivalAirportName == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelArrivalBaggageBelt;
      CustomTextView flightStatusDetailLabelArrivalBaggageBelt = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelArrivalBaggageBelt == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelArrivalDate;
      CustomTextView flightStatusDetailLabelArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelArrivalDate == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelArrivalGate;
      CustomTextView flightStatusDetailLabelArrivalGate = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelArrivalGate == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelArrivalTerminal;
      CustomTextView flightStatusDetailLabelArrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelArrivalTerminal == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelArrivalTimeLast;
      CustomTextView flightStatusDetailLabelArrivalTimeLast = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelArrivalTimeLast == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelArrivalTimePlanned;
      CustomTextView flightStatusDetailLabelArrivalTimePlanned = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelArrivalTimePlanned == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelCanceled;
      CustomTextView flightStatusDetailLabelCanceled = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelCanceled == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDelayTime;
      CustomTextView flightStatusDetailLabelDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDelayTime == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureAirportCode;
      CustomTextView flightStatusDetailLabelDepartureAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureAirportCode == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureAirportName;
      CustomTextView flightStatusDetailLabelDepartureAirportName = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureAirportName == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureAirportNameVisualHack;
      CustomTextView flightStatusDetailLabelDepartureAirportNameVisualHack = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureAirportNameVisualHack == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureAirportNameVisualHack2;
      CustomTextView flightStatusDetailLabelDepartureAirportNameVisualHack2 = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureAirportNameVisualHack2 == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureDate;
      CustomTextView flightStatusDetailLabelDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureDate == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureGate;
      CustomTextView flightStatusDetailLabelDepartureGate = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureGate == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureTerminal;
      CustomTextView flightStatusDetailLabelDepartureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureTerminal == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureTimeLast;
      CustomTextView flightStatusDetailLabelDepartureTimeLast = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureTimeLast == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelDepartureTimePlanned;
      CustomTextView flightStatusDetailLabelDepartureTimePlanned = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelDepartureTimePlanned == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelFlightNumber;
      CustomTextView flightStatusDetailLabelFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelFlightNumber == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelLastUpdate;
      CustomTextView flightStatusDetailLabelLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelLastUpdate == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelSharedFlightNumber;
      CustomTextView flightStatusDetailLabelSharedFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelSharedFlightNumber == null) {
        break missingId;
      }

      id = R.id.flightStatusDetailLabelStatus;
      CustomTextView flightStatusDetailLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailLabelStatus == null) {
        break missingId;
      }

      // The lookup searches the root's children and their subtrees, not the root itself, so this
      // id must sit below the root for it to be found.
      id = R.id.flightStatusDetailSwipeRefresh;
      SwipeRefreshLayout flightStatusDetailSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.ivHelpButton;
      ImageView ivHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpButton == null) {
        break missingId;
      }

      id = R.id.tvFlightStatusDivertedAirportCode;
      CustomTextView tvFlightStatusDivertedAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightStatusDivertedAirportCode == null) {
        break missingId;
      }

      // Passing this check means all thirty-four lookups found views, so control reaches the
      // constructor call instead of falling out of the block to the error path.
      id = R.id.viewSharedSeparator;
      View viewSharedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedSeparator == null) {
        break missingId;
      }

      // The only normal exit from bind; the arguments must follow the constructor's parameter
      // order exactly, and the root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityFlightStatusDetailBinding((LinearLayout) rootView,
          flightStatusDetailButtonBack, flightStatusDetailButtonFavorite,
          flightStatusDetailButtonMMB, flightStatusDetailButtonShare,
          flightStatusDetailContainerTimeLast, flightStatusDetailImageCompanyIcon,
          flightStatusDetailImageSharedCompanyIcon, flightStatusDetailLabelArrivalAirportCode,
          flightStatusDetailLabelArrivalAirportName, flightStatusDetailLabelArrivalBaggageBelt,
          flightStatusDetailLabelArrivalDate, flightStatusDetailLabelArrivalGate,
          flightStatusDetailLabelArrivalTerminal, flightStatusDetailLabelArrivalTimeLast,
          flightStatusDetailLabelArrivalTimePlanned, flightStatusDetailLabelCanceled,
          flightStatusDetailLabelDelayTime, flightStatusDetailLabelDepartureAirportCode,
          flightStatusDetailLabelDepartureAirportName,
          flightStatusDetailLabelDepartureAirportNameVisualHack,
          flightStatusDetailLabelDepartureAirportNameVisualHack2, flightStatusDetailLabelDepartureDate,
          flightStatusDetailLabelDepartureGate, flightStatusDetailLabelDepartureTerminal,
          flightStatusDetailLabelDepartureTimeLast, flightStatusDetailLabelDepartureTimePlanned,
          flightStatusDetailLabelFlightNumber, flightStatusDetailLabelLastUpdate,
          flightStatusDetailLabelSharedFlightNumber, flightStatusDetailLabelStatus,
          flightStatusDetailSwipeRefresh, ivHelpButton, tvFlightStatusDivertedAirportCode,
          viewSharedSeparator);
    }
    // Runs only after a break; the numeric id is turned into its full resource name in
    // package:type/entry form, so the error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps its @NonNull return, so callers never
    // receive a binding that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
