/*
 * Connects the activity_voucher_merge_confirmation layout to final fields for its required
 * children. The inflate overloads create the tree from that layout and hand it to bind. bind
 * resolves the children in alphabetical order of their id names and stops at the first one that is
 * absent. The voucherDetailView child is turned into a ViewVoucherDetailBinding, so callers reach
 * its contents through that object. The root is kept private and returned by getRoot as a
 * ScrollView.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;

@SuppressWarnings("all")
public final class ActivityVoucherMergeConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView finalVoucherCode;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BottomControlsView navigationBottomControls;

  @NonNull
  public final TextView voucherConfirmationEmail;

  /**
   * Holds the nested binding rather than the view itself; bind first locates the view it wraps by
   * id and then binds it.
   */
  @NonNull
  public final ViewVoucherDetailBinding voucherDetailView;

  private ActivityVoucherMergeConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull TextView finalVoucherCode, @NonNull ImageView icon,
      @NonNull BottomControlsView navigationBottomControls,
      @NonNull TextView voucherConfirmationEmail,
      @NonNull ViewVoucherDetailBinding voucherDetailView) {
    this.rootView = rootView;
    this.finalVoucherCode = finalVoucherCode;
    this.icon = icon;
    this.navigationBottomControls = navigationBottomControls;
    this.voucherConfirmationEmail = voucherConfirmationEmail;
    this.voucherDetailView = voucherDetailView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherMergeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherMergeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the inflater only uses
    // parent for layout parameters and the add below is the single attach.
    View root = inflater.inflate(R.layout.activity_voucher_merge_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherMergeConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.finalVoucherCode;
      TextView finalVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (finalVoucherCode == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.navigationBottomControls;
      BottomControlsView navigationBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomControls == null) {
        break missingId;
      }

      id = R.id.voucherConfirmationEmail;
      TextView voucherConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (voucherConfirmationEmail == null) {
        break missingId;
      }

      id = R.id.voucherDetailView;
      View voucherDetailView = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailView == null) {
        break missingId;
      }
      // Only the child view is located here; wiring its own children is left to
      // ViewVoucherDetailBinding.bind.
      ViewVoucherDetailBinding binding_voucherDetailView = ViewVoucherDetailBinding.bind(voucherDetailView);

      // The cast fails with ClassCastException if the given root is not a ScrollView, even after
      // every child was found.
      return new ActivityVoucherMergeConfirmationBinding((ScrollView) rootView, finalVoucherCode,
          icon, navigationBottomControls, voucherConfirmationEmail, binding_voucherDetailView);
    }
    // The labeled block is left only by break, so id names the failed lookup; with
    // navigationBottomControls absent, the message ends with that resource's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
