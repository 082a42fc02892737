/*
 * Holds direct references to the views of the activity_checkin_confirmation layout, whose root is
 * a LinearLayout. Callers either use one of the two inflate overloads or hand an already inflated
 * root to bind. Both routes end in bind, which resolves all ten child views by id and is the only
 * caller of the private constructor. Once built, the binding does not change: every view field is
 * final and set once, and getRoot returns the root bind received.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * An instance exists only after every required child view was found, so none of its public view
 * fields is null.
 */
public final class ActivityCheckinConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView checkinConfirmationEmailShareText;

  @NonNull
  public final LinearLayout confirmationControls;

  @NonNull
  public final SimpleCollectionView emailsCollectionView;

  @NonNull
  public final CustomTextView emailsSendAgain;

  @NonNull
  public final CustomTextView insuranceNumber;

  @NonNull
  public final LinearLayout insuranceNumberContainer;

  @NonNull
  public final LinearLayout newCheckinLink;

  @NonNull
  public final LinearLayout newSearchLink;

  @NonNull
  public final View separator;

  @NonNull
  public final ComposeView surveyView;

  /**
   * Private so that bind, after checking each lookup, is the only way to build an instance; the
   * arguments are stored as given.
   */
  private ActivityCheckinConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView checkinConfirmationEmailShareText,
      @NonNull LinearLayout confirmationControls,
      @NonNull SimpleCollectionView emailsCollectionView,
      @NonNull CustomTextView emailsSendAgain, @NonNull CustomTextView insuranceNumber,
      @NonNull LinearLayout insuranceNumberContainer, @NonNull LinearLayout newCheckinLink,
      @NonNull LinearLayout newSearchLink, @NonNull View separator,
      @NonNull ComposeView surveyView) {
    this.rootView = rootView;
    this.checkinConfirmationEmailShareText = checkinConfirmationEmailShareText;
    this.confirmationControls = confirmationControls;
    this.emailsCollectionView = emailsCollectionView;
    this.emailsSendAgain = emailsSendAgain;
    this.insuranceNumber = insuranceNumber;
    this.insuranceNumberContainer = insuranceNumberContainer;
    this.newCheckinLink = newCheckinLink;
    this.newSearchLink = newSearchLink;
    this.separator = separator;
    this.surveyView = surveyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot stays false and attaching happens below, so the view returned here is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_checkin_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Ids are checked in field order and id holds the last one tried: if the first two views are
      // found but emailsCollectionView is not, id is R.id.emailsCollectionView when the break
      // leaves the block.
      id = R.id.checkinConfirmationEmailShareText;
      CustomTextView checkinConfirmationEmailShareText = ViewBindings.findChildViewById(rootView, id);
      if (checkinConfirmationEmailShareText == null) {
        break missingId;
      }

      id = R.id.confirmationControls;
      LinearLayout confirmationControls = ViewBindings.findChildViewById(rootView, id);
      if (confirmationControls == null) {
        break missingId;
      }

      id = R.id.emailsCollectionView;
      SimpleCollectionView emailsCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (emailsCollectionView == null) {
        break missingId;
      }

      id = R.id.emailsSendAgain;
      CustomTextView emailsSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (emailsSendAgain == null) {
        break missingId;
      }

      id = R.id.insuranceNumber;
      CustomTextView insuranceNumber = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumber == null) {
        break missingId;
      }

      id = R.id.insuranceNumberContainer;
      LinearLayout insuranceNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumberContainer == null) {
        break missingId;
      }

      id = R.id.newCheckinLink;
      LinearLayout newCheckinLink = ViewBindings.findChildViewById(rootView, id);
      if (newCheckinLink == null) {
        break missingId;
      }

      id = R.id.newSearchLink;
      LinearLayout newSearchLink = ViewBindings.findChildViewById(rootView, id);
      if (newSearchLink == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.surveyView;
      ComposeView surveyView = ViewBindings.findChildViewById(rootView, id);
      if (surveyView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new ActivityCheckinConfirmationBinding((LinearLayout) rootView,
          checkinConfirmationEmailShareText, confirmationControls, emailsCollectionView,
          emailsSendAgain, insuranceNumber, insuranceNumberContainer, newCheckinLink, newSearchLink,
          separator, surveyView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
