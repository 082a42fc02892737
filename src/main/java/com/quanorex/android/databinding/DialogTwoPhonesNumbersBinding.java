/*
 * Binds the dialog_two_phones_numbers layout: inflate builds the view tree, then bind finds the
 * card container and the two phone number buttons by id and wraps them together with the
 * RelativeLayout root. A binding is created only after all three lookups succeed, so its public
 * fields are never null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class DialogTwoPhonesNumbersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CardView found under the root, distinct from the RelativeLayout that getRoot returns.
   */
  @NonNull
  public final CardView dialogContainer;

  @NonNull
  public final Button firstPhoneNumberButton;

  @NonNull
  public final Button secondPhoneNumberButton;

  private DialogTwoPhonesNumbersBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView dialogContainer, @NonNull Button firstPhoneNumberButton,
      @NonNull Button secondPhoneNumberButton) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.firstPhoneNumberButton = firstPhoneNumberButton;
    this.secondPhoneNumberButton = secondPhoneNumberButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoPhonesNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoPhonesNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_two_phones_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoPhonesNumbersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_container;
      CardView dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.first_phone_number_button;
      Button firstPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.second_phone_number_button;
      Button secondPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneNumberButton == null) {
        break missingId;
      }

      return new DialogTwoPhonesNumbersBinding((RelativeLayout) rootView, dialogContainer,
          firstPhoneNumberButton, secondPhoneNumberButton);
    }
    // For example, a layout lacking only the second button leaves id at
    // R.id.second_phone_number_button, whose resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
