/*
 * Wraps the activity_voucher_detail layout in typed references to its required children. Either
 * inflate overload builds the view tree and passes it to bind. bind looks each child up by id in a
 * fixed order, then either returns a binding or throws with the first id it could not find. The
 * root must be a ScrollView, and the voucherDetailView child is stored as its own
 * ViewVoucherDetailBinding rather than as a view. The constructor is private, so bind is the only
 * way an instance is made.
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
import com.quanorex.core.ui.views.CustomTextView;

@SuppressWarnings("all")
public final class ActivityVoucherDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BottomControlsView back;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final CustomTextView voucherCodeValue;

  /**
   * A nested binding for the included subtree, built by passing that child view to
   * ViewVoucherDetailBinding.bind.
   */
  @NonNull
  public final ViewVoucherDetailBinding voucherDetailView;

  private ActivityVoucherDetailBinding(@NonNull ScrollView rootView,
      @NonNull BottomControlsView back, @NonNull ImageView icon, @NonNull TextView voucherCode,
      @NonNull CustomTextView voucherCodeValue, @NonNull ViewVoucherDetailBinding voucherDetailView) {
    this.rootView = rootView;
    this.back = back;
    this.icon = icon;
    this.voucherCode = voucherCode;
    this.voucherCodeValue = voucherCodeValue;
    this.voucherDetailView = voucherDetailView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent still lets the inflater take layout
    // parameters from parent; the attach itself happens below.
    View root = inflater.inflate(R.layout.activity_voucher_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      BottomControlsView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherCodeValue;
      CustomTextView voucherCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeValue == null) {
        break missingId;
      }

      id = R.id.voucherDetailView;
      View voucherDetailView = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailView == null) {
        break missingId;
      }
      ViewVoucherDetailBinding binding_voucherDetailView = ViewVoucherDetailBinding.bind(voucherDetailView);

      // The cast throws ClassCastException unless rootView is a ScrollView, so bind must get the
      // layout root, not one of its children.
      return new ActivityVoucherDetailBinding((ScrollView) rootView, back, icon, voucherCode,
          voucherCodeValue, binding_voucherDetailView);
    }
    // Reached only through break, so id still holds the lookup that failed: if icon is missing, id
    // equals R.id.icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
