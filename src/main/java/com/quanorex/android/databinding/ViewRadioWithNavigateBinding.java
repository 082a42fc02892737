/*
 * Keeps direct references to the views of the view_radio_with_navigate layout: a radio button plus
 * a title row and a navigate row, each with a label. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up every required child by id and builds the instance only
 * when all of them are found. Otherwise it throws, naming the first id it could not find.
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

public final class ViewRadioWithNavigateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final LinearLayout sectionNavigate;

  @NonNull
  public final CustomTextView sectionNavigateLabel;

  @NonNull
  public final CustomTextView sectionTitleLabel;

  @NonNull
  public final LinearLayout sectionTitleView;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every view argument is non-null.
   */
  private ViewRadioWithNavigateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioButton, @NonNull LinearLayout sectionNavigate,
      @NonNull CustomTextView sectionNavigateLabel, @NonNull CustomTextView sectionTitleLabel,
      @NonNull LinearLayout sectionTitleView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.sectionNavigate = sectionNavigate;
    this.sectionNavigateLabel = sectionNavigateLabel;
    this.sectionTitleLabel = sectionTitleLabel;
    this.sectionTitleView = sectionTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioWithNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioWithNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root. Attaching
    // is done by hand below, so the returned View is the layout root and not the parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_radio_with_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioWithNavigateBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named.
    int id;
    // Lookups run in the order below, and a break leaves id set to the lookup that failed. For
    // example, if radioButton is found but sectionNavigate is not, id equals R.id.sectionNavigate
    // and only that name is reported.
    missingId: {
      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sectionNavigate;
      LinearLayout sectionNavigate = ViewBindings.findChildViewById(rootView, id);
      if (sectionNavigate == null) {
        break missingId;
      }

      id = R.id.sectionNavigateLabel;
      CustomTextView sectionNavigateLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionNavigateLabel == null) {
        break missingId;
      }

      id = R.id.sectionTitleLabel;
      CustomTextView sectionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleLabel == null) {
        break missingId;
      }

      id = R.id.sectionTitleView;
      LinearLayout sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type fails this cast with
      // ClassCastException.
      return new ViewRadioWithNavigateBinding((LinearLayout) rootView, radioButton, sectionNavigate,
          sectionNavigateLabel, sectionTitleLabel, sectionTitleView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
