/*
 * Holds typed references to the views of the item_view_mmb_segment_detail layout, whose root is a
 * LinearLayout, so callers can use fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each of the 26 child views by id in a
 * fixed order, and only when all are present does it call the private constructor. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource, so
 * a binding either has every field set or is never created.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.FlightInfoItemView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewMmbSegmentDetailBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind fills it by casting the view it was
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aircraft;

  @NonNull
  public final LinearLayout aircraftContainer;

  @NonNull
  public final TextView aircraftName;

  @NonNull
  public final TextView airport;

  @NonNull
  public final TextView airportArrival;

  @NonNull
  public final LinearLayout airportArrivalContainer;

  @NonNull
  public final TextView airportArrivalName;

  @NonNull
  public final LinearLayout airportDepartureContainer;

  @NonNull
  public final TextView airportName;

  @NonNull
  public final SimpleCollectionView fareConditionsList;

  @NonNull
  public final ImageView fareDetailArrow;

  @NonNull
  public final LinearLayout mmbFareContainer;

  @NonNull
  public final CustomTextView mmbFareName;

  @NonNull
  public final CustomTextView mmbSegmentDuration;

  @NonNull
  public final CustomTextView mmbSegmentPaxCount;

  @NonNull
  public final TextView operated;

  @NonNull
  public final LinearLayout operatedContainer;

  @NonNull
  public final ImageView operatedImage;

  @NonNull
  public final TextView operatedName;

  @NonNull
  public final RelativeLayout segmentChange;

  @NonNull
  public final TextView segmentChangeText;

  @NonNull
  public final FlightInfoItemView segmentInfo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; bind accepts any
   * view class with this id.
   */
  @NonNull
  public final View segmentSeparator;

  @NonNull
  public final TextView terminal;

  @NonNull
  public final LinearLayout terminalContainer;

  @NonNull
  public final TextView terminalName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Many parameters share a type, so an argument swapped in bind's call would still compile and
   * silently put a view in the wrong field; the order here and there must stay in step.
   */
  private ItemViewMmbSegmentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView aircraft,
      @NonNull LinearLayout aircraftContainer, @NonNull TextView aircraftName,
      @NonNull TextView airport, @NonNull TextView airportArrival,
      @NonNull LinearLayout airportArrivalContainer, @NonNull TextView airportArrivalName,
      @NonNull LinearLayout airportDepartureContainer, @NonNull TextView airportName,
      @NonNull SimpleCollectionView fareConditionsList, @NonNull ImageView fareDetailArrow,
      @NonNull LinearLayout mmbFareContainer, @NonNull CustomTextView mmbFareName,
      @NonNull CustomTextView mmbSegmentDuration, @NonNull CustomTextView mmbSegmentPaxCount,
      @NonNull TextView operated, @NonNull LinearLayout operatedContainer,
      @NonNull ImageView operatedImage, @NonNull TextView operatedName,
      @NonNull RelativeLayout segmentChange, @NonNull TextView segmentChangeText,
      @NonNull FlightInfoItemView segmentInfo, @NonNull View segmentSeparator,
      @NonNull TextView terminal, @NonNull LinearLayout terminalContainer,
      @NonNull TextView terminalName) {
    // Each argument is stored as given and nothing is looked up again, so later changes to the
    // view tree are not reflected in these fields.
    this.rootView = rootView;
    this.aircraft = aircraft;
    this.aircraftContainer = aircraftContainer;
    this.aircraftName = aircraftName;
    this.airport = airport;
    this.airportArrival = airportArrival;
    this.airportArrivalContainer = airportArrivalContainer;
    this.airportArrivalName = airportArrivalName;
    this.airportDepartureContainer = airportDepartureContainer;
    this.airportName = airportName;
    this.fareConditionsList = fareConditionsList;
    this.fareDetailArrow = fareDetailArrow;
    this.mmbFareContainer = mmbFareContainer;
    this.mmbFareName = mmbFareName;
    this.mmbSegmentDuration = mmbSegmentDuration;
    this.mmbSegmentPaxCount = mmbSegmentPaxCount;
    this.operated = operated;
    this.operatedContainer = operatedContainer;
    this.operatedImage = operatedImage;
    this.operatedName = operatedName;
    this.segmentChange = segmentChange;
    this.segmentChangeText = segmentChangeText;
    this.segmentInfo = segmentInfo;
    this.segmentSeparator = segmentSeparator;
    this.terminal = terminal;
    this.terminalContainer = terminalContainer;
    this.terminalName = terminalName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams for the root, so its layout_width
   * and layout_height attributes take effect only once the caller adds the view to a container.
   */
  @NonNull
  public static ItemViewMmbSegmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used during inflation to build the root's LayoutParams even when
   * attachToParent is false; attaching is done in a separate step.
   */
  @NonNull
  public static ItemViewMmbSegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, not
    // the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_view_mmb_segment_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all 26 ids, such as a view inflated elsewhere.
   * findChildViewById searches only below rootView, so the ids must be on its descendants.
   */
  @NonNull
  public static ItemViewMmbSegmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; the
    // success path returns inside the block, so falling out of the block always means a view was
    // missing.
    missingId: {
      // Lookups stop at the first null. For example, if aircraft and aircraftContainer are found
      // but aircraftName is not, id still holds R.id.aircraftName at the break, the exception
      // names that id, and airport through terminalName are never searched.
      id = R.id.aircraft;
      TextView aircraft = ViewBindings.findChildViewById(rootView, id);
      if (aircraft == null) {
        break missingId;
      }

      id = R.id.aircraftContainer;
      LinearLayout aircraftContainer = ViewBindings.findChildViewById(rootView, id);
      if (aircraftContainer == null) {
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

      id = R.id.airportArrivalContainer;
      LinearLayout airportArrivalContainer = ViewBindings.findChildViewById(rootView, id);
      if (airportArrivalContainer == null) {
        break missingId;
      }

      id = R.id.airportArrivalName;
      TextView airportArrivalName = ViewBindings.findChildViewById(rootView, id);
      if (airportArrivalName == null) {
        break missingId;
      }

      id = R.id.airportDepartureContainer;
      LinearLayout airportDepartureContainer = ViewBindings.findChildViewById(rootView, id);
      if (airportDepartureContainer == null) {
        break missingId;
      }

      id = R.id.airportName;
      TextView airportName = ViewBindings.findChildViewById(rootView, id);
      if (airportName == null) {
        break missingId;
      }

      id = R.id.fareConditionsList;
      // The generic result is assigned to the declared type, so a view with this id but of another
      // class fails with ClassCastException here instead of being reported as missing.
      SimpleCollectionView fareConditionsList = ViewBindings.findChildViewById(rootView, id);
      if (fareConditionsList == null) {
        break missingId;
      }

      id = R.id.fareDetailArrow;
      ImageView fareDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (fareDetailArrow == null) {
        break missingId;
      }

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

      id = R.id.mmbSegmentPaxCount;
      CustomTextView mmbSegmentPaxCount = ViewBindings.findChildViewById(rootView, id);
      if (mmbSegmentPaxCount == null) {
        break missingId;
      }

      id = R.id.operated;
      TextView operated = ViewBindings.findChildViewById(rootView, id);
      if (operated == null) {
        break missingId;
      }

      id = R.id.operatedContainer;
      LinearLayout operatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (operatedContainer == null) {
        break missingId;
      }

      id = R.id.operatedImage;
      ImageView operatedImage = ViewBindings.findChildViewById(rootView, id);
      if (operatedImage == null) {
        break missingId;
      }

      id = R.id.operatedName;
      TextView operatedName = ViewBindings.findChildViewById(rootView, id);
      if (operatedName == null) {
        break missingId;
      }

      id = R.id.segmentChange;
      RelativeLayout segmentChange = ViewBindings.findChildViewById(rootView, id);
      if (segmentChange == null) {
        break missingId;
      }

      id = R.id.segmentChangeText;
      TextView segmentChangeText = ViewBindings.findChildViewById(rootView, id);
      if (segmentChangeText == null) {
        break missingId;
      }

      id = R.id.segmentInfo;
      FlightInfoItemView segmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfo == null) {
        break missingId;
      }

      id = R.id.segmentSeparator;
      View segmentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (segmentSeparator == null) {
        break missingId;
      }

      id = R.id.terminal;
      TextView terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      id = R.id.terminalContainer;
      LinearLayout terminalContainer = ViewBindings.findChildViewById(rootView, id);
      if (terminalContainer == null) {
        break missingId;
      }

      id = R.id.terminalName;
      TextView terminalName = ViewBindings.findChildViewById(rootView, id);
      if (terminalName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout; any other root type throws ClassCastException rather than the missing-view
      // error.
      return new ItemViewMmbSegmentDetailBinding((LinearLayout) rootView, aircraft,
          aircraftContainer, aircraftName, airport, airportArrival, airportArrivalContainer,
          airportArrivalName, airportDepartureContainer, airportName, fareConditionsList,
          fareDetailArrow, mmbFareContainer, mmbFareName, mmbSegmentDuration, mmbSegmentPaxCount,
          operated, operatedContainer, operatedImage, operatedName, segmentChange, segmentChangeText,
          segmentInfo, segmentSeparator, terminal, terminalContainer, terminalName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is a NullPointerException, catch blocks written for other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
