/*
 * Holds typed references to the views of the activity_air_shuttle_flight_detail layout, whose root
 * is a ScrollView, so callers can reach each child without their own lookups. The static inflate
 * methods build the view tree with a LayoutInflater and pass it to bind, which looks up all 31
 * required children by ID in a fixed order and only then calls the private constructor. If any
 * lookup returns null, bind throws a NullPointerException that names the first missing ID, so an
 * instance exists only when every field refers to a found view. All fields are final and set once,
 * and the class keeps no other state.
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
import com.quanorex.common.views.SegmentInfoItemView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;

public final class ActivityAirShuttleFlightDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree: bind passes in the same view it searched, cast to ScrollView, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView agreementText;

  /**
   * The airShuttle* fields and the bottomControls* fields form two sets with the same shape: a
   * LinearLayout container, change-flight, change-seat and check-in entries that each have a
   * LinearLayout, an ImageView and a CustomTextView, plus left and right divider views. Because
   * the two sets are separate references, code can update one without touching the other.
   */
  @NonNull
  public final LinearLayout airShuttleChangeFlight;

  @NonNull
  public final ImageView airShuttleChangeFlightIcon;

  @NonNull
  public final CustomTextView airShuttleChangeFlightText;

  @NonNull
  public final LinearLayout airShuttleChangeSeat;

  @NonNull
  public final ImageView airShuttleChangeSeatIcon;

  @NonNull
  public final CustomTextView airShuttleChangeSeatText;

  @NonNull
  public final LinearLayout airShuttleCheckIn;

  @NonNull
  public final ImageView airShuttleCheckInIcon;

  @NonNull
  public final CustomTextView airShuttleCheckInText;

  @NonNull
  public final LinearLayout airShuttleControls;

  @NonNull
  public final View airShuttleControlsDividerLeft;

  @NonNull
  public final View airShuttleControlsDividerRight;

  /**
   * Second set, matching the airShuttle* set above field for field, but bound to its own
   * bottomControls* IDs.
   */
  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final LinearLayout bottomControlsChangeFlight;

  @NonNull
  public final ImageView bottomControlsChangeFlightIcon;

  @NonNull
  public final CustomTextView bottomControlsChangeFlightText;

  @NonNull
  public final LinearLayout bottomControlsChangeSeat;

  @NonNull
  public final ImageView bottomControlsChangeSeatIcon;

  @NonNull
  public final CustomTextView bottomControlsChangeSeatText;

  @NonNull
  public final LinearLayout bottomControlsCheckIn;

  @NonNull
  public final ImageView bottomControlsCheckInIcon;

  @NonNull
  public final CustomTextView bottomControlsCheckInText;

  @NonNull
  public final View bottomControlsDividerLeft;

  @NonNull
  public final View bottomControlsDividerRight;

  @NonNull
  public final LinearLayout detailsList;

  @NonNull
  public final View detailsListTop;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final InformationBlockView infoDangerous;

  @NonNull
  public final CustomTextView saveChangesButton;

  @NonNull
  public final SegmentInfoItemView segmentInfoView;

  /**
   * Reached only from bind, which has already checked that every argument is non-null, so the
   * constructor only stores references. Many parameters share a type (LinearLayout, ImageView,
   * CustomTextView, View), so a swap in the argument order would still compile but would bind the
   * wrong view; the order here must match the call in bind.
   */
  private ActivityAirShuttleFlightDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView agreementText, @NonNull LinearLayout airShuttleChangeFlight,
      @NonNull ImageView airShuttleChangeFlightIcon,
      @NonNull CustomTextView airShuttleChangeFlightText,
      @NonNull LinearLayout airShuttleChangeSeat, @NonNull ImageView airShuttleChangeSeatIcon,
      @NonNull CustomTextView airShuttleChangeSeatText, @NonNull LinearLayout airShuttleCheckIn,
      @NonNull ImageView airShuttleCheckInIcon, @NonNull CustomTextView airShuttleCheckInText,
      @NonNull LinearLayout airShuttleControls, @NonNull View airShuttleControlsDividerLeft,
      @NonNull View airShuttleControlsDividerRight, @NonNull LinearLayout bottomControls,
      @NonNull LinearLayout bottomControlsChangeFlight,
      @NonNull ImageView bottomControlsChangeFlightIcon,
      @NonNull CustomTextView bottomControlsChangeFlightText,
      @NonNull LinearLayout bottomControlsChangeSeat,
      @NonNull ImageView bottomControlsChangeSeatIcon,
      @NonNull CustomTextView bottomControlsChangeSeatText,
      @NonNull LinearLayout bottomControlsCheckIn, @NonNull ImageView bottomControlsCheckInIcon,
      @NonNull CustomTextView bottomControlsCheckInText,
      @NonNull View bottomControlsDividerLeft, @NonNull View bottomControlsDividerRight,
      @NonNull LinearLayout detailsList, @NonNull View detailsListTop,
      @NonNull LinearLayout infoContainer, @NonNull InformationBlockView infoDangerous,
      @NonNull CustomTextView saveChangesButton,
      @NonNull SegmentInfoItemView segmentInfoView) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.airShuttleChangeFlight = airShuttleChangeFlight;
    this.airShuttleChangeFlightIcon = airShuttleChangeFlightIcon;
    this.airShuttleChangeFlightText = airShuttleChangeFlightText;
    this.airShuttleChangeSeat = airShuttleChangeSeat;
    this.airShuttleChangeSeatIcon = airShuttleChangeSeatIcon;
    this.airShuttleChangeSeatText = airShuttleChangeSeatText;
    this.airShuttleCheckIn = airShuttleCheckIn;
    this.airShuttleCheckInIcon = airShuttleCheckInIcon;
    this.airShuttleCheckInText = airShuttleCheckInText;
    this.airShuttleControls = airShuttleControls;
    this.airShuttleControlsDividerLeft = airShuttleControlsDividerLeft;
    this.airShuttleControlsDividerRight = airShuttleControlsDividerRight;
    this.bottomControls = bottomControls;
    this.bottomControlsChangeFlight = bottomControlsChangeFlight;
    this.bottomControlsChangeFlightIcon = bottomControlsChangeFlightIcon;
    this.bottomControlsChangeFlightText = bottomControlsChangeFlightText;
    this.bottomControlsChangeSeat = bottomControlsChangeSeat;
    this.bottomControlsChangeSeatIcon = bottomControlsChangeSeatIcon;
    this.bottomControlsChangeSeatText = bottomControlsChangeSeatText;
    this.bottomControlsCheckIn = bottomControlsCheckIn;
    this.bottomControlsCheckInIcon = bottomControlsCheckInIcon;
    this.bottomControlsCheckInText = bottomControlsCheckInText;
    this.bottomControlsDividerLeft = bottomControlsDividerLeft;
    this.bottomControlsDividerRight = bottomControlsDividerRight;
    this.detailsList = detailsList;
    this.detailsListTop = detailsListTop;
    this.infoContainer = infoContainer;
    this.infoDangerous = infoDangerous;
    this.saveChangesButton = saveChangesButton;
    this.segmentInfoView = segmentInfoView;
  }

  /**
   * The covariant ScrollView return type narrows ViewBinding's View, so callers get the ScrollView
   * without a cast, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * this fits when the root becomes an activity's content view.
   */
  @NonNull
  public static ActivityAirShuttleFlightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAirShuttleFlightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to the explicit addView below, so the flag alone decides whether the view joins the
    // parent.
    View root = inflater.inflate(R.layout.activity_air_shuttle_flight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these IDs and checks them in the order the fields
   * are declared, from agreementText to segmentInfoView. findChildViewById returns a generic type,
   * so a view found under an ID but of a different class fails with ClassCastException at its
   * assignment rather than with the missing-view error.
   */
  @NonNull
  public static ActivityAirShuttleFlightDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break leaves this labeled block and skips the return, so the lines after the block run
    // only on failure, with id still holding the lookup that failed. For example, if both
    // agreementText and detailsList were absent, the first check breaks with id equal to
    // R.id.agreementText, and only that name is reported.
    missingId: {
      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.airShuttleChangeFlight;
      LinearLayout airShuttleChangeFlight = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleChangeFlight == null) {
        break missingId;
      }

      id = R.id.airShuttleChangeFlightIcon;
      ImageView airShuttleChangeFlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleChangeFlightIcon == null) {
        break missingId;
      }

      id = R.id.airShuttleChangeFlightText;
      CustomTextView airShuttleChangeFlightText = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleChangeFlightText == null) {
        break missingId;
      }

      id = R.id.airShuttleChangeSeat;
      LinearLayout airShuttleChangeSeat = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleChangeSeat == null) {
        break missingId;
      }

      id = R.id.airShuttleChangeSeatIcon;
      ImageView airShuttleChangeSeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleChangeSeatIcon == null) {
        break missingId;
      }

      id = R.id.airShuttleChangeSeatText;
      CustomTextView airShuttleChangeSeatText = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleChangeSeatText == null) {
        break missingId;
      }

      id = R.id.airShuttleCheckIn;
      LinearLayout airShuttleCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleCheckIn == null) {
        break missingId;
      }

      id = R.id.airShuttleCheckInIcon;
      ImageView airShuttleCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleCheckInIcon == null) {
        break missingId;
      }

      id = R.id.airShuttleCheckInText;
      CustomTextView airShuttleCheckInText = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleCheckInText == null) {
        break missingId;
      }

      id = R.id.airShuttleControls;
      LinearLayout airShuttleControls = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleControls == null) {
        break missingId;
      }

      id = R.id.airShuttleControlsDividerLeft;
      View airShuttleControlsDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleControlsDividerLeft == null) {
        break missingId;
      }

      id = R.id.airShuttleControlsDividerRight;
      View airShuttleControlsDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleControlsDividerRight == null) {
        break missingId;
      }

      // From here the lookups repeat the same pattern for the bottomControls* IDs, so a missing
      // view in the second set is reported under its own ID, not under the matching airShuttle*
      // one.
      id = R.id.bottomControls;
      LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.bottomControlsChangeFlight;
      LinearLayout bottomControlsChangeFlight = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsChangeFlight == null) {
        break missingId;
      }

      id = R.id.bottomControlsChangeFlightIcon;
      ImageView bottomControlsChangeFlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsChangeFlightIcon == null) {
        break missingId;
      }

      id = R.id.bottomControlsChangeFlightText;
      CustomTextView bottomControlsChangeFlightText = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsChangeFlightText == null) {
        break missingId;
      }

      id = R.id.bottomControlsChangeSeat;
      LinearLayout bottomControlsChangeSeat = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsChangeSeat == null) {
        break missingId;
      }

      id = R.id.bottomControlsChangeSeatIcon;
      ImageView bottomControlsChangeSeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsChangeSeatIcon == null) {
        break missingId;
      }

      id = R.id.bottomControlsChangeSeatText;
      CustomTextView bottomControlsChangeSeatText = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsChangeSeatText == null) {
        break missingId;
      }

      id = R.id.bottomControlsCheckIn;
      LinearLayout bottomControlsCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsCheckIn == null) {
        break missingId;
      }

      id = R.id.bottomControlsCheckInIcon;
      ImageView bottomControlsCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsCheckInIcon == null) {
        break missingId;
      }

      id = R.id.bottomControlsCheckInText;
      CustomTextView bottomControlsCheckInText = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsCheckInText == null) {
        break missingId;
      }

      id = R.id.bottomControlsDividerLeft;
      View bottomControlsDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsDividerLeft == null) {
        break missingId;
      }

      id = R.id.bottomControlsDividerRight;
      View bottomControlsDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsDividerRight == null) {
        break missingId;
      }

      id = R.id.detailsList;
      LinearLayout detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.detailsListTop;
      View detailsListTop = ViewBindings.findChildViewById(rootView, id);
      if (detailsListTop == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoDangerous;
      InformationBlockView infoDangerous = ViewBindings.findChildViewById(rootView, id);
      if (infoDangerous == null) {
        break missingId;
      }

      id = R.id.saveChangesButton;
      CustomTextView saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.segmentInfoView;
      SegmentInfoItemView segmentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfoView == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The ScrollView cast comes last, so a
      // root of another type fails here with ClassCastException and not earlier.
      return new ActivityAirShuttleFlightDetailBinding((ScrollView) rootView, agreementText,
          airShuttleChangeFlight, airShuttleChangeFlightIcon, airShuttleChangeFlightText,
          airShuttleChangeSeat, airShuttleChangeSeatIcon, airShuttleChangeSeatText,
          airShuttleCheckIn, airShuttleCheckInIcon, airShuttleCheckInText, airShuttleControls,
          airShuttleControlsDividerLeft, airShuttleControlsDividerRight, bottomControls,
          bottomControlsChangeFlight, bottomControlsChangeFlightIcon,
          bottomControlsChangeFlightText, bottomControlsChangeSeat, bottomControlsChangeSeatIcon,
          bottomControlsChangeSeatText, bottomControlsCheckIn, bottomControlsCheckInIcon,
          bottomControlsCheckInText, bottomControlsDividerLeft, bottomControlsDividerRight,
          detailsList, detailsListTop, infoContainer, infoDangerous, saveChangesButton,
          segmentInfoView);
    }
    // getResourceName turns the int ID back into its full resource name, in the form
    // package:type/entry, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding; a
    // missing saveChangesButton, for instance, yields the fixed prefix followed by a name ending
    // in id/saveChangesButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
