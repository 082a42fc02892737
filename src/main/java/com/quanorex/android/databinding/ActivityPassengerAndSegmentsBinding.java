/*
 * Binds the activity_passenger_and_segments layout to typed, non-null references: its root
 * ScrollView and sixteen views below it. Both inflate overloads end in bind, which looks up each
 * view by ID in a fixed order. The private constructor builds a binding only after every lookup
 * has succeeded. If any of the sixteen IDs is absent, no binding is produced and bind throws,
 * naming the first absent ID. The fields are final and set once, so they keep pointing at the
 * views found when bind ran.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CollectionView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * A view binding class for {@code R.layout.activity_passenger_and_segments}.
 */
public final class ActivityPassengerAndSegmentsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout agreementText;

  @NonNull
  public final TextView agreementTextDangerous;

  @NonNull
  public final TextView agreementTextDangerousLink;

  @NonNull
  public final CustomTextButton checkinSubmitButton;

  @NonNull
  public final ImageView digitalBoardingIcon;

  @NonNull
  public final LinearLayout digitalBoardingLinkLayout;

  @NonNull
  public final CustomTextView digitalBoardingLinkText;

  @NonNull
  public final CustomTextView digitalBoardingSubtext;

  @NonNull
  public final CustomTextView digitalBoardingText;

  @NonNull
  public final LinearLayout documentationRequiredContainer;

  @NonNull
  public final InformationBlockView infoDangerous;

  @NonNull
  public final LinearLayout migrationAccessContainer;

  @NonNull
  public final LinearLayout migrationInfoAccessText;

  @NonNull
  public final SimpleCollectionView passengerCollectionView;

  @NonNull
  public final CustomTextView passengerRightsTextView;

  @NonNull
  public final CollectionView segmentCollectionView;

  /**
   * Private, so instances come only from bind after each reference has passed its null check; the
   * constructor itself checks nothing.
   */
  private ActivityPassengerAndSegmentsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout agreementText, @NonNull TextView agreementTextDangerous,
      @NonNull TextView agreementTextDangerousLink,
      @NonNull CustomTextButton checkinSubmitButton, @NonNull ImageView digitalBoardingIcon,
      @NonNull LinearLayout digitalBoardingLinkLayout,
      @NonNull CustomTextView digitalBoardingLinkText,
      @NonNull CustomTextView digitalBoardingSubtext, @NonNull CustomTextView digitalBoardingText,
      @NonNull LinearLayout documentationRequiredContainer,
      @NonNull InformationBlockView infoDangerous,
      @NonNull LinearLayout migrationAccessContainer,
      @NonNull LinearLayout migrationInfoAccessText,
      @NonNull SimpleCollectionView passengerCollectionView,
      @NonNull CustomTextView passengerRightsTextView,
      @NonNull CollectionView segmentCollectionView) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.agreementTextDangerous = agreementTextDangerous;
    this.agreementTextDangerousLink = agreementTextDangerousLink;
    this.checkinSubmitButton = checkinSubmitButton;
    this.digitalBoardingIcon = digitalBoardingIcon;
    this.digitalBoardingLinkLayout = digitalBoardingLinkLayout;
    this.digitalBoardingLinkText = digitalBoardingLinkText;
    this.digitalBoardingSubtext = digitalBoardingSubtext;
    this.digitalBoardingText = digitalBoardingText;
    this.documentationRequiredContainer = documentationRequiredContainer;
    this.infoDangerous = infoDangerous;
    this.migrationAccessContainer = migrationAccessContainer;
    this.migrationInfoAccessText = migrationInfoAccessText;
    this.passengerCollectionView = passengerCollectionView;
    this.passengerRightsTextView = passengerRightsTextView;
    this.segmentCollectionView = segmentCollectionView;
  }

  /**
   * Returns the root captured in bind, narrowed to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is inflated without a parent, so layout
   * attributes on it are not resolved against a container, and the caller must attach it.
   */
  @NonNull
  public static ActivityPassengerAndSegmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengerAndSegmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here: with true, LayoutInflater returns the parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_passenger_and_segments, parent, false);
    // Attaching calls parent.addView directly, so attachToParent true requires a non-null parent
    // or it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by ID in field order. It returns a binding only when all sixteen
   * are found, and otherwise throws a NullPointerException naming the first missing ID. rootView
   * must be a ScrollView, since it is cast when the binding is built.
   */
  @NonNull
  public static ActivityPassengerAndSegmentsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set; later views are not searched. Example: if checkinSubmitButton is absent, the
    // three earlier lookups succeed and id is R.id.checkinSubmitButton at the break, so that name
    // appears in the message.
    missingId: {
      id = R.id.agreementText;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type, so a view of another class under this ID throws
      // ClassCastException rather than yielding null.
      LinearLayout agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.agreementTextDangerous;
      TextView agreementTextDangerous = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextDangerous == null) {
        break missingId;
      }

      id = R.id.agreementTextDangerousLink;
      TextView agreementTextDangerousLink = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextDangerousLink == null) {
        break missingId;
      }

      id = R.id.checkinSubmitButton;
      CustomTextButton checkinSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinSubmitButton == null) {
        break missingId;
      }

      id = R.id.digitalBoardingIcon;
      ImageView digitalBoardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingIcon == null) {
        break missingId;
      }

      id = R.id.digitalBoardingLinkLayout;
      LinearLayout digitalBoardingLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingLinkLayout == null) {
        break missingId;
      }

      id = R.id.digitalBoardingLinkText;
      CustomTextView digitalBoardingLinkText = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingLinkText == null) {
        break missingId;
      }

      id = R.id.digitalBoardingSubtext;
      CustomTextView digitalBoardingSubtext = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingSubtext == null) {
        break missingId;
      }

      id = R.id.digitalBoardingText;
      CustomTextView digitalBoardingText = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingText == null) {
        break missingId;
      }

      id = R.id.documentationRequiredContainer;
      LinearLayout documentationRequiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentationRequiredContainer == null) {
        break missingId;
      }

      id = R.id.infoDangerous;
      InformationBlockView infoDangerous = ViewBindings.findChildViewById(rootView, id);
      if (infoDangerous == null) {
        break missingId;
      }

      id = R.id.migrationAccessContainer;
      LinearLayout migrationAccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (migrationAccessContainer == null) {
        break missingId;
      }

      id = R.id.migrationInfoAccessText;
      LinearLayout migrationInfoAccessText = ViewBindings.findChildViewById(rootView, id);
      if (migrationInfoAccessText == null) {
        break missingId;
      }

      id = R.id.passengerCollectionView;
      SimpleCollectionView passengerCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCollectionView == null) {
        break missingId;
      }

      id = R.id.passengerRightsTextView;
      CustomTextView passengerRightsTextView = ViewBindings.findChildViewById(rootView, id);
      if (passengerRightsTextView == null) {
        break missingId;
      }

      id = R.id.segmentCollectionView;
      CollectionView segmentCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (segmentCollectionView == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds, so a root of another type still
      // throws ClassCastException even when all children are present.
      return new ActivityPassengerAndSegmentsBinding((ScrollView) rootView, agreementText,
          agreementTextDangerous, agreementTextDangerousLink, checkinSubmitButton,
          digitalBoardingIcon, digitalBoardingLinkLayout, digitalBoardingLinkText,
          digitalBoardingSubtext, digitalBoardingText, documentationRequiredContainer,
          infoDangerous, migrationAccessContainer, migrationInfoAccessText, passengerCollectionView,
          passengerRightsTextView, segmentCollectionView);
    }
    // getResourceName renders the numeric ID as a package:type/entry name, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
