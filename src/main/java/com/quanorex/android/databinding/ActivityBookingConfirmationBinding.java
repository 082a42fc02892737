/*
 * Binds the booking confirmation layout to typed references: a ScrollView root and sixteen child
 * views held in final fields. The two inflate methods build the view tree from the layout resource
 * and hand its root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when every lookup succeeds. If any lookup fails, it throws a NullPointerException
 * that names the first missing ID. The constructor is private, so callers get instances only
 * through inflate or bind.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the layout root through
 * getRoot without knowing the concrete fields.
 */
public final class ActivityBookingConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bkConfirmationAddToCalendar;

  @NonNull
  public final CustomTextView bkConfirmationCodeView;

  @NonNull
  public final LinearLayout bkConfirmationCodeViewLayout;

  @NonNull
  public final LinearLayout bkConfirmationControls;

  /**
   * Both separators are declared as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View bkConfirmationControlsSeparator1;

  @NonNull
  public final View bkConfirmationControlsSeparator2;

  @NonNull
  public final LinearLayout bkConfirmationMyTrip;

  @NonNull
  public final LinearLayout bkConfirmationSearch;

  @NonNull
  public final CustomTextView bkEmailSentTo;

  @NonNull
  public final CustomTextView bkEmailSentToLabel;

  /**
   * Unlike the neighbouring text fields, this one is a platform TextView rather than a
   * CustomTextView.
   */
  @NonNull
  public final TextView emailOnHold;

  @NonNull
  public final CustomTextView insuranceNumber;

  @NonNull
  public final LinearLayout insuranceNumberContainer;

  @NonNull
  public final InformationBlockView largeFamilyInfoBlock;

  @NonNull
  public final InformationBlockView onHoldInfo;

  @NonNull
  public final SimpleCollectionView residentStatusesView;

  private ActivityBookingConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bkConfirmationAddToCalendar,
      @NonNull CustomTextView bkConfirmationCodeView,
      @NonNull LinearLayout bkConfirmationCodeViewLayout,
      @NonNull LinearLayout bkConfirmationControls, @NonNull View bkConfirmationControlsSeparator1,
      @NonNull View bkConfirmationControlsSeparator2, @NonNull LinearLayout bkConfirmationMyTrip,
      @NonNull LinearLayout bkConfirmationSearch, @NonNull CustomTextView bkEmailSentTo,
      @NonNull CustomTextView bkEmailSentToLabel, @NonNull TextView emailOnHold,
      @NonNull CustomTextView insuranceNumber, @NonNull LinearLayout insuranceNumberContainer,
      @NonNull InformationBlockView largeFamilyInfoBlock, @NonNull InformationBlockView onHoldInfo,
      @NonNull SimpleCollectionView residentStatusesView) {
    this.rootView = rootView;
    this.bkConfirmationAddToCalendar = bkConfirmationAddToCalendar;
    this.bkConfirmationCodeView = bkConfirmationCodeView;
    this.bkConfirmationCodeViewLayout = bkConfirmationCodeViewLayout;
    this.bkConfirmationControls = bkConfirmationControls;
    this.bkConfirmationControlsSeparator1 = bkConfirmationControlsSeparator1;
    this.bkConfirmationControlsSeparator2 = bkConfirmationControlsSeparator2;
    this.bkConfirmationMyTrip = bkConfirmationMyTrip;
    this.bkConfirmationSearch = bkConfirmationSearch;
    this.bkEmailSentTo = bkEmailSentTo;
    this.bkEmailSentToLabel = bkEmailSentToLabel;
    this.emailOnHold = emailOnHold;
    this.insuranceNumber = insuranceNumber;
    this.insuranceNumberContainer = insuranceNumberContainer;
    this.largeFamilyInfoBlock = largeFamilyInfoBlock;
    this.onHoldInfo = onHoldInfo;
    this.residentStatusesView = residentStatusesView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root instance passed to bind on every call.
    return rootView;
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the attach branch below is skipped and the
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong view. The parent still supplies layout params for the root when it is
    // non-null.
    View root = inflater.inflate(R.layout.activity_booking_confirmation, parent, false);
    // A caller passing true must also pass a non-null parent, otherwise this addView call fails
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the same root is bound whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Any break inside this block skips the return and falls through to the throw below. Lookups
    // run in the order written, so only the first missing ID is reported. For example, if both
    // insuranceNumber and onHoldInfo are absent, the message names insuranceNumber.
    missingId: {
      id = R.id.bkConfirmationAddToCalendar;
      // The generic result is cast to the declared local type at assignment. A view of a different
      // class under this ID would throw ClassCastException here rather than take the missing-ID
      // path.
      LinearLayout bkConfirmationAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationAddToCalendar == null) {
        break missingId;
      }

      id = R.id.bkConfirmationCodeView;
      CustomTextView bkConfirmationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationCodeView == null) {
        break missingId;
      }

      id = R.id.bkConfirmationCodeViewLayout;
      LinearLayout bkConfirmationCodeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationCodeViewLayout == null) {
        break missingId;
      }

      id = R.id.bkConfirmationControls;
      LinearLayout bkConfirmationControls = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationControls == null) {
        break missingId;
      }

      id = R.id.bkConfirmationControlsSeparator1;
      View bkConfirmationControlsSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationControlsSeparator1 == null) {
        break missingId;
      }

      id = R.id.bkConfirmationControlsSeparator2;
      View bkConfirmationControlsSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationControlsSeparator2 == null) {
        break missingId;
      }

      id = R.id.bkConfirmationMyTrip;
      LinearLayout bkConfirmationMyTrip = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationMyTrip == null) {
        break missingId;
      }

      id = R.id.bkConfirmationSearch;
      LinearLayout bkConfirmationSearch = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationSearch == null) {
        break missingId;
      }

      id = R.id.bkEmailSentTo;
      CustomTextView bkEmailSentTo = ViewBindings.findChildViewById(rootView, id);
      if (bkEmailSentTo == null) {
        break missingId;
      }

      id = R.id.bkEmailSentToLabel;
      CustomTextView bkEmailSentToLabel = ViewBindings.findChildViewById(rootView, id);
      if (bkEmailSentToLabel == null) {
        break missingId;
      }

      id = R.id.emailOnHold;
      TextView emailOnHold = ViewBindings.findChildViewById(rootView, id);
      if (emailOnHold == null) {
        break missingId;
      }

      id = R.id.insuranceNumber;
      CustomTextView insuranceNumber = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumber == null) {
        break missingId;
      }

      id = R.id.insuranceNumberContainer;
      LinearLayout insuranceNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumberContainer == null) {
        break missingId;
      }

      id = R.id.largeFamilyInfoBlock;
      InformationBlockView largeFamilyInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyInfoBlock == null) {
        break missingId;
      }

      id = R.id.onHoldInfo;
      InformationBlockView onHoldInfo = ViewBindings.findChildViewById(rootView, id);
      if (onHoldInfo == null) {
        break missingId;
      }

      id = R.id.residentStatusesView;
      SimpleCollectionView residentStatusesView = ViewBindings.findChildViewById(rootView, id);
      if (residentStatusesView == null) {
        break missingId;
      }

      // The root itself is cast only here, after all children are found. Binding a root that is
      // not a ScrollView therefore fails with ClassCastException instead of the missing-ID error.
      return new ActivityBookingConfirmationBinding((ScrollView) rootView,
          bkConfirmationAddToCalendar, bkConfirmationCodeView, bkConfirmationCodeViewLayout,
          bkConfirmationControls, bkConfirmationControlsSeparator1, bkConfirmationControlsSeparator2,
          bkConfirmationMyTrip, bkConfirmationSearch, bkEmailSentTo, bkEmailSentToLabel, emailOnHold,
          insuranceNumber, insuranceNumberContainer, largeFamilyInfoBlock, onHoldInfo,
          residentStatusesView);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps its @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
