/*
 * Binds the views of the activity_user_profile layout to typed, non-null public fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout without attaching
 * it, add the result to a parent when asked, and pass the root to bind. bind looks up each of the
 * thirty-eight required children by id in a fixed order and builds the binding only when every one
 * is present. The first absent view ends the search and is named in a NullPointerException. An
 * instance holds only final view references, all inside the one tree returned by getRoot.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.NavigateToSectionView;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * end in bind, so every instance has passed the full presence check.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type comes from the cast in bind,
   * so a layout whose root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and bind passes a non-null view
   * for each, so callers can use them without null checks.
   */
  @NonNull
  public final CustomTextView accumulatedPoints;

  @NonNull
  public final Space accumulatedPointsPosition;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final NavigateToSectionView balance;

  @NonNull
  public final NavigateToSectionView beneficiaries;

  @NonNull
  public final NavigateToSectionView benefits;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final NavigateToSectionView cards;

  @NonNull
  public final LinearLayout closeSessionContainer;

  @NonNull
  public final NavigateToSectionView documents;

  @NonNull
  public final ProgressBar eliteProgressBar;

  @NonNull
  public final LinearLayout eliteProgressContainer;

  @NonNull
  public final CustomTextView eliteProgressTarget;

  @NonNull
  public final CustomSwitchView enableFingerprintAccessSwitch;

  @NonNull
  public final CustomTextView finalizeDate;

  @NonNull
  public final CustomTextView initDay;

  @NonNull
  public final LinearLayout nextLevelCardContainer;

  @NonNull
  public final AppCompatImageView nextLevelCardInfo;

  @NonNull
  public final CustomTextView nextLevelCardRequiredLabel;

  @NonNull
  public final CustomTextView nextLevelCardText;

  /**
   * Typed as plain View, so any view class that carries this id is accepted by the lookup.
   */
  @NonNull
  public final View nextLevelCardTriangle;

  @NonNull
  public final CustomTextView nextLevelCardUpgradeReady;

  @NonNull
  public final CustomTextView nextLevelLabel;

  @NonNull
  public final NavigateToSectionView partners;

  @NonNull
  public final LinearLayout periodContainer;

  @NonNull
  public final NavigateToSectionView phones;

  @NonNull
  public final CustomTextView profileName;

  @NonNull
  public final LinearLayout progressEliteRequired;

  /**
   * Declared as AppCompatRadioButton, so the view under this id must be that class or a subclass,
   * or the assignment in bind throws.
   */
  @NonNull
  public final AppCompatRadioButton progressEliteRequiredRadio;

  @NonNull
  public final CustomTextView progressEliteRequiredText;

  @NonNull
  public final LinearLayout progressFlightsRequired;

  @NonNull
  public final AppCompatRadioButton progressFlightsRequiredRadio;

  @NonNull
  public final CustomTextView progressFlightsRequiredText;

  @NonNull
  public final LinearLayout progressRequiredContainer;

  @NonNull
  public final CustomTextView requiredElite;

  @NonNull
  public final LinearLayout requiredEliteContainer;

  @NonNull
  public final NavigateToSectionView subscriptions;

  @NonNull
  public final CustomTextView userIdView;

  /**
   * Arguments must arrive in exactly this order; many parameters share a type, such as the ten
   * NavigateToSectionView and fifteen CustomTextView ones, so a swapped argument still compiles
   * but binds the wrong view. Adding a view needs a field, a parameter here, an assignment, a
   * lookup in bind and an argument in the same position of the call there.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView accumulatedPoints, @NonNull Space accumulatedPointsPosition,
      @NonNull ImageButton back, @NonNull NavigateToSectionView balance,
      @NonNull NavigateToSectionView beneficiaries, @NonNull NavigateToSectionView benefits,
      @NonNull ImageView cardImage, @NonNull NavigateToSectionView cards,
      @NonNull LinearLayout closeSessionContainer, @NonNull NavigateToSectionView documents,
      @NonNull ProgressBar eliteProgressBar, @NonNull LinearLayout eliteProgressContainer,
      @NonNull CustomTextView eliteProgressTarget,
      @NonNull CustomSwitchView enableFingerprintAccessSwitch, @NonNull CustomTextView finalizeDate,
      @NonNull CustomTextView initDay, @NonNull LinearLayout nextLevelCardContainer,
      @NonNull AppCompatImageView nextLevelCardInfo,
      @NonNull CustomTextView nextLevelCardRequiredLabel, @NonNull CustomTextView nextLevelCardText,
      @NonNull View nextLevelCardTriangle, @NonNull CustomTextView nextLevelCardUpgradeReady,
      @NonNull CustomTextView nextLevelLabel, @NonNull NavigateToSectionView partners,
      @NonNull LinearLayout periodContainer, @NonNull NavigateToSectionView phones,
      @NonNull CustomTextView profileName, @NonNull LinearLayout progressEliteRequired,
      @NonNull AppCompatRadioButton progressEliteRequiredRadio,
      @NonNull CustomTextView progressEliteRequiredText,
      @NonNull LinearLayout progressFlightsRequired,
      @NonNull AppCompatRadioButton progressFlightsRequiredRadio,
      @NonNull CustomTextView progressFlightsRequiredText,
      @NonNull LinearLayout progressRequiredContainer, @NonNull CustomTextView requiredElite,
      @NonNull LinearLayout requiredEliteContainer, @NonNull NavigateToSectionView subscriptions,
      @NonNull CustomTextView userIdView) {
    this.rootView = rootView;
    this.accumulatedPoints = accumulatedPoints;
    this.accumulatedPointsPosition = accumulatedPointsPosition;
    this.back = back;
    this.balance = balance;
    this.beneficiaries = beneficiaries;
    this.benefits = benefits;
    this.cardImage = cardImage;
    this.cards = cards;
    this.closeSessionContainer = closeSessionContainer;
    this.documents = documents;
    this.eliteProgressBar = eliteProgressBar;
    this.eliteProgressContainer = eliteProgressContainer;
    this.eliteProgressTarget = eliteProgressTarget;
    this.enableFingerprintAccessSwitch = enableFingerprintAccessSwitch;
    this.finalizeDate = finalizeDate;
    this.initDay = initDay;
    this.nextLevelCardContainer = nextLevelCardContainer;
    this.nextLevelCardInfo = nextLevelCardInfo;
    this.nextLevelCardRequiredLabel = nextLevelCardRequiredLabel;
    this.nextLevelCardText = nextLevelCardText;
    this.nextLevelCardTriangle = nextLevelCardTriangle;
    this.nextLevelCardUpgradeReady = nextLevelCardUpgradeReady;
    this.nextLevelLabel = nextLevelLabel;
    this.partners = partners;
    this.periodContainer = periodContainer;
    this.phones = phones;
    this.profileName = profileName;
    this.progressEliteRequired = progressEliteRequired;
    this.progressEliteRequiredRadio = progressEliteRequiredRadio;
    this.progressEliteRequiredText = progressEliteRequiredText;
    this.progressFlightsRequired = progressFlightsRequired;
    this.progressFlightsRequiredRadio = progressFlightsRequiredRadio;
    this.progressFlightsRequiredText = progressFlightsRequiredText;
    this.progressRequiredContainer = progressRequiredContainer;
    this.requiredElite = requiredElite;
    this.requiredEliteContainer = requiredEliteContainer;
    this.subscriptions = subscriptions;
    this.userIdView = userIdView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the view given to bind, not
   * any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes are not turned into LayoutParams until it is added somewhere.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // Attaching by hand after inflation keeps root as the inflated view instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already joined parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, including one inflated elsewhere, but
   * that view must itself be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // break missingId skips the return and lands on the throw below, with id still holding the
    // constant of the lookup that failed; the return is the block's only other way out.
    missingId: {
      // Lookups run in alphabetical field order; with two views absent, for example back and
      // cards, only back is reported, because the search stops at the first null.
      id = R.id.accumulatedPoints;
      // findChildViewById is generic, so a view that has the right id but a different class fails
      // with ClassCastException at this assignment instead of reaching the null check.
      CustomTextView accumulatedPoints = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedPoints == null) {
        break missingId;
      }

      id = R.id.accumulatedPointsPosition;
      Space accumulatedPointsPosition = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedPointsPosition == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance;
      NavigateToSectionView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.beneficiaries;
      NavigateToSectionView beneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaries == null) {
        break missingId;
      }

      id = R.id.benefits;
      NavigateToSectionView benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cards;
      NavigateToSectionView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.closeSessionContainer;
      LinearLayout closeSessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeSessionContainer == null) {
        break missingId;
      }

      id = R.id.documents;
      NavigateToSectionView documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.eliteProgressBar;
      ProgressBar eliteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eliteProgressBar == null) {
        break missingId;
      }

      id = R.id.eliteProgressContainer;
      LinearLayout eliteProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (eliteProgressContainer == null) {
        break missingId;
      }

      id = R.id.eliteProgressTarget;
      CustomTextView eliteProgressTarget = ViewBindings.findChildViewById(rootView, id);
      if (eliteProgressTarget == null) {
        break missingId;
      }

      id = R.id.enableFingerprintAccessSwitch;
      // The switch must be a CustomSwitchView or subclass; an ordinary view under this id throws
      // at this assignment.
      CustomSwitchView enableFingerprintAccessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableFingerprintAccessSwitch == null) {
        break missingId;
      }

      id = R.id.finalizeDate;
      CustomTextView finalizeDate = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDate == null) {
        break missingId;
      }

      id = R.id.initDay;
      CustomTextView initDay = ViewBindings.findChildViewById(rootView, id);
      if (initDay == null) {
        break missingId;
      }

      id = R.id.nextLevelCardContainer;
      LinearLayout nextLevelCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelCardContainer == null) {
        break missingId;
      }

      id = R.id.nextLevelCardInfo;
      AppCompatImageView nextLevelCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelCardInfo == null) {
        break missingId;
      }

      id = R.id.nextLevelCardRequiredLabel;
      CustomTextView nextLevelCardRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelCardRequiredLabel == null) {
        break missingId;
      }

      id = R.id.nextLevelCardText;
      CustomTextView nextLevelCardText = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelCardText == null) {
        break missingId;
      }

      id = R.id.nextLevelCardTriangle;
      // This lookup can only fail by returning null, since View accepts any class.
      View nextLevelCardTriangle = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelCardTriangle == null) {
        break missingId;
      }

      id = R.id.nextLevelCardUpgradeReady;
      CustomTextView nextLevelCardUpgradeReady = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelCardUpgradeReady == null) {
        break missingId;
      }

      id = R.id.nextLevelLabel;
      CustomTextView nextLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelLabel == null) {
        break missingId;
      }

      id = R.id.partners;
      NavigateToSectionView partners = ViewBindings.findChildViewById(rootView, id);
      if (partners == null) {
        break missingId;
      }

      id = R.id.periodContainer;
      LinearLayout periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.phones;
      NavigateToSectionView phones = ViewBindings.findChildViewById(rootView, id);
      if (phones == null) {
        break missingId;
      }

      id = R.id.profileName;
      CustomTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.progressEliteRequired;
      LinearLayout progressEliteRequired = ViewBindings.findChildViewById(rootView, id);
      if (progressEliteRequired == null) {
        break missingId;
      }

      id = R.id.progressEliteRequiredRadio;
      // Same class rule as progressFlightsRequiredRadio below: both must be AppCompatRadioButton
      // instances.
      AppCompatRadioButton progressEliteRequiredRadio = ViewBindings.findChildViewById(rootView, id);
      if (progressEliteRequiredRadio == null) {
        break missingId;
      }

      id = R.id.progressEliteRequiredText;
      CustomTextView progressEliteRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (progressEliteRequiredText == null) {
        break missingId;
      }

      id = R.id.progressFlightsRequired;
      LinearLayout progressFlightsRequired = ViewBindings.findChildViewById(rootView, id);
      if (progressFlightsRequired == null) {
        break missingId;
      }

      id = R.id.progressFlightsRequiredRadio;
      AppCompatRadioButton progressFlightsRequiredRadio = ViewBindings.findChildViewById(rootView, id);
      if (progressFlightsRequiredRadio == null) {
        break missingId;
      }

      id = R.id.progressFlightsRequiredText;
      CustomTextView progressFlightsRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (progressFlightsRequiredText == null) {
        break missingId;
      }

      id = R.id.progressRequiredContainer;
      LinearLayout progressRequiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressRequiredContainer == null) {
        break missingId;
      }

      id = R.id.requiredElite;
      CustomTextView requiredElite = ViewBindings.findChildViewById(rootView, id);
      if (requiredElite == null) {
        break missingId;
      }

      id = R.id.requiredEliteContainer;
      LinearLayout requiredEliteContainer = ViewBindings.findChildViewById(rootView, id);
      if (requiredEliteContainer == null) {
        break missingId;
      }

      id = R.id.subscriptions;
      NavigateToSectionView subscriptions = ViewBindings.findChildViewById(rootView, id);
      if (subscriptions == null) {
        break missingId;
      }

      id = R.id.userIdView;
      CustomTextView userIdView = ViewBindings.findChildViewById(rootView, id);
      if (userIdView == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups returned non-null; the LinearLayout cast
      // happens here, after every check, so a wrongly typed root is found last.
      return new ActivityUserProfileBinding((LinearLayout) rootView, accumulatedPoints,
          accumulatedPointsPosition, back, balance, beneficiaries, benefits, cardImage, cards,
          closeSessionContainer, documents, eliteProgressBar, eliteProgressContainer,
          eliteProgressTarget, enableFingerprintAccessSwitch, finalizeDate, initDay,
          nextLevelCardContainer, nextLevelCardInfo, nextLevelCardRequiredLabel, nextLevelCardText,
          nextLevelCardTriangle, nextLevelCardUpgradeReady, nextLevelLabel, partners,
          periodContainer, phones, profileName, progressEliteRequired, progressEliteRequiredRadio,
          progressEliteRequiredText, progressFlightsRequired, progressFlightsRequiredRadio,
          progressFlightsRequiredText, progressRequiredContainer, requiredElite,
          requiredEliteContainer, subscriptions, userIdView);
    }
    // getResourceName gives a name of the form package:type/entry, such as one ending in id/back
    // when the back view is absent; an id the resources do not know would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message, for example "Missing required view with ID: " followed by that name, is what
    // tells which view was absent; the exception type alone does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
