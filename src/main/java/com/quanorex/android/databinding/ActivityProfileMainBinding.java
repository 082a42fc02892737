/*
 * Holds typed references to the views of the activity_profile_main layout so that callers can
 * reach each one without looking it up again. Either inflate method builds the view tree and hands
 * its root to bind, which looks up every required child by resource ID in a fixed order. Only once
 * every lookup has succeeded is an instance built, with each reference stored in a final field.
 * The first ID that cannot be found stops the binding with a NullPointerException that names that
 * resource, so no half-filled binding is ever returned.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.ScrollViewExt;
import com.quanorex.user.main.ui.view.CircularProgressView;
import com.quanorex.user.main.ui.view.MenuWithIconView;
import com.quanorex.user.main.ui.view.ProfileHeaderView;

/**
 * Instances are immutable: each field is assigned once in the private constructor and never
 * changes afterwards. getRoot satisfies the ViewBinding contract, so code that works with any
 * ViewBinding can take this object as well.
 */
public final class ActivityProfileMainBinding implements ViewBinding {
  /**
   * Private because callers reach it only through getRoot. It is typed RelativeLayout because bind
   * casts the root it receives to that class before it builds the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addGoogleWallet;

  @NonNull
  public final LinearLayout aviosRedemptionLayout;

  @NonNull
  public final LinearLayout claimsLayout;

  @NonNull
  public final LinearLayout goToAviosNotAnnotatedLayout;

  @NonNull
  public final CustomTextView labelAviosAndFlyAccount;

  @NonNull
  public final LinearLayout lyMainNavigateToTransactions;

  /**
   * Bound under the ID partners_compose_view, which is written in snake case, unlike the
   * camel-case IDs around it. Renaming the field does not rename the ID, and the reverse is also
   * true.
   */
  @NonNull
  public final ComposeView partnersComposeView;

  @NonNull
  public final BottomControlsView profileMainBottomControls;

  @NonNull
  public final LinearLayout profileMainButtonPartners;

  @NonNull
  public final LinearLayout profileMainButtonPhoneInternational;

  @NonNull
  public final LinearLayout profileMainButtonPhoneNational;

  @NonNull
  public final CustomTextView profileMainButtonSeeCard;

  /**
   * This and profileMainButtonTransactions2 are separate views with separate IDs and different
   * types, a FrameLayout here and a LinearLayout there. Changing the element type of either one in
   * the layout means changing its declared type in both the field and bind.
   */
  @NonNull
  public final FrameLayout profileMainButtonTransactions;

  @NonNull
  public final LinearLayout profileMainButtonTransactions2;

  @NonNull
  public final LinearLayout profileMainContainerPhones;

  @NonNull
  public final LinearLayout profileMainContainerPhonesLoading;

  @NonNull
  public final FrameLayout profileMainContainerSeeCard;

  /**
   * Declared as a plain View, so the element that carries this ID may be of any View subclass
   * without a type mismatch in bind.
   */
  @NonNull
  public final View profileMainDividerPhones;

  /**
   * Shares its type with profileMainInvisibleHeaderView, but the two are looked up under different
   * IDs, so they are two distinct view instances.
   */
  @NonNull
  public final ProfileHeaderView profileMainHeaderView;

  @NonNull
  public final ImageView profileMainImageSeeCard;

  @NonNull
  public final ProfileHeaderView profileMainInvisibleHeaderView;

  @NonNull
  public final CustomTextView profileMainLabelPhoneInternational;

  @NonNull
  public final CustomTextView profileMainLabelPhoneNational;

  @NonNull
  public final CustomTextView profileMainLabelProgressPeriod;

  @NonNull
  public final CustomTextView profileMainLabelProgressText;

  @NonNull
  public final CustomTextView profileMainLabelTransactionsAmount;

  @NonNull
  public final MenuWithIconView profileMainMenuAccountConfiguration;

  @NonNull
  public final MenuWithIconView profileMainMenuBeneficiaries;

  @NonNull
  public final MenuWithIconView profileMainMenuDocuments;

  @NonNull
  public final MenuWithIconView profileMainMenuFamilyAccount;

  @NonNull
  public final MenuWithIconView profileMainMenuFlightPreferences;

  @NonNull
  public final MenuWithIconView profileMainMenuInvitations;

  @NonNull
  public final MenuWithIconView profileMainMenuProfileCards;

  @NonNull
  public final MenuWithIconView profileMainMenuUserInfo;

  @NonNull
  public final MenuWithIconView profileMainPlainBonds;

