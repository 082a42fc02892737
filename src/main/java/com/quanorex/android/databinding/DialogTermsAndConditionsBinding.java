/*
 * Binds the dialog_terms_and_conditions layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up the accept button, icon, message and title by id and
 * throws on the first one that is absent. Only bind calls the private constructor, so an instance
 * exists only when all four views were found, and callers then reach them as fields.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;

public final class DialogTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null after construction, since bind returns no binding unless this view and the other
   * three were found.
   */
  @NonNull
  public final CustomTextButton btTermsAndConditionsAccept;

  @NonNull
  public final ImageView ivTermsAndConditionsDialogIcon;

  @NonNull
  public final TextView tvTermsAndConditionsDialogMessage;

  @NonNull
  public final TextView tvTermsAndConditionsDialogTitle;

  private DialogTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextButton btTermsAndConditionsAccept,
      @NonNull ImageView ivTermsAndConditionsDialogIcon,
      @NonNull TextView tvTermsAndConditionsDialogMessage,
      @NonNull TextView tvTermsAndConditionsDialogTitle) {
    this.rootView = rootView;
    this.btTermsAndConditionsAccept = btTermsAndConditionsAccept;
    this.ivTermsAndConditionsDialogIcon = ivTermsAndConditionsDialogIcon;
    this.tvTermsAndConditionsDialogMessage = tvTermsAndConditionsDialogMessage;
    this.tvTermsAndConditionsDialogTitle = tvTermsAndConditionsDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the root unattached. The optional add follows, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_terms_and_conditions_accept;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than breaking out.
      CustomTextButton btTermsAndConditionsAccept = ViewBindings.findChildViewById(rootView, id);
      if (btTermsAndConditionsAccept == null) {
        break missingId;
      }

      id = R.id.iv_terms_and_conditions_dialog_icon;
      ImageView ivTermsAndConditionsDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsAndConditionsDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_dialog_message;
      TextView tvTermsAndConditionsDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_dialog_title;
      TextView tvTermsAndConditionsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsDialogTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout.
      return new DialogTermsAndConditionsBinding((RelativeLayout) rootView,
          btTermsAndConditionsAccept, ivTermsAndConditionsDialogIcon,
          tvTermsAndConditionsDialogMessage, tvTermsAndConditionsDialogTitle);
    }
    // Reached only through a break. For example, if the button and icon exist but the message does
    // not, id is R.id.tv_terms_and_conditions_dialog_message, and its full resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
