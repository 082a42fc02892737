/*
 * Holds typed references to the views of a bottom dialog for updating personal data and builds
 * them in one pass. inflate creates the layout's view tree and hands its root to bind. bind looks
 * up each required child by id in a fixed order, stops at the first one that is absent and throws
 * NullPointerException naming it. The root LinearLayout serves both as getRoot and as
 * dialogContainer. Four row views are each wrapped in their own ItemDataIberiaUpdateDialogBinding,
 * and callers reach every view through the public final fields once bind returns.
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
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class DialogBottomIberiaUpdateDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ItemDataIberiaUpdateDialogBinding itemUpdateLastName;

  @NonNull
  public final ItemDataIberiaUpdateDialogBinding itemUpdateName;

  @NonNull
  public final ItemDataIberiaUpdateDialogBinding itemUpdatePhone;

  @NonNull
  public final ItemDataIberiaUpdateDialogBinding itemUpdateTitle;

  @NonNull
  public final CustomTextButton updateButton;

  private DialogBottomIberiaUpdateDataBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView cancelButton, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogDescription, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogTitle, @NonNull ItemDataIberiaUpdateDialogBinding itemUpdateLastName,
      @NonNull ItemDataIberiaUpdateDialogBinding itemUpdateName,
      @NonNull ItemDataIberiaUpdateDialogBinding itemUpdatePhone,
      @NonNull ItemDataIberiaUpdateDialogBinding itemUpdateTitle,
      @NonNull CustomTextButton updateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogContainer = dialogContainer;
    this.dialogDescription = dialogDescription;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.itemUpdateLastName = itemUpdateLastName;
    this.itemUpdateName = itemUpdateName;
    this.itemUpdatePhone = itemUpdatePhone;
    this.itemUpdateTitle = itemUpdateTitle;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomIberiaUpdateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-derived layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomIberiaUpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to parent
    // without attaching it. Attaching is then done separately by addView, so bind always gets the
    // layout's own root. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_iberia_update_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomIberiaUpdateDataBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup below sets id first, so breaking out of this block leaves id on the view that
    // was not found. For example, if dialogIcon is absent, cancelButton and dialogDescription are
    // found, id becomes R.id.dialogIcon and the message names it.
    missingId: {
      id = R.id.cancelButton;
      CustomTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The container is the root itself rather than a found child, because findChildViewById
      // searches beneath the root and does not match the root. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.itemUpdateLastName;
      View itemUpdateLastName = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateLastName == null) {
        break missingId;
      }
      // The found row view is handed to the row binding type, so its inner views are exposed
      // through one object per row. The three rows below repeat this, each with its own id.
      ItemDataIberiaUpdateDialogBinding binditemUpdateLastName = ItemDataIberiaUpdateDialogBinding.bind(itemUpdateLastName);

      id = R.id.itemUpdateName;
      View itemUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateName == null) {
        break missingId;
      }
      ItemDataIberiaUpdateDialogBinding binditemUpdateName = ItemDataIberiaUpdateDialogBinding.bind(itemUpdateName);

      id = R.id.itemUpdatePhone;
      View itemUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdatePhone == null) {
        break missingId;
      }
      ItemDataIberiaUpdateDialogBinding binditemUpdatePhone = ItemDataIberiaUpdateDialogBinding.bind(itemUpdatePhone);

      id = R.id.itemUpdateTitle;
      View itemUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateTitle == null) {
        break missingId;
      }
      ItemDataIberiaUpdateDialogBinding binditemUpdateTitle = ItemDataIberiaUpdateDialogBinding.bind(itemUpdateTitle);

      id = R.id.updateButton;
      CustomTextButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast again for the rootView field.
      return new DialogBottomIberiaUpdateDataBinding((LinearLayout) rootView, cancelButton,
          dialogContainer, dialogDescription, dialogIcon, dialogTitle, binditemUpdateLastName,
          binditemUpdateName, binditemUpdatePhone, binditemUpdateTitle, updateButton);
    }
    // getResourceName yields a package:type/entry string, for example ending in id/updateButton,
    // and that string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
