/*
 * Maps the activity_voucher_refund layout, rooted at a ScrollView, to nineteen final view fields.
 * inflate creates the tree from that layout, optionally adds it to a parent, and always passes it
 * to bind. bind resolves every child by id in alphabetical order of the id names. On the first
 * null result it skips the constructor and throws a NullPointerException carrying that id's
 * resource name. No child is wrapped in a nested binding, so each field refers to a view taken
 * directly from the tree, and the private constructor only stores what bind found.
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
import com.quanorex.core.ui.views.CustomTextView;

@SuppressWarnings("all")
public final class ActivityVoucherRefundBinding implements ViewBinding {
  /**
   * Not public like the child fields; callers get it through getRoot, which returns it as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView amountInfo;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView callCenterText;

  @NonNull
  public final LinearLayout conditionsAccess;

  @NonNull
  public final CustomTextView conditionsIncluded;

  @NonNull
  public final CustomTextView conditionsNotIncluded;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final LinearLayout knowMoreAccess;

  @NonNull
  public final TextView module2Description;

  @NonNull
  public final CustomTextView module2Title;

  @NonNull
  public final TextView passengerRightsAccess;

  @NonNull
  public final CustomTextView price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ImageView refundTypeIcon;

  @NonNull
  public final CustomTextView submitButton;

  @NonNull
  public final CustomTextView titleModule3;

  @NonNull
  public final TextView validDate;

  @NonNull
  public final CustomTextView voucherAmount;

  @NonNull
  public final LinearLayout voucherInfoContainer;

  /**
   * Parameters follow the root in the same alphabetical order as the lookups in bind; swapping two
   * arguments of the same type would still compile and bind the wrong view, so keep this order in
   * step with the call in bind.
   */
  private ActivityVoucherRefundBinding(@NonNull ScrollView rootView, @NonNull TextView amountInfo,
      @NonNull TextView amountTitle, @NonNull TextView callCenterText,
      @NonNull LinearLayout conditionsAccess, @NonNull CustomTextView conditionsIncluded,
      @NonNull CustomTextView conditionsNotIncluded, @NonNull ImageView disruptionIcon,
      @NonNull LinearLayout knowMoreAccess, @NonNull TextView module2Description,
      @NonNull CustomTextView module2Title, @NonNull TextView passengerRightsAccess,
      @NonNull CustomTextView price, @NonNull LinearLayout priceContainer,
      @NonNull ImageView refundTypeIcon, @NonNull CustomTextView submitButton,
      @NonNull CustomTextView titleModule3, @NonNull TextView validDate,
      @NonNull CustomTextView voucherAmount, @NonNull LinearLayout voucherInfoContainer) {
    this.rootView = rootView;
    this.amountInfo = amountInfo;
    this.amountTitle = amountTitle;
    this.callCenterText = callCenterText;
    this.conditionsAccess = conditionsAccess;
    this.conditionsIncluded = conditionsIncluded;
    this.conditionsNotIncluded = conditionsNotIncluded;
    this.disruptionIcon = disruptionIcon;
    this.knowMoreAccess = knowMoreAccess;
    this.module2Description = module2Description;
    this.module2Title = module2Title;
    this.passengerRightsAccess = passengerRightsAccess;
    this.price = price;
    this.priceContainer = priceContainer;
    this.refundTypeIcon = refundTypeIcon;
    this.submitButton = submitButton;
    this.titleModule3 = titleModule3;
    this.validDate = validDate;
    this.voucherAmount = voucherAmount;
    this.voucherInfoContainer = voucherInfoContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters are not derived from any container and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent, when given, only provides layout parameters, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_voucher_refund, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each missing view is detected before the next lookup runs, so when several are absent only the
   * first in alphabetical order is reported, such as amountInfo ahead of validDate.
   */
  @NonNull
  public static ActivityVoucherRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountInfo;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a class other than TextView fails here with ClassCastException rather than being reported
      // as missing.
      TextView amountInfo = ViewBindings.findChildViewById(rootView, id);
      if (amountInfo == null) {
        break missingId;
      }

      id = R.id.amountTitle;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.callCenterText;
      TextView callCenterText = ViewBindings.findChildViewById(rootView, id);
      if (callCenterText == null) {
        break missingId;
      }

      id = R.id.conditionsAccess;
      LinearLayout conditionsAccess = ViewBindings.findChildViewById(rootView, id);
      if (conditionsAccess == null) {
        break missingId;
      }

      id = R.id.conditionsIncluded;
      CustomTextView conditionsIncluded = ViewBindings.findChildViewById(rootView, id);
      if (conditionsIncluded == null) {
        break missingId;
      }

      id = R.id.conditionsNotIncluded;
      CustomTextView conditionsNotIncluded = ViewBindings.findChildViewById(rootView, id);
      if (conditionsNotIncluded == null) {
        break missingId;
      }

      id = R.id.disruptionIcon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.knowMoreAccess;
      LinearLayout knowMoreAccess = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreAccess == null) {
        break missingId;
      }

      id = R.id.module2Description;
      TextView module2Description = ViewBindings.findChildViewById(rootView, id);
      if (module2Description == null) {
        break missingId;
      }

      id = R.id.module2Title;
      CustomTextView module2Title = ViewBindings.findChildViewById(rootView, id);
      if (module2Title == null) {
        break missingId;
      }

      id = R.id.passengerRightsAccess;
      TextView passengerRightsAccess = ViewBindings.findChildViewById(rootView, id);
      if (passengerRightsAccess == null) {
        break missingId;
      }

      id = R.id.price;
      CustomTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.refundTypeIcon;
      ImageView refundTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeIcon == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleModule3;
      CustomTextView titleModule3 = ViewBindings.findChildViewById(rootView, id);
      if (titleModule3 == null) {
        break missingId;
      }

      id = R.id.validDate;
      TextView validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      id = R.id.voucherAmount;
      CustomTextView voucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmount == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, control falls through to the return and the labeled
      // block is never broken out of.
      id = R.id.voucherInfoContainer;
      LinearLayout voucherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherInfoContainer == null) {
        break missingId;
      }

      // All nineteen views are non-null at this point, but the cast still throws
      // ClassCastException if rootView itself is not a ScrollView.
      return new ActivityVoucherRefundBinding((ScrollView) rootView, amountInfo, amountTitle,
          callCenterText, conditionsAccess, conditionsIncluded, conditionsNotIncluded,
          disruptionIcon, knowMoreAccess, module2Description, module2Title, passengerRightsAccess,
          price, priceContainer, refundTypeIcon, submitButton, titleModule3, validDate,
          voucherAmount, voucherInfoContainer);
    }
    // id is left at the failed lookup; for instance, if every lookup through priceContainer
    // succeeded and the next failed, id is R.id.refundTypeIcon, and getResourceName turns it into
    // the package:type/entry form placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
