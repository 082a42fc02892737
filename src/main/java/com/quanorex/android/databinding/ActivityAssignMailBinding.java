/*
 * Binds the activity_assign_mail layout, whose root is a LinearLayout, to two CustomTextView
 * texts, a CustomEditTextLayout email field and a CustomTextButton for updating the email. inflate
 * builds the tree and passes it to bind, which looks up the four children by ID in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. Only when all four are
 * found does it cast the root and build an instance, whose final fields then stay fixed for its
 * lifetime.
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
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityAssignMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView complementaryInfo;

  @NonNull
  public final CustomEditTextLayout emailTextField;

  @NonNull
  public final CustomTextView headerHelp;

  @NonNull
  public final CustomTextButton updateEmailButton;

  /**
   * Only bind calls this, and only after it has checked that each argument is non-null.
   * complementaryInfo and headerHelp share a type, so swapping them in the call would compile but
   * bind each field to the other view.
   */
  private ActivityAssignMailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView complementaryInfo, @NonNull CustomEditTextLayout emailTextField,
      @NonNull CustomTextView headerHelp, @NonNull CustomTextButton updateEmailButton) {
    this.rootView = rootView;
    this.complementaryInfo = complementaryInfo;
    this.emailTextField = emailTextField;
    this.headerHelp = headerHelp;
    this.updateEmailButton = updateEmailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent without attaching it; addView then attaches it only on
   * request, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAssignMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assign_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignMailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in the order complementaryInfo, emailTextField, headerHelp, updateEmailButton;
    // if, say, both headerHelp and updateEmailButton were absent, the break at headerHelp leaves
    // id set to R.id.headerHelp, and only that name reaches the message.
    missingId: {
      id = R.id.complementaryInfo;
      CustomTextView complementaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (complementaryInfo == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      CustomEditTextLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.headerHelp;
      CustomTextView headerHelp = ViewBindings.findChildViewById(rootView, id);
      if (headerHelp == null) {
        break missingId;
      }

      id = R.id.updateEmailButton;
      CustomTextButton updateEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the LinearLayout cast is the final check and
      // throws ClassCastException if the root has another type.
      return new ActivityAssignMailBinding((LinearLayout) rootView, complementaryInfo,
          emailTextField, headerHelp, updateEmailButton);
    }
    // getResourceName maps the stored int ID back to its package:type/entry name, so the exception
    // text identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
