/*
 * Binds the item_view_air_shuttle_segment layout. It holds a segment info view, a title, a row of
 * three controls with two dividers, and paired open and closed check-in state containers, all
 * under a LinearLayout root. bind resolves seventeen child views by id in the same order as the
 * fields and stops at the first one that is absent. It takes the root itself as
 * fullSegmentContainer, and the constructor only stores what bind found. inflate creates the tree
 * from the layout resource and then calls bind, so every instance has passed the same checks.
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
import com.quanorex.common.views.SegmentInfoItemView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewAirShuttleSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once from bind's results, so each one refers to a view
   * that was present under rootView when bind ran.
   */
  @NonNull
  public final LinearLayout airShuttleChangeFlight;

  @NonNull
  public final LinearLayout airShuttleChangeSeat;

  @NonNull
  public final LinearLayout airShuttleCheckIn;

  @NonNull
  public final ImageView airShuttleCheckInImage;

  @NonNull
  public final CustomTextView airShuttleCheckInText;

  @NonNull
  public final LinearLayout airShuttleControls;

  /**
   * Typed as plain View, so any widget class carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View airShuttleControlsDividerLeft;

  @NonNull
  public final View airShuttleControlsDividerRight;

  @NonNull
  public final CustomTextView airShuttleTitle;

  @NonNull
  public final ImageView checkinInfoImage;

  /**
   * The closed and open check-in containers are both required. bind fails if either one is absent
   * from the layout.
   */
  @NonNull
  public final LinearLayout checkinStateClosedContainer;

  @NonNull
  public final CustomTextView checkinStateClosedText;

  @NonNull
  public final LinearLayout checkinStateOpenContainer;

  @NonNull
  public final ImageView checkinStateOpenIcon;

  @NonNull
  public final CustomTextView checkinStateOpenText;

  /**
   * This is the same object as rootView. It comes from casting the root in bind, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout fullSegmentContainer;

  @NonNull
  public final LinearLayout segmentInfoCutDivider;

  /**
   * The lookup's generic return is cast to this custom type at assignment. A view with this id but
   * another class therefore throws ClassCastException in bind, not the missing-view error.
   */
  @NonNull
  public final SegmentInfoItemView segmentInfoView;

  /**
   * The constructor is private, so the only way to build an instance is through bind, which has
   * already checked every argument for null.
   */
  private ItemViewAirShuttleSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airShuttleChangeFlight, @NonNull LinearLayout airShuttleChangeSeat,
      @NonNull LinearLayout airShuttleCheckIn, @NonNull ImageView airShuttleCheckInImage,
      @NonNull CustomTextView airShuttleCheckInText, @NonNull LinearLayout airShuttleControls,
      @NonNull View airShuttleControlsDividerLeft,
      @NonNull View airShuttleControlsDividerRight, @NonNull CustomTextView airShuttleTitle,
      @NonNull ImageView checkinInfoImage, @NonNull LinearLayout checkinStateClosedContainer,
      @NonNull CustomTextView checkinStateClosedText,
      @NonNull LinearLayout checkinStateOpenContainer, @NonNull ImageView checkinStateOpenIcon,
      @NonNull CustomTextView checkinStateOpenText, @NonNull LinearLayout fullSegmentContainer,
      @NonNull LinearLayout segmentInfoCutDivider, @NonNull SegmentInfoItemView segmentInfoView) {
    this.rootView = rootView;
    this.airShuttleChangeFlight = airShuttleChangeFlight;
    this.airShuttleChangeSeat = airShuttleChangeSeat;
    this.airShuttleCheckIn = airShuttleCheckIn;
    this.airShuttleCheckInImage = airShuttleCheckInImage;
    this.airShuttleCheckInText = airShuttleCheckInText;
    this.airShuttleControls = airShuttleControls;
    this.airShuttleControlsDividerLeft = airShuttleControlsDividerLeft;
    this.airShuttleControlsDividerRight = airShuttleControlsDividerRight;
    this.airShuttleTitle = airShuttleTitle;
    this.checkinInfoImage = checkinInfoImage;
    this.checkinStateClosedContainer = checkinStateClosedContainer;
    this.checkinStateClosedText = checkinStateClosedText;
    this.checkinStateOpenContainer = checkinStateOpenContainer;
    this.checkinStateOpenIcon = checkinStateOpenIcon;
    this.checkinStateOpenText = checkinStateOpenText;
    this.fullSegmentContainer = fullSegmentContainer;
    this.segmentInfoCutDivider = segmentInfoCutDivider;
    this.segmentInfoView = segmentInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAirShuttleSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout parameters for the root, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAirShuttleSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_air_shuttle_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAirShuttleSegmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup with id still holding that lookup's id. The
    // code after the block turns that id into a readable resource name.
    missingId: {
      id = R.id.airShuttleChangeFlight;
      LinearLayout airShuttleChangeFlight = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleChangeFlight == null) {
        break missingId;
      }

      id = R.id.airShuttleChangeSeat;
      LinearLayout airShuttleChangeSeat = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleChangeSeat == null) {
        break missingId;
      }

      id = R.id.airShuttleCheckIn;
      LinearLayout airShuttleCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleCheckIn == null) {
        break missingId;
      }

      id = R.id.airShuttleCheckInImage;
      ImageView airShuttleCheckInImage = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleCheckInImage == null) {
        break missingId;
      }

      id = R.id.airShuttleCheckInText;
      CustomTextView airShuttleCheckInText = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleCheckInText == null) {
        break missingId;
      }

      // The controls row is looked up after its three child containers and their check-in icon and
      // text. Because this order is fixed, it decides which id is reported when several are
      // missing.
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

      id = R.id.airShuttleTitle;
      CustomTextView airShuttleTitle = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleTitle == null) {
        break missingId;
      }

      id = R.id.checkinInfoImage;
      ImageView checkinInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (checkinInfoImage == null) {
        break missingId;
      }

      id = R.id.checkinStateClosedContainer;
      LinearLayout checkinStateClosedContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateClosedContainer == null) {
        break missingId;
      }

      id = R.id.checkinStateClosedText;
      CustomTextView checkinStateClosedText = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateClosedText == null) {
        break missingId;
      }

      id = R.id.checkinStateOpenContainer;
      LinearLayout checkinStateOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateOpenContainer == null) {
        break missingId;
      }

      id = R.id.checkinStateOpenIcon;
      ImageView checkinStateOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateOpenIcon == null) {
        break missingId;
      }

      id = R.id.checkinStateOpenText;
      CustomTextView checkinStateOpenText = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateOpenText == null) {
        break missingId;
      }

      // The root is used here without a lookup, so id keeps the previous value. The only failure
      // this step can raise is ClassCastException from the cast.
      LinearLayout fullSegmentContainer = (LinearLayout) rootView;

      id = R.id.segmentInfoCutDivider;
      LinearLayout segmentInfoCutDivider = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfoCutDivider == null) {
        break missingId;
      }

      id = R.id.segmentInfoView;
      // This is the last lookup. Only after it succeeds is the binding constructed.
      SegmentInfoItemView segmentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfoView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It is the same object already
      // passed as fullSegmentContainer.
      return new ItemViewAirShuttleSegmentBinding((LinearLayout) rootView,
          airShuttleChangeFlight, airShuttleChangeSeat, airShuttleCheckIn, airShuttleCheckInImage,
          airShuttleCheckInText, airShuttleControls, airShuttleControlsDividerLeft,
          airShuttleControlsDividerRight, airShuttleTitle, checkinInfoImage,
          checkinStateClosedContainer, checkinStateClosedText, checkinStateOpenContainer,
          checkinStateOpenIcon, checkinStateOpenText, fullSegmentContainer, segmentInfoCutDivider,
          segmentInfoView);
    }
    // For example, if checkinStateOpenIcon is absent, the break from its check leaves id at
    // R.id.checkinStateOpenIcon. The views after it are never searched, so this line resolves that
    // id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
