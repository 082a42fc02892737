/*
 * Holds typed references to the views of the activity_refund_confirmation layout, whose root is a
 * ScrollView. Callers either inflate the layout through inflate, which always ends in bind, or
 * pass a root inflated elsewhere straight to bind. bind looks up all seven required child views by
 * id and builds the binding only when every one is present; otherwise it throws, naming the first
 * missing id. The fields are final, so each binding stays tied to the one view tree it was built
 * from.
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
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityRefundConfirmationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ScrollView rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BottomControlsView bottomControls;

  @NonNull
  public final TextView confirmationMessage;

  @NonNull
  public final CustomTextView confirmationTitle;

  @NonNull
  public final CustomTextView totalAmount;

  @NonNull
  public final CustomTextView voucherTotalAmount;

  @NonNull
  public final SimpleCollectionView vouchersCollectionView;

  @NonNull
  public final LinearLayout vouchersTotal;

  /**
   * Private, so instances come only from bind, after each view has been found and checked
   * non-null.
   */
  private ActivityRefundConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull BottomControlsView bottomControls, @NonNull TextView confirmationMessage,
      @NonNull CustomTextView confirmationTitle, @NonNull CustomTextView totalAmount,
      @NonNull CustomTextView voucherTotalAmount,
      @NonNull SimpleCollectionView vouchersCollectionView,
      @NonNull LinearLayout vouchersTotal) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.confirmationMessage = confirmationMessage;
    this.confirmationTitle = confirmationTitle;
    this.totalAmount = totalAmount;
    this.voucherTotalAmount = voucherTotalAmount;
    this.vouchersCollectionView = vouchersCollectionView;
    this.vouchersTotal = vouchersTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes do not become layout
    // params and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching so bind always runs on the same detached tree; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_refund_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in field order, from bottomControls to vouchersTotal; if both
   * confirmationTitle and totalAmount are absent, only confirmationTitle is reported, because the
   * block is left at the first null.
   */
  @NonNull
  public static ActivityRefundConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomControls;
      BottomControlsView bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.confirmationMessage;
      TextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.confirmationTitle;
      CustomTextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      CustomTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.voucherTotalAmount;
      CustomTextView voucherTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherTotalAmount == null) {
        break missingId;
      }

      id = R.id.vouchersCollectionView;
      SimpleCollectionView vouchersCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersCollectionView == null) {
        break missingId;
      }

      id = R.id.vouchersTotal;
      LinearLayout vouchersTotal = ViewBindings.findChildViewById(rootView, id);
      if (vouchersTotal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ScrollView, so bind must be given this layout's own root.
      return new ActivityRefundConfirmationBinding((ScrollView) rootView, bottomControls,
          confirmationMessage, confirmationTitle, totalAmount, voucherTotalAmount,
          vouchersCollectionView, vouchersTotal);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view, for example ending in id/vouchersTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
