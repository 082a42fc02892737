/*
 * Wraps the view tree of R.layout.activity_avionotnoted_details in an object whose public final
 * fields point straight at its child views. The two inflate methods build the tree with a
 * LayoutInflater and hand its root to bind, which looks up each child by id in a fixed order and
 * calls the private constructor only after every lookup has succeeded. A caller gets either a
 * binding with all fields set or a NullPointerException naming the first missing id, never a
 * partly filled binding. The object holds no state beyond these references and never reassigns
 * them.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Final and with a private constructor, so the static inflate and bind methods are the only ways
 * to get an instance.
 */
public final class ActivityAvionotnotedDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind casts the view it is given to
   * RelativeLayout, so a ViewGroup root of any other class passes the lookups but fails at that
   * cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and marked non-null because bind refuses to construct the object
   * while any lookup has returned null.
   */
  @NonNull
  public final BottomControlsView btAviosNotAnnotatedDetailActions;

  /**
   * Declared as plain ImageView, unlike icon and iconResult, so the view under R.id.divider only
   * has to be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView divider;

  @NonNull
  public final CustomTextView etAvioNotNotedDetailsArrival;

  @NonNull
  public final CustomTextView etAvioNotNotedDetailsDeparture;

  @NonNull
  public final CustomTextView etAvioNotNotedDetailsFamilyName;

  @NonNull
  public final CustomTextView etAvioNotNotedDetailsFirstName;

  @NonNull
  public final CustomTextView etAvioNotNotedDetailsFlightDate;

  @NonNull
  public final CustomTextView etAvioNotNotedDetailsFlightNumber;

  @NonNull
  public final CustomTextView etAvioNotNotedDetailsFlightNumberE;

  @NonNull
  public final CustomTextView etAvioNotNotedDetailsTicketNumber;

  /**
   * bind assigns the found view to an AppCompatImageView local. A view under this id of another
   * class therefore raises ClassCastException at that assignment rather than the missing-view
   * error.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconResult;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsDateAnnotation;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsDateAnnotationLabel;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsDateReq;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsDateReqLabel;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsDesc;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsExpNumber;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsExpNumberLabel;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsReqNumber;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsStatus;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsStatusLabel;

  @NonNull
  public final CustomTextView tvAvioNotNotedDetailsTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is already non-null and
   * lies inside rootView's tree. The parameter order must match the argument list at the end of
   * bind.
   */
  private ActivityAvionotnotedDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomControlsView btAviosNotAnnotatedDetailActions, @NonNull ImageView divider,
      @NonNull CustomTextView etAvioNotNotedDetailsArrival,
      @NonNull CustomTextView etAvioNotNotedDetailsDeparture,
      @NonNull CustomTextView etAvioNotNotedDetailsFamilyName,
      @NonNull CustomTextView etAvioNotNotedDetailsFirstName,
      @NonNull CustomTextView etAvioNotNotedDetailsFlightDate,
      @NonNull CustomTextView etAvioNotNotedDetailsFlightNumber,
      @NonNull CustomTextView etAvioNotNotedDetailsFlightNumberE,
      @NonNull CustomTextView etAvioNotNotedDetailsTicketNumber, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView iconResult, @NonNull ImageView ivStatusIcon,
      @NonNull CustomTextView tvAvioNotNotedDetailsDateAnnotation,
      @NonNull CustomTextView tvAvioNotNotedDetailsDateAnnotationLabel,
      @NonNull CustomTextView tvAvioNotNotedDetailsDateReq,
      @NonNull CustomTextView tvAvioNotNotedDetailsDateReqLabel,
      @NonNull CustomTextView tvAvioNotNotedDetailsDesc,
      @NonNull CustomTextView tvAvioNotNotedDetailsExpNumber,
      @NonNull CustomTextView tvAvioNotNotedDetailsExpNumberLabel,
      @NonNull CustomTextView tvAvioNotNotedDetailsReqNumber,
      @NonNull CustomTextView tvAvioNotNotedDetailsStatus,
      @NonNull CustomTextView tvAvioNotNotedDetailsStatusLabel,
      @NonNull CustomTextView tvAvioNotNotedDetailsTitle) {
    // Reference assignments only, so the fields and the inflated tree share the same view objects,
    // and changes made through a field show in the layout.
    this.rootView = rootView;
    this.btAviosNotAnnotatedDetailActions = btAviosNotAnnotatedDetailActions;
    this.divider = divider;
    this.etAvioNotNotedDetailsArrival = etAvioNotNotedDetailsArrival;
    this.etAvioNotNotedDetailsDeparture = etAvioNotNotedDetailsDeparture;
    this.etAvioNotNotedDetailsFamilyName = etAvioNotNotedDetailsFamilyName;
    this.etAvioNotNotedDetailsFirstName = etAvioNotNotedDetailsFirstName;
    this.etAvioNotNotedDetailsFlightDate = etAvioNotNotedDetailsFlightDate;
    this.etAvioNotNotedDetailsFlightNumber = etAvioNotNotedDetailsFlightNumber;
    this.etAvioNotNotedDetailsFlightNumberE = etAvioNotNotedDetailsFlightNumberE;
    this.etAvioNotNotedDetailsTicketNumber = etAvioNotNotedDetailsTicketNumber;
    this.icon = icon;
    this.iconResult = iconResult;
    this.ivStatusIcon = ivStatusIcon;
    this.tvAvioNotNotedDetailsDateAnnotation = tvAvioNotNotedDetailsDateAnnotation;
    this.tvAvioNotNotedDetailsDateAnnotationLabel = tvAvioNotNotedDetailsDateAnnotationLabel;
    this.tvAvioNotNotedDetailsDateReq = tvAvioNotNotedDetailsDateReq;
    this.tvAvioNotNotedDetailsDateReqLabel = tvAvioNotNotedDetailsDateReqLabel;
    this.tvAvioNotNotedDetailsDesc = tvAvioNotNotedDetailsDesc;
    this.tvAvioNotNotedDetailsExpNumber = tvAvioNotNotedDetailsExpNumber;
    this.tvAvioNotNotedDetailsExpNumberLabel = tvAvioNotNotedDetailsExpNumberLabel;
    this.tvAvioNotNotedDetailsReqNumber = tvAvioNotNotedDetailsReqNumber;
    this.tvAvioNotNotedDetailsStatus = tvAvioNotNotedDetailsStatus;
    this.tvAvioNotNotedDetailsStatusLabel = tvAvioNotNotedDetailsStatusLabel;
    this.tvAvioNotNotedDetailsTitle = tvAvioNotNotedDetailsTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received, declared more narrowly than the View the
   * ViewBinding interface promises.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and its layout parameters are
   * not built from any parent.
   */
  @NonNull
  public static ActivityAvionotnotedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches by hand if asked. bind therefore always receives the
   * layout's own root rather than the parent that LayoutInflater returns when it attaches itself.
   */
  @NonNull
  public static ActivityAvionotnotedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with false, lets LayoutInflater build the root's LayoutParams for
    // the parent's type, while false keeps the root from being added yet.
    View root = inflater.inflate(R.layout.activity_avionotnoted_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when an id is missing the root may already sit inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Before each lookup the expected id is stored in id, so when a lookup returns null, id still
   * holds the id of the view that was not found.
   */
  @NonNull
  public static ActivityAvionotnotedDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup leave through one break to the shared error code
    // below, while the success path returns from inside the block.
    missingId: {
      id = R.id.btAviosNotAnnotatedDetailActions;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when rootView has no children to search. If the id occurs more than once, the first match
      // in child order is taken.
      BottomControlsView btAviosNotAnnotatedDetailActions = ViewBindings.findChildViewById(rootView, id);
      if (btAviosNotAnnotatedDetailActions == null) {
        break missingId;
      }

      // Example: the actions view is found, id is then set to R.id.divider, and the lookup returns
      // null. The break skips the return, the exception names divider, and none of the later views
      // is searched.
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etAvioNotNotedDetailsArrival;
      CustomTextView etAvioNotNotedDetailsArrival = ViewBindings.findChildViewById(rootView, id);
      if (etAvioNotNotedDetailsArrival == null) {
        break missingId;
      }

      id = R.id.etAvioNotNotedDetailsDeparture;
      CustomTextView etAvioNotNotedDetailsDeparture = ViewBindings.findChildViewById(rootView, id);
      if (etAvioNotNotedDetailsDeparture == null) {
        break missingId;
      }

      id = R.id.etAvioNotNotedDetailsFamilyName;
      CustomTextView etAvioNotNotedDetailsFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (etAvioNotNotedDetailsFamilyName == null) {
        break missingId;
      }

      id = R.id.etAvioNotNotedDetailsFirstName;
      CustomTextView etAvioNotNotedDetailsFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etAvioNotNotedDetailsFirstName == null) {
        break missingId;
      }

      id = R.id.etAvioNotNotedDetailsFlightDate;
      CustomTextView etAvioNotNotedDetailsFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (etAvioNotNotedDetailsFlightDate == null) {
        break missingId;
      }

      id = R.id.etAvioNotNotedDetailsFlightNumber;
      CustomTextView etAvioNotNotedDetailsFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAvioNotNotedDetailsFlightNumber == null) {
        break missingId;
      }

      id = R.id.etAvioNotNotedDetailsFlightNumberE;
      CustomTextView etAvioNotNotedDetailsFlightNumberE = ViewBindings.findChildViewById(rootView, id);
      if (etAvioNotNotedDetailsFlightNumberE == null) {
        break missingId;
      }

      id = R.id.etAvioNotNotedDetailsTicketNumber;
      CustomTextView etAvioNotNotedDetailsTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAvioNotNotedDetailsTicketNumber == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconResult;
      AppCompatImageView iconResult = ViewBindings.findChildViewById(rootView, id);
      if (iconResult == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsDateAnnotation;
      CustomTextView tvAvioNotNotedDetailsDateAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsDateAnnotation == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsDateAnnotationLabel;
      CustomTextView tvAvioNotNotedDetailsDateAnnotationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsDateAnnotationLabel == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsDateReq;
      CustomTextView tvAvioNotNotedDetailsDateReq = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsDateReq == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsDateReqLabel;
      CustomTextView tvAvioNotNotedDetailsDateReqLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsDateReqLabel == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsDesc;
      CustomTextView tvAvioNotNotedDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsDesc == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsExpNumber;
      CustomTextView tvAvioNotNotedDetailsExpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsExpNumber == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsExpNumberLabel;
      CustomTextView tvAvioNotNotedDetailsExpNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsExpNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsReqNumber;
      CustomTextView tvAvioNotNotedDetailsReqNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsReqNumber == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsStatus;
      CustomTextView tvAvioNotNotedDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsStatus == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsStatusLabel;
      CustomTextView tvAvioNotNotedDetailsStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvAvioNotNotedDetailsTitle;
      CustomTextView tvAvioNotNotedDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvioNotNotedDetailsTitle == null) {
        break missingId;
      }

      // Reached only when all the lookups succeeded. The cast to RelativeLayout is the last check
      // made before the constructor runs.
      return new ActivityAvionotnotedDetailsBinding((RelativeLayout) rootView,
          btAviosNotAnnotatedDetailActions, divider, etAvioNotNotedDetailsArrival,
          etAvioNotNotedDetailsDeparture, etAvioNotNotedDetailsFamilyName,
          etAvioNotNotedDetailsFirstName, etAvioNotNotedDetailsFlightDate,
          etAvioNotNotedDetailsFlightNumber, etAvioNotNotedDetailsFlightNumberE,
          etAvioNotNotedDetailsTicketNumber, icon, iconResult, ivStatusIcon,
          tvAvioNotNotedDetailsDateAnnotation, tvAvioNotNotedDetailsDateAnnotationLabel,
          tvAvioNotNotedDetailsDateReq, tvAvioNotNotedDetailsDateReqLabel,
          tvAvioNotNotedDetailsDesc, tvAvioNotNotedDetailsExpNumber,
          tvAvioNotNotedDetailsExpNumberLabel, tvAvioNotNotedDetailsReqNumber,
          tvAvioNotNotedDetailsStatus, tvAvioNotNotedDetailsStatusLabel, tvAvioNotNotedDetailsTitle);
    }
    // id holds the last id tried, which is the one that came back null. getResourceName turns that
    // integer into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in bind's order is reported, even if several are absent, so
    // fixing one may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
