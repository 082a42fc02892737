/*
 * Binds the alert_share layout, a LinearLayout holding three LinearLayout entries (image,
 * passbook, PDF) separated by two divider views. Both inflate overloads end in bind, which
 * resolves the five ids in field order. bind returns a binding only when every id is found; the
 * first missing id aborts it with an exception. The public fields are final, so one binding always
 * refers to the same views for its whole life.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class AlertShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View shareBoardingDivider1;

  @NonNull
  public final View shareBoardingDivider2;

  @NonNull
  public final LinearLayout shareBoardingImage;

  @NonNull
  public final LinearLayout shareBoardingPassbook;

  @NonNull
  public final LinearLayout shareBoardingPdf;

  private AlertShareBinding(@NonNull LinearLayout rootView, @NonNull View shareBoardingDivider1,
      @NonNull View shareBoardingDivider2, @NonNull LinearLayout shareBoardingImage,
      @NonNull LinearLayout shareBoardingPassbook, @NonNull LinearLayout shareBoardingPdf) {
    this.rootView = rootView;
    this.shareBoardingDivider1 = shareBoardingDivider1;
    this.shareBoardingDivider2 = shareBoardingDivider2;
    this.shareBoardingImage = shareBoardingImage;
    this.shareBoardingPassbook = shareBoardingPassbook;
    this.shareBoardingPdf = shareBoardingPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the share layout then has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams for the root, while attach false
    // keeps the return value as the root LinearLayout.
    View root = inflater.inflate(R.layout.alert_share, parent, false);
    if (attachToParent) {
      // The root is attached manually so that bind still receives the layout root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup; for example, if shareBoardingPassbook is absent, the
    // image and both dividers were found and id holds the passbook's id at the break.
    missingId: {
      id = R.id.shareBoardingDivider1;
      View shareBoardingDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (shareBoardingDivider1 == null) {
        break missingId;
      }

      id = R.id.shareBoardingDivider2;
      View shareBoardingDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (shareBoardingDivider2 == null) {
        break missingId;
      }

      id = R.id.shareBoardingImage;
      // The three share entries are typed as LinearLayout, so an entry with this id but another
      // view class throws ClassCastException instead of taking the break.
      LinearLayout shareBoardingImage = ViewBindings.findChildViewById(rootView, id);
      if (shareBoardingImage == null) {
        break missingId;
      }

      id = R.id.shareBoardingPassbook;
      LinearLayout shareBoardingPassbook = ViewBindings.findChildViewById(rootView, id);
      if (shareBoardingPassbook == null) {
        break missingId;
      }

      id = R.id.shareBoardingPdf;
      LinearLayout shareBoardingPdf = ViewBindings.findChildViewById(rootView, id);
      if (shareBoardingPdf == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a LinearLayout for this cast.
      return new AlertShareBinding((LinearLayout) rootView, shareBoardingDivider1,
          shareBoardingDivider2, shareBoardingImage, shareBoardingPassbook, shareBoardingPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, e.g. com.quanorex.android:id/shareBoardingPdf, to point
    // at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
