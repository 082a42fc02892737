/*
 * Binds the beneficiary management screen: inflate loads R.layout.activity_manage_beneficiaries,
 * bind resolves its eleven required child views by id, and the private constructor stores them
 * together with the ConstraintLayout root. A lookup that returns null stops binding and throws
 * with that id's resource name, so a returned binding always has every field set.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionScrollLetter;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityManageBeneficiariesBinding implements ViewBinding {
  /**
   * The root type is fixed by the cast in bind; a layout whose top element is not a
   * ConstraintLayout passes the lookups and then fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomControlsView addBeneficiaryButton;

  @NonNull
  public final ImageView addDocumentPlaceHolderImage;

  @NonNull
  public final SimpleCollectionView beneficiariesCollection;

  /**
   * This is the androidx.appcompat SearchView, so a layout that declares the framework
   * android.widget.SearchView under this id fails the cast when bind assigns it.
   */
  @NonNull
  public final SearchView beneficiariesSearchView;

  @NonNull
  public final LinearLayout emptyMessage;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final SimpleCollectionScrollLetter linearScrollLetter;

  @NonNull
  public final ScrollView scrollCustomView;

  @NonNull
  public final CustomTextView searchPlaceholderText;

  @NonNull
  public final CustomTextView searchPlaceholderTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so bind is the only way to create one, and it checks each argument for null first.
   */
  private ActivityManageBeneficiariesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomControlsView addBeneficiaryButton,
      @NonNull ImageView addDocumentPlaceHolderImage,
      @NonNull SimpleCollectionView beneficiariesCollection,
      @NonNull SearchView beneficiariesSearchView, @NonNull LinearLayout emptyMessage,
      @NonNull FrameLayout frameBottom, @NonNull SimpleCollectionScrollLetter linearScrollLetter,
      @NonNull ScrollView scrollCustomView, @NonNull CustomTextView searchPlaceholderText,
      @NonNull CustomTextView searchPlaceholderTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addBeneficiaryButton = addBeneficiaryButton;
    this.addDocumentPlaceHolderImage = addDocumentPlaceHolderImage;
    this.beneficiariesCollection = beneficiariesCollection;
    this.beneficiariesSearchView = beneficiariesSearchView;
    this.emptyMessage = emptyMessage;
    this.frameBottom = frameBottom;
    this.linearScrollLetter = linearScrollLetter;
    this.scrollCustomView = scrollCustomView;
    this.searchPlaceholderText = searchPlaceholderText;
    this.searchPlaceholderTitle = searchPlaceholderTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageBeneficiariesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes get no parent to build params from, and the
    // returned root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's root rather than
    // the parent; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_manage_beneficiaries, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageBeneficiariesBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the error after the block names exactly the lookup that
    // failed.
    int id;
    // A break from this block skips the return and falls through to the throw, so missing views
    // are never passed to the constructor.
    missingId: {
      id = R.id.addBeneficiaryButton;
      BottomControlsView addBeneficiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (addBeneficiaryButton == null) {
        break missingId;
      }

      id = R.id.addDocumentPlaceHolderImage;
      ImageView addDocumentPlaceHolderImage = ViewBindings.findChildViewById(rootView, id);
      if (addDocumentPlaceHolderImage == null) {
        break missingId;
      }

      id = R.id.beneficiariesCollection;
      SimpleCollectionView beneficiariesCollection = ViewBindings.findChildViewById(rootView, id);
      if (beneficiariesCollection == null) {
        break missingId;
      }

      id = R.id.beneficiariesSearchView;
      SearchView beneficiariesSearchView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiariesSearchView == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      LinearLayout emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.frameBottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.linearScrollLetter;
      // Example: if linearScrollLetter is absent, the six lookups before it succeed, this one
      // returns null and breaks with id equal to R.id.linearScrollLetter, scrollCustomView and the
      // later lookups are skipped, and the message names linearScrollLetter.
      SimpleCollectionScrollLetter linearScrollLetter = ViewBindings.findChildViewById(rootView, id);
      if (linearScrollLetter == null) {
        break missingId;
      }

      id = R.id.scrollCustomView;
      ScrollView scrollCustomView = ViewBindings.findChildViewById(rootView, id);
      if (scrollCustomView == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderText;
      CustomTextView searchPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderText == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderTitle;
      CustomTextView searchPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      return new ActivityManageBeneficiariesBinding((ConstraintLayout) rootView, addBeneficiaryButton, addDocumentPlaceHolderImage, beneficiariesCollection, beneficiariesSearchView, emptyMessage, frameBottom, linearScrollLetter, scrollCustomView, searchPlaceholderText, searchPlaceholderTitle, viewSeparator);
    }
    // Turns the failed numeric id into its resource name for the message; reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
