/*
 * Binds R.layout.view_title_picker, a LinearLayout root that doubles as genderPickerContainer,
 * plus a label and two container and radio-button pairs. bind takes the container from the root by
 * cast. It then looks up the female container, female radio, label, male container and male radio
 * in that order, and throws on the first one missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewTitlePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout genderPickerContainer;

  @NonNull
  public final LinearLayout genderPickerFemaleContainer;

  /**
   * The female and male radio buttons are separate fields found by their own IDs; this binding
   * only holds references to them.
   */
  @NonNull
  public final AppCompatRadioButton genderPickerFemaleRadio;

  @NonNull
  public final CustomTextView genderPickerLabel;

  @NonNull
  public final LinearLayout genderPickerMaleContainer;

  @NonNull
  public final AppCompatRadioButton genderPickerMaleRadio;

  private ViewTitlePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout genderPickerContainer,
      @NonNull LinearLayout genderPickerFemaleContainer,
      @NonNull AppCompatRadioButton genderPickerFemaleRadio,
      @NonNull CustomTextView genderPickerLabel,
      @NonNull LinearLayout genderPickerMaleContainer,
      @NonNull AppCompatRadioButton genderPickerMaleRadio) {
    this.rootView = rootView;
    this.genderPickerContainer = genderPickerContainer;
    this.genderPickerFemaleContainer = genderPickerFemaleContainer;
    this.genderPickerFemaleRadio = genderPickerFemaleRadio;
    this.genderPickerLabel = genderPickerLabel;
    this.genderPickerMaleContainer = genderPickerMaleContainer;
    this.genderPickerMaleRadio = genderPickerMaleRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; addView attaches the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs inside the block before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException at once, even when children are missing. No break can come
      // before the first id assignment, because the code after the block reads id.
      LinearLayout genderPickerContainer = (LinearLayout) rootView;

      // With the root taken as the container, the first ID checked is the female container. For
      // example, a layout with no female pair at all reports genderPickerFemaleContainer, not the
      // radio.
      id = R.id.genderPickerFemaleContainer;
      LinearLayout genderPickerFemaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderPickerFemaleContainer == null) {
        break missingId;
      }

      id = R.id.genderPickerFemaleRadio;
      AppCompatRadioButton genderPickerFemaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (genderPickerFemaleRadio == null) {
        break missingId;
      }

      // The label sits between the two pairs in lookup order, so a layout missing both the label
      // and the male radio names the label.
      id = R.id.genderPickerLabel;
      CustomTextView genderPickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderPickerLabel == null) {
        break missingId;
      }

      id = R.id.genderPickerMaleContainer;
      LinearLayout genderPickerMaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderPickerMaleContainer == null) {
        break missingId;
      }

      id = R.id.genderPickerMaleRadio;
      AppCompatRadioButton genderPickerMaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (genderPickerMaleRadio == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as genderPickerContainer, each through its own
      // cast of the same object.
      return new ViewTitlePickerBinding((LinearLayout) rootView, genderPickerContainer,
          genderPickerFemaleContainer, genderPickerFemaleRadio, genderPickerLabel,
          genderPickerMaleContainer, genderPickerMaleRadio);
    }
    // The message carries a name of the form package:id/entry for whichever of the five lookups
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
