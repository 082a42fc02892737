/*
 * Binds the six public view fields of the activity_biometric_tutorial layout, whose root must be a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind looks up the six ids in
 * field order and returns a binding only when all are found. The first miss ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityBiometricTutorialBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts rootView to FrameLayout only after all six lookups succeed, so
   * a wrong root type surfaces as a ClassCastException rather than as the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView back;

  @NonNull
  public final CustomTextView nextButton;

  @NonNull
  public final CustomTextView previousButton;

  @NonNull
  public final LinearLayout stepIndicator;

  @NonNull
  public final ViewPager tutorialStepsViewPager;

  @NonNull
  public final TabLayout tutorialStepsViewPagerIndicator;

  private ActivityBiometricTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView back, @NonNull CustomTextView nextButton,
      @NonNull CustomTextView previousButton, @NonNull LinearLayout stepIndicator,
      @NonNull ViewPager tutorialStepsViewPager,
      @NonNull TabLayout tutorialStepsViewPagerIndicator) {
    this.rootView = rootView;
    this.back = back;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.stepIndicator = stepIndicator;
    this.tutorialStepsViewPager = tutorialStepsViewPager;
    this.tutorialStepsViewPagerIndicator = tutorialStepsViewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches, so the inflated root, not the parent, is what bind receives.
    // attachToParent true requires a non-null parent, because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.activity_biometric_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that, on break, it still holds the id that had no match. For
    // example, if tutorialStepsViewPager is missing, the four earlier lookups succeed and the
    // block exits with id equal to R.id.tutorialStepsViewPager.
    missingId: {
      id = R.id.back;
      CustomTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CustomTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      CustomTextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.stepIndicator;
      LinearLayout stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.tutorialStepsViewPager;
      ViewPager tutorialStepsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStepsViewPager == null) {
        break missingId;
      }

      id = R.id.tutorialStepsViewPagerIndicator;
      TabLayout tutorialStepsViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStepsViewPagerIndicator == null) {
        break missingId;
      }

      return new ActivityBiometricTutorialBinding((FrameLayout) rootView, back, nextButton,
          previousButton, stepIndicator, tutorialStepsViewPager, tutorialStepsViewPagerIndicator);
    }
    // The resource name, not the number, goes into the message, so the example above yields a
    // message ending in "id/tutorialStepsViewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