  @NonNull
  public final CircularProgressView profileMainProgressElitePoints;

  @NonNull
  public final CircularProgressView profileMainProgressFlights;

  @NonNull
  public final ScrollViewExt profileMainScrollView;

  @NonNull
  public final CustomSwitchView profileMainSwitchFingerprint;

  /**
   * The lower-case "label" in this name matches the ID as it stands in R.id. Code that refers to
   * the field or the ID has to use this exact spelling.
   */
  @NonNull
  public final CustomTextView profileMainlabelAviosAmount;

  private ActivityProfileMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addGoogleWallet, @NonNull LinearLayout aviosRedemptionLayout,
      @NonNull LinearLayout claimsLayout, @NonNull LinearLayout goToAviosNotAnnotatedLayout,
      @NonNull CustomTextView labelAviosAndFlyAccount,
      @NonNull LinearLayout lyMainNavigateToTransactions, @NonNull ComposeView partnersComposeView,
      @NonNull BottomControlsView profileMainBottomControls,
      @NonNull LinearLayout profileMainButtonPartners,
      @NonNull LinearLayout profileMainButtonPhoneInternational,
      @NonNull LinearLayout profileMainButtonPhoneNational,
      @NonNull CustomTextView profileMainButtonSeeCard,
      @NonNull FrameLayout profileMainButtonTransactions,
      @NonNull LinearLayout profileMainButtonTransactions2,
      @NonNull LinearLayout profileMainContainerPhones,
      @NonNull LinearLayout profileMainContainerPhonesLoading,
      @NonNull FrameLayout profileMainContainerSeeCard, @NonNull View profileMainDividerPhones,
      @NonNull ProfileHeaderView profileMainHeaderView, @NonNull ImageView profileMainImageSeeCard,
      @NonNull ProfileHeaderView profileMainInvisibleHeaderView,
      @NonNull CustomTextView profileMainLabelPhoneInternational,
      @NonNull CustomTextView profileMainLabelPhoneNational,
      @NonNull CustomTextView profileMainLabelProgressPeriod,
      @NonNull CustomTextView profileMainLabelProgressText,
      @NonNull CustomTextView profileMainLabelTransactionsAmount,
      @NonNull MenuWithIconView profileMainMenuAccountConfiguration,
      @NonNull MenuWithIconView profileMainMenuBeneficiaries,
      @NonNull MenuWithIconView profileMainMenuDocuments,
      @NonNull MenuWithIconView profileMainMenuFamilyAccount,
      @NonNull MenuWithIconView profileMainMenuFlightPreferences,
      @NonNull MenuWithIconView profileMainMenuInvitations,
      @NonNull MenuWithIconView profileMainMenuProfileCards,
      @NonNull MenuWithIconView profileMainMenuUserInfo,
      @NonNull MenuWithIconView profileMainPlainBonds,
      @NonNull CircularProgressView profileMainProgressElitePoints,
      @NonNull CircularProgressView profileMainProgressFlights,
      @NonNull ScrollViewExt profileMainScrollView,
      @NonNull CustomSwitchView profileMainSwitchFingerprint,
      @NonNull CustomTextView profileMainlabelAviosAmount) {
    // Plain assignments with no checks, which is safe only because bind has already rejected any
    // null before it calls here.
    this.rootView = rootView;
    this.addGoogleWallet = addGoogleWallet;
    this.aviosRedemptionLayout = aviosRedemptionLayout;
    this.claimsLayout = claimsLayout;
    this.goToAviosNotAnnotatedLayout = goToAviosNotAnnotatedLayout;
    this.labelAviosAndFlyAccount = labelAviosAndFlyAccount;
    this.lyMainNavigateToTransactions = lyMainNavigateToTransactions;
    this.partnersComposeView = partnersComposeView;
    this.profileMainBottomControls = profileMainBottomControls;
    this.profileMainButtonPartners = profileMainButtonPartners;
    this.profileMainButtonPhoneInternational = profileMainButtonPhoneInternational;
    this.profileMainButtonPhoneNational = profileMainButtonPhoneNational;
    this.profileMainButtonSeeCard = profileMainButtonSeeCard;
    this.profileMainButtonTransactions = profileMainButtonTransactions;
    this.profileMainButtonTransactions2 = profileMainButtonTransactions2;
    this.profileMainContainerPhones = profileMainContainerPhones;
    this.profileMainContainerPhonesLoading = profileMainContainerPhonesLoading;
    this.profileMainContainerSeeCard = profileMainContainerSeeCard;
    this.profileMainDividerPhones = profileMainDividerPhones;
    this.profileMainHeaderView = profileMainHeaderView;
    this.profileMainImageSeeCard = profileMainImageSeeCard;
    this.profileMainInvisibleHeaderView = profileMainInvisibleHeaderView;
    this.profileMainLabelPhoneInternational = profileMainLabelPhoneInternational;
    this.profileMainLabelPhoneNational = profileMainLabelPhoneNational;
    this.profileMainLabelProgressPeriod = profileMainLabelProgressPeriod;
    this.profileMainLabelProgressText = profileMainLabelProgressText;
    this.profileMainLabelTransactionsAmount = profileMainLabelTransactionsAmount;
    this.profileMainMenuAccountConfiguration = profileMainMenuAccountConfiguration;
    this.profileMainMenuBeneficiaries = profileMainMenuBeneficiaries;
    this.profileMainMenuDocuments = profileMainMenuDocuments;
    this.profileMainMenuFamilyAccount = profileMainMenuFamilyAccount;
    this.profileMainMenuFlightPreferences = profileMainMenuFlightPreferences;
    this.profileMainMenuInvitations = profileMainMenuInvitations;
    this.profileMainMenuProfileCards = profileMainMenuProfileCards;
    this.profileMainMenuUserInfo = profileMainMenuUserInfo;
    this.profileMainPlainBonds = profileMainPlainBonds;
    this.profileMainProgressElitePoints = profileMainProgressElitePoints;
    this.profileMainProgressFlights = profileMainProgressFlights;
    this.profileMainScrollView = profileMainScrollView;
    this.profileMainSwitchFingerprint = profileMainSwitchFingerprint;
    this.profileMainlabelAviosAmount = profileMainlabelAviosAmount;
  }

  /**
   * Returns the same RelativeLayout that bind received, so a caller can pass it to setContentView
   * or add it to another parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent set to false. With no parent, LayoutInflater does not
   * turn the root element's layout_ attributes into LayoutParams. The caller, for example
   * setContentView, is left to supply them.
   */
  @NonNull
  public static ActivityProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView
   * with no null check and a null parent throws there.
   */
  @NonNull
  public static ActivityProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when the caller asked to attach. This
    // way LayoutInflater returns the layout's own root rather than the parent, and bind needs that
    // root. When parent is given, it still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_profile_main, parent, false);
    // Attaching by hand after inflating has the same effect as letting the inflater attach, but it
    // keeps the return value pointing at the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent. If a required child is missing, the root
    // therefore stays attached to the parent even though a NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Can also be called directly on a view that was inflated elsewhere, as long as it is the root
   * of this layout. Each required ID must be found below it, and the view itself must be a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityProfileMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, ready for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block, so control jumps straight to the error
    // path below and skips any lookups still to come. Only the first missing ID, in this order, is
    // ever reported.
    missingId: {
      // The ID is stored before each lookup. If the stores came after the lookups, a break would
      // report the previous view's ID instead of the one that was missing.
      id = R.id.addGoogleWallet;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // The generic result is cast to the declared local type, so a view found under this ID but
      // of another class throws ClassCastException instead of breaking out of the block.
      ImageView addGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      // A null result means that no descendant carries this ID in the inflated layout, for example
      // in a layout variant that leaves the view out. That is treated as fatal rather than as an
      // optional view.
      if (addGoogleWallet == null) {
        break missingId;
      }

      id = R.id.aviosRedemptionLayout;
      LinearLayout aviosRedemptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (aviosRedemptionLayout == null) {
        break missingId;
      }

      id = R.id.claimsLayout;
      LinearLayout claimsLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimsLayout == null) {
        break missingId;
      }

      id = R.id.goToAviosNotAnnotatedLayout;
      LinearLayout goToAviosNotAnnotatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToAviosNotAnnotatedLayout == null) {
        break missingId;
      }

      id = R.id.labelAviosAndFlyAccount;
      CustomTextView labelAviosAndFlyAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelAviosAndFlyAccount == null) {
        break missingId;
      }

      id = R.id.lyMainNavigateToTransactions;
      LinearLayout lyMainNavigateToTransactions = ViewBindings.findChildViewById(rootView, id);
      if (lyMainNavigateToTransactions == null) {
        break missingId;
      }

      // The resource ID is written in snake case while the local variable is in camel case. The
      // error message would show the snake-case name.
      id = R.id.partners_compose_view;
      ComposeView partnersComposeView = ViewBindings.findChildViewById(rootView, id);
      if (partnersComposeView == null) {
        break missingId;
      }

      id = R.id.profileMainBottomControls;
      BottomControlsView profileMainBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (profileMainBottomControls == null) {
        break missingId;
      }

      id = R.id.profileMainButtonPartners;
      LinearLayout profileMainButtonPartners = ViewBindings.findChildViewById(rootView, id);
      if (profileMainButtonPartners == null) {
        break missingId;
      }

      id = R.id.profileMainButtonPhoneInternational;
      LinearLayout profileMainButtonPhoneInternational = ViewBindings.findChildViewById(rootView, id);
      if (profileMainButtonPhoneInternational == null) {
        break missingId;
      }

      id = R.id.profileMainButtonPhoneNational;
      LinearLayout profileMainButtonPhoneNational = ViewBindings.findChildViewById(rootView, id);
      if (profileMainButtonPhoneNational == null) {
        break missingId;
      }

      id = R.id.profileMainButtonSeeCard;
      CustomTextView profileMainButtonSeeCard = ViewBindings.findChildViewById(rootView, id);
      if (profileMainButtonSeeCard == null) {
        break missingId;
      }

      id = R.id.profileMainButtonTransactions;
      FrameLayout profileMainButtonTransactions = ViewBindings.findChildViewById(rootView, id);
      if (profileMainButtonTransactions == null) {
        break missingId;
      }

      id = R.id.profileMainButtonTransactions2;
      LinearLayout profileMainButtonTransactions2 = ViewBindings.findChildViewById(rootView, id);
      if (profileMainButtonTransactions2 == null) {
        break missingId;
      }

      id = R.id.profileMainContainerPhones;
      LinearLayout profileMainContainerPhones = ViewBindings.findChildViewById(rootView, id);
      if (profileMainContainerPhones == null) {
        break missingId;
      }

      id = R.id.profileMainContainerPhonesLoading;
      LinearLayout profileMainContainerPhonesLoading = ViewBindings.findChildViewById(rootView, id);
      if (profileMainContainerPhonesLoading == null) {
        break missingId;
      }

      id = R.id.profileMainContainerSeeCard;
      FrameLayout profileMainContainerSeeCard = ViewBindings.findChildViewById(rootView, id);
      if (profileMainContainerSeeCard == null) {
        break missingId;
      }

      // A plain View target type accepts whatever element carries this ID, so only a missing ID
      // can fail here, never a type mismatch.
      id = R.id.profileMainDividerPhones;
      View profileMainDividerPhones = ViewBindings.findChildViewById(rootView, id);
      if (profileMainDividerPhones == null) {
        break missingId;
      }

      id = R.id.profileMainHeaderView;
      ProfileHeaderView profileMainHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileMainHeaderView == null) {
        break missingId;
      }

      id = R.id.profileMainImageSeeCard;
      ImageView profileMainImageSeeCard = ViewBindings.findChildViewById(rootView, id);
      if (profileMainImageSeeCard == null) {
        break missingId;
      }

      // This lookup is independent of the one for profileMainHeaderView above. If both IDs were
      // assigned to a single element, both fields would point to that one view.
      id = R.id.profileMainInvisibleHeaderView;
      ProfileHeaderView profileMainInvisibleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileMainInvisibleHeaderView == null) {
        break missingId;
      }

      id = R.id.profileMainLabelPhoneInternational;
      CustomTextView profileMainLabelPhoneInternational = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLabelPhoneInternational == null) {
        break missingId;
      }

      id = R.id.profileMainLabelPhoneNational;
      CustomTextView profileMainLabelPhoneNational = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLabelPhoneNational == null) {
        break missingId;
      }

      id = R.id.profileMainLabelProgressPeriod;
      CustomTextView profileMainLabelProgressPeriod = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLabelProgressPeriod == null) {
        break missingId;
      }

      id = R.id.profileMainLabelProgressText;
      CustomTextView profileMainLabelProgressText = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLabelProgressText == null) {
        break missingId;
      }

      id = R.id.profileMainLabelTransactionsAmount;
      CustomTextView profileMainLabelTransactionsAmount = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLabelTransactionsAmount == null) {
        break missingId;
      }

      id = R.id.profileMainMenuAccountConfiguration;
      MenuWithIconView profileMainMenuAccountConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (profileMainMenuAccountConfiguration == null) {
        break missingId;
      }

      id = R.id.profileMainMenuBeneficiaries;
      MenuWithIconView profileMainMenuBeneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (profileMainMenuBeneficiaries == null) {
        break missingId;
      }

      id = R.id.profileMainMenuDocuments;
      MenuWithIconView profileMainMenuDocuments = ViewBindings.findChildViewById(rootView, id);
      if (profileMainMenuDocuments == null) {
        break missingId;
      }

      id = R.id.profileMainMenuFamilyAccount;
      MenuWithIconView profileMainMenuFamilyAccount = ViewBindings.findChildViewById(rootView, id);
      if (profileMainMenuFamilyAccount == null) {
        break missingId;
      }

      id = R.id.profileMainMenuFlightPreferences;
      MenuWithIconView profileMainMenuFlightPreferences = ViewBindings.findChildViewById(rootView, id);
      if (profileMainMenuFlightPreferences == null) {
        break missingId;
      }

      id = R.id.profileMainMenuInvitations;
      MenuWithIconView profileMainMenuInvitations = ViewBindings.findChildViewById(rootView, id);
      if (profileMainMenuInvitations == null) {
        break missingId;
      }

      id = R.id.profileMainMenuProfileCards;
      MenuWithIconView profileMainMenuProfileCards = ViewBindings.findChildViewById(rootView, id);
      if (profileMainMenuProfileCards == null) {
        break missingId;
      }

      id = R.id.profileMainMenuUserInfo;
      MenuWithIconView profileMainMenuUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileMainMenuUserInfo == null) {
        break missingId;
      }

      id = R.id.profileMainPlainBonds;
      MenuWithIconView profileMainPlainBonds = ViewBindings.findChildViewById(rootView, id);
      if (profileMainPlainBonds == null) {
        break missingId;
      }

      id = R.id.profileMainProgressElitePoints;
      CircularProgressView profileMainProgressElitePoints = ViewBindings.findChildViewById(rootView, id);
      if (profileMainProgressElitePoints == null) {
        break missingId;
      }

      id = R.id.profileMainProgressFlights;
      CircularProgressView profileMainProgressFlights = ViewBindings.findChildViewById(rootView, id);
      if (profileMainProgressFlights == null) {
        break missingId;
      }

      // ScrollViewExt is found by ID like any other child. Where it sits in the tree does not
      // matter, since findChildViewById searches the whole subtree below rootView.
      id = R.id.profileMainScrollView;
      ScrollViewExt profileMainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileMainScrollView == null) {
        break missingId;
      }

      id = R.id.profileMainSwitchFingerprint;
      CustomSwitchView profileMainSwitchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (profileMainSwitchFingerprint == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means that every required ID was found.
      id = R.id.profileMainlabelAviosAmount;
      CustomTextView profileMainlabelAviosAmount = ViewBindings.findChildViewById(rootView, id);
      if (profileMainlabelAviosAmount == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // therefore throws ClassCastException here instead of the missing-ID NullPointerException.
      return new ActivityProfileMainBinding((RelativeLayout) rootView, addGoogleWallet,
          aviosRedemptionLayout, claimsLayout, goToAviosNotAnnotatedLayout, labelAviosAndFlyAccount,
          lyMainNavigateToTransactions, partnersComposeView, profileMainBottomControls,
          profileMainButtonPartners, profileMainButtonPhoneInternational,
          profileMainButtonPhoneNational, profileMainButtonSeeCard, profileMainButtonTransactions,
          profileMainButtonTransactions2, profileMainContainerPhones,
          profileMainContainerPhonesLoading, profileMainContainerSeeCard,
          profileMainDividerPhones, profileMainHeaderView, profileMainImageSeeCard,
          profileMainInvisibleHeaderView, profileMainLabelPhoneInternational,
          profileMainLabelPhoneNational, profileMainLabelProgressPeriod,
          profileMainLabelProgressText, profileMainLabelTransactionsAmount,
          profileMainMenuAccountConfiguration, profileMainMenuBeneficiaries,
          profileMainMenuDocuments, profileMainMenuFamilyAccount,
          profileMainMenuFlightPreferences, profileMainMenuInvitations,
          profileMainMenuProfileCards, profileMainMenuUserInfo, profileMainPlainBonds,
          profileMainProgressElitePoints, profileMainProgressFlights, profileMainScrollView,
          profileMainSwitchFingerprint, profileMainlabelAviosAmount);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing profileMainScrollView gives a name ending in ":id/profileMainScrollView", which is
    // easier to trace back to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with an unset field. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
