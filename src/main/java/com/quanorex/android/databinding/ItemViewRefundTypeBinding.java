/*
 * Inflates the item_view_refund_type layout and binds eight descendant views by id under a
 * LinearLayout root: two ImageViews, two plain TextViews, three CustomTextViews and one
 * LinearLayout. inflate builds the tree and passes its root to bind; bind looks the ids up in
 * alphabetical order and either builds the binding through the private constructor, leaving all
 * fields non-null, or throws a NullPointerException naming the first id not found.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewRefundTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callCenterImageView;

  /**
   * Typed as plain TextView, unlike the CustomTextView fields, so any TextView under this id
   * satisfies the lookup.
   */
  @NonNull
  public final TextView callCenterText;

  @NonNull
  public final CustomTextView phoneCallCenterCustomTextView;

  @NonNull
  public final CustomTextView priceCustomTextView;

  @NonNull
  public final ImageView refundTypeImageView;

  @NonNull
  public final TextView refundTypeTextView;

  @NonNull
  public final LinearLayout selectAccess;

  @NonNull
  public final CustomTextView typeTitleCustomTextView;

  /**
   * Parameter order matches the lookup order in bind; several parameters share a type, so
   * swapping, say, the two ImageView arguments would compile yet wire each icon to the other
   * field.
   */
  private ItemViewRefundTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callCenterImageView, @NonNull TextView callCenterText,
      @NonNull CustomTextView phoneCallCenterCustomTextView,
      @NonNull CustomTextView priceCustomTextView, @NonNull ImageView refundTypeImageView,
      @NonNull TextView refundTypeTextView, @NonNull LinearLayout selectAccess,
      @NonNull CustomTextView typeTitleCustomTextView) {
    this.rootView = rootView;
    this.callCenterImageView = callCenterImageView;
    this.callCenterText = callCenterText;
    this.phoneCallCenterCustomTextView = phoneCallCenterCustomTextView;
    this.priceCustomTextView = priceCustomTextView;
    this.refundTypeImageView = refundTypeImageView;
    this.refundTypeTextView = refundTypeTextView;
    this.selectAccess = selectAccess;
    this.typeTitleCustomTextView = typeTitleCustomTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRefundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRefundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it before bind
    // runs.
    View root = inflater.inflate(R.layout.item_view_refund_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRefundTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // First of eight checks in alphabetical order; if callCenterText and selectAccess are both
      // missing, the message names callCenterText.
      id = R.id.callCenterImageView;
      ImageView callCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (callCenterImageView == null) {
        break missingId;
      }

      id = R.id.callCenterText;
      TextView callCenterText = ViewBindings.findChildViewById(rootView, id);
      if (callCenterText == null) {
        break missingId;
      }

      id = R.id.phoneCallCenterCustomTextView;
      CustomTextView phoneCallCenterCustomTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallCenterCustomTextView == null) {
        break missingId;
      }

      id = R.id.priceCustomTextView;
      CustomTextView priceCustomTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceCustomTextView == null) {
        break missingId;
      }

      id = R.id.refundTypeImageView;
      ImageView refundTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeImageView == null) {
        break missingId;
      }

      id = R.id.refundTypeTextView;
      TextView refundTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeTextView == null) {
        break missingId;
      }

      id = R.id.selectAccess;
      LinearLayout selectAccess = ViewBindings.findChildViewById(rootView, id);
      if (selectAccess == null) {
        break missingId;
      }

      // Last check; getting past it means every constructor argument is non-null.
      id = R.id.typeTitleCustomTextView;
      CustomTextView typeTitleCustomTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleCustomTextView == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of another type throws ClassCastException only
      // once every id has been found.
      return new ItemViewRefundTypeBinding((LinearLayout) rootView, callCenterImageView,
          callCenterText, phoneCallCenterCustomTextView, priceCustomTextView, refundTypeImageView,
          refundTypeTextView, selectAccess, typeTitleCustomTextView);
    }
    // id still holds the id that caused the break; its package:id/name form is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
