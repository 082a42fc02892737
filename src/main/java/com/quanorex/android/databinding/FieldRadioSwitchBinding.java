/*
 * Binds the field_radio_switch layout: two options, left and right, each made of a LinearLayout
 * container, a CustomTextView label and an ImageView radio. inflate builds the views, and bind
 * looks up all six by id in a fixed order, throwing on the first one missing. The order is left
 * before right, and container, label, then radio within each side. The constructor only stores
 * references, so the binding holds the LinearLayout root and the six views.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class FieldRadioSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id under the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout leftOptionContainer;

  @NonNull
  public final CustomTextView leftOptionLabelView;

  /**
   * Each radio is an ImageView, so the lookup accepts any ImageView or subclass under this id.
   */
  @NonNull
  public final ImageView leftOptionRadioView;

  @NonNull
  public final LinearLayout rightOptionContainer;

  @NonNull
  public final CustomTextView rightOptionLabelView;

  @NonNull
  public final ImageView rightOptionRadioView;

  private FieldRadioSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftOptionContainer, @NonNull CustomTextView leftOptionLabelView,
      @NonNull ImageView leftOptionRadioView, @NonNull LinearLayout rightOptionContainer,
      @NonNull CustomTextView rightOptionLabelView, @NonNull ImageView rightOptionRadioView) {
    this.rootView = rootView;
    this.leftOptionContainer = leftOptionContainer;
    this.leftOptionLabelView = leftOptionLabelView;
    this.leftOptionRadioView = leftOptionRadioView;
    this.rightOptionContainer = rightOptionContainer;
    this.rightOptionLabelView = rightOptionLabelView;
    this.rightOptionRadioView = rightOptionRadioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldRadioSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldRadioSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The add below runs when attachToParent is true and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.field_radio_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldRadioSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.leftOptionContainer;
      LinearLayout leftOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftOptionContainer == null) {
        break missingId;
      }

      id = R.id.leftOptionLabelView;
      CustomTextView leftOptionLabelView = ViewBindings.findChildViewById(rootView, id);
      if (leftOptionLabelView == null) {
        break missingId;
      }

      id = R.id.leftOptionRadioView;
      ImageView leftOptionRadioView = ViewBindings.findChildViewById(rootView, id);
      if (leftOptionRadioView == null) {
        break missingId;
      }

      // Right-side lookups start only after all three left views were found. If the left label and
      // the right radio are both missing, the exception names only R.id.leftOptionLabelView.
      id = R.id.rightOptionContainer;
      LinearLayout rightOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightOptionContainer == null) {
        break missingId;
      }

      id = R.id.rightOptionLabelView;
      CustomTextView rightOptionLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rightOptionLabelView == null) {
        break missingId;
      }

      id = R.id.rightOptionRadioView;
      ImageView rightOptionRadioView = ViewBindings.findChildViewById(rootView, id);
      if (rightOptionRadioView == null) {
        break missingId;
      }

      // All six lookups passed, so every field handed over is non-null. The cast still needs the
      // root to be a LinearLayout.
      return new FieldRadioSwitchBinding((LinearLayout) rootView, leftOptionContainer,
          leftOptionLabelView, leftOptionRadioView, rightOptionContainer, rightOptionLabelView,
          rightOptionRadioView);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
