/*
 * Binds the field_segmented_group layout: three AppCompatRadioButtons, left, multiPaht and right,
 * each paired with an indicator View. inflate builds the view tree, then bind looks up the six
 * views by id, each button before its indicator, and throws on the first one absent. A binding is
 * created only after every lookup succeeds, so all six public fields and the LinearLayout root are
 * non-null.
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

public final class FieldSegmentedGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton leftButton;

  /**
   * Typed as plain View, so any view class under this id is accepted, unlike the buttons, which
   * must be AppCompatRadioButton.
   */
  @NonNull
  public final View leftButtonIndicator;

  @NonNull
  public final AppCompatRadioButton multiPahtButton;

  @NonNull
  public final View multiPahtButtonIndicator;

  @NonNull
  public final AppCompatRadioButton rightButton;

  @NonNull
  public final View rightButtonIndicator;

  private FieldSegmentedGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton leftButton, @NonNull View leftButtonIndicator,
      @NonNull AppCompatRadioButton multiPahtButton, @NonNull View multiPahtButtonIndicator,
      @NonNull AppCompatRadioButton rightButton, @NonNull View rightButtonIndicator) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.leftButtonIndicator = leftButtonIndicator;
    this.multiPahtButton = multiPahtButton;
    this.multiPahtButtonIndicator = multiPahtButtonIndicator;
    this.rightButton = rightButton;
    this.rightButtonIndicator = rightButtonIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSegmentedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSegmentedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.field_segmented_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSegmentedGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.leftButton;
      AppCompatRadioButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.leftButtonIndicator;
      View leftButtonIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonIndicator == null) {
        break missingId;
      }

      // Looked up only when the left pair was found. A layout missing leftButtonIndicator and
      // rightButton reports only R.id.leftButtonIndicator.
      id = R.id.multiPahtButton;
      AppCompatRadioButton multiPahtButton = ViewBindings.findChildViewById(rootView, id);
      if (multiPahtButton == null) {
        break missingId;
      }

      id = R.id.multiPahtButtonIndicator;
      View multiPahtButtonIndicator = ViewBindings.findChildViewById(rootView, id);
      if (multiPahtButtonIndicator == null) {
        break missingId;
      }

      id = R.id.rightButton;
      // A view under this id of another class fails the cast on assignment with ClassCastException
      // instead of breaking out.
      AppCompatRadioButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightButtonIndicator;
      View rightButtonIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonIndicator == null) {
        break missingId;
      }

      // The cast needs the root of field_segmented_group to be a LinearLayout.
      return new FieldSegmentedGroupBinding((LinearLayout) rootView, leftButton, leftButtonIndicator,
          multiPahtButton, multiPahtButtonIndicator, rightButton, rightButtonIndicator);
    }
    // id holds the last id tried, which is the one that failed, since each assignment precedes its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
