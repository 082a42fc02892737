/*
 * Binds a dialog layout whose LinearLayout root contains seven required children: five
 * CustomTextView items, a CustomTextButton and a plain View. inflate creates the layout from its
 * resource and passes the root to bind, and bind can also be called directly on an existing view.
 * bind resolves the children in a fixed order, casts the root last, and constructs the binding
 * only when every child is present, so callers never see a null field. A missing child ends
 * binding with a NullPointerException that names its resource id.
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
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class DialogAviosInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView aviosDialogAmount;

  @NonNull
  public final CustomTextView aviosDialogAmountLabel;

  @NonNull
  public final CustomTextView aviosDialogBtnCancel;

  @NonNull
  public final CustomTextButton aviosDialogBtnUse;

  @NonNull
  public final CustomTextView aviosDialogSubtitle;

  @NonNull
  public final CustomTextView aviosDialogTitle;

  /**
   * Typed as a plain View, so a view of any class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View aviosDivider;

  /**
   * Same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  private DialogAviosInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView aviosDialogAmount, @NonNull CustomTextView aviosDialogAmountLabel,
      @NonNull CustomTextView aviosDialogBtnCancel, @NonNull CustomTextButton aviosDialogBtnUse,
      @NonNull CustomTextView aviosDialogSubtitle, @NonNull CustomTextView aviosDialogTitle,
      @NonNull View aviosDivider, @NonNull LinearLayout dialogContainer) {
    this.rootView = rootView;
    this.aviosDialogAmount = aviosDialogAmount;
    this.aviosDialogAmountLabel = aviosDialogAmountLabel;
    this.aviosDialogBtnCancel = aviosDialogBtnCancel;
    this.aviosDialogBtnUse = aviosDialogBtnUse;
    this.aviosDialogSubtitle = aviosDialogSubtitle;
    this.aviosDialogTitle = aviosDialogTitle;
    this.aviosDivider = aviosDivider;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAviosInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAviosInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent when one is given, but never attaches the
    // root. The addView below does that, and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.dialog_avios_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAviosInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in order, and breaking at any of them skips the rest. For example, if the
    // first three are found and the fourth is not, id holds the fourth lookup's id when the block
    // exits.
    missingId: {
      id = R.id.aviosDialogAmount;
      CustomTextView aviosDialogAmount = ViewBindings.findChildViewById(rootView, id);
      if (aviosDialogAmount == null) {
        break missingId;
      }

      id = R.id.aviosDialogAmountLabel;
      CustomTextView aviosDialogAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (aviosDialogAmountLabel == null) {
        break missingId;
      }

      id = R.id.aviosDialogBtnCancel;
      CustomTextView aviosDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (aviosDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.aviosDialogBtnUse;
      CustomTextButton aviosDialogBtnUse = ViewBindings.findChildViewById(rootView, id);
      if (aviosDialogBtnUse == null) {
        break missingId;
      }

      id = R.id.aviosDialogSubtitle;
      CustomTextView aviosDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aviosDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.aviosDialogTitle;
      CustomTextView aviosDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (aviosDialogTitle == null) {
        break missingId;
      }

      id = R.id.aviosDivider;
      View aviosDivider = ViewBindings.findChildViewById(rootView, id);
      if (aviosDivider == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a missing child is reported
      // before a wrong root type raises ClassCastException.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      return new DialogAviosInfoBinding((LinearLayout) rootView, aviosDialogAmount,
          aviosDialogAmountLabel, aviosDialogBtnCancel, aviosDialogBtnUse, aviosDialogSubtitle,
          aviosDialogTitle, aviosDivider, dialogContainer);
    }
    // getResourceName maps the recorded id to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
