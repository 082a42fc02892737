/*
 * Holds typed references to the sixteen children of the item_view_flight_status_info layout, so a
 * caller can fill in a flight status row directly through fields. Both inflate overloads inflate
 * the layout detached and then call bind, which can also be called on its own with a root inflated
 * elsewhere. bind finds each child beneath the root in a fixed order, stops at the first one it
 * cannot find and throws with that id's name. On success it casts the root to LinearLayout and
 * builds an instance that cannot be changed afterwards.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewFlightStatusInfoBinding implements ViewBinding {
  /**
   * Each public field is set once in the constructor and is non-null, because bind builds an
   * instance only after every lookup has returned a view of the declared type.
   */
  public final @NonNull CustomTextView itemViewFlightStatusInfoArrivalCode;

  public final @NonNull CustomTextView itemViewFlightStatusInfoArrivalTime;

  public final @NonNull ImageView itemViewFlightStatusInfoCompanyLogo;

  public final @NonNull FrameLayout itemViewFlightStatusInfoContainer;

  public final @NonNull CustomTextView itemViewFlightStatusInfoDayHeader;

  public final @NonNull CustomTextView itemViewFlightStatusInfoDepartureCode;

  public final @NonNull CustomTextView itemViewFlightStatusInfoDepartureTime;

  public final @NonNull ImageView itemViewFlightStatusInfoFlagMMB;

  public final @NonNull CustomTextView itemViewFlightStatusInfoFlightNumber;

  public final @NonNull CustomTextView itemViewFlightStatusInfoFlightStatus;

  public final @NonNull LinearLayout leftContainer;

  public final @NonNull RelativeLayout leftMenu1;

  public final @NonNull RelativeLayout leftMenu2;

  public final @NonNull LinearLayout llContainerFlight;

  public final @NonNull LinearLayout rightContainer;

  /**
   * The lookup for this field uses TextView rather than CustomTextView, so any TextView with this
   * id passes the lookup.
   */
  public final @NonNull TextView rightMenu1;

  /**
   * This is the same object passed to bind, narrowed there to LinearLayout; getRoot returns it
   * unchanged.
   */
  private final @NonNull LinearLayout rootView;

  /**
   * The constructor is private so that instances come only from bind, whose lookups guarantee that
   * every argument is present; the constructor itself validates nothing.
   */
  private ItemViewFlightStatusInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView itemViewFlightStatusInfoArrivalCode,
      @NonNull CustomTextView itemViewFlightStatusInfoArrivalTime,
      @NonNull ImageView itemViewFlightStatusInfoCompanyLogo,
      @NonNull FrameLayout itemViewFlightStatusInfoContainer,
      @NonNull CustomTextView itemViewFlightStatusInfoDayHeader,
      @NonNull CustomTextView itemViewFlightStatusInfoDepartureCode,
      @NonNull CustomTextView itemViewFlightStatusInfoDepartureTime,
      @NonNull ImageView itemViewFlightStatusInfoFlagMMB,
      @NonNull CustomTextView itemViewFlightStatusInfoFlightNumber,
      @NonNull CustomTextView itemViewFlightStatusInfoFlightStatus,
      @NonNull LinearLayout leftContainer, @NonNull RelativeLayout leftMenu1,
      @NonNull RelativeLayout leftMenu2, @NonNull LinearLayout llContainerFlight,
      @NonNull LinearLayout rightContainer, @NonNull TextView rightMenu1) {
    this.rootView = rootView;
    this.itemViewFlightStatusInfoArrivalCode = itemViewFlightStatusInfoArrivalCode;
    this.itemViewFlightStatusInfoArrivalTime = itemViewFlightStatusInfoArrivalTime;
    this.itemViewFlightStatusInfoCompanyLogo = itemViewFlightStatusInfoCompanyLogo;
    this.itemViewFlightStatusInfoContainer = itemViewFlightStatusInfoContainer;
    this.itemViewFlightStatusInfoDayHeader = itemViewFlightStatusInfoDayHeader;
    this.itemViewFlightStatusInfoDepartureCode = itemViewFlightStatusInfoDepartureCode;
    this.itemViewFlightStatusInfoDepartureTime = itemViewFlightStatusInfoDepartureTime;
    this.itemViewFlightStatusInfoFlagMMB = itemViewFlightStatusInfoFlagMMB;
    this.itemViewFlightStatusInfoFlightNumber = itemViewFlightStatusInfoFlightNumber;
    this.itemViewFlightStatusInfoFlightStatus = itemViewFlightStatusInfoFlightStatus;
    this.leftContainer = leftContainer;
    this.leftMenu1 = leftMenu1;
    this.leftMenu2 = leftMenu2;
    this.llContainerFlight = llContainerFlight;
    this.rightContainer = rightContainer;
    this.rightMenu1 = rightMenu1;
  }

  /**
   * Narrowing the return type to LinearLayout lets callers use LinearLayout methods on the root
   * without casting.
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent, which the caller must add to a container itself.
   */
  @NonNull
  public static ItemViewFlightStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ItemViewFlightStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while a
    // given parent still provides that root's layout params.
    View root = inflater.inflate(R.layout.item_view_flight_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point when attachToParent was true, so a bind failure
    // leaves it inside parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and all sixteen ids must be found beneath it; otherwise this
   * throws instead of returning.
   */
  @NonNull
  public static ItemViewFlightStatusInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block past the return, and id keeps the value assigned
    // just before it. Example: if the first seven lookups succeed and the eighth, for
    // itemViewFlightStatusInfoFlagMMB, returns null, the exception names that id.
    missingId: {
      id = R.id.itemViewFlightStatusInfoArrivalCode;
      CustomTextView itemViewFlightStatusInfoArrivalCode = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoArrivalCode == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoArrivalTime;
      CustomTextView itemViewFlightStatusInfoArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoArrivalTime == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoCompanyLogo;
      ImageView itemViewFlightStatusInfoCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoCompanyLogo == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoContainer;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so this container must be a descendant of the root, not the root.
      FrameLayout itemViewFlightStatusInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoContainer == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoDayHeader;
      CustomTextView itemViewFlightStatusInfoDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoDayHeader == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoDepartureCode;
      CustomTextView itemViewFlightStatusInfoDepartureCode = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoDepartureCode == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoDepartureTime;
      CustomTextView itemViewFlightStatusInfoDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoDepartureTime == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoFlagMMB;
      ImageView itemViewFlightStatusInfoFlagMMB = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoFlagMMB == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoFlightNumber;
      CustomTextView itemViewFlightStatusInfoFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoFlightNumber == null) {
        break missingId;
      }

      id = R.id.itemViewFlightStatusInfoFlightStatus;
      CustomTextView itemViewFlightStatusInfoFlightStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFlightStatusInfoFlightStatus == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.leftMenu1;
      RelativeLayout leftMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu1 == null) {
        break missingId;
      }

      id = R.id.leftMenu2;
      RelativeLayout leftMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu2 == null) {
        break missingId;
      }

      id = R.id.llContainerFlight;
      LinearLayout llContainerFlight = ViewBindings.findChildViewById(rootView, id);
      if (llContainerFlight == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightMenu1;
      // A null here after the fifteen earlier successes still fails the whole bind; no binding is
      // built with some views missing.
      TextView rightMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu1 == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; a root of any type other than LinearLayout
      // throws a ClassCastException at this cast.
      return new ItemViewFlightStatusInfoBinding((LinearLayout) rootView,
          itemViewFlightStatusInfoArrivalCode, itemViewFlightStatusInfoArrivalTime,
          itemViewFlightStatusInfoCompanyLogo, itemViewFlightStatusInfoContainer,
          itemViewFlightStatusInfoDayHeader, itemViewFlightStatusInfoDepartureCode,
          itemViewFlightStatusInfoDepartureTime, itemViewFlightStatusInfoFlagMMB,
          itemViewFlightStatusInfoFlightNumber, itemViewFlightStatusInfoFlightStatus,
          leftContainer, leftMenu1, leftMenu2, llContainerFlight, rightContainer, rightMenu1);
    }
    // The numeric id from the failed lookup is turned into its full resource name so the message
    // is readable, for example one ending in id/leftMenu2.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
