/*
 * Binds a login dialog layout that holds a title, a description, an icon and two buttons. inflate
 * creates the tree, and bind looks up description, icon, primary button, secondary button and
 * title in that order. bind throws NullPointerException naming the first id that is missing. The
 * root LinearLayout is stored twice: as the private root returned by getRoot and as the public
 * dialogContainer.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class DialogLoginForAviosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextButton primaryButton;

  @NonNull
  public final CustomTextButton secondaryButton;

  @NonNull
  public final CustomTextView title;

  private DialogLoginForAviosBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView description, @NonNull LinearLayout dialogContainer,
      @NonNull ImageView icon, @NonNull CustomTextButton primaryButton,
      @NonNull CustomTextButton secondaryButton, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dialogContainer = dialogContainer;
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginForAviosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginForAviosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always gets the layout's own root. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login_for_avios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginForAviosBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching. For example, if primaryButton and title are both
    // absent, description and icon are found, the block is left at primaryButton, and only that id
    // appears in the message.
    missingId: {
      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // dialogContainer is the root itself, since findChildViewById only searches beneath the
      // root. The cast throws ClassCastException for any other root type.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      CustomTextButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      CustomTextButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed as rootView and, through dialogContainer, as a public field, and both
      // refer to the same object.
      return new DialogLoginForAviosBinding((LinearLayout) rootView, description, dialogContainer,
          icon, primaryButton, secondaryButton, title);
    }
    // getResourceName turns the failing id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
