/*
 * Gives typed references to the views of the custom switch layout: a LinearLayout root with a
 * Compose label, a text label, a SwitchCompat and a pdfDownload LinearLayout, with the root also
 * exposed as customSwitchContainer. Both inflate overloads end in bind. bind looks up
 * customSwitchComposeLabel, customSwitchLabel, customSwitchSwitch and pdfDownload in that order
 * and throws on the first one missing, so both label views must exist in the layout.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewCustomSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView customSwitchComposeLabel;

  @NonNull
  public final LinearLayout customSwitchContainer;

  @NonNull
  public final CustomTextView customSwitchLabel;

  @NonNull
  public final SwitchCompat customSwitchSwitch;

  @NonNull
  public final LinearLayout pdfDownload;

  private ViewCustomSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView customSwitchComposeLabel,
      @NonNull LinearLayout customSwitchContainer, @NonNull CustomTextView customSwitchLabel,
      @NonNull SwitchCompat customSwitchSwitch, @NonNull LinearLayout pdfDownload) {
    this.rootView = rootView;
    this.customSwitchComposeLabel = customSwitchComposeLabel;
    this.customSwitchContainer = customSwitchContainer;
    this.customSwitchLabel = customSwitchLabel;
    this.customSwitchSwitch = customSwitchSwitch;
    this.pdfDownload = pdfDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customSwitchComposeLabel;
      ComposeView customSwitchComposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (customSwitchComposeLabel == null) {
        break missingId;
      }

      // customSwitchContainer is the root itself rather than a looked-up child, so it is the same
      // object getRoot returns and cannot be missing.
      LinearLayout customSwitchContainer = (LinearLayout) rootView;

      id = R.id.customSwitchLabel;
      CustomTextView customSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (customSwitchLabel == null) {
        break missingId;
      }

      id = R.id.customSwitchSwitch;
      SwitchCompat customSwitchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitchSwitch == null) {
        break missingId;
      }

      // This is checked last, so if both customSwitchSwitch and pdfDownload are missing, the
      // message names customSwitchSwitch.
      id = R.id.pdfDownload;
      LinearLayout pdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (pdfDownload == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout, and another root type throws ClassCastException
      // after all four lookups pass.
      return new ViewCustomSwitchBinding((LinearLayout) rootView, customSwitchComposeLabel,
          customSwitchContainer, customSwitchLabel, customSwitchSwitch, pdfDownload);
    }
    // Here id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
