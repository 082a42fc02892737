/*
 * Binds the views of the boarding pass layout to typed fields so callers can reach each one
 * without looking it up by ID. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and hand its root to bind, or by calling bind directly on a root that is
 * already inflated. bind checks each required child in a fixed order and stops at the first one
 * missing, reporting it by resource name. Otherwise it passes every view to the private
 * constructor, which only stores them. Once built, the object does not change: every field is
 * final and set once.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CollectionView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * Holds 44 public view references plus the private root. The constructor is private, so bind is
 * the only way to create an instance, and every field has been found and null-checked before the
 * object exists.
 */
public final class ActivityBoardingPassBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is the same object as svGeneral, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field's type matches the type bind assigns its lookup to. If the layout declares an
   * incompatible view class under this ID, bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout boardingPassCardBackContainer;

  @NonNull
  public final LinearLayout boardingPassCardExtraInfoContainer;

  /**
   * A SimpleCollectionView, a different declared type from the CollectionView used for the weather
   * list, so the two list fields are not interchangeable.
   */
  @NonNull
  public final SimpleCollectionView boardingPassCardExtraInfoList;

  @NonNull
  public final CustomTextView boardingPassCardExtraServices;

  @NonNull
  public final CustomTextView boardingPassCardFastTrack;

  @NonNull
  public final CustomTextView boardingPassCardFlightBoardingTime;

  @NonNull
  public final CustomTextView boardingPassCardFlightBoardingTimeHeader;

  @NonNull
  public final CustomTextView boardingPassCardFlightClosingTime;

  @NonNull
  public final CustomTextView boardingPassCardFlightClosingTimeHeader;

  @NonNull
  public final CustomTextView boardingPassCardFlightDate;

  @NonNull
  public final CustomTextView boardingPassCardFlightDateHeader;

  @NonNull
  public final CustomTextView boardingPassCardFlightDestinationCode;

  @NonNull
  public final CustomTextView boardingPassCardFlightDestinationName;

  @NonNull
  public final CustomTextView boardingPassCardFlightFare;

  @NonNull
  public final CustomTextView boardingPassCardFlightFareHeader;

  @NonNull
  public final CustomTextView boardingPassCardFlightGate;

  @NonNull
  public final LinearLayout boardingPassCardFlightGateContainer;

  @NonNull
  public final CustomTextView boardingPassCardFlightGateHeader;

  @NonNull
  public final CustomTextView boardingPassCardFlightGroup;

  @NonNull
  public final CustomTextView boardingPassCardFlightGroupHeader;

  @NonNull
  public final CustomTextView boardingPassCardFlightNumber;

  @NonNull
  public final CustomTextView boardingPassCardFlightNumberHeader;

  @NonNull
  public final CustomTextView boardingPassCardFlightOriginCode;

  @NonNull
  public final CustomTextView boardingPassCardFlightOriginName;

  @NonNull
  public final LinearLayout boardingPassCardFrontContainer;

  @NonNull
  public final ImageView boardingPassCardImageFlightCompany;

  @NonNull
  public final ImageView boardingPassCardInfo;

  @NonNull
  public final CustomTextView boardingPassCardLabelArrivalTime;

  @NonNull
  public final CustomTextView boardingPassCardLabelBoardingNumber;

  @NonNull
  public final CustomTextView boardingPassCardLabelDepartureTime;

  @NonNull
  public final CustomTextView boardingPassCardMarketing;

  @NonNull
  public final CustomTextView boardingPassCardPassengerFreqFlyer;

  @NonNull
  public final LinearLayout boardingPassCardPassengerFreqFlyerContainer;

  @NonNull
  public final CustomTextView boardingPassCardPassengerFreqFlyerHeader;

  @NonNull
  public final CustomTextView boardingPassCardPassengerName;

  @NonNull
  public final CustomTextView boardingPassCardPassengerNameHeader;

  /**
   * Seat and its header are declared as plain TextView, unlike the neighbouring CustomTextView
   * fields. Only TextView members are reachable through these two fields without a cast.
   */
  @NonNull
  public final TextView boardingPassCardPassengerSeat;

  @NonNull
  public final TextView boardingPassCardPassengerSeatHeader;

  @NonNull
  public final ImageView boardingPassCardQR;

  @NonNull
  public final ImageView boardingPassCardQRBig;

  @NonNull
  public final CustomTextView boardingPassCardVipLounge;

  @NonNull
  public final CustomTextView boardingPassCardWeatherHeader;

  /**
   * Declared as CollectionView. bind's lookup for this ID must find a view assignable to that
   * type.
   */
  @NonNull
  public final CollectionView boardingPassCardWeatherList;

  /**
   * Not found by a child lookup. bind takes it from the root itself, so it references the same
   * ScrollView as rootView and getRoot.
   */
  @NonNull
  public final ScrollView svGeneral;

  /**
   * Called only from bind, after every argument has been found. It does no checking of its own.
   * Most parameters share the CustomTextView type, so arguments passed in the wrong order would
   * still compile and silently bind the wrong views to fields.
   */
  private ActivityBoardingPassBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout boardingPassCardBackContainer,
      @NonNull LinearLayout boardingPassCardExtraInfoContainer,
      @NonNull SimpleCollectionView boardingPassCardExtraInfoList,
      @NonNull CustomTextView boardingPassCardExtraServices,
      @NonNull CustomTextView boardingPassCardFastTrack,
      @NonNull CustomTextView boardingPassCardFlightBoardingTime,
      @NonNull CustomTextView boardingPassCardFlightBoardingTimeHeader,
      @NonNull CustomTextView boardingPassCardFlightClosingTime,
      @NonNull CustomTextView boardingPassCardFlightClosingTimeHeader,
      @NonNull CustomTextView boardingPassCardFlightDate,
      @NonNull CustomTextView boardingPassCardFlightDateHeader,
      @NonNull CustomTextView boardingPassCardFlightDestinationCode,
      @NonNull CustomTextView boardingPassCardFlightDestinationName,
      @NonNull CustomTextView boardingPassCardFlightFare,
      @NonNull CustomTextView boardingPassCardFlightFareHeader,
      @NonNull CustomTextView boardingPassCardFlightGate,
      @NonNull LinearLayout boardingPassCardFlightGateContainer,
      @NonNull CustomTextView boardingPassCardFlightGateHeader,
      @NonNull CustomTextView boardingPassCardFlightGroup,
      @NonNull CustomTextView boardingPassCardFlightGroupHeader,
      @NonNull CustomTextView boardingPassCardFlightNumber,
      @NonNull CustomTextView boardingPassCardFlightNumberHeader,
      @NonNull CustomTextView boardingPassCardFlightOriginCode,
      @NonNull CustomTextView boardingPassCardFlightOriginName,
      @NonNull LinearLayout boardingPassCardFrontContainer,
      @NonNull ImageView boardingPassCardImageFlightCompany,
      @NonNull ImageView boardingPassCardInfo,
      @NonNull CustomTextView boardingPassCardLabelArrivalTime,
      @NonNull CustomTextView boardingPassCardLabelBoardingNumber,
      @NonNull CustomTextView boardingPassCardLabelDepartureTime,
      @NonNull CustomTextView boardingPassCardMarketing,
      @NonNull CustomTextView boardingPassCardPassengerFreqFlyer,
      @NonNull LinearLayout boardingPassCardPassengerFreqFlyerContainer,
      @NonNull CustomTextView boardingPassCardPassengerFreqFlyerHeader,
      @NonNull CustomTextView boardingPassCardPassengerName,
      @NonNull CustomTextView boardingPassCardPassengerNameHeader,
      @NonNull TextView boardingPassCardPassengerSeat,
      @NonNull TextView boardingPassCardPassengerSeatHeader, @NonNull ImageView boardingPassCardQR,
      @NonNull ImageView boardingPassCardQRBig, @NonNull CustomTextView boardingPassCardVipLounge,
      @NonNull CustomTextView boardingPassCardWeatherHeader,
      @NonNull CollectionView boardingPassCardWeatherList, @NonNull ScrollView svGeneral) {
    // The assignments only store references; no view is touched or configured here.
    this.rootView = rootView;
    this.boardingPassCardBackContainer = boardingPassCardBackContainer;
    this.boardingPassCardExtraInfoContainer = boardingPassCardExtraInfoContainer;
    this.boardingPassCardExtraInfoList = boardingPassCardExtraInfoList;
    this.boardingPassCardExtraServices = boardingPassCardExtraServices;
    this.boardingPassCardFastTrack = boardingPassCardFastTrack;
    this.boardingPassCardFlightBoardingTime = boardingPassCardFlightBoardingTime;
    this.boardingPassCardFlightBoardingTimeHeader = boardingPassCardFlightBoardingTimeHeader;
    this.boardingPassCardFlightClosingTime = boardingPassCardFlightClosingTime;
    this.boardingPassCardFlightClosingTimeHeader = boardingPassCardFlightClosingTimeHeader;
    this.boardingPassCardFlightDate = boardingPassCardFlightDate;
    this.boardingPassCardFlightDateHeader = boardingPassCardFlightDateHeader;
    this.boardingPassCardFlightDestinationCode = boardingPassCardFlightDestinationCode;
    this.boardingPassCardFlightDestinationName = boardingPassCardFlightDestinationName;
    this.boardingPassCardFlightFare = boardingPassCardFlightFare;
    this.boardingPassCardFlightFareHeader = boardingPassCardFlightFareHeader;
    this.boardingPassCardFlightGate = boardingPassCardFlightGate;
    this.boardingPassCardFlightGateContainer = boardingPassCardFlightGateContainer;
    this.boardingPassCardFlightGateHeader = boardingPassCardFlightGateHeader;
    this.boardingPassCardFlightGroup = boardingPassCardFlightGroup;
    this.boardingPassCardFlightGroupHeader = boardingPassCardFlightGroupHeader;
    this.boardingPassCardFlightNumber = boardingPassCardFlightNumber;
    this.boardingPassCardFlightNumberHeader = boardingPassCardFlightNumberHeader;
    this.boardingPassCardFlightOriginCode = boardingPassCardFlightOriginCode;
    this.boardingPassCardFlightOriginName = boardingPassCardFlightOriginName;
    this.boardingPassCardFrontContainer = boardingPassCardFrontContainer;
    this.boardingPassCardImageFlightCompany = boardingPassCardImageFlightCompany;
    this.boardingPassCardInfo = boardingPassCardInfo;
    this.boardingPassCardLabelArrivalTime = boardingPassCardLabelArrivalTime;
    this.boardingPassCardLabelBoardingNumber = boardingPassCardLabelBoardingNumber;
    this.boardingPassCardLabelDepartureTime = boardingPassCardLabelDepartureTime;
    this.boardingPassCardMarketing = boardingPassCardMarketing;
    this.boardingPassCardPassengerFreqFlyer = boardingPassCardPassengerFreqFlyer;
    this.boardingPassCardPassengerFreqFlyerContainer = boardingPassCardPassengerFreqFlyerContainer;
    this.boardingPassCardPassengerFreqFlyerHeader = boardingPassCardPassengerFreqFlyerHeader;
    this.boardingPassCardPassengerName = boardingPassCardPassengerName;
    this.boardingPassCardPassengerNameHeader = boardingPassCardPassengerNameHeader;
    this.boardingPassCardPassengerSeat = boardingPassCardPassengerSeat;
    this.boardingPassCardPassengerSeatHeader = boardingPassCardPassengerSeatHeader;
    this.boardingPassCardQR = boardingPassCardQR;
    this.boardingPassCardQRBig = boardingPassCardQRBig;
    this.boardingPassCardVipLounge = boardingPassCardVipLounge;
    this.boardingPassCardWeatherHeader = boardingPassCardWeatherHeader;
    this.boardingPassCardWeatherList = boardingPassCardWeatherList;
    this.svGeneral = svGeneral;
  }

  /**
   * Narrows the return type from View to ScrollView, which Java allows as a covariant override of
   * the ViewBinding method.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored root, which bind guaranteed is a ScrollView by casting it before
    // construction.
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching. The root's layout
   * attributes therefore get no layout parameters from a parent.
   */
  @NonNull
  public static ActivityBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch of the
    // three-argument form is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. parent.addView is called without a
   * check, and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants to attach. With false,
    // LayoutInflater returns the layout's own root and still generates layout parameters from
    // parent when one is given. With true it would return parent, but bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_boarding_pass, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the inflated root as the value handed to bind; the
      // view is added as the last child of parent.
      parent.addView(root);
    }
    // bind may still throw. If attachToParent was true, the root has already been added to parent
    // by the time any exception leaves this method.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID in a fixed order, then wraps them. Throws
   * NullPointerException naming the first missing ID. Throws ClassCastException if rootView is not
   * a ScrollView or a found view is not of its declared type.
   */
  @NonNull
  public static ActivityBoardingPassBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be turned into a name below.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out to the error path,
    // while full success returns from inside, so code after the block runs only on failure.
    missingId: {
      // Each step sets id before its lookup, so the value left at a break always names the view
      // that was missing. Example: if the first two views exist and boardingPassCardExtraInfoList
      // does not, id holds R.id.boardingPassCardExtraInfoList when its null check breaks.
      id = R.id.boardingPassCardBackContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Its generic result is cast to the declared local type on
      // assignment.
      LinearLayout boardingPassCardBackContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole bind at once and later views are not looked up. If several
      // are absent, only the first missing ID in this order is reported.
      if (boardingPassCardBackContainer == null) {
        break missingId;
      }

      id = R.id.boardingPassCardExtraInfoContainer;
      LinearLayout boardingPassCardExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardExtraInfoContainer == null) {
        break missingId;
      }

      id = R.id.boardingPassCardExtraInfoList;
      // Assigned as SimpleCollectionView, so the view under this ID must be that class or a
      // subclass.
      SimpleCollectionView boardingPassCardExtraInfoList = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardExtraInfoList == null) {
        break missingId;
      }

      id = R.id.boardingPassCardExtraServices;
      CustomTextView boardingPassCardExtraServices = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardExtraServices == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFastTrack;
      CustomTextView boardingPassCardFastTrack = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFastTrack == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightBoardingTime;
      CustomTextView boardingPassCardFlightBoardingTime = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightBoardingTime == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightBoardingTimeHeader;
      CustomTextView boardingPassCardFlightBoardingTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightBoardingTimeHeader == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightClosingTime;
      CustomTextView boardingPassCardFlightClosingTime = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightClosingTime == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightClosingTimeHeader;
      CustomTextView boardingPassCardFlightClosingTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightClosingTimeHeader == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightDate;
      CustomTextView boardingPassCardFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightDate == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightDateHeader;
      CustomTextView boardingPassCardFlightDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightDateHeader == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightDestinationCode;
      CustomTextView boardingPassCardFlightDestinationCode = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightDestinationCode == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightDestinationName;
      CustomTextView boardingPassCardFlightDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightDestinationName == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightFare;
      CustomTextView boardingPassCardFlightFare = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightFare == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightFareHeader;
      CustomTextView boardingPassCardFlightFareHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightFareHeader == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightGate;
      CustomTextView boardingPassCardFlightGate = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightGate == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightGateContainer;
      LinearLayout boardingPassCardFlightGateContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightGateContainer == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightGateHeader;
      CustomTextView boardingPassCardFlightGateHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightGateHeader == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightGroup;
      CustomTextView boardingPassCardFlightGroup = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightGroup == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightGroupHeader;
      CustomTextView boardingPassCardFlightGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightGroupHeader == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightNumber;
      CustomTextView boardingPassCardFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightNumber == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightNumberHeader;
      CustomTextView boardingPassCardFlightNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightNumberHeader == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightOriginCode;
      CustomTextView boardingPassCardFlightOriginCode = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightOriginCode == null) {
        break missingId;
      }

      id = R.id.boardingPassCardFlightOriginName;
      CustomTextView boardingPassCardFlightOriginName = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFlightOriginName == null) {
        break missingId;
      }

      // Both card containers, front and back, are required. Missing either stops bind just like a
      // missing text view.
      id = R.id.boardingPassCardFrontContainer;
      LinearLayout boardingPassCardFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardFrontContainer == null) {
        break missingId;
      }

      id = R.id.boardingPassCardImageFlightCompany;
      ImageView boardingPassCardImageFlightCompany = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardImageFlightCompany == null) {
        break missingId;
      }

      id = R.id.boardingPassCardInfo;
      ImageView boardingPassCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardInfo == null) {
        break missingId;
      }

      id = R.id.boardingPassCardLabelArrivalTime;
      CustomTextView boardingPassCardLabelArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardLabelArrivalTime == null) {
        break missingId;
      }

      id = R.id.boardingPassCardLabelBoardingNumber;
      CustomTextView boardingPassCardLabelBoardingNumber = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardLabelBoardingNumber == null) {
        break missingId;
      }

      id = R.id.boardingPassCardLabelDepartureTime;
      CustomTextView boardingPassCardLabelDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardLabelDepartureTime == null) {
        break missingId;
      }

      id = R.id.boardingPassCardMarketing;
      CustomTextView boardingPassCardMarketing = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardMarketing == null) {
        break missingId;
      }

      id = R.id.boardingPassCardPassengerFreqFlyer;
      CustomTextView boardingPassCardPassengerFreqFlyer = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardPassengerFreqFlyer == null) {
        break missingId;
      }

      id = R.id.boardingPassCardPassengerFreqFlyerContainer;
      LinearLayout boardingPassCardPassengerFreqFlyerContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardPassengerFreqFlyerContainer == null) {
        break missingId;
      }

      id = R.id.boardingPassCardPassengerFreqFlyerHeader;
      CustomTextView boardingPassCardPassengerFreqFlyerHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardPassengerFreqFlyerHeader == null) {
        break missingId;
      }

      id = R.id.boardingPassCardPassengerName;
      CustomTextView boardingPassCardPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardPassengerName == null) {
        break missingId;
      }

      id = R.id.boardingPassCardPassengerNameHeader;
      CustomTextView boardingPassCardPassengerNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardPassengerNameHeader == null) {
        break missingId;
      }

      // Declared as TextView, so any TextView subclass under this ID passes the implicit cast.
      // This is looser than the CustomTextView lookups around it.
      id = R.id.boardingPassCardPassengerSeat;
      TextView boardingPassCardPassengerSeat = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardPassengerSeat == null) {
        break missingId;
      }

      id = R.id.boardingPassCardPassengerSeatHeader;
      TextView boardingPassCardPassengerSeatHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardPassengerSeatHeader == null) {
        break missingId;
      }

      // The small and big QR image views are separate required lookups; the layout must provide
      // both IDs.
      id = R.id.boardingPassCardQR;
      ImageView boardingPassCardQR = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardQR == null) {
        break missingId;
      }

      id = R.id.boardingPassCardQRBig;
      ImageView boardingPassCardQRBig = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardQRBig == null) {
        break missingId;
      }

      id = R.id.boardingPassCardVipLounge;
      CustomTextView boardingPassCardVipLounge = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardVipLounge == null) {
        break missingId;
      }

      id = R.id.boardingPassCardWeatherHeader;
      CustomTextView boardingPassCardWeatherHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardWeatherHeader == null) {
        break missingId;
      }

      // The last child lookup. Getting past this null check means all 43 lookups succeeded.
      id = R.id.boardingPassCardWeatherList;
      CollectionView boardingPassCardWeatherList = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassCardWeatherList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookups only look below
      // rootView. A root that is not a ScrollView throws ClassCastException here, after all
      // children were already found.
      ScrollView svGeneral = (ScrollView) rootView;

      // Passes rootView again as the first argument, so the root field and svGeneral refer to one
      // object. Arguments must stay in the constructor's parameter order.
      return new ActivityBoardingPassBinding((ScrollView) rootView,
          boardingPassCardBackContainer, boardingPassCardExtraInfoContainer,
          boardingPassCardExtraInfoList, boardingPassCardExtraServices, boardingPassCardFastTrack,
          boardingPassCardFlightBoardingTime, boardingPassCardFlightBoardingTimeHeader,
          boardingPassCardFlightClosingTime, boardingPassCardFlightClosingTimeHeader,
          boardingPassCardFlightDate, boardingPassCardFlightDateHeader,
          boardingPassCardFlightDestinationCode, boardingPassCardFlightDestinationName,
          boardingPassCardFlightFare, boardingPassCardFlightFareHeader, boardingPassCardFlightGate,
          boardingPassCardFlightGateContainer, boardingPassCardFlightGateHeader,
          boardingPassCardFlightGroup, boardingPassCardFlightGroupHeader,
          boardingPassCardFlightNumber, boardingPassCardFlightNumberHeader,
          boardingPassCardFlightOriginCode, boardingPassCardFlightOriginName,
          boardingPassCardFrontContainer, boardingPassCardImageFlightCompany,
          boardingPassCardInfo, boardingPassCardLabelArrivalTime,
          boardingPassCardLabelBoardingNumber, boardingPassCardLabelDepartureTime,
          boardingPassCardMarketing, boardingPassCardPassengerFreqFlyer,
          boardingPassCardPassengerFreqFlyerContainer, boardingPassCardPassengerFreqFlyerHeader,
          boardingPassCardPassengerName, boardingPassCardPassengerNameHeader,
          boardingPassCardPassengerSeat, boardingPassCardPassengerSeatHeader, boardingPassCardQR,
          boardingPassCardQRBig, boardingPassCardVipLounge, boardingPassCardWeatherHeader,
          boardingPassCardWeatherList, svGeneral);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, of the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking any required view fails at bind time
    // instead of leaving a null in a non-null field. For example, a missing boardingPassCardQR
    // yields a message ending with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
