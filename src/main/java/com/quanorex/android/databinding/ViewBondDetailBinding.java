/*
 * Holds direct references to the views of the view_bond_detail layout, so callers can set bond and
 * voucher text without repeating id lookups. Either inflate overload creates the view tree and
 * passes its root to bind. bind can also be called on its own for a tree inflated elsewhere. It
 * finds each required child by id and hands them all to the private constructor. The binding keeps
 * no state beyond these final references, and the root must be a LinearLayout.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewBondDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView bondCompaniesValue;

  @NonNull
  public final CustomTextView bondHistory;

  @NonNull
  public final CustomTextView bondHistoryValue;

  @NonNull
  public final CustomTextView endDateTitle;

  @NonNull
  public final CustomTextView endDateTitleValue;

  @NonNull
  public final CustomTextView remainMoney;

  @NonNull
  public final CustomTextView remainMoneyValue;

  @NonNull
  public final CustomTextView uses;

  @NonNull
  public final CustomTextView usesValue;

  @NonNull
  public final CustomTextView voucherCompanies;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout voucherDetailView;

  private ViewBondDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView bondCompaniesValue, @NonNull CustomTextView bondHistory,
      @NonNull CustomTextView bondHistoryValue, @NonNull CustomTextView endDateTitle,
      @NonNull CustomTextView endDateTitleValue, @NonNull CustomTextView remainMoney,
      @NonNull CustomTextView remainMoneyValue, @NonNull CustomTextView uses,
      @NonNull CustomTextView usesValue, @NonNull CustomTextView voucherCompanies,
      @NonNull LinearLayout voucherDetailView) {
    this.rootView = rootView;
    this.bondCompaniesValue = bondCompaniesValue;
    this.bondHistory = bondHistory;
    this.bondHistoryValue = bondHistoryValue;
    this.endDateTitle = endDateTitle;
    this.endDateTitleValue = endDateTitleValue;
    this.remainMoney = remainMoney;
    this.remainMoneyValue = remainMoneyValue;
    this.uses = uses;
    this.usesValue = usesValue;
    this.voucherCompanies = voucherCompanies;
    this.voucherDetailView = voucherDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBondDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBondDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so inflate returns the layout root rather than parent. parent is still
    // passed so the root's layout params are built for that container, and attaching is done by
    // hand with addView.
    View root = inflater.inflate(R.layout.view_bond_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBondDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every lookup that succeeds falls through to the return inside this block, while any break
    // lands after it with id holding the failed lookup's id.
    missingId: {
      id = R.id.bondCompaniesValue;
      CustomTextView bondCompaniesValue = ViewBindings.findChildViewById(rootView, id);
      if (bondCompaniesValue == null) {
        break missingId;
      }

      id = R.id.bondHistory;
      CustomTextView bondHistory = ViewBindings.findChildViewById(rootView, id);
      if (bondHistory == null) {
        break missingId;
      }

      id = R.id.bondHistoryValue;
      CustomTextView bondHistoryValue = ViewBindings.findChildViewById(rootView, id);
      if (bondHistoryValue == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      CustomTextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.endDateTitleValue;
      CustomTextView endDateTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitleValue == null) {
        break missingId;
      }

      id = R.id.remainMoney;
      CustomTextView remainMoney = ViewBindings.findChildViewById(rootView, id);
      if (remainMoney == null) {
        break missingId;
      }

      id = R.id.remainMoneyValue;
      CustomTextView remainMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (remainMoneyValue == null) {
        break missingId;
      }

      id = R.id.uses;
      CustomTextView uses = ViewBindings.findChildViewById(rootView, id);
      if (uses == null) {
        break missingId;
      }

      id = R.id.usesValue;
      CustomTextView usesValue = ViewBindings.findChildViewById(rootView, id);
      if (usesValue == null) {
        break missingId;
      }

      id = R.id.voucherCompanies;
      CustomTextView voucherCompanies = ViewBindings.findChildViewById(rootView, id);
      if (voucherCompanies == null) {
        break missingId;
      }

      // The root doubles as voucherDetailView; the cast throws ClassCastException if the bound
      // view is not a LinearLayout.
      LinearLayout voucherDetailView = (LinearLayout) rootView;

      return new ViewBondDetailBinding((LinearLayout) rootView, bondCompaniesValue, bondHistory,
          bondHistoryValue, endDateTitle, endDateTitleValue, remainMoney, remainMoneyValue, uses,
          usesValue, voucherCompanies, voucherDetailView);
    }
    // Only reached after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a tree lacking both bondHistory and uses reports only bondHistory, the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
