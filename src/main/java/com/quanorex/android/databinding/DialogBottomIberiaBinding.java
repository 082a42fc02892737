/*
 * Binds a dialog layout made of a LinearLayout root with a button, an icon, and title and
 * description text views. inflate creates the layout and delegates to bind. bind resolves the four
 * children in a fixed order and builds the binding only if all are present. The first missing
 * child ends the process with a NullPointerException naming its id, so no returned binding has a
 * null field.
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

public final class DialogBottomIberiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextButton button;

  /**
   * This is the root view itself, and bind assigns the same object here and to rootView.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  private DialogBottomIberiaBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextButton button, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogDescription, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.button = button;
    this.dialogContainer = dialogContainer;
    this.dialogDescription = dialogDescription;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomIberiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomIberiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_iberia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomIberiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed. For example, if button and dialogDescription
    // are found but dialogIcon is not, id ends as R.id.dialogIcon.
    missingId: {
      id = R.id.button;
      CustomTextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast comes after the button lookup, so a missing button is reported before a wrong
      // root type can throw ClassCastException.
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

      return new DialogBottomIberiaBinding((LinearLayout) rootView, button, dialogContainer,
          dialogDescription, dialogIcon, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
