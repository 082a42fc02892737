/*
 * Holds typed handles to the views of the activity_voucher_refund_confirm_mail layout, whose root
 * is a ScrollView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up all seven child ids and builds the binding only when every one is found. A caller
 * therefore gets either a fully filled object or an exception, so reading email or submit later
 * needs no null check.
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
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.InformationBlockView;

public final class ActivityVoucherRefundConfirmMailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditTextLayout email;

  @NonNull
  public final TextView emailInfoText;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final CustomTextButton submit;

  @NonNull
  public final InformationBlockView voucherInfo;

  private ActivityVoucherRefundConfirmMailBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditTextLayout email, @NonNull TextView emailInfoText,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull ImageView mainIcon,
      @NonNull CustomTextButton submit, @NonNull InformationBlockView voucherInfo) {
    this.rootView = rootView;
    this.email = email;
    this.emailInfoText = emailInfoText;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.mainIcon = mainIcon;
    this.submit = submit;
    this.voucherInfo = voucherInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherRefundConfirmMailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and the false flag keeps that null
    // parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherRefundConfirmMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach stays
    // false because inflating with attach true returns the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_voucher_refund_confirm_mail, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, so a caller asking to attach must
      // supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherRefundConfirmMailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in this fixed order, so if both email and submit are absent, the error names
    // email.
    missingId: {
      id = R.id.email;
      CustomEditTextLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailInfoText;
      TextView emailInfoText = ViewBindings.findChildViewById(rootView, id);
      if (emailInfoText == null) {
        break missingId;
      }

      id = R.id.infoText1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.infoText2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.submit;
      CustomTextButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.voucherInfo;
      InformationBlockView voucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (voucherInfo == null) {
        break missingId;
      }

      // The cast requires the view passed in to be the layout's ScrollView root; any other root
      // type fails here with a ClassCastException, even after all lookups succeed.
      return new ActivityVoucherRefundConfirmMailBinding((ScrollView) rootView, email,
          emailInfoText, infoText1, infoText2, mainIcon, submit, voucherInfo);
    }
    // getResourceName turns the int id into a readable name in package:type/entry form, e.g.
    // com.quanorex.android:id/infoText2, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
